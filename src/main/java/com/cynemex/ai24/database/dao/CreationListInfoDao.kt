package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.CreationListInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for creationListInfo; the same table backs both history and collection via the
 * isHistory and isCollect flags.
 */
@Dao
public interface CreationListInfoDao {
    /**
     * Newest history first by historyTime; collected rows that are not history are excluded.
     */
    @Query("SELECT * FROM creationListInfo WHERE isHistory = 1 ORDER BY historyTime DESC")
    Object getHistoryList(Continuation<? super List<CreationListInfo>> continuation);

    /**
     * A negative limit in SQLite means no limit.
     */
    @Query("SELECT * FROM creationListInfo WHERE isHistory = 1 ORDER BY historyTime DESC  LIMIT :limit")
    Object getHistoryListLimit(int limit, Continuation<? super List<CreationListInfo>> continuation);

    @Query("SELECT * FROM creationListInfo WHERE isCollect = 1 ORDER BY collectTime DESC")
    Object getCollectList(Continuation<? super List<CreationListInfo>> continuation);

    @Query("SELECT COUNT(*) FROM creationListInfo")
    Object getCount(Continuation<? super Integer> continuation);

    @Query("SELECT * FROM creationListInfo")
    Object getAll(Continuation<? super List<CreationListInfo>> continuation);

    /**
     * Exact title match; with several matches only one row comes back, and null with none.
     */
    @Query("SELECT * FROM creationListInfo WHERE title = :title")
    Object searchTitleSingle(String title, Continuation<? super CreationListInfo> continuation);

    /**
     * title is bound, not spliced, but % and _ inside it still act as wildcards; an empty title
     * matches every row.
     */
    @Query("SELECT * FROM creationListInfo WHERE title LIKE '%' || :title || '%'")
    Object searchTitle(String title,Continuation<? super List<CreationListInfo>> continuation);

    @Query("SELECT * FROM creationListInfo WHERE id = :id")
    Object getByIds(int id, Continuation<? super CreationListInfo> continuation);

    @Query("SELECT * FROM creationListInfo LIMIT :limit OFFSET :offset")
    Object getAllByParagraph(int limit, int offset, Continuation<? super List<CreationListInfo>> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(CreationListInfo creationListInfo, Continuation<? super Long> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object inserts(List<CreationListInfo> creationListInfos, Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(CreationListInfo[] creationListInfos,Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(List<CreationListInfo> creationListInfos,Continuation<? super Unit> continuation);

    // 删除某一行
    @Delete
    Object delete(CreationListInfo[] creationListInfos,Continuation<? super Unit> continuation);

    /**
     * Suspend delete; resolves to the number of rows removed.
     */
    @Query("DELETE FROM creationListInfo")
    Object deleteAll(Continuation<? super Integer> continuation);
}
