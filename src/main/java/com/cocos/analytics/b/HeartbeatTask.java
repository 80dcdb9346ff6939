/*
 * Scheduled every 60 seconds by the manager; each run asks it to add a heartbeat event if enabled.
 */
package com.cocos.analytics.b;

final class HeartbeatTask implements Runnable {

    private AnalyticsEventManager owner;

    HeartbeatTask(AnalyticsEventManager manager) {
        owner = manager;
    }

    public final void run() {
        owner.sendHeartbeat();
    }
}
