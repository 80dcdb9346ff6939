/*
 * Queued once per addEvent call, so the manager runs the same store check right away instead of
 * waiting.
 */
package com.cocos.analytics.b;

final class ImmediateUploadTask implements Runnable {

    private AnalyticsEventManager owner;

    ImmediateUploadTask(AnalyticsEventManager manager) {
        owner = manager;
    }

    public final void run() {
        owner.checkAndUploadLog();
    }
}
