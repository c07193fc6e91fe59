package com.cynemex.ai24.database;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

/**
 * The app's one AppDatabase, opened on first use with the application context, which
 * Utils.getApp() gives (MyApplication.onCreate initialises Utils with itself).
 */
public class DatabaseSingle {

    /**
     * volatile makes the double-checked locking publish a fully built instance.
     */
    private static volatile DatabaseSingle instance;

    private final AppDatabase db;

    private DatabaseSingle() {
        db = Room.databaseBuilder(Utils.getApp(), AppDatabase.class, "app_database.db").build();
    }

    public static DatabaseSingle getInstance() {
        if (instance == null) {
            synchronized (DatabaseSingle.class) {
                // This second check, inside the lock, stops two threads that both saw null from
                // opening two databases.
                if (instance == null) {
                    instance = new DatabaseSingle();
                }
            }
        }
        return instance;
    }

    public AppDatabase getDb() {
        return db;
    }
}
