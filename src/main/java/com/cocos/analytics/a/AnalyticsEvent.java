package com.cocos.analytics.a;

import com.cocos.analytics.c.AnalyticsLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of events: a name and the time the event was made.
 */
public class AnalyticsEvent {

    protected final JSONObject json = new JSONObject();

    public AnalyticsEvent(String name) {
        put("name", name);
        put("time", System.currentTimeMillis());
    }

    /**
     * A JSONException is logged, not thrown, so a value that can't be stored just leaves its key
     * out.
     */
    protected final void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            AnalyticsLog.exception(e);
        }
    }

    /**
     * The event as the JSONObject that is buffered and uploaded.
     */
    public final JSONObject toJson() {
        // The live object, not a copy.
        return json;
    }
}
