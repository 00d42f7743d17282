/*
 * These Robolectric tests call GameMainActivity's static ad methods directly, as the bridge would,
 * and then pump the main looper with GameStart.idle so that UI jobs and the ad listener callbacks
 * posted by those methods run before anything is checked. Results are read from the screen:
 * shownDialogAd reads the dialog on top, shown counts the ad texts that are visible over the
 * activity, and tap presses a view by its text. Each test builds a fresh activity.
 */
package com.solrivel.union.hnunionsdkdemo;

import static com.solrivel.union.hnunionsdkdemo.GameMainActivityTest.logs;
import static com.solrivel.union.hnunionsdkdemo.GameStart.idle;
import static com.solrivel.union.hnunionsdkdemo.GameStart.tap;
import static com.solrivel.union.hnunionsdkdemo.GameStart.topDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The ad jobs, through the activity's static methods as the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private GameMainActivity activity;

    @Before
    public void start() {
        // These static times outlive the activity, so a value left by an earlier test could block
        // a show here. The reward test depends on the wait after a close.
        GameMainActivity.mFullVideoTime = 0L;
        GameMainActivity.mRewardVideoTime = 0L;
        activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        idle();
    }

    /** How many ads of the type are shown over the game. */
    private int shown(String type) {
        int count = 0;
        for (TextView view : GameStart.shownTexts(activity.getWindow().getDecorView())) {
            count += view.getText().toString().startsWith(type + " ad") ? 1 : 0;
        }
        return count;
    }

    private String shownDialogAd() {
        // Takes the first visible text in the top dialog. If no dialog is shown, topDialog() is
        // null and this throws NullPointerException.
        return GameStart.shownTexts(topDialog().getWindow().getDecorView()).get(0).getText().toString();
    }

    @Test
    public void interstitialIsShownClosedAndReloaded() {
        GameMainActivity.showInterstitialAd();
        idle();
        assertEquals("INTERSTITIAL ad, placement \"1000003336\"", shownDialogAd());
        // Showing the ad uses it up, so being ready again after Close shows that the activity
        // loaded a new one.
        assertFalse(activity.interstitialAd.isReady());
        assertTrue(tap(activity, "Close"));
        idle();
        assertNull(topDialog());
        assertTrue(activity.interstitialAd.isReady());
    }

    @Test
    public void rewardVideoSendsRewardThenCloseToThePageAndWaitsThreeSeconds() {
        GameMainActivity.showRewardVideoAd();
        idle();
        assertTrue(tap(activity, "Close"));
        idle();
        // The reward code 11 must come before the close code 10, and the page's last evaluated
        // call must carry 10.
        assertEquals(List.of("send to page: 11", "send to page: 10"), logs(JavaToJs.TAG));
        assertEquals("onJavaMessage(10)", shadowOf(GameMainActivity.webview).getLastEvaluatedJavascript());
        // A second show right after the close: no dialog appears and the ad is still ready, so
        // nothing was shown within the wait.
        GameMainActivity.showRewardVideoAd();
        idle();
        assertNull(topDialog());
        assertTrue(activity.rewardVideoAd.isReady());
    }

    @Test
    public void isFullOnlyWhileTheFullVideoIsShown() {
        GameMainActivity.showFullVideoAd();
        idle();
        assertTrue(GameMainActivity.isFull);
        tap(activity, "Close");
        idle();
        assertFalse(GameMainActivity.isFull);
    }

    @Test
    public void bannerShowsAndHides() {
        GameMainActivity.setBannerShow(true);
        idle();
        assertEquals(1, shown("BANNER"));
        GameMainActivity.setBannerShow(false);
        idle();
        assertEquals(0, shown("BANNER"));
    }

    @Test
    public void bannerOneShowsAndComesBackAfterAClickWithoutBannerZero() throws InterruptedException {
        GameMainActivity.setBannerShow1(true);
        idle();
        assertEquals(1, shown("BANNER"));
        assertTrue(tap(activity, "BANNER ad, placement \"1000003332\""));
        idle();
        GameMainActivity.setBannerShow1(false);
        idle();
        // This is a real 16-second sleep, so the wait being tested runs on wall-clock time and not
        // on the looper's clock. The idle that follows runs whatever was posted in the meantime,
        // and the test takes at least 16 seconds.
        Thread.sleep(16000L);
        idle();
        assertEquals(1, shown("BANNER"));
        // The banner back on screen is not bannerAd, which was never loaded in this test.
        assertFalse(activity.bannerAd.isReady());
    }

    @Test
    public void eachFeedShowsOnItsFirstRequest() {
        GameMainActivity.setFeedShow(true);
        idle();
        assertEquals(1, shown("FEED"));
        // Both calls are queued before a single idle, and both feeds still appear, giving 3 in all
        // with the first one.
        GameMainActivity.setFeedShow2(true);
        GameMainActivity.setFeedShow3(true);
        idle();
        assertEquals(3, shown("FEED"));
    }

    @Test
    public void infeedShowsAtOnceAndCloses() {
        GameMainActivity.setInfeedShow(true);
        idle();
        assertEquals(1, shown("INFEED"));
        assertTrue(tap(activity, "Close"));
        idle();
        assertEquals(0, shown("INFEED"));
        // Closing the infeed also clears the activity's own shown flag.
        assertFalse(activity.mInfeedIsShow);
    }
}
