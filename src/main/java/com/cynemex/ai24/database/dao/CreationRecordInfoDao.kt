package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.CreationRecordInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for creationRecordInfo, rows grouped by groupId and owned per userName.
 */
@Dao
public interface CreationRecordInfoDao {
    @Query("SELECT * FROM creationRecordInfo")
    Object getAll(Continuation<? super List<CreationRecordInfo>> continuation);

    @Query("SELECT COUNT(*) FROM creationRecordInfo WHERE groupId = :groupId")
    Object getTypeCount(int groupId,Continuation<? super Integer> continuation);

    @Query("SELECT COUNT(*) FROM creationRecordInfo")
    Object getCount(Continuation<? super Integer> continuation);

    /**
     * One group's records for one user, newest first.
     */
    @Query("SELECT * FROM creationRecordInfo WHERE groupId = :groupId AND userName = :userName ORDER BY time DESC")
    Object getInfoInTypeAll(int groupId, String userName , Continuation<? super List<CreationRecordInfo>> continuation);

    /**
     * GROUP BY groupId returns one arbitrary row per group, as SQLite allows, not necessarily the
     * newest; groups are then ordered by that row's time.
     */
    @Query("SELECT  * FROM creationRecordInfo WHERE userName = :userName GROUP BY  groupId ORDER BY time DESC")
    Object getInfoInUserNameAll(String userName , Continuation<? super List<CreationRecordInfo>> continuation);

    /**
     * Highest id in the group, as a list of at most one; not filtered by userName.
     */
    @Query("SELECT * FROM creationRecordInfo WHERE groupId = :groupId ORDER BY id DESC LIMIT 1")
    Object getTypeLast(int groupId, Continuation<? super List<CreationRecordInfo>> continuation);

    @Query("SELECT * FROM creationRecordInfo WHERE id IN (:ids)")
    Object getAllByIds(int[] ids, Continuation<? super List<CreationRecordInfo>> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(CreationRecordInfo creationRecordInfo, Continuation<? super Long> continuation);

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object inserts(List<CreationRecordInfo> creationRecordInfos, Continuation<? super Unit> continuation);

    // 更新数据
    @Update
    Object update(CreationRecordInfo[] creationRecordInfos,Continuation<? super Unit> continuation);

    // 删除某一行
    @Delete
    Object delete(CreationRecordInfo[] creationRecordInfos,Continuation<? super Unit> continuation);

    @Query("DELETE FROM creationRecordInfo")
    Object deleteAll(Continuation<? super Integer> continuation);

    /**
     * Removes one user's group; the overload below drops the group for all users.
     */
    @Query("DELETE FROM creationRecordInfo WHERE groupId = :groupId AND userName = :userName")
    Object delete(int groupId, String userName, Continuation<? super Unit> continuation);

    @Query("DELETE FROM creationRecordInfo WHERE groupId = :groupId")
    Object delete(int groupId, Continuation<? super Unit> continuation);

    /**
     * Deletes all rows with exactly this time.
     */
    @Query("DELETE FROM creationRecordInfo WHERE time = :time")
    Object delete(long time, Continuation<? super Unit> continuation);

    /**
     * Filters on userName, not an id column, and removes every record of that user.
     */
    @Query("DELETE FROM creationRecordInfo WHERE userName = :userName")
    Object deleteUserId(String userName, Continuation<? super Unit> continuation);

}
