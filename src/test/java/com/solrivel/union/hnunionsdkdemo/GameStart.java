/*
 * This class turns the Robolectric runner into an interactive driver. run starts the activity once
 * and reads standard input until it ends, echoing each line after "> ". It dispatches each command
 * and idles the main looper after every line, so posted jobs and callbacks run before the next
 * command. Bridge commands go through call, which finds the annotated method on the registered
 * bridge by reflection, so the page's exact entry points are used. idle, topDialog, tap and
 * shownTexts are package-visible so that AdsTest and GameMainActivityTest can reuse them.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (see README): runs GameMainActivity under Robolectric, Android's stand-in here, and
 * reads commands from standard input: "&lt;bridge method&gt; [arguments]", "tap &lt;text&gt;" and "back".
 * Not a test: run it with JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void run() throws Exception {
        // Sends all log output to standard output, so the user sees the activity's and SDK's logs
        // among the echoed commands.
        ShadowLog.stream = System.out;
        ActivityController<GameMainActivity> controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        GameMainActivity activity = controller.get();
        idle();
        // This is the object registered on the WebView, kept as Object because call only reaches
        // it by reflection.
        Object bridge = shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // idle() is the loop's update step, so it runs after every line, including blank lines
        // skipped by continue and commands that failed.
        for (String line; (line = in.readLine()) != null; idle()) {
            line = line.trim();
            System.out.println("> " + line);
            // Splits on runs of spaces, so "setBannerShow   true" gives ["setBannerShow", "true"].
            // A blank line trims to "", which splits to [""], hence the isEmpty check.
            String[] words = line.split(" +");
            try {
                if (words[0].isEmpty()) {
                    continue;
                } else if (words[0].equals("tap")) {
                    // The text is taken from the raw line rather than from words so that spaces
                    // inside it are kept. A bare "tap" makes substring throw, and the catch below
                    // reports that as failed.
                    String text = line.substring(4).trim();
                    if (!tap(activity, text)) {
                        System.out.println("nothing shown reads \"" + text + "\"");
                    }
                } else if (words[0].equals("back")) {
                    // A down event followed by an up event, as a real key press gives.
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    call(bridge, words);
                }
            } catch (Exception e) {
                System.out.println("failed: " + e);
            }
        }
        idle();
        // The lifecycle is driven to destroy only when the commands have not already made the
        // activity finish.
        if (!activity.isFinishing()) {
            controller.pause().stop().destroy();
        }
    }

    static void idle() {
        // With Robolectric's paused main looper, this runs every task that is due now; tasks
        // delayed into the future stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog on top, if one is shown. */
    static Dialog topDialog() {
        // The list keeps every dialog in the order it was shown, including dismissed ones, so the
        // search goes from the newest and skips those no longer showing.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /**
     * Clicks the shown view whose text is text, in the dialog on top if one is shown, else in the
     * activity; false when there is none.
     */
    static boolean tap(Activity activity, String text) {
        Dialog dialog = topDialog();
        // A shown dialog takes the input, so only its views are searched, never the activity's.
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        for (TextView view : shownTexts(root)) {
            // The text must match exactly, and the first match in tree order wins. performClick
            // returns false when the view has no click listener, so tap returns false too.
            if (view.getText().toString().equals(text)) {
                return view.performClick();
            }
        }
        return false;
    }

    /** Every shown TextView (buttons included) under root. */
    static List<TextView> shownTexts(View root) {
        List<TextView> found = new ArrayList<>();
        // isShown requires the view and all its ancestors to be visible and attached. A hidden
        // group is still walked, but none of its texts pass this test.
        if (root instanceof TextView && root.isShown()) {
            found.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Calls the bridge's page method (@JavascriptInterface) of that name, its arguments (boolean, int
     * or String) converted.
     */
    private static void call(Object bridge, String[] words) throws Exception {
        for (Method method : bridge.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // A method matches on name, argument count and annotation, and the first match in
            // getMethods order is called.
            if (method.getName().equals(words[0]) && types.length == words.length - 1
                    && method.isAnnotationPresent(JavascriptInterface.class)) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String word = words[i + 1];
                    // Any word other than "true" (in any case) becomes false. A word that is not a
                    // number throws NumberFormatException, which run reports. Every other
                    // parameter type gets the word as a String.
                    args[i] = types[i] == boolean.class ? (Object) Boolean.parseBoolean(word)
                            : types[i] == int.class ? (Object) Integer.parseInt(word) : word;
                }
                method.invoke(bridge, args);
                return;
            }
        }
        // Reached when no page method has that name and argument count, for example a known name
        // given too many arguments.
        System.out.println("no page method " + words[0] + " with " + (words.length - 1) + " argument(s)");
    }
}
