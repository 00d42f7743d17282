// Stand-in for the account, payment, analytics and quit SDK, which is not rebuilt here (see README).
// It signs in a local guest, answers every payment unpaid, logs analytics and asks before quitting.
// Every listener call is posted to the main looper, as the SDK delivers it.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;

public class HNCUnionSDK {

    private static final String TAG = "HNCUnionSDK";

    /**
     * Billing is a stand-in: it answers unpaid unless a test has called setPaysForTests(true).
     */
    private static boolean paysForTests = false;

    /**
     * For tests only; no main code calls it.
     */
    public static void setPaysForTests(boolean pays) {
        paysForTests = pays;
    }

    private static void post(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    public static void onMainActivityCreate(Activity activity) {
        Log.i(TAG, "onMainActivityCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult requestCode=" + requestCode);
    }

    /**
     * The app's custom data is the application's manifest meta-data HN_CUSTOM_DATA.
     */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        String data = null;
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            data = metaData == null ? null : metaData.getString("HN_CUSTOM_DATA");
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        final String customData = data;
        post(() -> {
            if (customData == null) {
                listener.onFail("no custom data");
            } else {
                listener.onSuccess(customData);
            }
        });
    }

    /**
     * Signs in a local guest whose id is made at the first login and kept in SharedPreferences.
     */
    public static void login(Activity activity, IHNELoginResultListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("hn_guest", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        final UserInfo user = new UserInfo(userId, "guest");
        post(() -> listener.onSuccess(user));
    }

    public static void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener listener) {
        if (paysForTests) {
            post(() -> listener.onSuccess(new PaymentResultInfo(payInfo.getCpOrderId(), payInfo.getPayCode())));
        } else {
            post(() -> listener.onFailure("not paid: payCode=" + payInfo.getPayCode()
                    + " cpOrderId=" + payInfo.getCpOrderId()));
        }
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        post(() -> listener.onFailure("no missing order"));
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        Log.i(TAG, "querySubscriptionStatus: no subscription bought");
        post(() -> listener.onSuccess(Collections.emptyList()));
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        Log.i(TAG, "querySubscriptionRecords: no subscription bought");
        post(() -> listener.onSuccess(Collections.emptyList()));
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> userInfo) {
        Log.i(TAG, "reportUserGameInfoData " + userInfo);
    }

    public static void onEvent(Activity activity, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEventObject(Activity activity, String eventId, Map<String, String> map) {
        Log.i(TAG, "onEventObject " + eventId + " " + map);
    }

    public static void onEventValue(Activity activity, String eventId, Map<String, String> map, int value) {
        Log.i(TAG, "onEventValue " + eventId + " " + map + " value=" + value);
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "jumpSpecialArea: the store's special area is not part of the stand-in");
    }

    public static void quit(Activity activity, IHNQuitResultListener listener) {
        Log.i(TAG, "quit: asking whether to quit the game");
        Runnable cancel = () -> {
            Log.i(TAG, "quit: cancelled");
            listener.onCancel();
        };
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> post(listener::onQuit))
                .setNegativeButton("Cancel", (dialog, which) -> post(cancel))
                .setOnCancelListener(dialog -> post(cancel))
                .show();
    }
}
