/*
 * Supplies Room with the schema, open helper, invalidation tracker and DAOs for AppDatabase. All
 * of them are driven from one table list. createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables each walk TABLES, so a table or column change made
 * there reaches all of them at once. The identity hash is derived from the same list. The DAO
 * accessors share one lazily filled cache, guarded by a synchronized helper.
 */
package com.cynemex.ai24.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.cynemex.ai24.database.dao.ChatHistoryDao;
import com.cynemex.ai24.database.dao.ChatHistoryDaoImpl;
import com.cynemex.ai24.database.dao.ChatInfoDao;
import com.cynemex.ai24.database.dao.ChatInfoDaoImpl;
import com.cynemex.ai24.database.dao.CreationListInfoDao;
import com.cynemex.ai24.database.dao.CreationListInfoDaoImpl;
import com.cynemex.ai24.database.dao.CreationRecordInfoDao;
import com.cynemex.ai24.database.dao.CreationRecordInfoDaoImpl;
import com.cynemex.ai24.database.dao.ImgGenerateDao;
import com.cynemex.ai24.database.dao.ImgGenerateDaoImpl;
import com.cynemex.ai24.database.dao.PicComprehendDao;
import com.cynemex.ai24.database.dao.PicComprehendDaoImpl;
import com.cynemex.ai24.database.dao.TextGenerateDao;
import com.cynemex.ai24.database.dao.TextGenerateDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Function;

