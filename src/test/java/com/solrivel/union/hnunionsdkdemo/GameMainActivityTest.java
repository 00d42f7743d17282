/*
 * These Robolectric tests cover GameMainActivity's start, the bridge in both directions, and the
 * login, payment, order-id, back-key and meta-data jobs. Each test starts a fresh activity and
 * idles the main looper so that posted start-up work and SDK callbacks have run. The @After method
 * turns the HNCUnionSDK pay switch off again, so a test that pays leaves the next test unpaid.
 * Results are read back mostly from log lines through logs, which AdsTest also uses, and from the
 * WebView's shadow for loaded URLs, registered interfaces and evaluated JavaScript.
 */
package com.solrivel.union.hnunionsdkdemo;

import static com.solrivel.union.hnunionsdkdemo.GameStart.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.hn.union.hnu.pub.HNCUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** The start, the JavaToJs bridge and the account, payment and quit jobs. */
@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    private GameMainActivity activity;

    /**
     * Returns the messages logged under the tag, in the order they were logged.
     */
    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        idle();
    }

    @After
    public void unpaid() {
        HNCUnionSDK.setPaysForTests(false);
    }

    @Test
    public void startShowsTheGamePageFullScreenWithTheBridge() throws Exception {
        WebView wv = activity.findViewById(R.id.wv);
        assertSame(wv, GameMainActivity.webview);
        assertEquals("file:///android_asset/web/index.html", shadowOf(wv).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("web/index.html")) {
            // send calls onJavaMessage, so the page must define it.
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("function onJavaMessage(code)"));
        }
        // The object registered under "JavaToJs" must be the static j2j, the same one the other
        // tests call send on.
        assertSame(GameMainActivity.j2j, shadowOf(wv).getJavascriptInterface("JavaToJs"));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // This line shows that the custom data from the manifest meta-data was requested and
        // answered during start.
        assertTrue(logs(GameMainActivity.TAG).contains("custom data str : {\"channel\":\"demo\"}"));
    }

    @Test
    public void pageReachesTheActivityThroughTheBridge() throws Exception {
        int forPage = 0;
        // getMethods also returns inherited methods, but only this class's page methods carry the
        // annotation. getMethod throws NoSuchMethodException when GameMainActivity has no public
        // method of the same name and parameter types, which fails the test.
        for (Method method : JavaToJs.class.getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                forPage++;
                GameMainActivity.class.getMethod(method.getName(), method.getParameterTypes());
            }
        }
        // There are 30 page methods today, counted by name: 6 feed, 4 video, 4 interstitial, 4
        // banner, 2 infeed, 3 account, 3 analytics and 4 billing.
        assertEquals(30, forPage);
        JavaToJs bridge = (JavaToJs) shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
        // Calling through the registered bridge proves the page path reaches the activity. idle
        // then lets the posted work finish.
        bridge.setBannerShow(true);
        idle();
        assertTrue(activity.bannerAd.isReady());
        assertTrue(activity.mBannerIsShow);
    }

    @Test
    public void sendRunsThePageFunction() {
        GameMainActivity.j2j.send(11);
        idle();
        assertEquals("onJavaMessage(11)", shadowOf(GameMainActivity.webview).getLastEvaluatedJavascript());
    }

    @Test
    public void loginSignsInTheSameGuest() {
        GameMainActivity.login();
        idle();
        List<String> users = logs(GameMainActivity.TAG).stream()
                .filter(line -> line.startsWith("UserInfo{")).collect(Collectors.toList());
        // By the time this login is done, exactly two UserInfo lines must have been logged, and
        // they must be equal. HNCUnionSDK.login keeps the guest id in SharedPreferences, so a
        // second login gets the same one.
        assertEquals(2, users.size());
        assertTrue(users.get(0).endsWith("userName=guest}"));
        assertEquals(users.get(0), users.get(1));
    }

    @Test
    public void payIsUnpaidUnlessATestSetsIt() {
        GameMainActivity.pay();
        idle();
        // By default the payment fails, and the failure text still names the pay code test1.
        assertTrue(logs(GameMainActivity.TAG).stream().anyMatch(line -> line.startsWith("pay onFailure")
                && line.contains("test1")));
        // Only this test turns paying on. unpaid() turns it off afterwards.
        HNCUnionSDK.setPaysForTests(true);
        GameMainActivity.pay();
        idle();
        assertTrue(logs(GameMainActivity.TAG).stream().anyMatch(line -> line.startsWith("pay onSuccess")
                && line.contains("payCode=test1")));
    }

    @Test
    public void orderIdIsTwentyTwoDigitsAndNewEachCall() {
        String id = GameMainActivity.getOrderIdByTime();
        // The id must be exactly 22 decimal digits, and two calls in a row must give different
        // ids.
        assertTrue(id, id.matches("\\d{22}"));
        assertNotEquals(id, GameMainActivity.getOrderIdByTime());
    }

    @Test
    public void backAsksToQuitAndCancelKeepsTheGame() {
        // true means the activity consumed the back key. Cancel must close the dialog without
        // finishing the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertNotNull(GameStart.topDialog());
        assertTrue(GameStart.tap(activity, "Cancel"));
        idle();
        assertNull(GameStart.topDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void metaDataRules() {
        // Adds an int meta-data entry so the test can check that non-string values come back as
        // text ("7").
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putInt("NUMBER", 7);
        // Expected rules: a null activity and an empty key both give "", a missing key gives the
        // default, and a present value comes back as a string.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "HN_CUSTOM_DATA", "d"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(activity, "", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(activity, "MISSING", "d"));
        assertEquals("{\"channel\":\"demo\"}", GameMainActivity.getMetaDataFromApplication(activity, "HN_CUSTOM_DATA", "d"));
        assertEquals("7", GameMainActivity.getMetaDataFromApplication(activity, "NUMBER", "d"));
    }
}
