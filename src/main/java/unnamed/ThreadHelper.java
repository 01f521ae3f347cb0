package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadHelper {

    private static Handler mainHandler;
    private static Handler backgroundHandler;
    private static HandlerThread handlerThread;

    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnMainThread(runnable, true);
    }

    public static void runOnMainThread(Runnable runnable, boolean postAsync) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        if (Looper.myLooper() == Looper.getMainLooper() && !postAsync) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }

        ensureMainHandler();
        mainHandler.postDelayed(runnable, delay);
    }

    public static void cancelMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.removeCallbacks(runnable);
    }

    private static synchronized void ensureBackgroundHandler() {
        if (backgroundHandler == null) {
            handlerThread = new HandlerThread(com.book.step.StringCipher.decoder(""));
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
    }

    public static void runInBackground(Runnable runnable) {
        runInBackground(runnable, true);
    }

    public static void runInBackground(Runnable runnable, boolean postAsync) {
        if (runnable == null) {
            return;
        }
        ensureBackgroundHandler();
        if (Looper.myLooper() == handlerThread.getLooper() && !postAsync) {
            runnable.run();
        } else {
            backgroundHandler.post(runnable);
        }
    }
}
