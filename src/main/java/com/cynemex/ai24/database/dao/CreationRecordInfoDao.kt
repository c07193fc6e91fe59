/*
 * Room access to the creationRecordInfo table, whose rows carry a groupId and a userName. Reads
 * list one group for a user, one row per group for a user, or the latest row of a group. Deletes
 * work by entity, group, group and user, time, user or the whole table.
 */
package com.cynemex.ai24.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.cynemex.ai24.database.entity.CreationRecordInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface CreationRecordInfoDao {
    @Query("SELECT * FROM creationRecordInfo")
    suspend fun getAll(): List<CreationRecordInfo>

    @Query("SELECT COUNT(*) FROM creationRecordInfo WHERE groupId = :groupId")
    suspend fun getTypeCount(groupId: Int): Int

    @Query("SELECT COUNT(*) FROM creationRecordInfo")
    suspend fun getCount(): Int

    @Query("SELECT * FROM creationRecordInfo WHERE groupId = :groupId AND userName = :userName ORDER BY time DESC")
    suspend fun getInfoInTypeAll(groupId: Int, userName: String): List<CreationRecordInfo>

    /**
     * GROUP BY without an aggregate yields one row per groupId, and SQLite takes the other columns
     * from an arbitrary row of that group. The groups are then ordered by that row's time, newest
     * first.
     */
    @Query("SELECT  * FROM creationRecordInfo WHERE userName = :userName GROUP BY  groupId ORDER BY time DESC")
    suspend fun getInfoInUserNameAll(userName: String): List<CreationRecordInfo>

    /**
     * Returns the highest-id row in the group, as a list of one row or an empty list.
     */
    @Query("SELECT * FROM creationRecordInfo WHERE groupId = :groupId ORDER BY id DESC LIMIT 1")
    suspend fun getTypeLast(groupId: Int): List<CreationRecordInfo>

    @Query("SELECT * FROM creationRecordInfo WHERE id IN (:ids)")
    suspend fun getAllByIds(ids: IntArray): List<CreationRecordInfo>

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(creationRecordInfo: CreationRecordInfo): Long

    // 插入
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun inserts(creationRecordInfos: List<CreationRecordInfo>)

    // 更新数据
    @Update
    suspend fun update(vararg creationRecordInfos: CreationRecordInfo)

    // 删除某一行
    @Delete
    suspend fun delete(vararg creationRecordInfos: CreationRecordInfo)

    @Query("DELETE FROM creationRecordInfo")
    suspend fun deleteAll(): Int

    /**
     * Unlike delete(groupId) below, this keeps the group's rows that belong to other users.
     */
    @Query("DELETE FROM creationRecordInfo WHERE groupId = :groupId AND userName = :userName")
    suspend fun delete(groupId: Int, userName: String)

    @Query("DELETE FROM creationRecordInfo WHERE groupId = :groupId")
    suspend fun delete(groupId: Int)

    @Query("DELETE FROM creationRecordInfo WHERE time = :time")
    suspend fun delete(time: Long)

    @Query("DELETE FROM creationRecordInfo WHERE userName = :userName")
    suspend fun deleteByUserName(userName: String)

}
