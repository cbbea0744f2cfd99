/*
 * Downloads one image URL on a background thread into the app's files directory. The file is named
 * after a parent path segment plus the file name. When the task finishes, the Handler gets what=0
 * if the image is on disk, either just downloaded or already there, and what=1 otherwise. arg1 of
 * that message carries the caller's index. After the task runs, getResult and getIndex expose the
 * stored name and the index. A partial download is deleted so a later attempt retries.
 */
package com.ia.cinepolis.android.smartphone.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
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

public class ImageDownloader extends AsyncTask<String, Void, String> {
    Activity activity;
    Handler handler;
    String image;
    /**
     * imageFound becomes true when the file already existed or the copy completed, and it decides
     * the message code sent to the handler.
     */
    boolean imageFound;
    /**
     * index is taken from params[1] and echoed back in arg1.
     */
    int index;

    public ImageDownloader(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.imageFound = false;
    }

    /**
     * This constructor leaves activity and handler null, and with a null handler onPostExecute
     * sends no message.
     */
    public ImageDownloader(Context applicationContext, Object object) {
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        // params[0] is the URL and params[1] a decimal index. The index is parsed only after the
        // download, so a non-numeric value throws NumberFormatException after any file has already
        // been written.
        downloadBitmap(params[0]);
        index = Integer.parseInt(params[1]);
        return null;
    }

    /**
     * The name is set only when this run downloaded the file. For a file that was already cached,
     * image stays null even though imageFound is true.
     */
    public String getResult() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void onPostExecute(String result) {

        if (handler != null) {
            Message msg = new Message();

            if (imageFound)
                msg.what = 0;
            else
                msg.what = 1;

            // arg1 lets the receiver match each reply to its request when several tasks run at
            // once.
            msg.arg1 = index;
            handler.sendMessage(msg);
        }


        super.onPostExecute(result);
    }

    private void downloadBitmap(String url) {

        DefaultHttpClient client = new DefaultHttpClient();
        File dataStoreDirectory = activity.getExternalFilesDir(null);
        if (dataStoreDirectory == null)
            dataStoreDirectory = activity.getFilesDir();

        String[] extraPath = url.split("/");
        String filename;
        filename = url.substring(url.lastIndexOf("/") + 1, url.length());
        String extradir = extraPath[extraPath.length - 2];
        if (url.indexOf("dpi") != -1)
            extradir = extraPath[extraPath.length - 3];

        // image is cleared on every run, so a failed run does not report an earlier name.
        image = null;
        File downloadfile = new File(dataStoreDirectory, extradir + "_" + filename);

        if (!downloadfile.exists()) {
            final HttpGet getRequest = new HttpGet(url);
            try {
                HttpResponse response = client.execute(getRequest);
                final int statusCode = response.getStatusLine().getStatusCode();
                Header[] contentType = response.getHeaders("Content-Type");
                // A Content-Type of exactly "text/html; charset=utf-8" is taken as a not-found
                // page, and this check comes before the status check.
                if (contentType[0].getValue().equals("text/html; charset=utf-8")) {
                    Log.w("ImageDownloader", "Error " + statusCode + " Image not found: " + url);
                    return;
                }

                if (statusCode != HttpStatus.SC_OK) {
                    Log.w("ImageDownloader", "Error " + statusCode + " while retrieving bitmap from " + url);
                    return;
                }

                final HttpEntity entity = response.getEntity();
                if (entity != null) {
                    InputStream inputStream = null;
                    FileOutputStream fileOutput = null;
                    try {
                        Log.d("Descargando.. ", url);
                        inputStream = entity.getContent();
                        fileOutput = new FileOutputStream(downloadfile);
                        int downloadedSize = 0;

                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;

                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutput.write(buffer, 0, bufferLength);
                            downloadedSize += bufferLength;
                        }
                        fileOutput.close();
                        // Both the flag and the name are set only after the full stream has been
                        // written and closed.
                        imageFound = true;
                        image = extradir + "_" + filename;

                    } finally {
                        // The stream is closed again here even after a successful close above.
                        // FileOutputStream ignores the second close.
                        if (fileOutput != null) {
                            try {
                                fileOutput.close();
                            } catch (Exception e) {
                            }
                        }
                        // A copy that did not finish is deleted so the exists() check does not
                        // later accept it as cached.
                        if (!imageFound) {
                            downloadfile.delete();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        entity.consumeContent();
                    }
                }
            } catch (final Exception e) {
                // After an exception, imageFound stays false, so the handler receives what=1.
                getRequest.abort();
                Log.e("ImageDownloader", "Something went wrong while retrieving bitmap from " + url + e.toString());
            }
        } else {
            // A file that already exists counts as found without any request.
            imageFound = true;
        }

    }

    private void keepLastImages() {

        File dataStoreDirectory = activity.getExternalFilesDir(null);
        if (dataStoreDirectory == null)
            dataStoreDirectory = activity.getFilesDir();

        final File[] files = dataStoreDirectory.listFiles();
        final int maximumElementsStore = 50;
        if (files.length > maximumElementsStore) {

            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return Long.valueOf(f1.lastModified()).compareTo(
                            f2.lastModified());
                }
            });

            // With 60 files the loop logs indexes 0 to 10 and breaks at i = 10, so the 11 oldest
            // are listed and nothing is deleted.
            for (int i = 0; i < files.length; i++) {
                Log.d("File: ", files[i].getName() + " - " + files[i].lastModified());
                if (i >= (files.length - maximumElementsStore))
                    break;
            }
        }
    }

}
