package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.ChatHistoryOld;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface ChatHistoryDao {
    /**
     * Room DAO for chatHistoryOld; every Continuation method is a suspend call that Room runs off
     * the caller's thread.
     */
    @Query("SELECT * FROM chatHistoryOld")
    Object getAll(Continuation<? super List<ChatHistoryOld>> continuation);

    @Query("SELECT COUNT(*) FROM chatHistoryOld WHERE modelType = :modelType")
    Object getModelTypeCount(String modelType,Continuation<? super Integer> continuation);

    @Query("SELECT COUNT(*) FROM chatHistoryOld")
    Object getCount(Continuation<? super Integer> continuation);

    @Query("SELECT * FROM chatHistoryOld WHERE modelType = :modelType")
    Object getInfoInModelTypeAll(String modelType , Continuation<? super List<ChatHistoryOld>> continuation);

    /**
     * Returns only one row even when several match modelType; which one is not defined, and null
     * when none match.
     */
    @Query("SELECT * FROM chatHistoryOld WHERE modelType = :modelType")
    Object getInfoInModelTypeSingle(String modelType , Continuation<? super ChatHistoryOld> continuation);

    /**
     * id is an upper bound and offset counts within that filtered set, with no ORDER BY, so page
     * order follows SQLite's scan order.
     */
    @Query("SELECT * FROM chatHistoryOld WHERE modelType = :modelType AND id <= :id LIMIT :limit OFFSET :offset")
    Object getInfoInModelTypePage(String modelType, int id, int limit, int offset, Continuation<? super List<ChatHistoryOld>> continuation);

    /**
     * Result is a list of at most one row, the highest id for modelType, or empty.
     */
    @Query("SELECT * FROM chatHistoryOld WHERE modelType = :modelType ORDER BY id DESC LIMIT 1")
    Object getModelTypeLast(String modelType , Continuation<? super List<ChatHistoryOld>> continuation);

    /**
     * An empty ids array yields an empty list.
     */
    @Query("SELECT * FROM chatHistoryOld WHERE id IN (:ids)")
    Object getAllByIds(int[] ids, Continuation<? super List<ChatHistoryOld>> continuation);

    /**
     * No ORDER BY, so pages are stable only while rows are not inserted or deleted between calls.
     */
    @Query("SELECT * FROM chatHistoryOld LIMIT :limit OFFSET :offset")
    Object getAllByParagraph(int limit, int offset, Continuation<? super List<ChatHistoryOld>> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(ChatHistoryOld info, Continuation<? super Long> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object inserts(List<ChatHistoryOld> list, Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(ChatHistoryOld[] chatHistoryOlds,Continuation<? super Unit> continuation);

    // 删除某一行
    @Delete
    Object delete(ChatHistoryOld[] chatHistoryOlds,Continuation<? super Unit> continuation);

    /**
     * Removes every row with exactly this time value, which may be more than one.
     */
    @Query("DELETE FROM chatHistoryOld WHERE time = :time")
    Object delete(long time,Continuation<? super Unit> continuation);

    // 清空表
    @Query("DELETE FROM chatHistoryOld")
    int deleteAll();

}
