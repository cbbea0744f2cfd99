package com.ia.cinepolis.android.smartphone.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the billboard database ("cinepolis.db") that DbDownloader downloads for the selected
 * city. Opening fails with SQLiteException while no database has been downloaded.
 */
public class DataBaseManager {

    public static final String DB_NAME = "cinepolis.db";

    private final Context myContext;
    private SQLiteDatabase db;

    public DataBaseManager(Context context) {
        this.myContext = context;
    }

    /**
     * Opens the database, read-only when asked, and keeps it until close; a second call returns
     * the open one.
     */
    public SQLiteDatabase getDataBase(boolean readonly) throws SQLException {
        if (db == null || !db.isOpen()) {
            String path = myContext.getDatabasePath(DB_NAME).getPath();
            db = SQLiteDatabase.openDatabase(path, null,
                    readonly ? SQLiteDatabase.OPEN_READONLY : SQLiteDatabase.OPEN_READWRITE);
        }
        return db;
    }

    public synchronized void close() {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
