/*
 * Application that stores itself in a static field during onCreate, so getInstance returns null
 * until that has run.
 */
package com.brirebex.crazyball;

import android.app.Application;

public class MyApp extends Application {
    private static MyApp mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        initSdk();
    }


    public static MyApp getInstance() {
        return mApp;
    }

    private void initSdk() {
    }
}
