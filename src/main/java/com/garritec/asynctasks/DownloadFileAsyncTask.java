/*
 * Copies a remote resource into a private file in the app's internal storage. onPreExecute shows
 * an error dialog and cancels when there is no network; doInBackground runs downloadFile and
 * cancels on any exception. So a completed download ends in onPostExecute and a failure ends in
 * onCancelled; no result value is returned.
 */
package com.garritec.asynctasks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.garritec.retrofit.APIClient;
import com.garritec.util.CommonUtils;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

/**
 * Async task for downloading a file from the given url and saving it in a file.
 */
public class DownloadFileAsyncTask extends AsyncTask<Void, Void, Void> {
    private Activity activity;
    /**
     * Name of the output file in the app's private files directory, not a path.
     */
    private String fileName;
    /**
     * Remote location, passed through APIClient.contentUrl before opening.
     */
    private String filePath;

    public DownloadFileAsyncTask(Activity activity, String fileName, String filePath) {
        super();
        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    protected void onPreExecute() {
        if (!CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.ShowDialog(null, 1, "Unable to reach webserver",
                    "Software is unable to establish the connection. Either the connection is lost or is "
                            + "too slow to respond. Please verify you have an internet connection and try again "
                            + "or please try another network.", activity);
            cancel(true);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Any failure cancels the task, so callers get onCancelled() instead of onPostExecute().
        try {
            downloadFile();
        } catch (Exception e) {
            Log.e("DownloadFileAsyncTask", "Download failed", e);
            // cancel(false) only marks the task cancelled; the worker thread is already done with
            // the download.
            cancel(false);
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private void downloadFile() throws IOException {
        BufferedInputStream in = null;
        FileOutputStream fout = null;
        try {
            in = new BufferedInputStream(new URL(APIClient.contentUrl(filePath)).openStream());
            // MODE_PRIVATE replaces any existing file of the same name rather than appending.
            fout = activity.getApplicationContext().openFileOutput(fileName, Context.MODE_PRIVATE);

            final byte data[] = new byte[1024];
            int count;
            // read may fill fewer than 1024 bytes, so only count bytes are written; -1 marks the
            // end of the stream.
            while ((count = in.read(data, 0, 1024)) != -1) {
                fout.write(data, 0, count);
            }

        } finally {
            if (in != null)
                in.close();
            if (fout != null)
                fout.close();
        }
    }
}
