package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.PicComprehendHistoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for PicComprehendHistoryBean; `index` is backquoted because INDEX is an SQL keyword.
 */
@Dao
public interface PicComprehendDao {

    @Query("SELECT * FROM PicComprehendHistoryBean  ORDER BY time DESC")
    Object getHistoryList(Continuation<? super List<PicComprehendHistoryBean>> continuation);

    /**
     * Identical to getHistoryList: every row, newest first.
     */
    @Query("SELECT * FROM PicComprehendHistoryBean   ORDER BY time DESC")
    Object getCollectList(Continuation<? super List<PicComprehendHistoryBean>> continuation);

    @Query("SELECT COUNT(*) FROM PicComprehendHistoryBean")
    Object getCount(Continuation<? super Integer> continuation);

    @Query("SELECT * FROM PicComprehendHistoryBean")
    Object getAll(Continuation<? super List<PicComprehendHistoryBean>> continuation);

    /**
     * Matches substrings of other1; wildcard characters in title are not escaped and an empty
     * title returns everything.
     */
    @Query("SELECT * FROM PicComprehendHistoryBean WHERE other1 LIKE '%' || :title || '%'")
    Object searchTitle(String title,Continuation<? super List<PicComprehendHistoryBean>> continuation);

    /**
     * Null when no row has this `index`.
     */
    @Query("SELECT * FROM PicComprehendHistoryBean WHERE `index` = :id")
    Object getByIds(int id, Continuation<? super PicComprehendHistoryBean> continuation);

    /**
     * Without ORDER BY the order across pages is not fixed.
     */
    @Query("SELECT * FROM PicComprehendHistoryBean LIMIT :limit OFFSET :offset")
    Object getAllByParagraph(int limit, int offset, Continuation<? super List<PicComprehendHistoryBean>> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(PicComprehendHistoryBean info, Continuation<? super Long> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object inserts(List<PicComprehendHistoryBean> info, Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(PicComprehendHistoryBean[] chatHistoryOlds,Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(List<PicComprehendHistoryBean> chatHistoryOlds,Continuation<? super Unit> continuation);

    // 删除某一行
    @Delete
    Object delete(PicComprehendHistoryBean[] chatHistoryOlds,Continuation<? super Unit> continuation);

    /**
     * Resolves to the count of deleted rows.
     */
    @Query("DELETE FROM PicComprehendHistoryBean")
    Object deleteAll(Continuation<? super Integer> continuation);

}
