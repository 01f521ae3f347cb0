package com.book.step.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.book.step.application.StepApplication;
import com.telravik.tool.network.UrlBuilder;
import com.telravik.tool.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The host's part of {@link HostMain}: starts what it is told to and prints each screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostRun.HostApplication.class)
public class HostRun {

    /**
     * Passed as system properties, not statics, because HostMain's copy of these classes is not
     * the one Robolectric loads.
     */
    static final String ARGUMENTS = "host.arguments";
    static final String BACKEND = "host.backend";

    /** The app, its backend base URL set (to the stand-in's) before it starts. */
    public static class HostApplication extends StepApplication {
        @Override
        public void onCreate() {
            // Utils.init comes first because Prefs reaches its store through Utils.getApp(). The
            // override is stored before super.onCreate can build any URL.
            if (System.getProperty(BACKEND) != null) {
                Utils.init(this);
                Prefs.putString(UrlBuilder.SERVER_URL, System.getProperty(BACKEND));
            }
            super.onCreate();
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String given = System.getProperty(ARGUMENTS, "");
        // An empty property means no arguments, because splitting "" would give one empty
        // argument.
        String[] args = given.isEmpty() ? new String[0] : given.split("\n");
        if (args.length == 0) {
            // NEW_TASK is needed because the start comes from the Application, not from an
            // Activity.
            app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (args[0].equals("broadcast")) {
            // setPackage keeps the broadcast inside the app. An action must follow "broadcast", or
            // args[1] fails here.
            Intent intent = new Intent(args[1]).setPackage(app.getPackageName());
            intent.putExtras(extras(args, 2));
            app.sendBroadcast(intent);
            System.out.println("broadcast " + args[1]);
        } else if (args[0].startsWith("/")) {
            // ARouter records the start, and the loop below sets it up like any other start.
            ARouter.getInstance().build(args[0]).with(extras(args, 1)).navigation();
        } else {
            app.startActivity(new Intent(app, Class.forName(args[0])).putExtras(extras(args, 1))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Runs queued main-thread work, so the starts it makes are recorded before the loop reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Takes every recorded start in order, including those made by activities set up inside
        // this loop.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // An Intent with no component is printed but not built.
            if (next.getComponent() == null) {
                System.out.println("started (outside the app): " + next);
                continue;
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through to resumed and visible, so its views exist to be
            // printed.
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("activity " + type.getName() + " \"" + activity.getTitle() + "\"");
            print(activity.getWindow().getDecorView(), 1);
        }
    }

    private static Bundle extras(String[] args, int from) {
        Bundle bundle = new Bundle();
        for (String pair : Arrays.copyOfRange(args, from, args.length)) {
            // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c". Every pair must
            // contain an '='.
            int split = pair.indexOf('=');
            bundle.putString(pair.substring(0, split), pair.substring(split + 1));
        }
        return bundle;
    }

    private static void print(View view, int depth) {
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        // Only positive ids are named; an id with no resource entry prints as its number.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // Visible views get no mark.
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, e.g. a direct child of the decor view (depth 2)
                // prints at four spaces.
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
