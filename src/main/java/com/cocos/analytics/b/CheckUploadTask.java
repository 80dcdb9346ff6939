/*
 * Periodic job that the manager schedules every 30 seconds; each run delegates to
 * checkAndUploadLog.
 */
package com.cocos.analytics.b;

final class CheckUploadTask implements Runnable {

    private AnalyticsEventManager owner;

    CheckUploadTask(AnalyticsEventManager manager) {
        owner = manager;
    }

    public final void run() {
        owner.checkAndUploadLog();
    }
}
