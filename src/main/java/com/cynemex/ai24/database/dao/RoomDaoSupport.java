/*
 * Holds the shared machinery of DAOs over one table. A subclass passes the table, the key and the
 * other columns, and supplies bindColumns, keyOf and readRow for its entity type. The constructor
 * turns those names into INSERT, UPDATE and DELETE statements wrapped in Room adapters. Reads go
 * through query and count, which bind arguments into a pooled RoomSQLiteQuery; writes go through
 * inTransaction or execute. Every helper hands its work to CoroutinesRoom.execute with the
 * caller's Continuation, so each returns either the finished value or the coroutine suspension
 * marker, as a Kotlin suspend function called from Java does.
 */
package com.cynemex.ai24.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * What Room's compiler writes into every DAO implementation (ChatInfoDaoImpl spells it out in
 * full), shared by the other hand-written ones: the insert, update and delete adapters of one
 * table whose key is an autoGenerate integer, and suspend queries run through CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
abstract class RoomDaoSupport<T> {

    final RoomDatabase database;
    private final EntityInsertionAdapter<T> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<T> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<T> updateAdapter;

    /**
     * columns are the table's columns without the key, in the order bindColumns binds them.
     */
    RoomDaoSupport(RoomDatabase db, String table, final String key, String... columns) {
        this.database = db;
        // n fixes the bind positions: the columns take 1 to n and the key takes n + 1. In the
        // update, the key appears again at n + 2.
        final int n = columns.length;
        // A zero key is bound as NULL through nullif, so SQLite assigns a fresh one.
        final String insertSql = "INSERT OR REPLACE INTO `" + table + "` (`" + String.join("`,`", columns)
                + "`,`" + key + "`) VALUES (" + "?,".repeat(n) + "nullif(?, 0))";
        // With columns time and context and key index, this gives UPDATE OR ABORT `t` SET `time` =
        // ?,`context` = ?,`index` = ? WHERE `index` = ?. OR ABORT makes a constraint failure abort
        // the statement with an error.
        final String updateSql = "UPDATE OR ABORT `" + table + "` SET `" + String.join("` = ?,`", columns)
                + "` = ?,`" + key + "` = ? WHERE `" + key + "` = ?";
        final String deleteSql = "DELETE FROM `" + table + "` WHERE `" + key + "` = ?";
        // The adapters call bindColumns and keyOf only when a write runs, never during this
        // constructor. Subclass fields that are set after super(...) are therefore ready by the
        // time they are used.
        this.insertAdapter = new EntityInsertionAdapter<T>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, T entity) {
                bindColumns(statement, entity);
                // With five columns, the key goes to position 6 inside nullif. A key of 0 becomes
                // NULL, so SQLite assigns a fresh one, and any other key is used as given. OR
                // REPLACE then overwrites an existing row with that key.
                statement.bindLong(n + 1, keyOf(entity));
            }

            @Override
            public String createQuery() {
                return insertSql;
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<T>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, T entity) {
                bindColumns(statement, entity);
                statement.bindLong(n + 1, keyOf(entity));
                // The same key fills both the SET slot and the WHERE slot, so an update never
                // moves a row to another key. An entity whose key matches no row changes nothing.
                statement.bindLong(n + 2, keyOf(entity));
            }

            @Override
            public String createQuery() {
                return updateSql;
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<T>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, T entity) {
                // Only the key is bound; the rest of the entity plays no part in choosing which
                // row is deleted.
                statement.bindLong(1, keyOf(entity));
            }

