/*
 * Stores and reads chat records in the chatInfo table through Room, and each DAO method hands its
 * result back through a Kotlin coroutine continuation instead of returning it directly. The
 * constructor builds three entity adapters and two shared statements once, all on the same
 * RoomDatabase. The write methods reuse these inside an explicit transaction, run by
 * CoroutinesRoom.execute with the transaction flag set. The read methods build a pooled
 * RoomSQLiteQuery on each call, bind its arguments on the calling thread, and read the rows on
 * Room's executor. Each read closes its cursor and releases its query in a finally block, and each
 * list read builds a fresh ChatInfo for every row.
 */
package com.cynemex.ai24.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynemex.ai24.database.entity.ChatInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * ChatInfoDao 的 Room 实现<br>
 */
public final class ChatInfoDaoImpl implements ChatInfoDao {

    /**
     * 数据库实例
     */
    public final RoomDatabase database;

    /**
     * 插入操作
     */
    public final EntityInsertionAdapter<ChatInfo> insertAdapter;

    /**
     * 删除操作
     */
    public final EntityDeletionOrUpdateAdapter<ChatInfo> deleteAdapter;

    /**
     * 更新操作
     */
    public final EntityDeletionOrUpdateAdapter<ChatInfo> updateAdapter;

    /**
     * 按时间删除
     */
    public final SharedSQLiteStatement deleteByTimeStatement;

    /**
     * 按模型类型删除
     */
    public final SharedSQLiteStatement deleteByModelTypeStatement;

