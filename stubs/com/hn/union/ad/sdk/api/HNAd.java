// Stand-in for the ad SDK, which is not rebuilt here (see README). Every placement is served: an ad
// is a solid-coloured placeholder naming its type and placement, with a Close button. Interstitials,
// full-screen and reward videos show it as a full-screen dialog; banners, feeds and infeeds add it
// over the activity's content. Every listener call is posted to the main looper, as the SDK delivers
// it, and every change to a view or dialog runs on the UI thread.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {

    private static final String TAG = "HNAd";

    /**
     * The placeholder's colour for each type, in HNAdType's order; its white text stays readable.
     */
    private static final int[] COLORS = {0xFF1565C0, 0xFF6A1B9A, 0xFF2E7D32, 0xFFC62828, 0xFFEF6C00, 0xFF00695C};

    private final Activity activity;
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready = false;
    /** Banner, feed and infeed: the fetched ad's view and its text. */
    private View view;
    private TextView label;
    /** Interstitial, full-screen and reward video: the dialog on screen. */
    private Dialog dialog;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    private void ui(Runnable change) {
        activity.runOnUiThread(change);
    }

    private boolean inActivity() {
        return type == HNAdType.BANNER || type == HNAdType.FEED || type == HNAdType.INFEED;
    }

    private String describe(String id) {
        return type + " ad, placement \"" + id + "\"";
    }

    private LinearLayout placeholder(String id, View.OnClickListener close) {
        LinearLayout ad = new LinearLayout(activity);
        ad.setOrientation(LinearLayout.VERTICAL);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(COLORS[type.ordinal()]);
        label = new TextView(activity);
        label.setText(describe(id));
        label.setTextColor(Color.WHITE);
        label.setPadding(24, 24, 24, 24);
        label.setOnClickListener(v -> post(listener::onAdClick));
        Button closeButton = new Button(activity);
        closeButton.setText("Close");
        closeButton.setOnClickListener(close);
        ad.addView(label);
        ad.addView(closeButton);
        return ad;
    }

    /**
     * Fetches an ad for the placement. A banner's, feed's or infeed's view is added hidden the first
     * time and reused after.
     */
    private void fetch(String id) {
        Log.i(TAG, "fetched " + describe(id));
        ready = true;
        if (!inActivity()) {
            return;
        }
        if (view == null) {
            view = placeholder(id, v -> {
                shown(false);
                post(listener::onAdDismissed);
            });
            view.setVisibility(View.GONE);
            activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, type == HNAdType.BANNER ? Gravity.BOTTOM : Gravity.CENTER));
        } else {
            label.setText(describe(id));
        }
    }

    private void shown(boolean show) {
        if (view == null) {
            return;
        }
        boolean becomesVisible = show && view.getVisibility() != View.VISIBLE;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (becomesVisible) {
            post(listener::onAdShow);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd(String id) {
        ui(() -> {
            fetch(id);
            shown(false);
            post(listener::onAdReady);
        });
    }

    public void showAd(String id) {
        ui(() -> {
            if (inActivity()) {
                fetch(id);
                shown(true);
                post(listener::onAdReady);
            } else if (!ready) {
                post(() -> listener.onAdFailed(new HNAdError(1, "no ad is loaded for " + describe(id))));
            } else {
                ready = false;
                Dialog fullScreen = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                fullScreen.setCancelable(false);
                fullScreen.setContentView(placeholder(id, v -> {
                    fullScreen.dismiss();
                    if (type == HNAdType.REWARDVIDEO) {
                        post(listener::onAdReward);
                    }
                    post(listener::onAdDismissed);
                }));
                fullScreen.show();
                dialog = fullScreen;
                post(listener::onAdShow);
            }
        });
    }

    public void setVisibility(boolean show) {
        ui(() -> shown(show));
    }

    public void onStart() {
        Log.i(TAG, type + " onStart");
    }

    public void onRestart() {
        Log.i(TAG, type + " onRestart");
    }

    public void onResume() {
        Log.i(TAG, type + " onResume");
    }

    public void onPause() {
        Log.i(TAG, type + " onPause");
    }

    public void onStop() {
        Log.i(TAG, type + " onStop");
    }

    public void onDestroy() {
        Log.i(TAG, type + " onDestroy");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            view = null;
        }
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, type + " onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, type + " onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, type + " onConfigurationChanged");
    }
}
