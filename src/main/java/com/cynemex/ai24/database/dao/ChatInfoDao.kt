package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.ChatInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for chatInfo; Continuation methods are suspend calls.
 */
@Dao
public interface ChatInfoDao {
    @Query("SELECT * FROM chatInfo")
    Object getAll(Continuation<? super List<ChatInfo>> continuation);

    @Query("SELECT COUNT(*) FROM chatInfo WHERE modelType = :modelType")
    Object getModelTypeCount(String modelType,Continuation<? super Integer> continuation);

    @Query("SELECT COUNT(*) FROM chatInfo")
    Object getCount(Continuation<? super Integer> continuation);

    @Query("SELECT * FROM chatInfo WHERE modelType = :modelType")
    Object getInfoInModelTypeAll(String modelType , Continuation<? super List<ChatInfo>> continuation);

    /**
     * id is an upper bound and offset counts within the filtered rows; no ORDER BY, so page order
     * is not fixed.
     */
    @Query("SELECT * FROM chatInfo WHERE modelType = :modelType AND id <= :id LIMIT :limit OFFSET :offset")
    Object getInfoInModelTypePage(String modelType, int id, int limit, int offset, Continuation<? super List<ChatInfo>> continuation);

    /**
     * At most one row: the highest id for modelType, or an empty list.
     */
    @Query("SELECT * FROM chatInfo WHERE modelType = :modelType ORDER BY id DESC LIMIT 1")
    Object getModelTypeLast(String modelType , Continuation<? super List<ChatInfo>> continuation);

    @Query("SELECT * FROM chatInfo WHERE id IN (:ids)")
    Object getAllByIds(int[] ids, Continuation<? super List<ChatInfo>> continuation);

    @Query("SELECT * FROM chatInfo LIMIT :limit OFFSET :offset")
    Object getAllByParagraph(int limit, int offset, Continuation<? super List<ChatInfo>> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(ChatInfo info, Continuation<? super Long> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object inserts(List<ChatInfo> info, Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(ChatInfo[] chatInfos,Continuation<? super Unit> continuation);

    // 删除某一行
    @Delete
    Object delete(ChatInfo[] chatInfos,Continuation<? super Unit> continuation);

    /**
     * Clears the whole conversation for one modelType.
     */
    @Query("DELETE FROM chatInfo WHERE modelType = :modelType")
    Object delete(String modelType,Continuation<? super Unit> continuation);

    /**
     * Deletes all rows sharing this exact time.
     */
    @Query("DELETE FROM chatInfo WHERE time = :time")
    Object delete(long time,Continuation<? super Unit> continuation);

}
