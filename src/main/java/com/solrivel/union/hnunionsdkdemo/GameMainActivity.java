/*
 * Runs a game page in a WebView and connects it to the HNAd ad library and to HNCUnionSDK for
 * login, payment, subscriptions, event reports and quitting. onCreate stores the instance in the
 * static mGameMainActivity, and every static show, load and visibility method reaches the ads
 * through it, so those methods may only run after onCreate. initAd builds each ad object once; its
 * listener reapplies a stored visibility flag when an ad becomes ready, and reloads or re-shows
 * the ad after it is dismissed. The page calls Java through the JavaToJs object registered in
 * webview(), and reward-video events go back to it through j2j.send.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the ad objects as instance fields but drives them from static methods that go through
 * mGameMainActivity, so those methods act on the most recently created activity's ads.
 */
public class GameMainActivity extends Activity {

    public static final String TAG = GameMainActivity.class.getSimpleName();

    public boolean mInfeedIsShow = false; //Infeed控件是否显示
    /**
     * Requested banner state, written by both setBannerShow and setBannerShow1 and reapplied by
     * both banners' onAdReady; both dismiss callbacks clear it.
     */
    public boolean mBannerIsShow = false; //banner是否显示
    public boolean mBannerIsShow1 = false; //banner是否显示

    /**
     * Written by setFeedShow, setFeedShow2 and setFeedShow3 and reapplied by each feed's
     * onAdReady, so the last of those calls decides what any feed shows once it becomes ready.
     */
    public boolean mFeedIsShow = false; //Feed控件是否显示
    /**
     * The four interstitials start loading as soon as initAd creates them and load again after
     * each dismissal, so once a load finishes the next showInterstitialAd call finds a ready ad.
     */
    public HNAd interstitialAd; //插屏广告
    public HNAd interstitialAd2; //插屏广告
    public HNAd interstitialAd3; //插屏广告
    public HNAd interstitialAd4; //插屏广告
    /**
     * Created and loaded in initAd; its reward and dismiss callbacks send codes to the page
     * through j2j.
     */
    public HNAd rewardVideoAd; //激励视频广告
    public HNAd fullVideoAd; //全屏视频广告
    public HNAd bannerAd; //banner广告
    public HNAd bannerAd1; //banner广告
    public HNAd feedAd; //feed广告
    public HNAd feedAd2; //feed广告
    public HNAd feedAd3; //feed广告

    public HNAd infeedAd;//贴片广告

    /**
     * Set in onCreate and not cleared in onDestroy; the static ad methods dereference it, so
     * calling one of them before onCreate throws NullPointerException.
     */
    public static  GameMainActivity mGameMainActivity = null;

    /**
     * Wall-clock millis of the last showFullVideoAd call that passed the 3-second gate; 0 means no
     * call has passed yet.
     */
    public static long mFullVideoTime = 0L;
    /**
     * Same as mFullVideoTime, but for showRewardVideoAd, so each video type has its own 3-second
     * gate.
     */
    public static long mRewardVideoTime = 0L;
    /**
     * The page's WebView, assigned at the end of webview() after it is configured and told to
     * load.
     */
    public static WebView webview;
    /**
     * Bridge object exposed to page script and used by the reward-video listener to send codes
     * back; null until webview() runs.
     */
    public static JavaToJs j2j;
    /**
     * True from the full-video ad's onAdShow until its onAdDismissed.
     */
    public static boolean isFull= false;

    /**
     * The order of steps matters: the layout must be set before webview() looks up R.id.wv, and
     * mGameMainActivity must be set before initAd and login, which reach the instance through that
     * static field (initAd through loadRewardVideoAd).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_activity_main);
        mGameMainActivity = this;
        HNCUnionSDK.onMainActivityCreate(this);

        // The custom data string is only logged; nothing in this class keeps it.
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String customData) {
                Log.i(TAG, "custom data str : "+ customData );
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, s );
            }
        });
        initAd();   //初始化广告

        login();    //登录接口

        Utils.changeFullScreen(this, true);

        webview();
    }

    /**
     * Static pass-through, so code that holds no instance can make the same request with any
     * activity.
     */
    public static void requestCustomData(Activity activity, IHNCustomListener listener){
        HNCUnionSDK.requestCustomData(activity,listener);
    }

