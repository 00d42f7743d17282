/*
 * Each page method wraps the GameMainActivity static method with the same name and arguments in
 * one Runnable and hands it to ui, so the page's call returns at once and the job runs later on
 * the UI thread, queued in call order. send goes the other way: it turns an int code into a call
 * of the page's onJavaMessage in GameMainActivity.webview. The class keeps no state of its own. It
 * needs GameMainActivity.mGameMainActivity and GameMainActivity.webview to be set before any call.
 * GameMainActivityTest requires every annotated method here to have a public GameMainActivity
 * method of the same name and parameter types, and counts them, so adding or removing one means
 * changing both classes and the test.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * The bridge that GameMainActivity registers on its WebView as "JavaToJs": the page calls the
 * activity's static jobs through it, and send hands codes back to the page. JavaScript calls
 * arrive on another thread, so each one is forwarded on the UI thread.
 */
public class JavaToJs {

    /**
     * Public so that tests can filter the log by this tag and see which codes went to the page.
     */
    public static final String TAG = JavaToJs.class.getSimpleName();

    /**
     * runOnUiThread runs the job at once when it is already on the UI thread, and otherwise posts
     * it, so a job started by the page runs after the bridge method has returned. If
     * mGameMainActivity is still null, this line throws NullPointerException on the calling
     * thread.
     */
    private static void ui(Runnable job) {
        GameMainActivity.mGameMainActivity.runOnUiThread(job);
    }

    /**
     * Runs the page's receiving function with the code (10: reward video closed, 11: reward granted).
     */
    public void send(final int code) {
        // AdsTest matches this text exactly: a reward video logs "send to page: 11" and then "send
        // to page: 10".
        Log.i(TAG, "send to page: " + code);
        // Because code is an int, the string needs no quoting, for example "onJavaMessage(11)".
        // The page must define onJavaMessage. The null callback drops the result, and the WebView
        // is only touched on the UI thread.
        ui(() -> GameMainActivity.webview.evaluateJavascript("onJavaMessage(" + code + ")", null));
    }

    /**
     * Only methods with this annotation can be called from the page (apps targeting API 17 and
     * up), so send, which lacks it, cannot be called from JavaScript.
     */
    @JavascriptInterface
    public void loadFeedAd() { ui(GameMainActivity::loadFeedAd); }

    @JavascriptInterface
    public void loadFeedAd2() { ui(GameMainActivity::loadFeedAd2); }

    @JavascriptInterface
    public void loadFeedAd3() { ui(GameMainActivity::loadFeedAd3); }

    @JavascriptInterface
    public void setFeedShow(boolean show) { ui(() -> GameMainActivity.setFeedShow(show)); }

    @JavascriptInterface
    public void setFeedShow2(boolean show) { ui(() -> GameMainActivity.setFeedShow2(show)); }

    @JavascriptInterface
    public void setFeedShow3(boolean show) { ui(() -> GameMainActivity.setFeedShow3(show)); }

    @JavascriptInterface
    public void loadFullVideoAd() { ui(GameMainActivity::loadFullVideoAd); }

    @JavascriptInterface
    public void showFullVideoAd() { ui(GameMainActivity::showFullVideoAd); }

    @JavascriptInterface
    public void loadRewardVideoAd() { ui(GameMainActivity::loadRewardVideoAd); }

    @JavascriptInterface
    public void showRewardVideoAd() { ui(GameMainActivity::showRewardVideoAd); }

    @JavascriptInterface
    public void showInterstitialAd() { ui(GameMainActivity::showInterstitialAd); }

    @JavascriptInterface
    public void showInterstitialAd2() { ui(GameMainActivity::showInterstitialAd2); }

    @JavascriptInterface
    public void showInterstitialAd3() { ui(GameMainActivity::showInterstitialAd3); }

    @JavascriptInterface
    public void showInterstitialAd4() { ui(GameMainActivity::showInterstitialAd4); }

    @JavascriptInterface
    public void loadBanner() { ui(GameMainActivity::loadBanner); }

    @JavascriptInterface
    public void setBannerShow(boolean show) { ui(() -> GameMainActivity.setBannerShow(show)); }

    @JavascriptInterface
    public void loadBanner1() { ui(GameMainActivity::loadBanner1); }

    @JavascriptInterface
    public void setBannerShow1(boolean show) { ui(() -> GameMainActivity.setBannerShow1(show)); }

    @JavascriptInterface
    public void loadInfeedAd() { ui(GameMainActivity::loadInfeedAd); }

    @JavascriptInterface
    public void setInfeedShow(boolean isShow) { ui(() -> GameMainActivity.setInfeedShow(isShow)); }

    @JavascriptInterface
    public void login() { ui(GameMainActivity::login); }

    @JavascriptInterface
    public void jumpSpecialArea() { ui(GameMainActivity::jumpSpecialArea); }

    @JavascriptInterface
    public void reportUserGameInfoData() { ui(GameMainActivity::reportUserGameInfoData); }

    @JavascriptInterface
    public void onEvent(String eventId) { ui(() -> GameMainActivity.onEvent(eventId)); }

    @JavascriptInterface
    public void onEventObject(String eventId) { ui(() -> GameMainActivity.onEventObject(eventId)); }

    /**
     * Both arguments are captured by the lambda and reach GameMainActivity unchanged when the job
     * runs.
     */
    @JavascriptInterface
    public void onEventValue(String eventId, int value) {
        ui(() -> GameMainActivity.onEventValue(eventId, value));
    }

    @JavascriptInterface
    public void querySubscriptionStatus() { ui(GameMainActivity::querySubscriptionStatus); }

    @JavascriptInterface
    public void querySubscriptionRecords() { ui(GameMainActivity::querySubscriptionRecords); }

    @JavascriptInterface
    public void pay() { ui(GameMainActivity::pay); }

    @JavascriptInterface
    public void checkMissingOrders() { ui(GameMainActivity::checkMissingOrders); }
}