    /**
     * Only creates the statement objects that the DAO methods share; the SQL text of each comes
     * from its createQuery. Every adapter and statement is tied to __db, so they all work on the
     * same database as the database field.
     */
    public ChatInfoDaoImpl(RoomDatabase __db) {
        this.database = __db;

        // The placeholder positions used in bind must follow the column list in createQuery:
        // modelType 1, role 2, time 3, showTime 4, content 5, flagIsCreate 6, id 7. If one changes
        // without the other, values are written into the wrong columns.
        this.insertAdapter = new EntityInsertionAdapter<ChatInfo>(__db) {

            @Override
            public void bind(SupportSQLiteStatement statement, ChatInfo info) {
                // The three string fields may be null, so each is bound with bindNull in that case
                // and stored as SQL NULL.
                if (info.getModelType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, info.getModelType());
                }
                // role and flagIsCreate are int values widened to long for bindLong; the read
                // methods turn them back into int with getInt.
                statement.bindLong(2, info.getRole());
                statement.bindLong(3, info.getTime());
                if (info.getShowTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, info.getShowTime());
                }
                if (info.getContent() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, info.getContent());
                }
                statement.bindLong(6, info.getFlagIsCreate());
                // id is bound last, at the position that the insert SQL wraps in nullif(?, 0).
                statement.bindLong(7, info.getId());
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is not
                // stored with id 0; with an integer primary key, SQLite then picks a new rowid. OR
                // REPLACE means that a row colliding with an existing key, for example id 7
                // already present, causes the old row to be deleted and the new one stored in its
                // place.
                return "INSERT OR REPLACE INTO `chatInfo` (`modelType`,`role`,`time`,`showTime`,`content`,`flagIsCreate`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }
        };

        // Deletes by id alone, because bind uses only getId(), so the other fields of the passed
        // ChatInfo have no effect. An id with no matching row deletes nothing and raises no error.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ChatInfo>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChatInfo info) {
                statement.bindLong(1, info.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `chatInfo` WHERE `id` = ?";
            }
        };

        // Binds the same seven columns in the same order as the insert adapter, then binds id a
        // second time at position 8 for the WHERE clause. Position 7 sets id to the value that the
        // row is matched on, so id keeps its value. An entity whose id matches no stored row
        // leaves the table unchanged.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatInfo>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, ChatInfo info) {
                if (info.getModelType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, info.getModelType());
                }
                statement.bindLong(2, info.getRole());
                statement.bindLong(3, info.getTime());
                if (info.getShowTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, info.getShowTime());
                }
                if (info.getContent() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, info.getContent());
                }
                statement.bindLong(6, info.getFlagIsCreate());
                statement.bindLong(7, info.getId());
                statement.bindLong(8, info.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation end the statement with an exception; in
                // update() this skips setTransactionSuccessful, so the whole batch is rolled back.
                return "UPDATE OR ABORT `chatInfo` SET `modelType` = ?,`role` = ?,`time` = ?,`showTime` = ?,`content` = ?,`flagIsCreate` = ?,`id` = ? WHERE `id` = ?";
            }
        };

        // A shared statement is handed out by acquire and must be given back with release after
        // use, as delete(long) and delete(String) do in their finally blocks.
        this.deleteByTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches the exact stored time value, so every row with that time is removed; it
                // does not delete a range of times.
                return "DELETE FROM chatInfo WHERE time = ?";
            }
        };

        this.deleteByModelTypeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A NULL bound here matches no row, since modelType = NULL is never true in SQL.
                return "DELETE FROM chatInfo WHERE modelType = ?";
            }
        };
    }

    /**
     * Returns an empty list because every column is mapped with the plain bind and get calls in
     * this class, and no TypeConverter is used.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(final ChatInfo[] infos, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable as a write on Room's transaction executor; the
        // continuation resumes the caller with Unit, or with the exception if the callable throws.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // handleMultiple runs the delete statement once for each element. Inside one
                // transaction the batch is all-or-nothing: if the third of five deletes throws,
                // endTransaction rolls back the first two.
                database.beginTransaction();
                try {
                    deleteAdapter.handleMultiple(infos);
                    // Must come after the last statement and before endTransaction; without it,
                    // endTransaction rolls the work back instead of committing it.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<ChatInfo>> continuation) {
        final String sql = "SELECT * FROM chatInfo";
        // acquire takes a query object from Room's pool, sized for the given argument count (here
        // 0). It must be released exactly once, which the finally block does after the cursor is
        // closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);

        // A new signal is created on every call and passed to CoroutinesRoom.execute together with
        // the read-only flag false.
        final CancellationSignal mCancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, mCancellationSignal, new Callable<List<ChatInfo>>() {
            @Override
            public List<ChatInfo> call() throws Exception {
                // DBUtil.query is called with maybeCopy false and no cancellation signal.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are looked up by name rather than by assumed position, since SELECT
                    // * gives them in table order. A missing column throws
                    // IllegalArgumentException before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "modelType");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "flagIsCreate");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is presized from the cursor's row count; an empty table gives an
                    // empty list, not null.
                    List<ChatInfo> res = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ChatInfo item = new ChatInfo();
                        // Only the three string columns are checked with isNull; the numeric
                        // columns are read directly with getInt or getLong.
                        item.setModelType(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        item.setRole(cursor.getInt(columnIndexOrThrow2));
                        item.setTime(cursor.getLong(columnIndexOrThrow3));
                        item.setShowTime(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                        item.setContent(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        item.setFlagIsCreate(cursor.getInt(columnIndexOrThrow6));
                        // id is read with getInt, so the entity holds it as an int, while the
                        // adapters bind it with bindLong.
                        item.setId(cursor.getInt(columnIndexOrThrow7));
                        res.add(item);
                    }

                    return res;
                } finally {
                    // The cursor is closed first, then the pooled query is released, so the query
                    // goes back to the pool only after nothing reads from it.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllByIds(int[] ids, Continuation<? super List<ChatInfo>> continuation) {
        // The SQL is built on each call because the number of placeholders equals ids.length. For
        // ids {4, 9} it becomes SELECT * FROM chatInfo WHERE id IN (?,?). A null array throws
        // NullPointerException at ids.length.
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();

        stringBuilder.append("SELECT * FROM chatInfo WHERE id IN (");
        // index starts at 0 and is pre-incremented in the loop because SQLite argument positions
        // start at 1; for {4, 9} the loop binds 4 at 1 and 9 at 2.
        int index = 0;
        StringUtil.appendPlaceholders(stringBuilder, ids.length);
        stringBuilder.append(")");
        final String sql = stringBuilder.toString();
        // The argument count given to acquire must equal the number of placeholders appended
        // above, which is ids.length.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0 + ids.length);

        // Arguments are bound on the calling thread before the callable is scheduled, so the
        // callable only runs the prepared query.
        for (int id : ids) {
            query.bindLong(++index, id);
        }

        final CancellationSignal mCancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, mCancellationSignal, new Callable<List<ChatInfo>>() {
            @Override
            public List<ChatInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "modelType");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "flagIsCreate");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<ChatInfo> res = new ArrayList<>(cursor.getCount());
                    // Rows come back in the order SQLite yields them, not in the order of ids. An
                    // id listed twice still yields its row once, since IN only tests membership.
                    while (cursor.moveToNext()) {
                        ChatInfo item = new ChatInfo();
                        item.setModelType(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        item.setRole(cursor.getInt(columnIndexOrThrow2));
                        item.setTime(cursor.getLong(columnIndexOrThrow3));
                        item.setShowTime(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                        item.setContent(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        item.setFlagIsCreate(cursor.getInt(columnIndexOrThrow6));
                        item.setId(cursor.getInt(columnIndexOrThrow7));
                        res.add(item);
                    }

                    return res;
                } finally {
                    cursor.close();
                    // Released in the finally block, so the pooled query goes back even when a
                    // column lookup throws.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllByParagraph(int limit, int offset, Continuation<? super List<ChatInfo>> continuation) {
        // Returns one page of the whole table: at most limit rows after skipping offset rows. For
        // limit 20 and offset 40 that is at most rows 41 to 60 of SQLite's result order. An offset
        // past the end gives an empty list, and SQLite treats a negative limit as no upper bound.
        final String sql = "SELECT * FROM chatInfo LIMIT ? OFFSET ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 2);
        // Bound by position in the order the placeholders appear: limit at 1, offset at 2.
        query.bindLong(1, limit);
        query.bindLong(2, offset);

        final CancellationSignal mCancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, mCancellationSignal, new Callable<List<ChatInfo>>() {
            @Override
            public List<ChatInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "modelType");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "flagIsCreate");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<ChatInfo> res = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ChatInfo item = new ChatInfo();
                        item.setModelType(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        item.setRole(cursor.getInt(columnIndexOrThrow2));
                        item.setTime(cursor.getLong(columnIndexOrThrow3));
                        item.setShowTime(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                        item.setContent(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        item.setFlagIsCreate(cursor.getInt(columnIndexOrThrow6));
                        item.setId(cursor.getInt(columnIndexOrThrow7));
                        res.add(item);
                    }

                    return res;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        // COUNT(*) without GROUP BY always yields exactly one row, and for an empty table its
        // value is 0.
        final String sql = "SELECT COUNT(*) FROM chatInfo";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);

        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // The null return covers a cursor with no row or a NULL value; for this
                    // COUNT(*) query the row is present, so the result is the row count boxed as
                    // an Integer.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return cursor.getInt(0);
                    }

                    return null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getInfoInModelTypeAll(String modelType, Continuation<? super List<ChatInfo>> continuation) {
        // Matches rows by equality on modelType, returning every matching row with no paging.
        final String sql = "SELECT * FROM chatInfo WHERE modelType = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);

        // A null modelType is bound as NULL, and modelType = NULL matches no row, so the result is
        // an empty list.
        if (modelType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, modelType);
        }

        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ChatInfo>>() {
            @Override
            public List<ChatInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "modelType");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "flagIsCreate");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<ChatInfo> res = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ChatInfo item = new ChatInfo();
                        item.setModelType(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        item.setRole(cursor.getInt(columnIndexOrThrow2));
                        item.setTime(cursor.getLong(columnIndexOrThrow3));
                        item.setShowTime(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                        item.setContent(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        item.setFlagIsCreate(cursor.getInt(columnIndexOrThrow6));
                        item.setId(cursor.getInt(columnIndexOrThrow7));
                        res.add(item);
                    }

                    return res;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getInfoInModelTypePage(String modelType, int maxId, int limit, int offset, Continuation<? super List<ChatInfo>> continuation) {
        // maxId filters rows to id <= maxId before LIMIT and OFFSET apply. For type a, maxId 100,
        // limit 10 and offset 0, the result is up to 10 rows of type a whose id is at most 100.
        // Rows with a higher id are left out of every page, wherever they sit in the table.
        final String sql = "SELECT * FROM chatInfo WHERE modelType = ? AND id <= ? LIMIT ? OFFSET ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 4);

        if (modelType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, modelType);
        }

        // Positions follow the placeholder order in sql: modelType 1, maxId 2, limit 3, offset 4.
        query.bindLong(2, maxId);
        query.bindLong(3, limit);
        query.bindLong(4, offset);

        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ChatInfo>>() {
            @Override
            public List<ChatInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "modelType");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "flagIsCreate");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<ChatInfo> res = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ChatInfo item = new ChatInfo();
                        item.setModelType(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        item.setRole(cursor.getInt(columnIndexOrThrow2));
                        item.setTime(cursor.getLong(columnIndexOrThrow3));
                        item.setShowTime(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                        item.setContent(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        item.setFlagIsCreate(cursor.getInt(columnIndexOrThrow6));
                        item.setId(cursor.getInt(columnIndexOrThrow7));
                        res.add(item);
                    }

                    return res;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getModelTypeCount(String modelType, Continuation<? super Integer> continuation) {
        // Reads the single COUNT row the same way as getCount, restricted by the WHERE clause.
        final String sql = "SELECT COUNT(*) FROM chatInfo WHERE modelType = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);

        // A null modelType is bound as NULL, which matches no row, so the count delivered is 0
        // rather than null.
        if (modelType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, modelType);
        }

        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        return cursor.getInt(0);
                    }

                    return null;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getModelTypeLast(String modelType, Continuation<? super List<ChatInfo>> continuation) {
        // ORDER BY id DESC LIMIT 1 picks the row with the highest id for the type. The result is a
        // list with zero or one element, and it is empty when the type has no rows.
        final String sql = "SELECT * FROM chatInfo WHERE modelType = ? ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 1);

        if (modelType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, modelType);
        }

        final CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<ChatInfo>>() {
            @Override
            public List<ChatInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "modelType");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "role");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "time");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "flagIsCreate");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // The list is presized from the cursor's row count, which LIMIT 1 keeps at
                    // zero or one.
                    List<ChatInfo> res = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ChatInfo item = new ChatInfo();
                        item.setModelType(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        item.setRole(cursor.getInt(columnIndexOrThrow2));
                        item.setTime(cursor.getLong(columnIndexOrThrow3));
                        item.setShowTime(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                        item.setContent(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        item.setFlagIsCreate(cursor.getInt(columnIndexOrThrow6));
                        item.setId(cursor.getInt(columnIndexOrThrow7));
                        res.add(item);
                    }

                    return res;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final ChatInfo info, Continuation<? super Long> continuation) {
        // Runs as a write on Room's transaction executor and delivers the new row id to the caller
        // as a Long through the continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // insertAndReturnId runs the insert adapter's statement and returns the rowid
                    // SQLite reports. With the nullif in the insert SQL, an entity passed with id
                    // 0 gets its newly assigned rowid back here.
                    long rowId = insertAdapter.insertAndReturnId(info);
                    database.setTransactionSuccessful();

                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object inserts(final List<ChatInfo> infos, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // insert(infos) runs the statement once for each list element within the one
                    // transaction. A failure on any element undoes the whole list, and an element
                    // whose key collides with an earlier one replaces it under OR REPLACE.
                    insertAdapter.insert(infos);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ChatInfo[] infos, Continuation<? super Unit> continuation) {
        // Each element is matched by its id, so update only changes existing rows and never
        // creates new ones.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The number of updated rows returned by handleMultiple is not used.
                    updateAdapter.handleMultiple(infos);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(long time, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction begins; time is
                // captured from the enclosing method's parameter.
                SupportSQLiteStatement acquire = deleteByTimeStatement.acquire();
                acquire.bindLong(1, time);
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, but the value is
                    // discarded, so callers only learn that the call finished.
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction first, then releases the statement, so the shared
                    // statement is handed back only after it has finished running.
                    database.endTransaction();
                    deleteByTimeStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final String modelType, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Follows the same steps as delete(long); the only difference is the null check
                // that decides how modelType is bound.
                SupportSQLiteStatement acquire = deleteByModelTypeStatement.acquire();

                // A null modelType is bound with bindNull, and the resulting modelType = NULL test
                // deletes nothing.
                if (modelType == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, modelType);
                }
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released in the finally block, so the shared statement is returned even when
                    // the delete throws.
                    deleteByModelTypeStatement.release(acquire);
                }
            }
        }, continuation);
    }
}
