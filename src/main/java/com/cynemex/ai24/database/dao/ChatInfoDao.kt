/*
 * Room access to the chatInfo table: reads and counts for all rows or for one modelType, paged
 * reads, inserts that replace rows on key conflict, updates, and deletes by entity, modelType or
 * time. Every method suspends, so callers need a coroutine.
 */
package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.ChatInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface ChatInfoDao {
    @Query("SELECT * FROM chatInfo")
    suspend fun getAll(): List<ChatInfo>

    @Query("SELECT COUNT(*) FROM chatInfo WHERE modelType = :modelType")
    suspend fun getModelTypeCount(modelType: String): Int

    @Query("SELECT COUNT(*) FROM chatInfo")
    suspend fun getCount(): Int

    @Query("SELECT * FROM chatInfo WHERE modelType = :modelType")
    suspend fun getInfoInModelTypeAll(modelType: String): List<ChatInfo>

    @Query("SELECT * FROM chatInfo WHERE modelType = :modelType AND id <= :id LIMIT :limit OFFSET :offset")
    suspend fun getInfoInModelTypePage(modelType: String, id: Int, limit: Int, offset: Int): List<ChatInfo>

    /**
     * Sorting by id descending and keeping one row gives the highest-id row for the modelType, or
     * an empty list when none match.
     */
    @Query("SELECT * FROM chatInfo WHERE modelType = :modelType ORDER BY id DESC LIMIT 1")
    suspend fun getModelTypeLast(modelType: String): List<ChatInfo>

    @Query("SELECT * FROM chatInfo WHERE id IN (:ids)")
    suspend fun getAllByIds(ids: IntArray): List<ChatInfo>

    /**
     * The offset counts skipped rows, not pages: limit 10 with offset 30 gives the fourth block of
     * ten in table order.
     */
    @Query("SELECT * FROM chatInfo LIMIT :limit OFFSET :offset")
    suspend fun getAllByParagraph(limit: Int, offset: Int): List<ChatInfo>

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: ChatInfo): Long

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(info: List<ChatInfo>)

    // 更新数据
    @Update
    suspend fun update(vararg chatInfos: ChatInfo)

    // 删除某一行
    @Delete
    suspend fun delete(vararg chatInfos: ChatInfo)

    @Query("DELETE FROM chatInfo WHERE modelType = :modelType")
    suspend fun delete(modelType: String)

    /**
     * Only rows whose time equals the value exactly are removed.
     */
    @Query("DELETE FROM chatInfo WHERE time = :time")
    suspend fun delete(time: Long)

}
