/*
 * Looks up error message text by number in the mensajes_error table of the local database. It
 * opens its own DataBaseManager_local and keeps the handle until close or finalize releases it.
 */
package com.ia.cinepolis.android.smartphone.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ia.cinepolis.android.smartphone.db.DataBaseManager_local;

public class MensajesDAO {

    protected Context context;
    protected DataBaseManager_local myDbHelper;
    protected SQLiteDatabase db;

    public MensajesDAO(Context context){
        this.context=context;
        myDbHelper = new DataBaseManager_local(context);
        db=myDbHelper.getDataBase(false);
    }


    // Falls back to message 0 when the requested message number is not found
    public String obtiene_mensaje(int idMensaje) {
        String columns[] = {"mensaje"};
        String resultado="";
        String selection="no_mensaje=?";
        String[] selectionArgs = {""+idMensaje};

        // Returns an empty string when neither the requested number nor the fallback 0 has a row.
        Cursor cursor=db.query("mensajes_error", columns , selection, selectionArgs, null, null, null);
        if(cursor.moveToNext()) {
            resultado=cursor.getString(0);
        } else {
            selection="no_mensaje=0";
            selectionArgs=null;
            // The first cursor is closed before it is replaced, because the close at the end only
            // reaches the second cursor.
            cursor.close();
            cursor=db.query("mensajes_error", columns , selection, selectionArgs, null, null, null);
            if(cursor.moveToNext())
                resultado=cursor.getString(0);
        }
        cursor.close();
        return resultado;
    }

    public void close(){
        // The isOpen guard means repeated calls, including the one from finalize, do nothing after
        // the first.
        if (db.isOpen()){
            db.close();
            myDbHelper.close();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }
}
