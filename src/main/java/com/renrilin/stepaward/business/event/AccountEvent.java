package com.renrilin.stepaward.business.event;

/**
 * An account change posted on the event bus: 3 login, 4 logout.
 */
public class AccountEvent {

    private final int type;
    /**
     * Whatever the poster attached; it may be null, and its type depends on the event.
     */
    private final Object data;

    public AccountEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
