/*
 * Works as an AsyncTask. onPreExecute shows the bar, and doInBackground does all network and file
 * work but only sets resultado. onPostExecute hides the bar and posts resultado to the handler.
 * The download is written to a side file next to the database, so the current database is only
 * touched once the new file has opened as SQLite. A cancelled task hides the bar in onCancelled
 * and sends nothing.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.ia.cinepolis.android.smartphone.db.DataBaseManager;

import mx.com.ia.cinepolis.core.connection.ServiceHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Downloads the billboard database of a city (params[0] is its URL) and puts it in place of
 * "cinepolis.db" once the file opens as a SQLite database. The handler then gets 0 when the
 * database was replaced, 1 when the service gave no usable answer and 2 when there is no
 * connection. The progress bar, if any, turns while the download runs.
 */
public class DbDownloader extends AsyncTask<String, Void, Void> {

    private static final String TAG = "DbDownloader";

    private final Context context;
    private final Handler handler;
    private final ProgressBar progressBar;
    private final String nombreCiudad;
    private final Activity activity;
    /**
     * Starts at 1, so any path that leaves without setting it reports failure.
     */
    private int resultado = 1;

    public DbDownloader(Context context, Handler handler, ProgressBar progressBar, String nombreCiudad, Activity activity) {
        this.context = context.getApplicationContext();
        this.handler = handler;
        this.progressBar = progressBar;
        this.nombreCiudad = nombreCiudad;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        // Without a connection nothing on disk is touched and the handler later gets 2.
        if (!ConnectionUtils.CheckInternet(context)) {
            resultado = 2;
            return null;
        }
        File destino = context.getDatabasePath(DataBaseManager.DB_NAME);
        File temporal = new File(destino.getParentFile(), DataBaseManager.DB_NAME + ".descarga");
        // Creates the databases folder when absent, so FileOutputStream can create the side file.
        if (destino.getParentFile() != null && !destino.getParentFile().exists()) {
            destino.getParentFile().mkdirs();
        }

        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, Utils.TIMEOUT_CONNECTION);
        HttpConnectionParams.setSoTimeout(httpParams, Utils.TIMEOUT_RESPONSE);
        DefaultHttpClient client = new DefaultHttpClient(httpParams);
        HttpGet getRequest = new HttpGet(ServiceHost.resolve(params[0]));
        try {
            HttpResponse response = client.execute(getRequest);
            int statusCode = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            // Any status other than 200, including other 2xx codes, or a missing entity leaves the
            // current database untouched.
            if (statusCode != HttpStatus.SC_OK || entity == null) {
                Log.w(TAG, "Error " + statusCode + " al descargar la base de " + nombreCiudad);
                resultado = 1;
                return null;
            }
            InputStream inputStream = entity.getContent();
            FileOutputStream fileOutput = new FileOutputStream(temporal);
            try {
                byte[] buffer = new byte[4096];
                int leidos;
                while ((leidos = inputStream.read(buffer)) > 0) {
                    // Checked once per chunk of up to 4096 bytes. Returning here still runs both
                    // finally blocks, so the streams close and the partial side file is deleted.
                    if (isCancelled()) {
                        return null;
                    }
                    fileOutput.write(buffer, 0, leidos);
                }
            } finally {
                fileOutput.close();
                inputStream.close();
                entity.consumeContent();
            }

            // Opening the file read-only is the only content check. A file SQLite cannot open,
            // such as an HTML error page, is discarded.
            if (!esBaseDeDatos(temporal)) {
                Log.w(TAG, "La respuesta para " + nombreCiudad + " no es una base de datos");
                resultado = 1;
                return null;
            }
            // The old file is removed first and the side file is then renamed into its place. A
            // failed delete or rename reports 1.
            if (destino.exists() && !destino.delete()) {
                resultado = 1;
                return null;
            }
            resultado = temporal.renameTo(destino) ? 0 : 1;
        } catch (Exception e) {
            // Releases the request's connection after any failure, including read or write errors
            // while copying.
            getRequest.abort();
            Log.e(TAG, "No se pudo descargar la base de " + nombreCiudad, e);
            resultado = 1;
        } finally {
            // Runs on every path. After a successful rename the side file no longer exists, so
            // only leftovers are removed.
            if (temporal.exists()) {
                temporal.delete();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // A finishing activity gets no message, although the bar is already hidden and the
        // database may have been replaced.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        handler.sendEmptyMessage(resultado);
    }

    @Override
    protected void onCancelled() {
        // AsyncTask skips onPostExecute after a cancel, so the bar is hidden here and the handler
        // gets no message.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private static boolean esBaseDeDatos(File archivo) {
        try {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(archivo.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            db.close();
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }
}
