package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.ImageGenerateHistoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for ImageGenerateHistoryBean; `index` is quoted because INDEX is an SQL keyword.
 */
@Dao
public interface ImgGenerateDao {

    @Query("SELECT * FROM ImageGenerateHistoryBean  ORDER BY time DESC")
    Object getHistoryList(Continuation<? super List<ImageGenerateHistoryBean>> continuation);

    /**
     * Runs the same query as getHistoryList, so it returns every row, newest first.
     */
    @Query("SELECT * FROM ImageGenerateHistoryBean   ORDER BY time DESC")
    Object getCollectList(Continuation<? super List<ImageGenerateHistoryBean>> continuation);

    @Query("SELECT COUNT(*) FROM ImageGenerateHistoryBean")
    Object getCount(Continuation<? super Integer> continuation);

    @Query("SELECT * FROM ImageGenerateHistoryBean")
    Object getAll(Continuation<? super List<ImageGenerateHistoryBean>> continuation);

    /**
     * Searches other1; % and _ in title act as wildcards and an empty title matches all rows.
     */
    @Query("SELECT * FROM ImageGenerateHistoryBean WHERE other1 LIKE '%' || :title || '%'")
    Object searchTitle(String title,Continuation<? super List<ImageGenerateHistoryBean>> continuation);

    /**
     * Null when no row has this `index`.
     */
    @Query("SELECT * FROM ImageGenerateHistoryBean WHERE `index` = :id")
    Object getByIds(int id, Continuation<? super ImageGenerateHistoryBean> continuation);

    /**
     * No ORDER BY, so paging order is not guaranteed.
     */
    @Query("SELECT * FROM ImageGenerateHistoryBean LIMIT :limit OFFSET :offset")
    Object getAllByParagraph(int limit, int offset, Continuation<? super List<ImageGenerateHistoryBean>> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(ImageGenerateHistoryBean info, Continuation<? super Long> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object inserts(List<ImageGenerateHistoryBean> info, Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(ImageGenerateHistoryBean[] chatHistoryOlds,Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(List<ImageGenerateHistoryBean> chatHistoryOlds,Continuation<? super Unit> continuation);

    // 删除某一行
    @Delete
    Object delete(ImageGenerateHistoryBean[] chatHistoryOlds,Continuation<? super Unit> continuation);

    /**
     * Resolves to the number of rows deleted.
     */
    @Query("DELETE FROM ImageGenerateHistoryBean")
    Object deleteAll(Continuation<? super Integer> continuation);

}
