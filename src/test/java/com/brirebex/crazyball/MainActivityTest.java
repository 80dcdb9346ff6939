/*
 * Robolectric tests of MainActivity's start, its back-key exit dialog, and the ads run by
 * AdsManager. Each test resets AdsManager's static instance, starts a fresh MainActivity and then
 * drives the main looper by hand. idle runs posted work, and adArrives also moves the clock one
 * second so the interstitial's delayed load answer is delivered. Banner checks read the activity's
 * content view, and interstitial checks read the latest dialog that Robolectric has seen.
 */
package com.brirebex.crazyball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // AdsManager is a process-wide singleton; each test starts as a new process would.
        Field instance = AdsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null is the receiver, which a static field ignores.
        instance.set(null, null);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper past the ad network's answer. */
    private static void adArrives() {
        // InterstitialAD answers loadAD one second later on the main looper, so idling that long
        // delivers onADReceive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startsWithMyAppAndReceivesTheInterstitial() {
        assertSame(activity.getApplication(), MyApp.getInstance());
        // Showing opens a dialog only after an answer has arrived, so the clock is moved first.
        adArrives();
        AdsManager.showInterstitialAd();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());
    }

    @Test
    public void backAsksBeforeExit() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title, message and cancel label must equal exactly the strings the dialog sets.
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出吗?", shadowOf(dialog).getMessage().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A button click dismisses its dialog through a message on the main looper, so idle runs
        // that message before isShowing is checked.
        idle();
        assertFalse(dialog.isShowing());
        // Cancelling must leave the process running; a second back press then opens a new dialog
        // whose confirm button kills it.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void bannerIsAddedOnceAndShownAgain() {
        int before = content().getChildCount();
        AdsManager.showBanner();
        assertEquals(before + 1, content().getChildCount());
        // The banner is the view appended last, at index before.
        TextView banner = (TextView) content().getChildAt(before);
        assertEquals("AD", banner.getText().toString());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        // The banner is 320 by 50 density-independent pixels; at density 2.0 that is 640 by 100
        // pixels.
        assertEquals(Math.round(320 * density), params.width);
        assertEquals(Math.round(50 * density), params.height);

        // showBanner, clearBanner and onResume are each checked to bring a hidden banner back to
        // visible, and the final child count shows that none of them adds a second view.
        banner.setVisibility(View.GONE);
        AdsManager.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.setVisibility(View.GONE);
        AdsManager.clearBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.setVisibility(View.GONE);
        AdsManager.getInstance().onResume();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(before + 1, content().getChildCount());

        AdsManager.getInstance().onDestroy();
        // onDestroy leaves the banner hidden, which is the state BannerView.destroy sets.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsOnlyOnceReceivedAndReloadsWhenClosed() {
        AdsManager.showInterstitialAd();
        // Before the first answer arrives, showing does nothing, so no dialog exists yet.
        assertNull(ShadowDialog.getLatestDialog());

        adArrives();
        AdsManager.showInterstitialAd();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // Closing asks for the next ad, so nothing shows until it has arrived.
        first.dismiss();
        idle();
        AdsManager.showInterstitialAd();
        // The latest dialog is still the closed first one, because the reload's answer is a second
        // away.
        assertSame(first, ShadowDialog.getLatestDialog());
        adArrives();
        AdsManager.showInterstitialAd();
        // A new dialog after the answer shows that each show builds its own Dialog.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsFollowTheActivityWhenItIsRecreated() {
        // The test builds its own controller so that the activity can be recreated; the banner
        // shown here belongs to the old activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AdsManager.showBanner();
        controller.recreate();
        activity = controller.get();

        int before = content().getChildCount();
        AdsManager.showBanner();
        // The banner must now be added to the recreated activity's content, not only to the old
        // activity's.
        assertEquals(before + 1, content().getChildCount());
        assertEquals(View.VISIBLE, content().getChildAt(before).getVisibility());
        adArrives();
        AdsManager.showInterstitialAd();
        // A Dialog built with a theme wraps its context in a ContextThemeWrapper, so the test
        // compares the wrapper's base context with the recreated activity.
        assertSame(activity, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }
}
