/*
 * Sends every stored record to the collection server in one POST and clears the sent records only
 * on success. It reads all values and the highest id, parses each value as UTF-8 JSON into one
 * array, posts the array, and deletes up to that id on a 2xx answer; any other answer, or an I/O
 * or JSON error, leaves the records for a later run.
 */
package com.cocos.analytics.b;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.c.AnalyticsLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The upload task: posts the stored records' values as one JSON array to CAAgent's URL, and
 * deletes those records once the server answers 2xx.
 */
final class UploadTask implements Runnable {

    UploadTask(AnalyticsEventManager manager) {
    }

    public final void run() {
        List<byte[]> values = new ArrayList<>();
        // Records added after this read get larger ids, so deleteUpTo(last) cannot remove them
        // before they are sent.
        long last = RecordStore.readAll(values);
        if (values.isEmpty())
            return;
        try {
            JSONArray events = new JSONArray();
            for (byte[] value : values)
                events.put(new JSONObject(new String(value, "UTF-8")));
            HttpURLConnection conn = (HttpURLConnection) new URL(CAAgent.sharedInstance().getUploadUrl()).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(events.toString().getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            conn.disconnect();
            // Integer division keeps 200 through 299: 204 / 100 is 2, but 404 / 100 is 4.
            if (code / 100 == 2) {
                RecordStore.deleteUpTo(last);
            } else {
                AnalyticsLog.error("upload failed, server answered " + code);
            }
        } catch (IOException | JSONException e) {
            AnalyticsLog.exception(e);
        }
    }
}