            @Override
            public String createQuery() {
                return deleteSql;
            }
        };
    }

    /**
     * Binds the entity's columns at 1..n, in the order given to the constructor.
     */
    abstract void bindColumns(SupportSQLiteStatement statement, T entity);

    // The entity's primary key. It is 0 for an entity that is not yet stored, and the insert turns
    // that 0 into a new key.
    abstract long keyOf(T entity);

    /**
     * Builds the entity of the cursor's current row; columns are looked up by name.
     */
    abstract T readRow(Cursor cursor);

    // Throws when the cursor has no column of that name; a NULL value comes back as Java null.
    static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static long number(Cursor cursor, String column) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    // Subclasses use this for every nullable text column, so null fields are stored as SQL NULL.
    static void bindText(SupportSQLiteProgram program, int index, String value) {
        if (value == null) {
            program.bindNull(index);
        } else {
            program.bindString(index, value);
        }
    }

    // Positions are 1-based. Any Number, such as an Integer key or a limit, is bound as a long.
    // Every other argument must be a String or null, and null is bound as NULL; any other type
    // fails the cast.
    private static void bindArgs(SupportSQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Number) {
                program.bindLong(i + 1, ((Number) args[i]).longValue());
            } else {
                bindText(program, i + 1, (String) args[i]);
            }
        }
    }

    /**
     * Runs a SELECT of whole rows: the list of them, or with single the first row or null.
     */
    Object query(String sql, final boolean single, Continuation continuation, Object... args) {
        // The pooled query needs the argument count up front. It goes back to the pool in the
        // finally block below, after the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindArgs(query, args);
        // Passing false means no transaction is opened for a read. The cancellation signal lets a
        // cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), (Callable<Object>) () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                List<T> res = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    res.add(readRow(cursor));
                }
                // A key lookup that finds nothing yields null, while a list query with no rows
                // yields an empty list.
                return single ? (res.isEmpty() ? null : res.get(0)) : res;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    /**
     * A SELECT of whole rows whose key is one of ids: sqlStart ends with "IN (".
     */
    Object queryIds(String sqlStart, int[] ids, Continuation continuation) {
        // For ids {4, 9}, this builds sqlStart + "?,?)" and passes 4 and 9 as Integers, so
        // bindArgs binds them as longs.
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(sqlStart);
        StringUtil.appendPlaceholders(sql, ids.length);
        sql.append(")");
        Object[] args = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = ids[i];
        }
        return query(sql.toString(), false, continuation, args);
    }

    /**
     * Runs a SELECT COUNT(*) and gives its value.
     */
    Object count(String sql, Continuation continuation, Object... args) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bindArgs(query, args);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), (Callable<Object>) () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Yields null when there is no first row or its value is NULL. COUNT(*) always
                // gives one row, so a count query yields an Integer, which is 0 for an empty
                // table.
                return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    /**
     * Runs a DELETE in a transaction; gives the number of rows removed, or Unit when not wanted.
     */
    Object execute(final String sql, final boolean giveCount, Continuation continuation, final Object... args) {
        // Passing true runs the callable as a transaction through CoroutinesRoom; executeNow still
        // opens its own transaction inside it.
        return CoroutinesRoom.execute(database, true, (Callable<Object>) () -> {
            int rows = executeNow(sql, args);
            // Unit.INSTANCE is the value a Kotlin function returning Unit resumes with. It is used
            // when the caller does not want the count.
            return giveCount ? rows : Unit.INSTANCE;
        }, continuation);
    }

    /**
     * The same, on the calling thread.
     */
    int executeNow(String sql, Object... args) {
        // This is Room's check that the blocking call is not made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        bindArgs(statement, args);
        // The statement is compiled before the transaction starts. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return rows;
        } finally {
            database.endTransaction();
        }
    }

    Object insertRow(final T entity, Continuation continuation) {
        // Completes with the new row's id as a Long.
        return inTransaction(() -> insertAdapter.insertAndReturnId(entity), continuation);
    }

    Object insertRows(final Iterable<? extends T> entities, Continuation continuation) {
        return inTransaction(() -> {
            // All entities are inserted in one transaction, so a single failing insert rolls back
            // the whole batch.
            insertAdapter.insert(entities);
            return Unit.INSTANCE;
        }, continuation);
    }

    Object updateRows(final Iterable<? extends T> entities, Continuation continuation) {
        return inTransaction(() -> {
            // handleMultiple returns the count of updated rows, but it is dropped; callers only
            // get Unit.
            updateAdapter.handleMultiple(entities);
            return Unit.INSTANCE;
        }, continuation);
    }

    Object updateRows(T[] entities, Continuation continuation) {
        // Arrays.asList wraps the array as a list, so the Iterable overload does the work.
        return updateRows(Arrays.asList(entities), continuation);
    }

    Object deleteRows(final T[] entities, Continuation continuation) {
        return inTransaction(() -> {
            // Each entity is deleted by its key alone; a key with no row deletes nothing and
            // raises no error.
            deleteAdapter.handleMultiple(entities);
            return Unit.INSTANCE;
        }, continuation);
    }

    // This is the shared write path: the Callable runs inside its own begin and end pair. Only a
    // normal return marks the transaction successful. An exception from write therefore rolls back
    // every change it made and reaches the caller through the continuation.
    private Object inTransaction(final Callable<Object> write, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, (Callable<Object>) () -> {
            database.beginTransaction();
            try {
                Object result = write.call();
                database.setTransactionSuccessful();
                return result;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
