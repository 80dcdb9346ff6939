/*
 * Buffers analytics events in memory and moves them into a local record store, from which one
 * background upload task is started. A single-thread scheduler runs a store check every 30 seconds
 * and a heartbeat every 60 seconds. addEvent queues an event under the shared lock and asks for an
 * immediate check. Each check opens the store if needed, flushes the buffer into it as userEvent
 * records, and submits an UploadTask only when records exist and no earlier upload is still
 * running.
 */
package com.cocos.analytics.b;

import android.content.Context;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.a.AnalyticsEvent;
import com.cocos.analytics.a.HeartbeatEvent;
import com.cocos.analytics.c.AnalyticsLog;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public final class AnalyticsEventManager {

    /**
     * Guarded by the static lock. It is replaced with a fresh array after each flush rather than
     * cleared.
     */
    private JSONArray pendingEvents;
    private ScheduledExecutorService scheduler;
    ExecutorService uploadExecutor;
    Future uploadTask;
    boolean heartbeatEnabled;
    /**
     * Static, so it serializes buffer access across every instance of this class.
     */
    private static final Object lock = new Object();

    public AnalyticsEventManager() {
        pendingEvents = new JSONArray();
        heartbeatEnabled = false;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // Fixed delay: the first run comes 30 seconds after construction, and each later run
        // starts 30 seconds after the previous one finishes.
        scheduler.scheduleWithFixedDelay(new CheckUploadTask(this), 30L, 30L, TimeUnit.SECONDS);
        scheduler.scheduleWithFixedDelay(new HeartbeatTask(this), 60L, 60L, TimeUnit.SECONDS);
        uploadExecutor = Executors.newSingleThreadExecutor();
    }

    void checkAndUploadLog() {
        AnalyticsLog.debug("checkAndUploadLog");
        // Nothing happens until the agent reports itself initialized, so events stay buffered
        // until then.
        if (CAAgent.isInited()) {
            if (!RecordStore.isOpen())
                RecordStore.open();
            // open is tried once per check. If the store is still closed, the buffer is left for
            // the next check.
            if (!RecordStore.isOpen()) {
                AnalyticsLog.error("checkAndUploadLog, database is not open!");
            } else {
                flushPendingEvents();

                // An upload counts as running while its Future is not done, so at most one is in
                // flight. A finished or never-started task lets a new one be submitted.
                if (RecordStore.count() != 0 && (uploadTask == null || uploadTask.isDone()))
                    uploadTask = uploadExecutor.submit(new UploadTask(this));
            }
        }
    }

    /**
     * Synchronized on this instance, separately from the static lock.
     */
    private synchronized void addRecord(String key, String value) {
        if (!RecordStore.isOpen()) {
            AnalyticsLog.error("addRecordToDataBase, database init failed!");
        } else {
            RecordStore.insert(key, toUtf8Bytes(value));
        }
    }

    /**
     * Returns null for null input or if UTF-8 is unsupported, and insert then receives that null.
     */
    private static byte[] toUtf8Bytes(String text) {
        byte[] bytes = null;
        if (text != null) {
            try {
                bytes = text.getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return bytes;
    }

    void sendHeartbeat() {
        // Off after construction until enableHeartbeat is called.
        if (heartbeatEnabled) {
            AnalyticsLog.debug("send heartbeat event");
            Context context = CAAgent.sharedInstance().getContext();
            if (context != null) {
                addEvent(new HeartbeatEvent(context));
            }
        }
    }

    final void flushPendingEvents() {
        if (pendingEvents != null) {
            synchronized (lock) {
                // An element that fails to read is logged and skipped.
                for (int i = 0; i < pendingEvents.length(); i++) {
                    try {
                        addRecord("userEvent", pendingEvents.get(i).toString());
                    } catch (JSONException e) {
                        AnalyticsLog.exception(e);
                    }
                }

                // Replaced whether or not each insert above succeeded.
                pendingEvents = new JSONArray();
            }
        }
    }

    public final void destroy() {
        AnalyticsLog.debug("destroy...");
        // Moves buffered events into the store without starting an upload.
        flushPendingEvents();
    }

    public final void addEvent(AnalyticsEvent event) {
        if (pendingEvents != null) {
            synchronized (lock) {
                pendingEvents.put(event.toJson());
                // Every added event queues an extra check on the scheduler thread, so an upload
                // can start well before the next 30-second poll.
                scheduler.execute(new ImmediateUploadTask(this));
            }
        }
    }

    public final void disableHeartbeat() {
        heartbeatEnabled = false;
    }

    public final void enableHeartbeat() {
        heartbeatEnabled = true;
    }
}
