package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.TextGenerateHistoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for textGenerateHistoryBean rows. Each method is a Kotlin suspend function seen from
 * Java: the trailing Continuation receives the result, and the Object return is either that result
 * or the coroutine suspension marker, so callers must not cast it directly. Both insert methods
 * use REPLACE, so a bean whose primary key already exists overwrites the stored row instead of
 * failing. getAllByParagraph has no ORDER BY, so page contents across calls follow SQLite's row
 * order, not time. getCollectList and getHistoryList run the same query and currently return
 * identical lists. searchTitle wraps the keyword in % without escaping, so % or _ typed by the
 * user act as wildcards; an empty keyword matches every row with non-null other1. deleteAll
 * reports the number of rows removed.
 */
@Dao
public interface TextGenerateDao {

    /**
     * 获取所有文本生成历史记录
     */
    @Query("SELECT * FROM textGenerateHistoryBean")
    @Nullable
    Object getAll(@NotNull Continuation<? super List<TextGenerateHistoryBean>> $completion);

    /**
     * 分页获取所有文本生成历史记录
     */
    @Query("SELECT * FROM textGenerateHistoryBean LIMIT :limit OFFSET :offset")
    @Nullable
    Object getAllByParagraph(int limit, int offset, @NotNull Continuation<? super List<TextGenerateHistoryBean>> $completion);

    /**
     * 根据ID获取文本生成历史记录
     */
    @Query("SELECT * FROM textGenerateHistoryBean WHERE `index` = :id")
    @Nullable
    Object getByIds(int id, @NotNull Continuation<? super TextGenerateHistoryBean> $completion);

    /**
     * 获取收藏列表（全部记录），按时间降序排序
     */
    @Query("SELECT * FROM textGenerateHistoryBean   ORDER BY time DESC")
    @Nullable
    Object getCollectList(@NotNull Continuation<? super List<TextGenerateHistoryBean>> $completion);

    /**
     * 获取所有文本生成历史记录，按时间降序排序
     */
    @Query("SELECT * FROM textGenerateHistoryBean  ORDER BY time DESC")
    @Nullable
    Object getHistoryList(@NotNull Continuation<? super List<TextGenerateHistoryBean>> $completion);

    /**
     * 插入一个文本生成历史记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull TextGenerateHistoryBean textGenerateHistoryBean, @NotNull Continuation<? super Long> $completion);

    /**
     * 批量插入文本生成历史记录
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object inserts(@NotNull List<TextGenerateHistoryBean> textGenerateHistoryBean, @NotNull Continuation<? super Unit> $completion);

    /**
     * 删除一个或多个文本生成历史记录
     */
    @Delete
    @Nullable
    Object delete(@NotNull TextGenerateHistoryBean[] textGenerateHistoryBean, @NotNull Continuation<? super Unit> $completion);

    /**
     * 更新一个列表的文本生成历史记录
     */
    @Update
    @Nullable
    Object update(@NotNull List<TextGenerateHistoryBean> textGenerateHistoryBean, @NotNull Continuation<? super Unit> $completion);

    /**
     * 更新一个或多个文本生成历史记录
     */
    @Update
    @Nullable
    Object update(@NotNull TextGenerateHistoryBean[] textGenerateHistoryBean, @NotNull Continuation<? super Unit> $completion);

    /**
     * 获取文本生成历史记录的总数
     */
    @Query("SELECT COUNT(*) FROM textGenerateHistoryBean")
    @Nullable
    Object getCount(@NotNull Continuation<? super Integer> $completion);

    /**
     * 根据标题关键字（other1 字段）搜索文本生成历史记录
     */
    @Query("SELECT * FROM textGenerateHistoryBean WHERE other1 LIKE '%' || :title || '%'")
    @Nullable
    Object searchTitle(@NotNull String title, @NotNull Continuation<? super List<TextGenerateHistoryBean>> $completion);

    /**
     * 删除所有文本生成历史记录
     */
    @Query("DELETE FROM textGenerateHistoryBean")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Integer> $completion);
}
