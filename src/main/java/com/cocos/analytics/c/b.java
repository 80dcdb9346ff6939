package com.cocos.analytics.c;

import android.util.Log;

/**
 * The SDK's log.
 */
public final class b {

    private static final String TAG = "CocosAnalytics";

    public static void c(String msg) {
        Log.d(TAG, msg);
    }

    public static void b(String msg) {
        Log.e(TAG, msg);
    }

    public static void a(Throwable e) {
        Log.e(TAG, "exception", e);
    }
}
