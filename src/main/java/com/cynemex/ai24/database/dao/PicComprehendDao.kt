/*
 * Room access to the PicComprehendHistoryBean table: whole-table reads ordered by time, a
 * substring search on other1, lookup by the index column, paged reads, inserts that replace on key
 * conflict, updates and deletes.
 */
package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.PicComprehendHistoryBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface PicComprehendDao {

    @Query("SELECT * FROM PicComprehendHistoryBean  ORDER BY time DESC")
    suspend fun getHistoryList(): List<PicComprehendHistoryBean>

    /**
     * Returns the same rows in the same order as getHistoryList, since neither query filters the
     * table.
     */
    @Query("SELECT * FROM PicComprehendHistoryBean   ORDER BY time DESC")
    suspend fun getCollectList(): List<PicComprehendHistoryBean>

    @Query("SELECT COUNT(*) FROM PicComprehendHistoryBean")
    suspend fun getCount(): Int

    @Query("SELECT * FROM PicComprehendHistoryBean")
    suspend fun getAll(): List<PicComprehendHistoryBean>

    /**
     * SQLite's LIKE ignores ASCII letter case by default, so this search does too.
     */
    @Query("SELECT * FROM PicComprehendHistoryBean WHERE other1 LIKE '%' || :title || '%'")
    suspend fun searchTitle(title: String): List<PicComprehendHistoryBean>

    /**
     * Looks up by the index column, not by a column named id, and returns null when nothing
     * matches.
     */
    @Query("SELECT * FROM PicComprehendHistoryBean WHERE `index` = :id")
    suspend fun getByIds(id: Int): PicComprehendHistoryBean?

    @Query("SELECT * FROM PicComprehendHistoryBean LIMIT :limit OFFSET :offset")
    suspend fun getAllByParagraph(limit: Int, offset: Int): List<PicComprehendHistoryBean>

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: PicComprehendHistoryBean): Long

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(info: List<PicComprehendHistoryBean>)

    // 更新数据
    @Update
    suspend fun update(vararg infos: PicComprehendHistoryBean)

    // 更新数据
    @Update
    suspend fun update(infos: List<PicComprehendHistoryBean>)

    // 删除某一行
    @Delete
    suspend fun delete(vararg infos: PicComprehendHistoryBean)

    /**
     * Returns the number of rows removed.
     */
    @Query("DELETE FROM PicComprehendHistoryBean")
    suspend fun deleteAll(): Int

}
