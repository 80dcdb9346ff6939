package com.cocos.analytics;

import android.content.Context;

/**
 * The analytics SDK's entry, which the game's script calls. init keeps the application context,
 * where the store lives, and the collection server's URL, where uploads go.
 */
public final class CAAgent {

    private static final CAAgent instance = new CAAgent();

    private Context context;
    private String uploadUrl;

    public static CAAgent sharedInstance() {
        return instance;
    }

    public static boolean isInited() {
        // Only init sets the context.
        return instance.context != null;
    }

    public static void init(Context context, String uploadUrl) {
        // Keeps the application context, so the singleton holds no Activity alive; a later init
        // replaces both values.
        instance.context = context.getApplicationContext();
        instance.uploadUrl = uploadUrl;
    }

    /**
     * Null until init.
     */
    public Context getContext() {
        return context;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }
}
