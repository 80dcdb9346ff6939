package com.cocos.analytics.a;

import android.content.Context;

/**
 * The heartbeat event, with the app's package name.
 */
public class HeartbeatEvent extends AnalyticsEvent {

    public HeartbeatEvent(Context context) {
        super("heartbeat");
        // context must not be null; this call would throw.
        put("package", context.getPackageName());
    }
}
