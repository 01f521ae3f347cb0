package com.book.step.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.nio.file.Path;
import java.util.Arrays;

import stubs.backend.BackendServer;

/**
 * The start: runs the app on Robolectric as its host, the way Android's {@code am} starts it.
 * <pre>
 *   (no arguments)                      the launcher activity
 *   CLASS [key=value ...]               an activity by class name, with string extras
 *   /ARouter/path [key=value ...]       an activity by its route, with string extras
 *   broadcast ACTION [key=value ...]    a broadcast
 * </pre>
 * {@code --backend DIR} before these starts the backend stand-in answering from DIR and points the
 * app's base URL at it.
 * Each activity that is started, and each one that it starts in turn, is set up and its views printed.
 */
public final class HostMain {

    private HostMain() {
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = null;
        // --backend needs a directory right after it. Given alone, it is left in the arguments
        // unchanged.
        if (args.length > 1 && args[0].equals("--backend")) {
            // Port 0 lets the system pick a free port; url() gives the address that was chosen.
            backend = BackendServer.start(Path.of(args[1]), 0);
            System.setProperty(HostRun.BACKEND, backend.url());
            System.out.println("backend stand-in at " + backend.url());
            args = Arrays.copyOfRange(args, 2, args.length);
        }
        // Robolectric loads HostRun (and this class) anew: the arguments go over as a property
        System.setProperty(HostRun.ARGUMENTS, String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(HostRun.class);
        // Requests are printed after the run, once every screen has been printed.
        if (backend != null) {
            backend.received().forEach(request -> System.out.println("backend received: " + request));
        }
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only if the run passed. System.exit also ends any threads the
        // backend left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
