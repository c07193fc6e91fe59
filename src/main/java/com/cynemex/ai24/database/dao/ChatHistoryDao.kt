/*
 * Room access to the chatHistoryOld table: whole-table and per-modelType reads, counts, paged
 * reads, inserts that replace on key conflict, updates, and deletes by entity, by time or of all
 * rows. The suspend methods can only be called from a coroutine. deleteAll runs blocking on the
 * calling thread and returns the number of rows removed.
 */
package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.ChatHistoryOld;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface ChatHistoryDao {
    @Query("SELECT * FROM chatHistoryOld")
    suspend fun getAll(): List<ChatHistoryOld>

    @Query("SELECT COUNT(*) FROM chatHistoryOld WHERE modelType = :modelType")
    suspend fun getModelTypeCount(modelType: String): Int

    @Query("SELECT COUNT(*) FROM chatHistoryOld")
    suspend fun getCount(): Int

    @Query("SELECT * FROM chatHistoryOld WHERE modelType = :modelType")
    suspend fun getInfoInModelTypeAll(modelType: String): List<ChatHistoryOld>

    /**
     * When several rows match, Room maps only the first row of the result to the single return
     * value.
     */
    @Query("SELECT * FROM chatHistoryOld WHERE modelType = :modelType")
    suspend fun getInfoInModelTypeSingle(modelType: String): ChatHistoryOld

    /**
     * Rows are limited to ids at or below the given id before LIMIT and OFFSET apply. With id 50,
     * limit 20 and offset 20, this yields the second 20 matching rows with id up to 50. No ORDER
     * BY is given, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM chatHistoryOld WHERE modelType = :modelType AND id <= :id LIMIT :limit OFFSET :offset")
    suspend fun getInfoInModelTypePage(modelType: String, id: Int, limit: Int, offset: Int): List<ChatHistoryOld>

    @Query("SELECT * FROM chatHistoryOld WHERE modelType = :modelType ORDER BY id DESC LIMIT 1")
    suspend fun getModelTypeLast(modelType: String): List<ChatHistoryOld>

    @Query("SELECT * FROM chatHistoryOld WHERE id IN (:ids)")
    suspend fun getAllByIds(ids: IntArray): List<ChatHistoryOld>

    @Query("SELECT * FROM chatHistoryOld LIMIT :limit OFFSET :offset")
    suspend fun getAllByParagraph(limit: Int, offset: Int): List<ChatHistoryOld>

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: ChatHistoryOld): Long

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(list: List<ChatHistoryOld>)

    // 更新数据
    @Update
    suspend fun update(vararg chatHistoryOlds: ChatHistoryOld)

    // 删除某一行
    @Delete
    suspend fun delete(vararg chatHistoryOlds: ChatHistoryOld)

    @Query("DELETE FROM chatHistoryOld WHERE time = :time")
    suspend fun delete(time: Long)

    // 清空表
    @Query("DELETE FROM chatHistoryOld")
    fun deleteAll(): Int

}
