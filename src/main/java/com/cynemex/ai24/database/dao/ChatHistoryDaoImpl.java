/*
 * Maps chatHistoryOld rows to ChatHistoryOld objects and back, handing SQL text and arguments to
 * the RoomDaoSupport helpers. bindColumns writes the non-key fields, keyOf gives the id value, and
 * readRow rebuilds an object from a cursor row. The DAO methods choose a statement and a helper;
 * all but deleteAll resume through the given continuation.
 */
package com.cynemex.ai24.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynemex.ai24.database.entity.ChatHistoryOld;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ChatHistoryDao 的 Room 实现
 */
public final class ChatHistoryDaoImpl extends RoomDaoSupport<ChatHistoryOld> implements ChatHistoryDao {

    public ChatHistoryDaoImpl(RoomDatabase db) {
        // Arguments are the table, its key column, then the other columns. bindColumns binds those
        // columns in this order from index 1, so a column change means editing this list,
        // bindColumns and TABLES in AppDatabase_Impl together.
        super(db, "chatHistoryOld", "id", "modelType", "time", "title", "context", "iconRes");
    }

    @Override
    void bindColumns(SupportSQLiteStatement statement, ChatHistoryOld info) {
        bindText(statement, 1, info.getModelType());
        statement.bindLong(2, info.getTime());
        bindText(statement, 3, info.getTitle());
        bindText(statement, 4, info.getContext());
        statement.bindLong(5, info.getIconRes());
    }

    @Override
    long keyOf(ChatHistoryOld info) {
        return info.getId();
    }

    @Override
    ChatHistoryOld readRow(Cursor cursor) {
        // Columns are read by name, so the column order of SELECT * does not matter here. iconRes
        // is narrowed from long to int.
        ChatHistoryOld item = new ChatHistoryOld(text(cursor, "modelType"), number(cursor, "time"),
                text(cursor, "title"), text(cursor, "context"), (int) number(cursor, "iconRes"));
        // The id is not a constructor argument, so it is set once the object is built.
        item.setId((int) number(cursor, "id"));
        return item;
    }

    @Override
    public Object getAll(Continuation<? super List<ChatHistoryOld>> continuation) {
        return query("SELECT * FROM chatHistoryOld", false, continuation);
    }

    @Override
    public Object getModelTypeCount(String modelType, Continuation<? super Integer> continuation) {
        return count("SELECT COUNT(*) FROM chatHistoryOld WHERE modelType = ?", continuation, modelType);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        return count("SELECT COUNT(*) FROM chatHistoryOld", continuation);
    }

    @Override
    public Object getInfoInModelTypeAll(String modelType, Continuation<? super List<ChatHistoryOld>> continuation) {
        return query("SELECT * FROM chatHistoryOld WHERE modelType = ?", false, continuation, modelType);
    }

    @Override
    public Object getInfoInModelTypeSingle(String modelType, Continuation<? super ChatHistoryOld> continuation) {
        // The true flag is used where the continuation expects one object rather than a list.
        return query("SELECT * FROM chatHistoryOld WHERE modelType = ?", true, continuation, modelType);
    }

    @Override
    public Object getInfoInModelTypePage(String modelType, int id, int limit, int offset, Continuation<? super List<ChatHistoryOld>> continuation) {
        // Example: modelType "x", id 100, limit 20 and offset 40 keep rows of "x" with id up to
        // 100, skip 40 of them and return at most 20.
        return query("SELECT * FROM chatHistoryOld WHERE modelType = ? AND id <= ? LIMIT ? OFFSET ?", false, continuation,
                modelType, id, limit, offset);
    }

    @Override
    public Object getModelTypeLast(String modelType, Continuation<? super List<ChatHistoryOld>> continuation) {
        // Returns a list of at most one row, the one with the highest id. Under AUTOINCREMENT that
        // is the row of that model type inserted last.
        return query("SELECT * FROM chatHistoryOld WHERE modelType = ? ORDER BY id DESC LIMIT 1", false, continuation, modelType);
    }

    @Override
    public Object getAllByIds(int[] ids, Continuation<? super List<ChatHistoryOld>> continuation) {
        // The statement stops at "IN (" and the ids array travels with it, for the id list that
        // completes the statement.
        return queryIds("SELECT * FROM chatHistoryOld WHERE id IN (", ids, continuation);
    }

    @Override
    public Object getAllByParagraph(int limit, int offset, Continuation<? super List<ChatHistoryOld>> continuation) {
        return query("SELECT * FROM chatHistoryOld LIMIT ? OFFSET ?", false, continuation, limit, offset);
    }

    @Override
    public Object insert(ChatHistoryOld info, Continuation<? super Long> continuation) {
        return insertRow(info, continuation);
    }

    @Override
    public Object inserts(List<ChatHistoryOld> list, Continuation<? super Unit> continuation) {
        return insertRows(list, continuation);
    }

    @Override
    public Object update(ChatHistoryOld[] chatHistoryOlds, Continuation<? super Unit> continuation) {
        return updateRows(chatHistoryOlds, continuation);
    }

    @Override
    public Object delete(ChatHistoryOld[] chatHistoryOlds, Continuation<? super Unit> continuation) {
        return deleteRows(chatHistoryOlds, continuation);
    }

    @Override
    public Object delete(long time, Continuation<? super Unit> continuation) {
        // Removes every row whose time equals the argument, which can be more than one.
        return execute("DELETE FROM chatHistoryOld WHERE time = ?", false, continuation, time);
    }

    @Override
    public int deleteAll() {
        // Unlike the other members it takes no continuation and returns the int from executeNow
        // directly.
        return executeNow("DELETE FROM chatHistoryOld");
    }
}