/**
 * AppDatabase 的 Room 实现 (Room.databaseBuilder finds it by this name). The tables are those of
 * the 7 entities, their columns in field order, typed as the Kotlin fields are (a non-null field is
 * NOT NULL, the autoGenerate key is INTEGER PRIMARY KEY AUTOINCREMENT).
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each table: its name, then its column definitions.
     */
    private static final String[][] TABLES = {
            {"chatInfo", "`modelType` TEXT NOT NULL", "`role` INTEGER NOT NULL", "`time` INTEGER NOT NULL",
                    "`showTime` TEXT NOT NULL", "`content` TEXT NOT NULL", "`flagIsCreate` INTEGER NOT NULL",
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"},
            {"chatHistoryOld", "`modelType` TEXT NOT NULL", "`time` INTEGER NOT NULL", "`title` TEXT NOT NULL",
                    "`context` TEXT NOT NULL", "`iconRes` INTEGER NOT NULL", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"},
            {"creationListInfo", "`title2` TEXT NOT NULL", "`title` TEXT NOT NULL", "`introduction` TEXT NOT NULL",
                    "`messageContent` TEXT", "`collectTime` INTEGER NOT NULL", "`historyTime` INTEGER NOT NULL",
                    "`image` TEXT NOT NULL", "`backImage` TEXT NOT NULL", "`content` TEXT NOT NULL",
                    "`isCollect` INTEGER NOT NULL", "`isHistory` INTEGER NOT NULL", "`isSeleted` INTEGER NOT NULL",
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"},
            {"creationRecordInfo", "`groupId` INTEGER NOT NULL", "`title` TEXT NOT NULL", "`sendData` TEXT NOT NULL",
                    "`result` TEXT NOT NULL", "`time` INTEGER NOT NULL", "`userName` TEXT NOT NULL", "`img` TEXT NOT NULL",
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"},
            {"textGenerateHistoryBean", "`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`time` INTEGER NOT NULL",
                    "`context` TEXT NOT NULL", "`mImgList` TEXT NOT NULL", "`other1` TEXT NOT NULL"},
            {"ImageGenerateHistoryBean", "`time` INTEGER NOT NULL", "`context` TEXT NOT NULL", "`mImgList` TEXT NOT NULL",
                    "`other1` TEXT NOT NULL", "`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"},
            {"PicComprehendHistoryBean", "`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", "`time` INTEGER NOT NULL",
                    "`context` TEXT NOT NULL", "`imgBase64` TEXT NOT NULL", "`result` TEXT NOT NULL", "`other1` TEXT NOT NULL"},
    };

    /**
     * Changes whenever a table definition changes, so Room refuses a file of another schema.
     */
    private static final String IDENTITY_HASH = Integer.toHexString(Arrays.deepHashCode(TABLES));

    /**
     * Filled only inside the synchronized dao method, so each DAO class maps to one instance.
     */
    private final Map<Class<?>, Object> daos = new HashMap<>();

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. IDENTITY_HASH is passed as both the identity hash and the legacy hash
        // that Room compares against the stored value.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String[] table : TABLES) {
                    // Example: the chatInfo row becomes "CREATE TABLE IF NOT EXISTS `chatInfo`
                    // (`modelType` TEXT NOT NULL, `role` INTEGER NOT NULL, ...)", with the column
                    // definitions joined by ", " in list order.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `" + table[0] + "` ("
                            + String.join(", ", Arrays.copyOfRange(table, 1, table.length)) + ")");
                }
                // Creates Room's master table and stores the identity hash in it, so a later open
                // can tell whether the file was built from these definitions.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String[] table : TABLES) {
                    // Drops every listed table and then tells registered callbacks about the
                    // destructive migration, so they run only after the tables are gone.
                    db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
                }
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the invalidation tracker starts, because the
                // tracker works on the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback c : mCallbacks) {
                        c.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears Room's FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Rebuilds the expected columns of each table from its definition strings and
                // compares them with what the file holds. It returns at the first table that
                // differs.
                for (String[] table : TABLES) {
                    HashMap<String, TableInfo.Column> columns = new HashMap<>();
                    for (int i = 1; i < table.length; i++) {
                        // This relies on every definition starting with the backticked name and
                        // then the type, separated by single spaces. For example, "`id` INTEGER
                        // PRIMARY KEY AUTOINCREMENT NOT NULL" gives the name "id", type INTEGER,
                        // not null and key position 1.
                        String[] parts = table[i].split(" ");
                        String name = parts[0].replace("`", "");
                        // A definition counts as not null only if it ends with "NOT NULL", so
                        // "`messageContent` TEXT" is nullable. The key position is 1 or 0, which
                        // fits tables with a single-column key.
                        columns.put(name, new TableInfo.Column(name, parts[1], table[i].endsWith("NOT NULL"),
                                table[i].contains("PRIMARY KEY") ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    // Expects no foreign keys and no indices, so an index added to the file would
                    // fail this check.
                    TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(), new HashSet<>());
                    TableInfo existing = TableInfo.read(db, table[0]);
                    if (!expected.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false,
                                table[0] + ".\n Expected:\n" + expected + "\n Found:\n" + existing);
                    }
                }
                // Reached only when every listed table matches.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches the same table names, in TABLES order. It is given empty maps for
        // shadow tables and views.
        String[] names = new String[TABLES.length];
        for (int i = 0; i < TABLES.length; i++) {
            names[i] = TABLES[i][0];
        }
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), names);
    }

    @Override
    public void clearAllTables() {
        // Clearing the tables is refused on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String[] table : TABLES) {
                // DELETE keeps the tables and the stored identity hash. SQLite also keeps
                // AUTOINCREMENT counters, so new ids continue after the old ones.
                db.execSQL("DELETE FROM `" + table[0] + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether or not the deletes committed. The FULL checkpoint moves the write-ahead
            // log into the main file before any VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Each DAO is made once, on first use.
     */
    @SuppressWarnings("unchecked")
    private synchronized <T> T dao(Class<T> type, Function<AppDatabase, T> make) {
        // The cast holds because each key is only ever paired with a factory producing that same
        // type.
        return (T) daos.computeIfAbsent(type, t -> make.apply(this));
    }

    @Override
    public ChatInfoDao chatInfoDao() {
        return dao(ChatInfoDao.class, ChatInfoDaoImpl::new);
    }

    @Override
    public ChatHistoryDao chatHistoryOldDao() {
        return dao(ChatHistoryDao.class, ChatHistoryDaoImpl::new);
    }

    @Override
    public CreationListInfoDao creationListInfoDao() {
        return dao(CreationListInfoDao.class, CreationListInfoDaoImpl::new);
    }

    @Override
    public CreationRecordInfoDao creationRecordInfoDao() {
        return dao(CreationRecordInfoDao.class, CreationRecordInfoDaoImpl::new);
    }

    @Override
    public TextGenerateDao creationTextGenerateDao() {
        return dao(TextGenerateDao.class, TextGenerateDaoImpl::new);
    }

    @Override
    public ImgGenerateDao creationImgGenerateDao() {
        return dao(ImgGenerateDao.class, ImgGenerateDaoImpl::new);
    }

    @Override
    public PicComprehendDao creationPicComprehendDao() {
        return dao(PicComprehendDao.class, PicComprehendDaoImpl::new);
    }
}
