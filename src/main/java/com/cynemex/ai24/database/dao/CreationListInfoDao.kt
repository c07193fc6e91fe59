/*
 * Room access to the creationListInfo table, where the isHistory and isCollect flags and their
 * timestamps split rows into a history list and a collection list. Reads are by flag, by exact or
 * partial title, or by id. Inserts replace on key conflict, and updates accept single rows or a
 * list.
 */
package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.CreationListInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface CreationListInfoDao {
    /**
     * Returns only rows flagged as history, newest historyTime first. The limited variant below
     * keeps the first :limit rows of that order.
     */
    @Query("SELECT * FROM creationListInfo WHERE isHistory = 1 ORDER BY historyTime DESC")
    suspend fun getHistoryList(): List<CreationListInfo>

    @Query("SELECT * FROM creationListInfo WHERE isHistory = 1 ORDER BY historyTime DESC  LIMIT :limit")
    suspend fun getHistoryListLimit(limit: Int): List<CreationListInfo>

    @Query("SELECT * FROM creationListInfo WHERE isCollect = 1 ORDER BY collectTime DESC")
    suspend fun getCollectList(): List<CreationListInfo>

    @Query("SELECT COUNT(*) FROM creationListInfo")
    suspend fun getCount(): Int

    @Query("SELECT * FROM creationListInfo")
    suspend fun getAll(): List<CreationListInfo>

    /**
     * Matches the title exactly. Returns null when no row matches and the first result row when
     * several do.
     */
    @Query("SELECT * FROM creationListInfo WHERE title = :title")
    suspend fun searchTitleSingle(title: String): CreationListInfo?

    @Query("SELECT * FROM creationListInfo WHERE title LIKE '%' || :title || '%'")
    suspend fun searchTitle(title: String): List<CreationListInfo>

    @Query("SELECT * FROM creationListInfo WHERE id = :id")
    suspend fun getByIds(id: Int): CreationListInfo?

    @Query("SELECT * FROM creationListInfo LIMIT :limit OFFSET :offset")
    suspend fun getAllByParagraph(limit: Int, offset: Int): List<CreationListInfo>

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(creationListInfo: CreationListInfo): Long

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(creationListInfos: List<CreationListInfo>)

    // 更新数据
    @Update
    suspend fun update(vararg creationListInfos: CreationListInfo)

    // 更新数据
    @Update
    suspend fun update(creationListInfos: List<CreationListInfo>)

    // 删除某一行
    @Delete
    suspend fun delete(vararg creationListInfos: CreationListInfo)

    /**
     * Returns how many rows were deleted, which is 0 for an empty table.
     */
    @Query("DELETE FROM creationListInfo")
    suspend fun deleteAll(): Int
}
