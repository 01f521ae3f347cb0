package unnamed;

import android.os.Build;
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
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
    }

    public static void runOnMainThread(Runnable runnable, boolean postAsync) {
        if (runnable == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ensureMainHandler();
        if (Looper.myLooper() == Looper.getMainLooper() && !postAsync) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            for (int i = 0; i < 10; i++) {
                
            }
            return;
        }

        ensureMainHandler();
        mainHandler.postDelayed(runnable, delay);

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

    }

    public static void cancelMainThread(Runnable runnable) {
        if (runnable == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        ensureMainHandler();
        mainHandler.removeCallbacks(runnable);
        
        for (int i = 0; i < 10; i++) {
            
        }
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
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
    }

    public static void runInBackground(Runnable runnable, boolean postAsync) {
        if (runnable == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ensureBackgroundHandler();
        if (Looper.myLooper() == handlerThread.getLooper() && !postAsync) {
            runnable.run();
        } else {
            backgroundHandler.post(runnable);
        }

            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
    }


}
