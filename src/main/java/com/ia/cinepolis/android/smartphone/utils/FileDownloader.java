/*
 * Downloads one URL on an AsyncTask background thread into the app's files directory, then sends
 * message 0 to the caller's Handler on the UI thread. The file is named after the URL's last path
 * segment, and a file already stored under that name is reused with no request. If the copy fails
 * partway, the partial file is deleted so a later run retries instead of finding a truncated file.
 * keepLastImages sorts the stored files by modification time and logs the oldest ones once there
 * are more than 50.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class FileDownloader extends AsyncTask<String, Void, Void> {
    Activity activity;
    Handler handler;

    public FileDownloader(FragmentActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(String... params) {
        // Only params[0] is read, so the caller must pass at least one URL or this throws
        // ArrayIndexOutOfBoundsException.
        downloadBitmap(params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {

        // This runs on the UI thread after doInBackground returns, and message 0 is sent in every
        // case, including when the file was already cached or the download failed.
        handler.sendEmptyMessage(0);
        super.onPostExecute(result);
    }

    private void downloadBitmap(String url) {

        DefaultHttpClient client = new DefaultHttpClient();
        // getExternalFilesDir returns null when external storage is unavailable, so the code falls
        // back to internal storage.
        File dataStoreDirectory = activity.getExternalFilesDir(null);
        if (dataStoreDirectory == null)
            dataStoreDirectory = activity.getFilesDir();
        File downloadfile = new File(dataStoreDirectory, url.substring(url.lastIndexOf("/"), url.length()));

        // An existing file counts as already downloaded, and no request is made.
        if (!downloadfile.exists()) {
            final HttpGet getRequest = new HttpGet(url);
            try {
                HttpResponse response = client.execute(getRequest);
                final int statusCode = response.getStatusLine().getStatusCode();
                Header[] contentType = response.getHeaders("Content-Type");
                // A response whose Content-Type is exactly "text/html; charset=utf-8" is treated
                // as a not-found page before the status is checked. The comparison is exact, so
                // other casing or spacing gets past it.
                if (contentType[0].getValue().equals("text/html; charset=utf-8")) {
                    Log.w("FileDownloader", "Error " + statusCode + " File not found: " + url);
                    return;
                }

                if (statusCode != HttpStatus.SC_OK) {
                    Log.w("FileDownloader", "Error " + statusCode + " while retrieving file from " + url);
                    return;
                }

                final HttpEntity entity = response.getEntity();
                if (entity != null) {
                    InputStream inputStream = null;
                    FileOutputStream fileOutput = null;
                    // completed turns true only after the whole stream has been copied and closed,
                    // and the finally block uses it to decide whether to delete the file.
                    boolean completed = false;
                    try {
                        inputStream = entity.getContent();
                        fileOutput = new FileOutputStream(downloadfile);
                        int downloadedSize = 0;

                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;

                        // read returns -1 at end of stream, and the loop also stops on a read of
                        // 0.
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutput.write(buffer, 0, bufferLength);
                            downloadedSize += bufferLength;
                        }
                        fileOutput.close();
                        completed = true;

                    } finally {
                        // If the copy did not complete, the file is closed and deleted so the
                        // exists() check above does not later accept a partial file.
                        if (!completed && fileOutput != null) {
                            try {
                                fileOutput.close();
                            } catch (Exception ignored) {
                            }
                            downloadfile.delete();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        // consumeContent releases the entity's connection in both the success path
                        // and the failure path.
                        entity.consumeContent();
                    }
                }
            } catch (Exception e) {
                // Any exception aborts the request and is only logged, so doInBackground still
                // returns normally and onPostExecute still signals the handler.
                getRequest.abort();
                Log.e("FileDownloader", "Something went wrong while retrieving file from " + url + e.toString());
            }
        }
    }

    /**
     * This resolves the same directory that downloadBitmap writes to.
     */
    private void keepLastImages() {
        File dataStoreDirectory = activity.getExternalFilesDir(null);
        if (dataStoreDirectory == null)
            dataStoreDirectory = activity.getFilesDir();

        final File[] files = dataStoreDirectory.listFiles();
        final int maximumElementsStore = 50;
        // Nothing happens until the directory holds more than 50 entries.
        if (files.length > maximumElementsStore) {

            // The sort orders files by lastModified ascending, so the oldest come first.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return Long.valueOf(f1.lastModified()).compareTo(
                            f2.lastModified());
                }
            });

            // With 60 files the loop logs indexes 0 to 10 and breaks at i = 10 (10 >= 60 - 50), so
            // the 11 oldest are logged and none are removed.
            for (int i = 0; i < files.length; i++) {
                Log.d("File: ", files[i].getName() + " - " + files[i].lastModified());
                if (i >= (files.length - maximumElementsStore))
                    break;
            }
        }
    }

}
