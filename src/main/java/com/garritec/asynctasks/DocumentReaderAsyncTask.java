/*
 * Downloads a text resource on a background thread and hands it to a TaskDelegate on the UI
 * thread. onPreExecute checks connectivity: with no network it shows an error dialog and cancels,
 * otherwise it may show a progress dialog. doInBackground reads the resource line by line and,
 * unless useMediaUrl is set, rewrites references that start with the resource's own base name so
 * they also carry its directory. onPostExecute dismisses the dialog and passes the text to the
 * delegate, which must be set through setDelegate before the result arrives or it is dropped.
 */
package com.garritec.asynctasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.garritec.retrofit.APIClient;
import com.garritec.util.CommonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Async Task for Reading the Contents using the given url
 */
public class DocumentReaderAsyncTask extends AsyncTask<String, Void, StringBuilder> {
    private Activity activity;
    private final int qbankId;
    /**
     * Set only when showProgress is true and the network check passes, so onPostExecute
     * null-checks it.
     */
    private ProgressDialog progressDialog;
    private TaskDelegate taskDelegate;
    /**
     * When true, the downloaded text is returned as read, with no path rewriting.
     */
    private boolean useMediaUrl;
    private boolean showProgress;

    public DocumentReaderAsyncTask(Activity activity, boolean useMediaUrl, int qbankId, boolean showProgress) {
        this.activity = activity;
        this.qbankId = qbankId;
        this.useMediaUrl = useMediaUrl;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        if (!CommonUtils.isNetworkAvailable(activity)) {
            CommonUtils.ShowDialog(null, 1, "Unable to reach webserver",
                    "Software is unable to establish the connection. Either the connection is lost or is "
                            + "too slow to respond. Please verify you have an internet connection and try again "
                            + "or please try another network.", activity);
            // Cancelling here means, under AsyncTask rules, that onCancelled runs instead of
            // onPostExecute, so the delegate never receives a result.
            cancel(true);
        } else {
            if (showProgress) {
                progressDialog = CommonUtils.showProgressDialog(activity, "Fetching data...");
            }
        }
    }

    @Override
    protected StringBuilder doInBackground(String... param) {
        StringBuilder text = new StringBuilder();
        String urlAddress = param[0];

        // A null or empty address gives an empty builder, which still reaches the delegate.
        if (CommonUtils.isNullOrEmpty(urlAddress)) {
            return text;
        }

        BufferedReader bufferedReader = null;
        try {
            // The address is passed through APIClient.contentUrl before opening, so callers pass
            // the value that method expects, not necessarily a full URL.
            URL url = new URL(APIClient.contentUrl(urlAddress));
            URLConnection connection = url.openConnection();
            connection.setRequestProperty("Accept-Charset", "UTF-8");
            InputStream in = connection.getInputStream();
            // Accept-Charset only asks the server; the bytes are decoded with the reader's default
            // charset.
            bufferedReader = new BufferedReader(new InputStreamReader(in));
            String line = bufferedReader.readLine();

            while (line != null) {
                // readLine strips line terminators, so a line break is restored between lines.
                text.append(line);
                line = bufferedReader.readLine();
                if (line != null) {
                    text.append('\n');
                }
            }

        } catch (IOException e) {
            // On a read failure the text gathered so far, possibly empty, is still returned and
            // delivered.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (useMediaUrl) {
            return text;
        } else {
            // For "docs/chapter1.html", nameStart is 5 and nameEnd is 13, giving "chapter1"; with
            // no dot after the last slash, as in "docs/chapter1", the name runs to the end.
            int nameStart = urlAddress.lastIndexOf("/") + 1;
            int nameEnd = urlAddress.lastIndexOf(".") < nameStart ? urlAddress.length() : urlAddress.lastIndexOf(".");
            String startString = urlAddress.substring(nameStart, nameEnd);
            startString = startString.concat("/");

            // Continuing the example, endString is "docs/chapter1/", so "chapter1/img.png" in the
            // text becomes "docs/chapter1/img.png"; with no slash in the address, endString equals
            // startString and nothing changes.
            String endString = urlAddress.substring(0, urlAddress.lastIndexOf("/") + 1).concat(startString);
            // startString is quoted before compiling, so it matches only the literal text.
            Pattern pattern = Pattern.compile(Pattern.quote(startString));
            Matcher matcher = pattern.matcher(text);
            // If nothing matches, the original builder is returned unchanged.
            StringBuilder modifiedPath = text;
            if (matcher.find()) {
                modifiedPath = new StringBuilder(matcher.replaceAll(Matcher.quoteReplacement(endString)));
            }
            return modifiedPath;
        }
    }

    @Override
    protected void onPostExecute(StringBuilder output) {
        if (activity != null) {
            // For a finishing or destroyed activity it returns before both the dismiss and the
            // delegate call.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (taskDelegate != null) {
                taskDelegate.taskComplete(output);
            }
        }
    }

    public void setDelegate(TaskDelegate taskDelegate) {
        this.taskDelegate = taskDelegate;
    }
}
