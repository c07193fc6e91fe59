/*
 * Maps creationRecordInfo rows to CreationRecordInfo objects and back. Queries and deletes select
 * rows by groupId, userName and time, alone or combined. bindColumns writes the non-key fields in
 * constructor order, readRow rebuilds a record by column name, and keyOf gives the id. Every
 * method forwards its SQL and arguments to a RoomDaoSupport helper along with the continuation.
 */
package com.cynemex.ai24.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynemex.ai24.database.entity.CreationRecordInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * CreationRecordInfoDao 的 Room 实现
 */
public final class CreationRecordInfoDaoImpl extends RoomDaoSupport<CreationRecordInfo> implements CreationRecordInfoDao {

    public CreationRecordInfoDaoImpl(RoomDatabase db) {
        // The key column comes first, then seven columns bound at indices 1 to 7 in this order.
        super(db, "creationRecordInfo", "id", "groupId", "title", "sendData", "result", "time", "userName", "img");
    }

    @Override
    void bindColumns(SupportSQLiteStatement statement, CreationRecordInfo info) {
        // groupId is the first bound value, matching its place after the key in the constructor.
        statement.bindLong(1, info.getGroupId());
        bindText(statement, 2, info.getTitle());
        bindText(statement, 3, info.getSendData());
        bindText(statement, 4, info.getResult());
        statement.bindLong(5, info.getTime());
        bindText(statement, 6, info.getUserName());
        bindText(statement, 7, info.getImg());
    }

    @Override
    long keyOf(CreationRecordInfo info) {
        return info.getId();
    }

    @Override
    CreationRecordInfo readRow(Cursor cursor) {
        // groupId is narrowed from long to int, like the id below.
        CreationRecordInfo item = new CreationRecordInfo((int) number(cursor, "groupId"), text(cursor, "title"),
                text(cursor, "sendData"), text(cursor, "result"), number(cursor, "time"), text(cursor, "userName"),
                text(cursor, "img"));
        // The id is set separately because the constructor has no id parameter.
        item.setId((int) number(cursor, "id"));
        return item;
    }

    @Override
    public Object getAll(Continuation<? super List<CreationRecordInfo>> continuation) {
        return query("SELECT * FROM creationRecordInfo", false, continuation);
    }

    @Override
    public Object getTypeCount(int groupId, Continuation<? super Integer> continuation) {
        // Counts the rows of one group across all user names.
        return count("SELECT COUNT(*) FROM creationRecordInfo WHERE groupId = ?", continuation, groupId);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        return count("SELECT COUNT(*) FROM creationRecordInfo", continuation);
    }

    @Override
    public Object getInfoInTypeAll(int groupId, String userName, Continuation<? super List<CreationRecordInfo>> continuation) {
        // Both groupId and userName must match. Newest time comes first.
        return query("SELECT * FROM creationRecordInfo WHERE groupId = ? AND userName = ? ORDER BY time DESC", false,
                continuation, groupId, userName);
    }

    @Override
    public Object getInfoInUserNameAll(String userName, Continuation<? super List<CreationRecordInfo>> continuation) {
        // GROUP BY gives one row per groupId for this user. SQLite fills the other columns from
        // one row of each group.
        return query("SELECT  * FROM creationRecordInfo WHERE userName = ? GROUP BY  groupId ORDER BY time DESC", false,
                continuation, userName);
    }

    @Override
    public Object getTypeLast(int groupId, Continuation<? super List<CreationRecordInfo>> continuation) {
        // A list of at most one: the highest id in the group, which AUTOINCREMENT makes the row
        // inserted last.
        return query("SELECT * FROM creationRecordInfo WHERE groupId = ? ORDER BY id DESC LIMIT 1", false, continuation, groupId);
    }

    @Override
    public Object getAllByIds(int[] ids, Continuation<? super List<CreationRecordInfo>> continuation) {
        // The SQL ends at "IN (" and the ids are passed alongside for the list that closes it.
        return queryIds("SELECT * FROM creationRecordInfo WHERE id IN (", ids, continuation);
    }

    @Override
    public Object insert(CreationRecordInfo creationRecordInfo, Continuation<? super Long> continuation) {
        return insertRow(creationRecordInfo, continuation);
    }

    @Override
    public Object inserts(List<CreationRecordInfo> creationRecordInfos, Continuation<? super Unit> continuation) {
        return insertRows(creationRecordInfos, continuation);
    }

    @Override
    public Object update(CreationRecordInfo[] creationRecordInfos, Continuation<? super Unit> continuation) {
        return updateRows(creationRecordInfos, continuation);
    }

    @Override
    public Object delete(CreationRecordInfo[] creationRecordInfos, Continuation<? super Unit> continuation) {
        return deleteRows(creationRecordInfos, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        // The true flag goes with an Integer continuation, where the filtered deletes below take
        // Unit.
        return execute("DELETE FROM creationRecordInfo", true, continuation);
    }

    @Override
    public Object delete(int groupId, String userName, Continuation<? super Unit> continuation) {
        // Removes only the rows where both the group and the user name match.
        return execute("DELETE FROM creationRecordInfo WHERE groupId = ? AND userName = ?", false, continuation,
                groupId, userName);
    }

    @Override
    public Object delete(int groupId, Continuation<? super Unit> continuation) {
        // Removes the group's rows for every user name.
        return execute("DELETE FROM creationRecordInfo WHERE groupId = ?", false, continuation, groupId);
    }

    @Override
    public Object delete(long time, Continuation<? super Unit> continuation) {
        // Every row with exactly this time is removed.
        return execute("DELETE FROM creationRecordInfo WHERE time = ?", false, continuation, time);
    }

    @Override
    public Object deleteByUserName(String userName, Continuation<? super Unit> continuation) {
        // Removes all of this user's rows, in every group.
        return execute("DELETE FROM creationRecordInfo WHERE userName = ?", false, continuation, userName);
    }
}
