/*
 * Declares the Room data access interface for the textGenerateHistoryBean table, through which
 * callers read, page, search, count, insert, update and delete history records. Every method is a
 * suspend function, so it must be called from a coroutine. Room generates the implementation and
 * runs each SQL statement against the table. Both inserts use REPLACE, so a record whose key
 * already exists replaces the stored row instead of failing.
 */
package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.TextGenerateHistoryBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * getByIds returns null when no row has that index. getCollectList and getHistoryList run the same
 * query, so both return every row with the newest time first. searchTitle wraps the keyword in
 * percent signs, so it matches any other1 value that contains it anywhere. Insert returns the new
 * row id, and deleteAll returns how many rows it removed.
 */
@Dao
public interface TextGenerateDao {

    /**
     * 获取所有文本生成历史记录
     */
    @Query("SELECT * FROM textGenerateHistoryBean")
    @Nullable
    suspend fun getAll(): List<TextGenerateHistoryBean>

    /**
     * 分页获取所有文本生成历史记录
     */
    @Query("SELECT * FROM textGenerateHistoryBean LIMIT :limit OFFSET :offset")
    @Nullable
    suspend fun getAllByParagraph(limit: Int, offset: Int): List<TextGenerateHistoryBean>

    /**
     * 根据ID获取文本生成历史记录
     */
    @Query("SELECT * FROM textGenerateHistoryBean WHERE `index` = :id")
    @Nullable
    suspend fun getByIds(id: Int): TextGenerateHistoryBean?

    /**
     * 获取收藏列表（全部记录），按时间降序排序
     */
    @Query("SELECT * FROM textGenerateHistoryBean   ORDER BY time DESC")
    @Nullable
    suspend fun getCollectList(): List<TextGenerateHistoryBean>

    /**
     * 获取所有文本生成历史记录，按时间降序排序
     */
    @Query("SELECT * FROM textGenerateHistoryBean  ORDER BY time DESC")
    @Nullable
    suspend fun getHistoryList(): List<TextGenerateHistoryBean>

    /**
     * 插入一个文本生成历史记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    suspend fun insert(textGenerateHistoryBean: TextGenerateHistoryBean): Long

    /**
     * 批量插入文本生成历史记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    suspend fun inserts(textGenerateHistoryBean: List<TextGenerateHistoryBean>)

    /**
     * 删除一个或多个文本生成历史记录
     */
    @Delete
    @Nullable
    suspend fun delete(vararg textGenerateHistoryBean: TextGenerateHistoryBean)

    /**
     * 更新一个列表的文本生成历史记录
     */
    @Update
    @Nullable
    suspend fun update(textGenerateHistoryBean: List<TextGenerateHistoryBean>)

    /**
     * 更新一个或多个文本生成历史记录
     */
    @Update
    @Nullable
    suspend fun update(vararg textGenerateHistoryBean: TextGenerateHistoryBean)

    /**
     * 获取文本生成历史记录的总数
     */
    @Query("SELECT COUNT(*) FROM textGenerateHistoryBean")
    @Nullable
    suspend fun getCount(): Int

    /**
     * 根据标题关键字（other1 字段）搜索文本生成历史记录
     */
    @Query("SELECT * FROM textGenerateHistoryBean WHERE other1 LIKE '%' || :title || '%'")
    @Nullable
    suspend fun searchTitle(title: String): List<TextGenerateHistoryBean>

    /**
     * 删除所有文本生成历史记录
     */
    @Query("DELETE FROM textGenerateHistoryBean")
    @Nullable
    suspend fun deleteAll(): Int
}
