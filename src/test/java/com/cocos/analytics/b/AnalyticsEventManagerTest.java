/*
 * Robolectric tests of AnalyticsEventManager against a local collection server. They check that an
 * added event is uploaded and then deleted, that records stay stored while an upload fails, and
 * that heartbeats are written only once enabled. Each test points CAAgent at a new server, makes a
 * new manager and empties the store. waitFor polls its condition every 20 ms for up to 500 tries,
 * about ten seconds, and then asserts it.
 */
package com.cocos.analytics.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cocos.analytics.CAAgent;
import com.cocos.analytics.a.HeartbeatEvent;
import com.cocos.analytics.server.CollectionServer;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventManagerTest {

    private Context context;
    private CollectionServer server;
    private AnalyticsEventManager manager;

    @Before
    public void startAsTheExample() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new CollectionServer();
        CAAgent.init(context, server.url());
        manager = new AnalyticsEventManager();
        // The store outlives a test, as it outlives the app; each test starts with it empty.
        RecordStore.open();
        // Long.MAX_VALUE is at least every id, so this deletes all records.
        RecordStore.deleteUpTo(Long.MAX_VALUE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
            Thread.sleep(20);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void addedEventReachesTheServerAndLeavesTheStoreEmpty() throws Exception {
        manager.addEvent(new HeartbeatEvent(context));
        // Both conditions are awaited because the server can hold the event before the delete that
        // follows its 2xx answer has run.
        waitFor(() -> server.events().size() == 1 && RecordStore.count() == 0);
        JSONObject event = server.events().get(0);
        assertEquals("heartbeat", event.getString("name"));
        assertEquals(context.getPackageName(), event.getString("package"));
    }

    @Test
    public void recordsStayWhileTheServerIsDownAndGoAtALaterCheck() throws Exception {
        server.stop();
        manager.addEvent(new HeartbeatEvent(context));
        // With the server stopped, the POST fails with an IOException, so the task ends without
        // deleting anything.
        waitFor(() -> manager.uploadTask != null && manager.uploadTask.isDone());
        assertEquals(1, RecordStore.count());

        server = new CollectionServer();
        // init runs again because the new server listens on a different port.
        CAAgent.init(context, server.url());
        manager.checkAndUploadLog();
        // get blocks until this upload has finished, so no polling is needed before the counts are
        // checked.
        manager.uploadTask.get();
        assertEquals(1, server.events().size());
        assertEquals(0, RecordStore.count());
    }

    @Test
    public void heartbeatOnlyWhileEnabledAndDestroyStoresPendingEvents() throws Exception {
        // Holds this manager's scheduler for good, so that only destroy writes the buffered events.
        Field field = AnalyticsEventManager.class.getDeclaredField("scheduler");
        field.setAccessible(true);
        CountDownLatch never = new CountDownLatch(1);
        ((ExecutorService) field.get(manager)).execute(() -> {
            try {
                never.await();
            } catch (InterruptedException ignored) {
            }
        });
        manager.sendHeartbeat();
        manager.destroy();
        // sendHeartbeat before enableHeartbeat leaves nothing to store, even after destroy.
        assertEquals(0, RecordStore.count());

        manager.enableHeartbeat();
        manager.sendHeartbeat();
        manager.destroy();
        // Once heartbeats are enabled, destroy writes the buffered heartbeat as the one record.
        assertEquals(1, RecordStore.count());
    }
}
