/*
 * Singleton that owns the game's banner and interstitial ads for one activity. init stores the
 * activity and preloads an interstitial on the UI thread, and the static showBanner and
 * showInterstitialAd entry points post their work to that same thread. The interstitial listener
 * sets isReady when an ad arrives, and each reload clears it, so showInterstitialAd shows only a
 * received ad and otherwise starts a load. The banner is created and attached to the bottom of the
 * content view on first display and only made visible again after that. onDestroy drops both ad
 * objects, so a later init builds them anew.
 */
package com.brirebex.crazyball;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdsManager {

    /**
     * Created lazily by getInstance. The static show methods read it and its activity directly, so
     * getInstance and init must have run before either is called.
     */
    private static AdsManager instance = null;
    private Activity activity;

    private BannerView banner;
    private InterstitialAD mInterstitialAd;
    /**
     * Set by onADReceive and cleared by onNoAD and after every loadAD request, so it is true only
     * while a received ad has not been replaced by a new load.
     */
    private boolean isReady;


    public static AdsManager getInstance(){
        if(instance == null){
            instance = new AdsManager();
        }
        return instance;
    }


    public void init(Activity act){
        activity = act;

        // The initial load is posted to the UI thread, like every other ad call in this class.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.loadInterstitialAd();  // prepare it once
            }
        });
    }

    // public
    public static void clearBanner(){
        showBanner();
    }

    public static void showBanner(){
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().displayAD();
            }
        });
    }

    public static void showInterstitialAd(){
        instance.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When no ad has been received yet, this call shows nothing and only requests one,
                // so a later call is the first that can show it.
                if (instance.isReady){
                    instance.mInterstitialAd.show();
                }else {
                    instance.loadInterstitialAd();
                }
            }
        });
    }




    // inter
    private void loadInterstitialAd() {
        // The ad object and its listener are built once per activity; later calls only reload.
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAD(activity, Constans.APP_ID, Constans.INTERSTIAL_ID);

            mInterstitialAd.setADListener(new InterstitialADListener() {
                @Override
                public void onADReceive() {
                    instance.isReady = true;
                }
                @Override
                public void onNoAD(AdError adError) {
                    instance.isReady = false;
                }
                @Override
                public void onADOpened() {

                }
                @Override
                public void onADExposure() {

                }

                @Override
                public void onADClicked() {

                }

                @Override
                public void onADLeftApplication() {

                }

                @Override
                public void onADClosed() {
                    // 插屏广告关闭后可以重新加载下一条广告
                    instance.loadInterstitialAd(); // 这里会重新加载新的插屏广告
                }
            });
        }
        mInterstitialAd.loadAD();
        // Cleared after each load request. onADReceive sets it again once the new ad arrives.
        instance.isReady = false;
    }


    //banner
    private void displayAD() {
        // A banner that already exists is only made visible again, never rebuilt or reattached.
        if (banner != null) {
            banner.getRootView().setVisibility(View.VISIBLE); // 关闭后重新展示
        } else {
            banner = new BannerView(activity, ADSize.BANNER, Constans.APP_ID, Constans.BANNER_POS_ID);
            banner.setRefresh(30);
            View adView = banner.getRootView();
            // If the SDK gives no root view, the banner is still loaded but is never added to the
            // layout.
            if (adView != null) {
                // For example, at density 2.0 the 320 by 50 dp banner becomes 640 by 100 pixels,
                // centered at the bottom of the content view.
                int width = toPixelUnits(320);
                int height = toPixelUnits(50);
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM | Gravity.CENTER);
                activity.addContentView(adView, fl);
            }
            banner.loadAD();
        }
    }

    private int toPixelUnits(int dipUnit) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, for example 50 dp at density 1.5 gives 75 and 320 dp gives
        // 480.
        return Math.round(dipUnit * density);
    }

    private void closeAD() {
    }


    // activtiyLifecycle
    public void onPause(){
    }

    public void onResume(){
        if (banner != null) {
            banner.getRootView().setVisibility(View.VISIBLE); // 关闭后重新展示
        }
    }

    public void onRestart(){

    }

    /**
     * Releasing both ad objects and the ready flag lets the next init create fresh ones bound to
     * the new activity.
     */
    public void onDestroy(){
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
        mInterstitialAd = null;
        isReady = false;
    }







}
