/*
 * Room access to the ImageGenerateHistoryBean table: full reads newest first, a text search on
 * other1, lookup by index, paging, inserts that replace on key conflict, updates and deletes.
 */
package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.ImageGenerateHistoryBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface ImgGenerateDao {

    @Query("SELECT * FROM ImageGenerateHistoryBean  ORDER BY time DESC")
    suspend fun getHistoryList(): List<ImageGenerateHistoryBean>

    /**
     * This is the same query as getHistoryList apart from spacing, so it returns every row newest
     * first with no collection filter.
     */
    @Query("SELECT * FROM ImageGenerateHistoryBean   ORDER BY time DESC")
    suspend fun getCollectList(): List<ImageGenerateHistoryBean>

    @Query("SELECT COUNT(*) FROM ImageGenerateHistoryBean")
    suspend fun getCount(): Int

    @Query("SELECT * FROM ImageGenerateHistoryBean")
    suspend fun getAll(): List<ImageGenerateHistoryBean>

    /**
     * Matches a substring of other1. Because the input is not escaped, % and _ in the search text
     * act as LIKE wildcards.
     */
    @Query("SELECT * FROM ImageGenerateHistoryBean WHERE other1 LIKE '%' || :title || '%'")
    suspend fun searchTitle(title: String): List<ImageGenerateHistoryBean>

    /**
     * index is quoted with backticks because INDEX is an SQL keyword. Returns null when no row has
     * that value.
     */
    @Query("SELECT * FROM ImageGenerateHistoryBean WHERE `index` = :id")
    suspend fun getByIds(id: Int): ImageGenerateHistoryBean?

    @Query("SELECT * FROM ImageGenerateHistoryBean LIMIT :limit OFFSET :offset")
    suspend fun getAllByParagraph(limit: Int, offset: Int): List<ImageGenerateHistoryBean>

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: ImageGenerateHistoryBean): Long

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(info: List<ImageGenerateHistoryBean>)

    // 更新数据
    @Update
    suspend fun update(vararg infos: ImageGenerateHistoryBean)

    // 更新数据
    @Update
    suspend fun update(infos: List<ImageGenerateHistoryBean>)

    // 删除某一行
    @Delete
    suspend fun delete(vararg infos: ImageGenerateHistoryBean)

    @Query("DELETE FROM ImageGenerateHistoryBean")
    suspend fun deleteAll(): Int

}
