package com.telravik.tool.core.bus;

/**
 * The app's keyed bus: each post goes to greenrobot's default bus as a {@link Message}.
 */
public final class EventBus {

    private EventBus() {
    }

    public static void post(String key, Object value) {
        // Every keyed post has the one Message type: subscribers get all of them and must check
        // key themselves.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Message(key, value));
    }

    /** A posted value under its key. */
    public static final class Message {
        public final String key;
        public final Object value;

        Message(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
