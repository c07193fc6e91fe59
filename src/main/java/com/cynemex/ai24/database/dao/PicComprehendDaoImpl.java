/*
 * Maps rows of the PicComprehendHistoryBean table to PicComprehendHistoryBean objects and back, on
 * top of RoomDaoSupport. The constructor fixes the column order. bindColumns writes an entity's
 * values in that order, keyOf supplies the index key that the base class binds after them, and
 * readRow rebuilds an entity by looking up columns by name. Each DAO method only picks its SQL and
 * arguments and hands them to a base-class helper, which runs the work through CoroutinesRoom and
 * completes the caller's continuation.
 */
package com.cynemex.ai24.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynemex.ai24.database.entity.PicComprehendHistoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * PicComprehendDao 的 Room 实现
 */
public final class PicComprehendDaoImpl extends RoomDaoSupport<PicComprehendHistoryBean> implements PicComprehendDao {

    public PicComprehendDaoImpl(RoomDatabase db) {
        // There are five non-key columns, so the insert binds the key at position 6 and the update
        // binds it at 6 and 7. This list and bindColumns must stay in the same order.
        super(db, "PicComprehendHistoryBean", "index", "time", "context", "imgBase64", "result", "other1");
    }

    @Override
    void bindColumns(SupportSQLiteStatement statement, PicComprehendHistoryBean info) {
        // Positions 1 to 5 follow the column list given to the constructor; bindText binds SQL
        // NULL for any null string.
        statement.bindLong(1, info.getTime());
        bindText(statement, 2, info.getContext());
        bindText(statement, 3, info.getImgBase64());
        bindText(statement, 4, info.getResult());
        bindText(statement, 5, info.getOther1());
    }

    @Override
    long keyOf(PicComprehendHistoryBean info) {
        // An index of 0 makes the insert let SQLite pick a new key, while any other value replaces
        // the row that has that key.
        return info.getIndex();
    }

    @Override
    PicComprehendHistoryBean readRow(Cursor cursor) {
        PicComprehendHistoryBean item = new PicComprehendHistoryBean(number(cursor, "time"), text(cursor, "context"),
                text(cursor, "imgBase64"), text(cursor, "result"), text(cursor, "other1"));
        // The constructor takes no key, so it is set afterwards; the long read from the cursor is
        // narrowed to int.
        item.setIndex((int) number(cursor, "index"));
        return item;
    }

    @Override
    public Object getHistoryList(Continuation<? super List<PicComprehendHistoryBean>> continuation) {
        return query("SELECT * FROM PicComprehendHistoryBean  ORDER BY time DESC", false, continuation);
    }

    @Override
    public Object getCollectList(Continuation<? super List<PicComprehendHistoryBean>> continuation) {
        return query("SELECT * FROM PicComprehendHistoryBean   ORDER BY time DESC", false, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        return count("SELECT COUNT(*) FROM PicComprehendHistoryBean", continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<PicComprehendHistoryBean>> continuation) {
        return query("SELECT * FROM PicComprehendHistoryBean", false, continuation);
    }

    @Override
    public Object searchTitle(String title, Continuation<? super List<PicComprehendHistoryBean>> continuation) {
        // Matches the text anywhere inside other1, so "cat" finds "black cat photo". SQLite's LIKE
        // ignores ASCII case, and a % or _ inside title acts as a wildcard.
        return query("SELECT * FROM PicComprehendHistoryBean WHERE other1 LIKE '%' || ? || '%'", false, continuation, title);
    }

    @Override
    public Object getByIds(int id, Continuation<? super PicComprehendHistoryBean> continuation) {
        // With single set to true, this completes with the row that has this key, or with null
        // when there is none.
        return query("SELECT * FROM PicComprehendHistoryBean WHERE `index` = ?", true, continuation, id);
    }

    @Override
    public Object getAllByParagraph(int limit, int offset, Continuation<? super List<PicComprehendHistoryBean>> continuation) {
        // There is no ORDER BY, so pages follow SQLite's row order. For example, limit 20 and
        // offset 40 give rows 41 to 60 of that order.
        return query("SELECT * FROM PicComprehendHistoryBean LIMIT ? OFFSET ?", false, continuation, limit, offset);
    }

    @Override
    public Object insert(PicComprehendHistoryBean info, Continuation<? super Long> continuation) {
        // Completes with the row id that SQLite assigned, which is the given key when that key was
        // non-zero.
        return insertRow(info, continuation);
    }

    @Override
    public Object inserts(List<PicComprehendHistoryBean> info, Continuation<? super Unit> continuation) {
        return insertRows(info, continuation);
    }

    @Override
    public Object update(PicComprehendHistoryBean[] infos, Continuation<? super Unit> continuation) {
        return updateRows(infos, continuation);
    }

    @Override
    public Object update(List<PicComprehendHistoryBean> infos, Continuation<? super Unit> continuation) {
        return updateRows(infos, continuation);
    }

    @Override
    public Object delete(PicComprehendHistoryBean[] infos, Continuation<? super Unit> continuation) {
        return deleteRows(infos, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        // Completes with the number of rows removed, which is 0 on an empty table.
        return execute("DELETE FROM PicComprehendHistoryBean", true, continuation);
    }
}
