/*
 * Opens a local SQLite database whose version number comes from an integer resource, and keeps one
 * writable handle for as long as the helper lives. When the database is first created, onCreate
 * builds the messages table from a string resource and then fills it by running an asset script
 * one line at a time. onUpgrade only takes over the handle it is given. getDataBase returns that
 * shared handle while it is open and null once it has been closed.
 */
package com.ia.cinepolis.android.smartphone.db;

import air.Cinepolis.R;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DataBaseManager_local extends SQLiteOpenHelper {
    private static String DB_NAME = "db_app_local.db";

    private final Context myContext;
    private SQLiteDatabase db;

    public DataBaseManager_local(Context context) {
    	super(context, DB_NAME, null, context.getResources().getInteger(R.integer.dbversion));
        this.myContext = context;
        // Opening the database here is what runs onCreate on a fresh install, so the table is
        // filled before any caller gets the handle.
        db=getWritableDatabase();
    }	


    public SQLiteDatabase getDataBase(boolean readonly) throws SQLException {
    	if (db.isOpen())
    		return db;
    	else
    		return null;    		
    }

    @Override
    public synchronized void close() {
        if (db != null)
            db.close();
        super.close();
    }

    // Runs each line of the asset file as one SQL statement inside a single transaction
    private void readInsertsFile(String s) {
    	BufferedReader br = null;
    	try {
    		br = new BufferedReader(new InputStreamReader(myContext.getAssets().open("sql/"+s)));

    		String strLine;

    		// The whole script runs in one transaction. If any line throws, the catch skips
    		// setTransactionSuccessful and endTransaction rolls back every insert made so far.
    		db.beginTransaction();

    		while((strLine = br.readLine()) != null) {
    			db.execSQL(strLine);
    		}

    		db.setTransactionSuccessful();

    	} catch (Exception e) {
    		System.err.println("Error: " + e.getMessage());
    	} finally {
    		db.endTransaction();
    		if (br != null) {
    			try {
    				br.close();
    			} catch (IOException e) {
    				System.err.println("Error: " + e.getMessage());
    			}
    		}
    	}
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
    	// readInsertsFile writes through the field, so the field must point at the database being
    	// created before the script runs.
    	this.db=db;
    	try {
			db.execSQL(myContext.getString(R.string.SQL_mensajes));
		} catch (SQLException e) {
			e.printStackTrace();
		}
    	readInsertsFile("mensajes.txt");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	this.db=db;
    }
}
