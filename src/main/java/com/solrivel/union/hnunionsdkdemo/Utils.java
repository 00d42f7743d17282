/*
 * Adds or clears FLAG_FULLSCREEN on an activity's window.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.view.WindowManager;

public class Utils {

    /**
     * true puts the activity's window full screen (status bar hidden), false takes it back.
     */
    public static void changeFullScreen(Activity activity, boolean fullScreen) {
        // The flag is set or cleared, not toggled, so a repeated call with the same value changes
        // nothing.
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
