/*
 * Writes the SDK's debug, error and exception messages to Android's log under one shared tag.
 */
package com.cocos.analytics.c;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class AnalyticsLog {

    private static final String TAG = "CocosAnalytics";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void exception(Throwable e) {
        Log.e(TAG, "exception", e);
    }
}
