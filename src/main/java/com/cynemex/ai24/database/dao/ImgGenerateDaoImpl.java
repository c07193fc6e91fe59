/*
 * Maps ImageGenerateHistoryBean rows to history objects whose image list is kept as one JSON text
 * column. bindColumns writes time, context, the converted list and other1. readRow reverses that,
 * and keyOf gives the index. The DAO methods list, count, search, page, update and delete rows
 * through RoomDaoSupport helpers.
 */
package com.cynemex.ai24.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynemex.ai24.database.entity.ImageGenerateHistoryBean;
import com.cynemex.ai24.entity.StringListConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ImgGenerateDao 的 Room 实现; mImgList is stored as JSON through StringListConverter.
 */
public final class ImgGenerateDaoImpl extends RoomDaoSupport<ImageGenerateHistoryBean> implements ImgGenerateDao {

    /**
     * Converts mImgList in both directions, to text in bindColumns and back in readRow.
     */
    private final StringListConverter converter = new StringListConverter();

    public ImgGenerateDaoImpl(RoomDatabase db) {
        // The key column here is "index", a word SQL reserves, which is why getByIds quotes it in
        // backticks.
        super(db, "ImageGenerateHistoryBean", "index", "time", "context", "mImgList", "other1");
    }

    @Override
    void bindColumns(SupportSQLiteStatement statement, ImageGenerateHistoryBean info) {
        statement.bindLong(1, info.getTime());
        bindText(statement, 2, info.getContext());
        // The image list goes into column 3 as the converter's string.
        bindText(statement, 3, converter.objectToString(info.getMImgList()));
        bindText(statement, 4, info.getOther1());
    }

    @Override
    long keyOf(ImageGenerateHistoryBean info) {
        // Updates and deletes of this table are keyed on index, not on an id column.
        return info.getIndex();
    }

    @Override
    ImageGenerateHistoryBean readRow(Cursor cursor) {
        ImageGenerateHistoryBean item = new ImageGenerateHistoryBean(number(cursor, "time"), text(cursor, "context"),
                converter.stringToObject(text(cursor, "mImgList")), text(cursor, "other1"));
        // The index is set after construction because the constructor does not take it.
        item.setIndex((int) number(cursor, "index"));
        return item;
    }

    @Override
    public Object getHistoryList(Continuation<? super List<ImageGenerateHistoryBean>> continuation) {
        // No filter: every row, newest time first.
        return query("SELECT * FROM ImageGenerateHistoryBean  ORDER BY time DESC", false, continuation);
    }

    @Override
    public Object getCollectList(Continuation<? super List<ImageGenerateHistoryBean>> continuation) {
        // Same rows and order as getHistoryList.
        return query("SELECT * FROM ImageGenerateHistoryBean   ORDER BY time DESC", false, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        return count("SELECT COUNT(*) FROM ImageGenerateHistoryBean", continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<ImageGenerateHistoryBean>> continuation) {
        return query("SELECT * FROM ImageGenerateHistoryBean", false, continuation);
    }

    @Override
    public Object searchTitle(String title, Continuation<? super List<ImageGenerateHistoryBean>> continuation) {
        // The title argument is matched as a substring of the other1 column. A % or _ inside it
        // still acts as a wildcard.
        return query("SELECT * FROM ImageGenerateHistoryBean WHERE other1 LIKE '%' || ? || '%'", false, continuation, title);
    }

    @Override
    public Object getByIds(int id, Continuation<? super ImageGenerateHistoryBean> continuation) {
        // Backticks are needed because index is an SQL keyword. The true flag returns one object.
        return query("SELECT * FROM ImageGenerateHistoryBean WHERE `index` = ?", true, continuation, id);
    }

    @Override
    public Object getAllByParagraph(int limit, int offset, Continuation<? super List<ImageGenerateHistoryBean>> continuation) {
        // Example: limit 10 and offset 30 skip 30 rows and return up to 10.
        return query("SELECT * FROM ImageGenerateHistoryBean LIMIT ? OFFSET ?", false, continuation, limit, offset);
    }

    @Override
    public Object insert(ImageGenerateHistoryBean info, Continuation<? super Long> continuation) {
        return insertRow(info, continuation);
    }

    @Override
    public Object inserts(List<ImageGenerateHistoryBean> info, Continuation<? super Unit> continuation) {
        return insertRows(info, continuation);
    }

    @Override
    public Object update(ImageGenerateHistoryBean[] infos, Continuation<? super Unit> continuation) {
        return updateRows(infos, continuation);
    }

    @Override
    public Object update(List<ImageGenerateHistoryBean> infos, Continuation<? super Unit> continuation) {
        return updateRows(infos, continuation);
    }

    @Override
    public Object delete(ImageGenerateHistoryBean[] infos, Continuation<? super Unit> continuation) {
        return deleteRows(infos, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Integer> continuation) {
        // The true flag goes with the Integer continuation, as in the other DAOs' deleteAll.
        return execute("DELETE FROM ImageGenerateHistoryBean", true, continuation);
    }
}