    /**
     * Each block runs only while its field is null, so a second call keeps the existing ads and
     * listeners. Interstitials, reward video and full video start loading here; banners, feeds and
     * the infeed ad do not load until a setXShow(true) call finds them not ready.
     */
    public void initAd() {
        //banner广告
        if (null == bannerAd) {
            // Both banners follow this pattern: onAdReady reapplies the stored flag, and after a
            // click or a dismissal a 15-second Timer forces the banner visible again.
            bannerAd = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // If setBannerShow(true) started the load, the flag is true and this call
                    // shows the banner that is now ready; if the game hid it in the meantime, the
                    // flag is false and it stays hidden.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");

                    // Each click starts its own Timer. 15000 ms later that timer's thread sets the
                    // banner visible again and then ends.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            setBannerShow(true);
                            timer.cancel();
                        }
                    }, 15000L);//15秒后重新显示

                }

                @Override
                public void onAdDismissed() {

                    Log.i(TAG, "banner onAdDismissed");
                    // Cleared so that a banner becoming ready within the next 15 seconds stays
                    // hidden; the timer below sets the flag back to true through setBannerShow.
                    mBannerIsShow = false;

                    // setBannerShow runs on this Timer's background thread, not the UI thread, and
                    // calls into the ad object from there.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            setBannerShow(true);
                            timer.cancel();
                        }
                    }, 15000L);//15秒后重新显示

                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }


        if (null == bannerAd1) {
            // Second banner, built like bannerAd but driven by setBannerShow1 and loadBanner1,
            // which show it under the same id as the first banner.
            bannerAd1 = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Reads mBannerIsShow, the flag both banners share, so a setBannerShow call
                    // for the first banner also decides this one's state when it becomes ready.
                    setBannerShow1(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");

                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            setBannerShow1(true);
                            timer.cancel();
                        }
                    }, 15000L);//15秒后重新显示

                }

                @Override
                public void onAdDismissed() {

                    Log.i(TAG, "banner onAdDismissed");
                    // Clears the shared flag, which also changes what the first banner's onAdReady
                    // reapplies.
                    mBannerIsShow = false;

                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            setBannerShow1(true);
                            timer.cancel();
                        }
                    }, 15000L);//15秒后重新显示

                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }
        //插屏广告
        if (null == interstitialAd) {
            // Loaded right after construction below; each dismissal loads the next ad under the
            // same id, so a later showInterstitialAd finds one ready.
            interstitialAd = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd != null) {
                        interstitialAd.loadAd("1000003336");    //需要重新加载
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            // Starts the first load at once, so the ad can be ready before the game first asks for
            // it.
            interstitialAd.loadAd("1000003336");
        }

        if (null == interstitialAd2) {
            // Same pattern as interstitialAd with its own id; interstitialAd3 and interstitialAd4
            // differ from it only in id and log text.
            interstitialAd2 = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd2 != null) {
                        interstitialAd2.loadAd("1000003337");    //需要重新加载
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd2.loadAd("1000003337");
        }

        if (null == interstitialAd3) {
            interstitialAd3 = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd3 != null) {
                        interstitialAd3.loadAd("");    //需要重新加载
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward3");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd3.loadAd("");
        }

        if (null == interstitialAd4) {
            interstitialAd4 = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd4 != null) {
                        interstitialAd4.loadAd("");    //需要重新加载
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward4");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd4.loadAd("");
        }

        //激励视频广告
        if (null == rewardVideoAd) {
            rewardVideoAd = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");

                    // Sends code 10 to the page before reloading. j2j is non-null only after
                    // webview() has run, which onCreate does after initAd.
                    j2j.send(10);
                    if (rewardVideoAd != null) {
                        // Reloads so that the next showRewardVideoAd finds an ad ready instead of
                        // only starting a load.
                        rewardVideoAd.loadAd("1000003335");    //需要重新加载
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // Code 11 is sent here and code 10 on dismissal, so a view that earns a reward
                    // and is then closed sends both.
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);
        // Goes through the static method, which works because onCreate set mGameMainActivity
        // before it called initAd.
        loadRewardVideoAd();
        }

        //全屏视频广告
        if (null == fullVideoAd) {
            fullVideoAd = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                    isFull = true;
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd("1000003330");    //需要重新加载
                    }
                    // Cleared after the reload is requested, so isFull is false again once the ad
                    // closes.
                    isFull= false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            // Starts the first load, so showFullVideoAd can show at once when the load has
            // finished.
            fullVideoAd.loadAd("1000003330");
        }

        //Feed控件
        if (null == feedAd) {
            feedAd = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Reapplies the last requested state, so a load started by setFeedShow(true)
                    // ends up visible.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clears the flag shared by all three feeds before reloading, so a feed that
                    // becomes ready stays hidden until a setFeedShow call asks for it again.
                    mFeedIsShow = false;
                    feedAd.loadAd("1000003331"); //需要重新加载
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (null == feedAd2) {
            feedAd2 = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Reapplies the shared flag to this feed, so a setFeedShow or setFeedShow3
                    // call made last for another feed decides this one's state too.
                    setFeedShow2(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow = false;
                    feedAd2.loadAd("1000003338"); //需要重新加载
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (null == feedAd3) {
            feedAd3 = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    setFeedShow3(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow = false;
                    feedAd3.loadAd("1000003339"); //需要重新加载
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }
        //贴片广告
        if (null == infeedAd) {
            infeedAd = new HNAd(GameMainActivity.this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Reapplies mInfeedIsShow, which only setInfeedShow writes, so a show request
                    // made before the ad was ready takes effect now.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    // Only the flag is cleared here, with no reload; a later setInfeedShow(true)
                    // shows the ad again, or calls loadInfeedAd if it is not ready.
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }
    }

    /**
     * Requests display through showAd rather than loadAd; setFeedShow falls back to this when
     * feedAd is not ready, and feedAd's onAdReady then reapplies mFeedIsShow.
     */
    public static void loadFeedAd() {
        Log.i(TAG,"\u52a0\u8f7dfeed\u5e7f\u544a---->");
        if (null != mGameMainActivity.feedAd) {
            mGameMainActivity.feedAd.showAd("1000003331");
        }
    }
    /**
     * Same as loadFeedAd, for feedAd2 and its own id.
     */
    public static void loadFeedAd2() {
        Log.i(TAG,"\u52a0\u8f7dfeed\u5e7f\u544a---->");
        if (null != mGameMainActivity.feedAd2) {
            mGameMainActivity.feedAd2.showAd("1000003338");
        }
    }

    public static void loadFeedAd3() {
        Log.i(TAG,"\u52a0\u8f7dfeed\u5e7f\u544a---->");
        if (null != mGameMainActivity.feedAd3) {
            mGameMainActivity.feedAd3.showAd("1000003339");
        }
    }
    /**
     * Stores the request before acting, so a later onAdReady can reapply it. Trace:
     * setFeedShow(true) with feedAd not ready sets the flag and calls loadFeedAd; when onAdReady
     * fires it calls setFeedShow(true) again, which now finds the ad ready and shows it. If feedAd
     * is null, the flag is still stored and nothing else happens.
     */
    public static void setFeedShow(boolean show) {
        mGameMainActivity.mFeedIsShow = show;
        if (null != mGameMainActivity.feedAd) {
            Log.i(TAG,"\u8bbe\u7f6efeed\u5e7f\u544aVisibility\uff1a" + show);
            if (show) {
                if (mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(true); //显示控件
                } else {
                    loadFeedAd();
                }
            }  else {
                mGameMainActivity.feedAd.setVisibility(false);	//隐藏控件
            }
        }
    }

    /**
     * Like setFeedShow, this stores the requested state in mFeedIsShow, which all three feeds share.
     */
    public static void setFeedShow2(boolean show) {
        mGameMainActivity.mFeedIsShow = show;
        if (null != mGameMainActivity.feedAd2) {
            Log.i(TAG,"\u8bbe\u7f6efeed\u5e7f\u544aVisibility\uff1a" + show);
            if (show) {
                if (mGameMainActivity.feedAd2.isReady()) {
                    mGameMainActivity.feedAd2.setVisibility(true); //显示控件
                } else {
                    loadFeedAd2();
                }
            }  else {
                mGameMainActivity.feedAd2.setVisibility(false);	//隐藏控件
            }
        }
    }

    /**
     * Same flow as setFeedShow, for feedAd3, falling back to loadFeedAd3 when that feed is not
     * ready.
     */
    public static void setFeedShow3(boolean show) {
        mGameMainActivity.mFeedIsShow = show;
        if (null != mGameMainActivity.feedAd3) {
            Log.i(TAG,"\u8bbe\u7f6efeed\u5e7f\u544aVisibility\uff1a" + show);
            if (show) {
                if (mGameMainActivity.feedAd3.isReady()) {
                    mGameMainActivity.feedAd3.setVisibility(true); //显示控件
                } else {
                    loadFeedAd3();
                }
            }  else {
                mGameMainActivity.feedAd3.setVisibility(false);	//隐藏控件
            }
        }
    }


    /**
     * Explicit preload; initAd and every dismissal already request a load with the same id.
     */
    public static void loadFullVideoAd() {
        if (null != mGameMainActivity.fullVideoAd) {
            Log.i(TAG,"\u52a0\u8f7d\u5168\u5c4f\u89c6\u9891\u5e7f\u544a---->");
            mGameMainActivity.fullVideoAd.loadAd("1000003330");
        }
    }

    /**
     * The timestamp is recorded whenever the gate passes, even when the ad is not ready and only a
     * load starts, so a retry within 3 seconds is ignored. Example: a first call at time T passes
     * because mFullVideoTime is 0; a call at T+2000 fails, since 2000 > 3000 is false, and leaves
     * the stamp at T; a call at T+3000 still fails, and one at T+3001 passes.
     */
    public static void showFullVideoAd() {
        long currentTime = System.currentTimeMillis();
        // 两次展示至少间隔3秒
        boolean isCanShow = (0 == mFullVideoTime) || (currentTime - mFullVideoTime > 3000);
        if (isCanShow) {
            mFullVideoTime = currentTime;
            if (null != mGameMainActivity.fullVideoAd) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "\u5c55\u793a\u5168\u5c4f\u89c6\u9891\u5e7f\u544a...");
                    mGameMainActivity.fullVideoAd.showAd("1000003330");
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    mGameMainActivity.fullVideoAd.loadAd("1000003330");
                }
            }
        }
    }

    /**
     * Called from initAd for the first load; reloads after a dismissal go straight through the
     * listener.
     */
    public static void loadRewardVideoAd() {
        if (null != mGameMainActivity.rewardVideoAd) {
            Log.i(TAG,"\u52a0\u8f7d\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a---->");
            mGameMainActivity.rewardVideoAd.loadAd("1000003335");
        }
    }

    /**
     * Same 3-second gate as showFullVideoAd but with its own timestamp, so a full video and a
     * reward video can be shown back to back.
     */
    public static void showRewardVideoAd() {
        long curTime = System.currentTimeMillis();
        // 两次展示至少间隔3秒
        boolean isCanShow = (0 == mRewardVideoTime) || (curTime - mRewardVideoTime > 3000);
        if (isCanShow) {
            mRewardVideoTime = curTime;
            if (null != mGameMainActivity.rewardVideoAd) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "\u5c55\u793a\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a...");
                    mGameMainActivity.rewardVideoAd.showAd("1000003335");
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd("1000003335");
                }
            }
        }
    }

    /**
     * If the ad is not ready this only starts a load and shows nothing; the interstitial listener
     * does not show the ad on onAdReady, so the caller has to call again later.
     */
    public static void showInterstitialAd() {
        if (null != mGameMainActivity.interstitialAd) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG,"\u5c55\u793a\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd.showAd("1000003336");
            } else {
                Log.i(TAG,"\u52a0\u8f7d\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd.loadAd("1000003336");
            }
        }
    }

    /**
     * Same flow as showInterstitialAd, for interstitialAd2 and its id.
     */
    public static void showInterstitialAd2() {
        if (null != mGameMainActivity.interstitialAd2) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG,"\u5c55\u793a\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd2.showAd("1000003337");
            } else {
                Log.i(TAG,"\u52a0\u8f7d\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd2.loadAd("1000003337");
            }
        }
    }

    public static void showInterstitialAd3() {
        if (null != mGameMainActivity.interstitialAd3) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG,"\u5c55\u793a\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd3.showAd("");
            } else {
                Log.i(TAG,"\u52a0\u8f7d\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd3.loadAd("");
            }
        }
    }

    public static void showInterstitialAd4() {
        if (null != mGameMainActivity.interstitialAd4) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG,"\u5c55\u793a\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd4.showAd("");
            } else {
                Log.i(TAG,"\u52a0\u8f7d\u63d2\u5c4f---->");
                mGameMainActivity.interstitialAd4.loadAd("");
            }
        }
    }

    /**
     * Calls showAd, not loadAd; setBannerShow falls back to this when bannerAd is not ready, and
     * the banner's onAdReady then reapplies the stored flag.
     */
    public static void loadBanner() {
        if (null != mGameMainActivity.bannerAd) {
            Log.i(TAG,"\u5c55\u793abanner---->");
            mGameMainActivity.bannerAd.showAd("1000003332");
        }
    }

    /**
     * Besides calls from the game, this runs from the banner's onAdReady with the stored flag and
     * from the 15-second timers with true. Hiding calls setVisibility(false) whether or not the ad
     * is ready.
     */
    public static void setBannerShow(boolean show) {
        mGameMainActivity.mBannerIsShow = show;
        if (null != mGameMainActivity.bannerAd) {
            Log.i(TAG,"\u8bbe\u7f6ebanner\u5e7f\u544aVisibility\uff1a" + show);
            if (show) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true); //显示控件
                } else {
                    loadBanner();
                }
            }  else {
                mGameMainActivity.bannerAd.setVisibility(false);	//隐藏控件
            }
        }
    }

    /**
     * Shows bannerAd1 under the same id that loadBanner uses for bannerAd.
     */
    public static void loadBanner1() {
        if (null != mGameMainActivity.bannerAd1) {
            Log.i(TAG,"\u5c55\u793abanner---->");
            mGameMainActivity.bannerAd1.showAd("1000003332");
        }
    }

    /**
     * Works like setBannerShow for bannerAd1, but it writes mBannerIsShow, so it also changes the
     * state that bannerAd's onAdReady reapplies.
     */
    public static void setBannerShow1(boolean show) {
        mGameMainActivity.mBannerIsShow = show;
        if (null != mGameMainActivity.bannerAd1) {
            Log.i(TAG,"\u8bbe\u7f6ebanner\u5e7f\u544aVisibility\uff1a" + show);
            if (show) {
                if (mGameMainActivity.bannerAd1.isReady()) {
                    mGameMainActivity.bannerAd1.setVisibility(true); //显示控件
                } else {
                    loadBanner1();
                }
            }  else {
                mGameMainActivity.bannerAd1.setVisibility(false);	//隐藏控件
            }
        }
    }

    //贴片控件
    public static void loadInfeedAd() {
        // setInfeedShow falls back to this when the infeed ad is not ready, and the ad's onAdReady
        // then reapplies mInfeedIsShow.
        if (null != mGameMainActivity.infeedAd) {
            Log.i(TAG, "\u5c55\u793a\u8d34\u7247\u5e7f\u544a---->");
            mGameMainActivity.infeedAd.showAd("");
        }
    }
    /**
     * Same store-then-act flow as setBannerShow, using mInfeedIsShow, which only infeedAd's
     * callbacks read or clear.
     */
    public static void setInfeedShow(boolean isShow) {
        mGameMainActivity.mInfeedIsShow = isShow;
        if (null != mGameMainActivity.infeedAd) {
            Log.i(TAG,"\u8bbe\u7f6einfeed\u5e7f\u544aVisibility\uff1a" + isShow);
            if (isShow) {
                if (mGameMainActivity.infeedAd.isReady()) {
                    mGameMainActivity.infeedAd.setVisibility(true);
                } else {
                    loadInfeedAd();
                }
            }  else {
                mGameMainActivity.infeedAd.setVisibility(false);	//隐藏控件
            }
        }
    }

    /**
     * 调用登录接口
     *
     */
    public static void login(){
        // On success the user info is logged; a null userInfo skips the rest of the handler, and a
        // failure only logs the message.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");

                //登录成功，可以通过userInfo获得相关信息
                if(null != userInfo){
                    Log.i(TAG, userInfo.toString());
                    String userId = TextUtils.isEmpty(userInfo.getUserId())?"":userInfo.getUserId();
                    if(!TextUtils.isEmpty(userInfo.getUserId())){
                        String userName = userInfo.getUserName();

                    }
                }
            }

            @Override
            public void onFailure(String err) {
                Log.i(TAG, "login onFailure errMsg=" + err);
            }
        });
    }

    /**
     *  跳转专区
     *
     */
    public static void jumpSpecialArea(){
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }
    /**
     *  上报游戏角色数据
     *
     */
    public static void reportUserGameInfoData() {
        // The eight keys are fixed here and the method takes no arguments, so sending real role
        // data means filling in these values before the call.
        Map<String, String> userInfo = new HashMap<String, String>();
        userInfo.put("roleId", "");
        userInfo.put("roleName", "");
        userInfo.put("roleLevel", "");
        userInfo.put("areaId", "");
        userInfo.put("areaName", "");
        userInfo.put("chapter", "");
        userInfo.put("combatValue", "");
        userInfo.put("pointValue", "");
        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, userInfo);
    }
    /**
     *  上报事件数据
     */
    public static void onEvent(String eventId) {
        // Forwards only the event id; onEventObject and onEventValue attach a map as well.
        HNCUnionSDK.onEvent(mGameMainActivity, eventId);
    }

    /**
     *  上报对象数据
     *
     */

    public static void onEventObject(String eventId) {
        Map<String, String> userInfo = new HashMap<String, String>();
        // Every event sent this way carries the same single pair, whatever the event id.
        userInfo.put("ss", "1");
        HNCUnionSDK.onEventObject(mGameMainActivity, eventId, userInfo);
    }

    /**
     *  上报数值数据
     *
     */

    public static void onEventValue(String eventId, int value) {
        // An empty map goes with the number, so only the event id and the value change from call
        // to call.
        HashMap<String, String> userInfo = new HashMap<String, String>();
        HNCUnionSDK.onEventValue(mGameMainActivity, eventId, userInfo, value);
    }


    /**
     *  查询当前登录用户可用订阅列表
     *
     */

    public static void querySubscriptionStatus() {
        // A null list skips the loop; a failure is only logged.
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> subsStatusList) {
                if(null != subsStatusList){
                    for(int i=0; i < subsStatusList.size();i++) {
                        EPSubscriptionInfo hnSubscriptionInfo = subsStatusList.get(i);
                        String payCode = hnSubscriptionInfo.getPayCode();
                        boolean validSubs = hnSubscriptionInfo.isSubsValid();
                        String buyTime = hnSubscriptionInfo.getPurchaseTime();
                        String expirationDate = hnSubscriptionInfo.getExpirationDate();
                    }
                }
            }
            @Override
            public void onFailure(String err) {
                Log.i(TAG,err);
            }
        });
    }

    /**
     *  查询当前登录用户的订阅购买记录，不含状态判断
     *
     */
    public static void querySubscriptionRecords() {
        // Same shape as querySubscriptionStatus, reading the same fields except the validity flag.
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> subsStatusList) {
                if(null != subsStatusList){
                    for(int i=0; i < subsStatusList.size();i++) {
                        EPSubscriptionInfo hnSubscriptionInfo = subsStatusList.get(i);
                        String payCode = hnSubscriptionInfo.getPayCode();
                        String buyTime = hnSubscriptionInfo.getPurchaseTime();
                        String expirationDate = hnSubscriptionInfo.getExpirationDate();
                    }
                }
            }
            @Override
            public void onFailure(String err) {
                Log.i(TAG,err);
            }
        });
    }

    public static String getOrderIdByTime() {

        // Builds a 17-digit prefix: a four-digit year, two digits each for month, day, hour,
        // minute and second, and three for milliseconds.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddhhmmssSSS");

        SecureRandom random = new SecureRandom();

        // nextInt() spans the whole int range, so the remainder lies in -99999..99999. Because the
        // remainder is taken before negating, even Integer.MIN_VALUE gives -83648 and the negation
        // cannot overflow.
        int nextInt = random.nextInt()%100000;

        if(nextInt < 0){
            nextInt = -nextInt;
        }
        // %05d left-pads the number to five digits, e.g. 4217 becomes 04217, so every id is 22
        // characters: 17 from the time plus 5 random.
        return String.format("%s%05d",fmt.format(new Date()), nextInt);
    }

    /**
     * 发起支付
     */

    public static void pay() {

        // Each call makes a new order id, so retrying pay() sends a distinct order; the pay code
        // is fixed to test1.
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");

        HNCUnionSDK.pay(mGameMainActivity, payInfo,  new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess "+paymentResultInfo.toString());
            }

            // Cancellation produces no log and no message to the page.
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * 调用补单接口
     *
     */
    public static void checkMissingOrders(){
        // Recovered orders arrive in onSuccess and are only logged here.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess "+paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    /**
     * 按返回键时调用退出接口
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is handled. Returning true consumes it, so the activity
        // does not run its default handling for that event, and the SDK's quit flow decides what
        // happens instead. Other keys, and the back key's up event, go to super.
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "\u8c03\u7528\u9000\u51fa\u63a5\u53e3---->");
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                     // Ends the activity and then the whole process; onCancel leaves the game
                     // running.
                     finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                @Override
                public void onCancel() {
                }
            });
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Forwards the event to HNCUnionSDK, then to bannerAd, interstitialAd, rewardVideoAd,
     * fullVideoAd, feedAd and infeedAd in that order, skipping any field that is still null; the
     * lifecycle overrides below follow the same pattern.
     */
    @Override
    protected void onStart() {
        super.onStart();
        HNCUnionSDK.onStart(this);
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        HNCUnionSDK.onRestart(this);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        HNCUnionSDK.onResume(this);
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        HNCUnionSDK.onPause(this);
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        HNCUnionSDK.onStop(this);
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    @Override
    protected void onDestroy() {

        // The SDK and the ads are torn down before super.onDestroy, while the other overrides call
        // super first.
        HNCUnionSDK.onDestroy(this);
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (infeedAd != null) {
            infeedAd.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        HNCUnionSDK.onNewIntent(this, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Every ad writes into the same outState bundle.
        super.onSaveInstanceState(outState);

        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Activity results, like permission results below, go to HNCUnionSDK only.
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Returns an empty string, not defaultVal, for a null context, an empty key, or a lookup that
     * throws. defaultVal covers a missing key or an empty string value; any other value goes
     * through String.valueOf, so an integer 5 becomes "5" and a boolean true becomes "true".
     */
    public static String getMetaDataFromApplication(Context ctx,String key, String defaultVal){
        String result = "";
        if (null == ctx || TextUtils.isEmpty(key)) {
            return result;
        }
        try {
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                // metaData is null when the manifest declares no meta-data; the get then throws
                // NullPointerException, which the catch below turns into the empty result.
                Object value = appInfo.metaData.get(key);
                if (value == null || (value instanceof String && ((String) value).isEmpty())) {
                    result = defaultVal;
                } else {
                    result = String.valueOf(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Must run after setContentView, because it looks up R.id.wv; it also assigns j2j, which the
     * reward-video listener needs before it can send anything.
     */
    public void webview(){

        WebView wv = findViewById(R.id.wv);

        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true); //是否加载图片
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The setter is looked up by name and invoked through reflection. Below JELLY_BEAN only a
        // toast is shown and the setting stays unchanged; any reflection failure is printed and
        // the page still loads.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = wv.getSettings().getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (null != m) {
                    m.invoke(wv.getSettings(), true);
                }
            } else {
                Toast.makeText(mGameMainActivity,"sdk\u7248\u672c\u592a\u4f4e",Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        wv.loadUrl("file:///android_asset/web/index.html");//加载assets中的html

        // Returning the default result keeps link navigation inside this WebView instead of
        // handing it to another app.
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        //供js调用java
        wv.addJavascriptInterface(j2j = new JavaToJs(),"JavaToJs");

        // Published only after setup, so code reading GameMainActivity.webview gets a configured
        // view; before webview() runs the field is null.
        webview = wv;
    }


    public void onTestClick(View v) {
    }

}
