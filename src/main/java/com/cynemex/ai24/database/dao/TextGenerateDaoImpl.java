/*
 * Stores TextGenerateHistoryBean entities in the textGenerateHistoryBean table through
 * RoomDaoSupport. bindColumns and readRow convert between an entity and four columns plus the
 * index key. On the way, converter turns the image list into a single text value and back. Each
 * DAO method chooses its SQL and delegates to a base-class helper, which runs it through
 * CoroutinesRoom and finishes the given continuation.
 */
package com.cynemex.ai24.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynemex.ai24.database.entity.TextGenerateHistoryBean;
import com.cynemex.ai24.entity.StringListConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * TextGenerateDao 的 Room 实现; mImgList is stored as JSON through StringListConverter.
 */
public final class TextGenerateDaoImpl extends RoomDaoSupport<TextGenerateHistoryBean> implements TextGenerateDao {

    /**
     * Created with the instance but first used only when a row is bound or read, which always
     * happens after construction. Initialising it after super(...) is therefore enough.
     */
    private final StringListConverter converter = new StringListConverter();

    public TextGenerateDaoImpl(RoomDatabase db) {
        // There are four non-key columns, so the key is bound at position 5 on insert and at 5 and
        // 6 on update. bindColumns must follow this order.
        super(db, "textGenerateHistoryBean", "index", "time", "context", "mImgList", "other1");
    }

    @Override
    void bindColumns(SupportSQLiteStatement statement, TextGenerateHistoryBean info) {
        statement.bindLong(1, info.getTime());
        bindText(statement, 2, info.getContext());
        // The list becomes one string before binding. readRow reverses this with the same
        // converter, so both sides must agree on the stored format.
        bindText(statement, 3, converter.objectToString(info.getMImgList()));
        bindText(statement, 4, info.getOther1());
    }

    @Override
    long keyOf(TextGenerateHistoryBean info) {
        // This is 0 before the first insert, which lets SQLite assign the key.
        return info.getIndex();
    }

    @Override
    TextGenerateHistoryBean readRow(Cursor cursor) {
        // Columns are read by name, so their order in the table does not matter here; only
        // bindColumns depends on position.
        TextGenerateHistoryBean item = new TextGenerateHistoryBean(number(cursor, "time"), text(cursor, "context"),
                converter.stringToObject(text(cursor, "mImgList")), text(cursor, "other1"));
        // The constructor takes no key, so the key is set afterwards; the stored long is narrowed
        // to int.
        item.setIndex((int) number(cursor, "index"));
        return item;
    }

    @Override
    public Object getHistoryList(Continuation<? super List<TextGenerateHistoryBean>> continuation) {
        return query("SELECT * FROM textGenerateHistoryBean  ORDER BY time DESC", false, continuation);
    }

    @Override
    public Object getCollectList(Continuation<? super List<TextGenerateHistoryBean>> continuation) {
        return query("SELECT * FROM textGenerateHistoryBean   ORDER BY time DESC", false, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        return count("SELECT COUNT(*) FROM textGenerateHistoryBean", continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<TextGenerateHistoryBean>> continuation) {
        return query("SELECT * FROM textGenerateHistoryBean", false, continuation);
    }

    @Override
    public Object searchTitle(String title, Continuation<? super List<TextGenerateHistoryBean>> continuation) {
        // The search runs on other1, not on context. For example, "sea" matches "deep sea notes",
        // and a % or _ inside title acts as a LIKE wildcard.
        return query("SELECT * FROM textGenerateHistoryBean WHERE other1 LIKE '%' || ? || '%'", false, continuation, title);
    }

    @Override
    public Object getByIds(int id, Continuation<? super TextGenerateHistoryBean> continuation) {
        // Completes with the row that has this key, or with null when there is none.
        return query("SELECT * FROM textGenerateHistoryBean WHERE `index` = ?", true, continuation, id);
    }

    @Override
    public Object getAllByParagraph(int limit, int offset, Continuation<? super List<TextGenerateHistoryBean>> continuation) {
        // For example, limit 10 with offset 0 is the first page, and offset 10 gives the second.
        // Without ORDER BY, page contents follow SQLite's row order.
        return query("SELECT * FROM textGenerateHistoryBean LIMIT ? OFFSET ?", false, continuation, limit, offset);
    }

    @Override
    public Object insert(TextGenerateHistoryBean info, Continuation<? super Long> continuation) {
        // Completes with the key assigned to the new row.
        return insertRow(info, continuation);
    }

    @Override
    public Object inserts(List<TextGenerateHistoryBean> info, Continuation<? super Unit> continuation) {
        return insertRows(info, continuation);
    }

    @Override
    public Object update(TextGenerateHistoryBean[] infos, Continuation<? super Unit> continuation) {
        // Rows are matched by key; an entity whose key has no row changes nothing.
        return updateRows(infos, continuation);
    }

    @Override
    public Object update(List<TextGenerateHistoryBean> infos, Continuation<? super Unit> continuation) {
        return updateRows(infos, continuation);
    }

    @Override
    public Object delete(TextGenerateHistoryBean[] infos, Continuation<? super Unit> continuation) {
        // Only each entity's index is used to find the row to delete.
        return deleteRows(infos, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        // Completes with the count of deleted rows.
        return execute("DELETE FROM textGenerateHistoryBean", true, continuation);
    }
}
