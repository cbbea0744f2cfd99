/*
 * Base for DAOs that share a DataBaseManager. The constructor opens the connection and stores the
 * handle in db for subclasses to query, and close releases it, including when finalize runs.
 * existeBase checks that the stored database both opens and answers a real query.
 */
package com.ia.cinepolis.android.smartphone.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.ia.cinepolis.android.smartphone.db.DataBaseManager;

public class AbstractDAO {

	protected Context context;
	protected DataBaseManager myDbHelper;
	protected SQLiteDatabase db;

	public AbstractDAO(Context context){
		this.context=context;
		myDbHelper = new DataBaseManager(context);			
		db=myDbHelper.getDataBase(false);
	}

	public void close(){
		// Because of the isOpen guard, a second call such as the one from finalize does nothing.
		if (db.isOpen()){
			db.close();
			myDbHelper.close();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		if (db.isOpen())
			close();
		super.finalize();
	}

	/**
	 * A null context returns false. Otherwise the read-only open sets the result, and the query
	 * check below can only change it to false.
	 */
	public static boolean existeBase(Context context){
		boolean existe = false;

		SQLiteDatabase checkDB = null;
		String DB_NAME = "cinepolis.db";

		if(context != null) {
			try{
				String myPath = context.getDatabasePath(DB_NAME).getPath();
				checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
				existe = true;
			}catch(SQLiteException e){
				existe = false;
				Log.i("Database:", "La base de datos aun no existe");
			}
		
			// The database only counts as usable if a query on it succeeds
			CarteleraDAO dao=null;
			try {
				dao=new CarteleraDAO(context);
				dao.peliculasComplejo(-1, false);
			} catch (Exception e) {
				existe=false;
			} finally {
				if (dao != null)
					dao.close();
			}
		
			// The read-only handle stays open during the DAO query and is closed only after it.
			if(checkDB != null)
				checkDB.close();
		}

		return existe;

	}

}
