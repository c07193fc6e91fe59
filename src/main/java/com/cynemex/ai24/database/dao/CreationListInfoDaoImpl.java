/*
 * Maps creationListInfo rows to CreationListInfo objects for the history, collection, search and
 * paging queries of its DAO. bindColumns and readRow are inverse to each other. Both turn content
 * to and from JSON through one ContentConverter and store the three flags as 0 or 1. Every
 * statement goes through a RoomDaoSupport helper, with the flag marking single-object or count
 * results.
 */
package com.cynemex.ai24.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynemex.ai24.database.entity.CreationListInfo;
import com.cynemex.ai24.entity.ContentConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * CreationListInfoDao 的 Room 实现; content is stored as JSON through ContentConverter.
 */
public final class CreationListInfoDaoImpl extends RoomDaoSupport<CreationListInfo> implements CreationListInfoDao {

    /**
     * One converter serves both directions for the content column.
     */
    private final ContentConverter contentConverter = new ContentConverter();

    public CreationListInfoDaoImpl(RoomDatabase db) {
        // Twelve columns follow the key, and bindColumns binds them at indices 1 to 12 in this
        // same order.
        super(db, "creationListInfo", "id", "title2", "title", "introduction", "messageContent", "collectTime",
                "historyTime", "image", "backImage", "content", "isCollect", "isHistory", "isSeleted");
    }

    @Override
    void bindColumns(SupportSQLiteStatement statement, CreationListInfo info) {
        bindText(statement, 1, info.getTitle2());
        bindText(statement, 2, info.getTitle());
        bindText(statement, 3, info.getIntroduction());
        // messageContent is the one nullable TEXT column in this table's schema.
        bindText(statement, 4, info.getMessageContent());
        statement.bindLong(5, info.getCollectTime());
        statement.bindLong(6, info.getHistoryTime());
        bindText(statement, 7, info.getImage());
        bindText(statement, 8, info.getBackImage());
        // content is stored as the converter's string, and readRow turns it back with
        // stringToContent.
        bindText(statement, 9, contentConverter.contentToString(info.getContent()));
        // Flags are stored as 1 or 0 in INTEGER columns. readRow reads any nonzero value as true.
        statement.bindLong(10, info.isCollect() ? 1 : 0);
        statement.bindLong(11, info.isHistory() ? 1 : 0);
        statement.bindLong(12, info.isSeleted() ? 1 : 0);
    }

    @Override
    long keyOf(CreationListInfo info) {
        return info.getId();
    }

    @Override
    CreationListInfo readRow(Cursor cursor) {
        // Columns are looked up by name. Each of the three flags is compared with 0 to get back a
        // boolean.
        CreationListInfo item = new CreationListInfo(text(cursor, "title2"), text(cursor, "title"),
                text(cursor, "introduction"), text(cursor, "messageContent"), number(cursor, "collectTime"),
                number(cursor, "historyTime"), text(cursor, "image"), text(cursor, "backImage"),
                contentConverter.stringToContent(text(cursor, "content")), number(cursor, "isCollect") != 0,
                number(cursor, "isHistory") != 0, number(cursor, "isSeleted") != 0);
        // The id is set after construction because the constructor does not take it.
        item.setId((int) number(cursor, "id"));
        return item;
    }

    @Override
    public Object getHistoryList(Continuation<? super List<CreationListInfo>> continuation) {
        // Only rows with isHistory set, newest historyTime first.
        return query("SELECT * FROM creationListInfo WHERE isHistory = 1 ORDER BY historyTime DESC", false, continuation);
    }

    @Override
    public Object getHistoryListLimit(int limit, Continuation<? super List<CreationListInfo>> continuation) {
        // Same filter and order, capped. A limit of 5 gives the five most recent history rows.
        return query("SELECT * FROM creationListInfo WHERE isHistory = 1 ORDER BY historyTime DESC  LIMIT ?", false,
                continuation, limit);
    }

    @Override
    public Object getCollectList(Continuation<? super List<CreationListInfo>> continuation) {
        // Only rows with isCollect set, ordered by collectTime with the newest first.
        return query("SELECT * FROM creationListInfo WHERE isCollect = 1 ORDER BY collectTime DESC", false, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        return count("SELECT COUNT(*) FROM creationListInfo", continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<CreationListInfo>> continuation) {
        return query("SELECT * FROM creationListInfo", false, continuation);
    }

    @Override
    public Object searchTitleSingle(String title, Continuation<? super CreationListInfo> continuation) {
        // Exact title match returning one object, unlike searchTitle below.
        return query("SELECT * FROM creationListInfo WHERE title = ?", true, continuation, title);
    }

    @Override
    public Object searchTitle(String title, Continuation<? super List<CreationListInfo>> continuation) {
        // Substring match: "poem" matches "Spring poem". SQLite LIKE ignores ASCII case, and a %
        // or _ inside title still acts as a wildcard.
        return query("SELECT * FROM creationListInfo WHERE title LIKE '%' || ? || '%'", false, continuation, title);
    }

    @Override
    public Object getByIds(int id, Continuation<? super CreationListInfo> continuation) {
        // Looks up a single row by its id.
        return query("SELECT * FROM creationListInfo WHERE id = ?", true, continuation, id);
    }

    @Override
    public Object getAllByParagraph(int limit, int offset, Continuation<? super List<CreationListInfo>> continuation) {
        // Example: limit 10 and offset 20 skip 20 rows and return up to 10.
        return query("SELECT * FROM creationListInfo LIMIT ? OFFSET ?", false, continuation, limit, offset);
    }

    @Override
    public Object insert(CreationListInfo creationListInfo, Continuation<? super Long> continuation) {
        return insertRow(creationListInfo, continuation);
    }

    @Override
    public Object inserts(List<CreationListInfo> creationListInfos, Continuation<? super Unit> continuation) {
        return insertRows(creationListInfos, continuation);
    }

    @Override
    public Object update(CreationListInfo[] creationListInfos, Continuation<? super Unit> continuation) {
        return updateRows(creationListInfos, continuation);
    }

    @Override
    public Object update(List<CreationListInfo> creationListInfos, Continuation<? super Unit> continuation) {
        // The list overload goes through the same update helper as the array form.
        return updateRows(creationListInfos, continuation);
    }

    @Override
    public Object delete(CreationListInfo[] creationListInfos, Continuation<? super Unit> continuation) {
        return deleteRows(creationListInfos, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        // The true flag goes with a continuation expecting an Integer, where the array-based
        // deletes take a Unit continuation.
        return execute("DELETE FROM creationListInfo", true, continuation);
    }
}
