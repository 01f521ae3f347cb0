package com.book.step.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app on Robolectric as its host, the way Android's {@code am} starts it.
 * <pre>
 *   (no arguments)                      the launcher activity
 *   CLASS [key=value ...]               an activity by class name, with string extras
 *   /ARouter/path [key=value ...]       an activity by its route, with string extras
 *   broadcast ACTION [key=value ...]    a broadcast
 * </pre>
 * Each activity that is started, and each one that it starts in turn, is set up and its views printed.
 */
public final class HostMain {

    static String[] arguments = new String[0];

    private HostMain() {
    }

    public static void main(String[] args) {
        arguments = args;
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(HostRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
