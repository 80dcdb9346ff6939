// Stand-in for the GDT ad SDK, which no registry serves: a banner that is a solid view with the
// word AD, loaded from no network.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BannerView {

    private final TextView view;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        view = new TextView(activity);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 90, 160));
    }

    public void setRefresh(int seconds) {
    }

    /** The banner's own view, which the caller adds to the screen. */
    public View getRootView() {
        return view;
    }

    public void loadAD() {
    }

    public void destroy() {
        view.setVisibility(View.GONE);
    }
}
