/*
 * Runs the one Robolectric test below through JUnitCore from a plain main method, so
 * RobolectricTestRunner still sets up the Android environment, and turns the result into the
 * process exit code. The test builds MainActivity and polls the main looper until the home data
 * shows. It then walks the view tree and prints the texts the user would see, indented by depth.
 */
package com.sylavia.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavia.MainActivity;
import com.sylavia.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app outside `mvn test`: runs MainActivity inside Robolectric, waits for the home
 * tab's data from the server and prints the visible texts of the screen. Not a surefire test.
 * See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    public static void main(String[] args) {
        // Set only when absent, so a value given with -D on the command line wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            // Each failure's stack trace is printed before the summary; the exit status is 0 on
            // success and 1 otherwise.
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "app ran OK" : "app FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        long deadline = System.currentTimeMillis() + 20_000;
        // Each pass runs what network callbacks posted to the main looper, then sleeps 50 ms while
        // requests finish off the main thread.
        while (!homeArrived(activity, tabs)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no home data from the server within 20 s (is it running, and the proxy set?)");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        dump(activity.getWindow().getDecorView(), 0);
    }

    private static boolean homeArrived(Activity activity, TabLayout tabs) {
        RecyclerView list = activity.findViewById(R.id.home_xrecyclerview);
        // Home counts as ready when the first tab has a title and the list has more than one child
        // laid out.
        return tabs.getTabCount() > 0 && tabs.getTabAt(0).getText() != null
                && list != null && list.getChildCount() > 1;
    }

    private static void dump(View v, int depth) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return; // skip hidden / off-screen views
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children print two spaces deeper than their parent; a hidden or off-screen parent
            // cuts off its whole subtree.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
