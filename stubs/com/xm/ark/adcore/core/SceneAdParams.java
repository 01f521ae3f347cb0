/*
 * Stand-in for the ad SDK (com.xm.ark): the parameters the app hands to the SDK at start.
 * The builder keeps every value under its setter's name; the SDK itself is not rebuilt.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.logout.IBeforeLogoutHint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class SceneAdParams {

    private final Map<String, Object> values;

    private SceneAdParams(Map<String, Object> values) {
        this.values = values;
    }

    public static o0O0OOOO builder() {
        return new o0O0OOOO();
    }

    public Object get(String name) {
        return values.get(name);
    }

    /** The class the app names to run before a logout. */
    @SuppressWarnings("unchecked")
    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        return (Class<? extends IBeforeLogoutHint>) values.get("o0OoOo0");
    }

    public static class o0O0OOOO {

        private final Map<String, Object> values = new HashMap<>();

        private o0O0OOOO put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public SceneAdParams o00o0() {
            return new SceneAdParams(new HashMap<>(values));
        }

        public o0O0OOOO oo0OOoOO(String value) {
            return put("oo0OOoOO", value);
        }

        public o0O0OOOO o0O0OOo(String value) {
            return put("o0O0OOo", value);
        }

        public o0O0OOOO ooO0O0O(Class<?> value) {
            return put("ooO0O0O", value);
        }

        public o0O0OOOO o0OoOo0(Class<? extends IBeforeLogoutHint> value) {
            return put("o0OoOo0", value);
        }

        public o0O0OOOO O00O00O0(int value) {
            return put("O00O00O0", value);
        }

        public o0O0OOOO o0ooooOO(int value) {
            return put("o0ooooOO", value);
        }

        public o0O0OOOO oOOOO0o0(int value) {
            return put("oOOOO0o0", value);
        }

        public o0O0OOOO oo00oO(boolean value) {
            return put("oo00oO", value);
        }

        public o0O0OOOO oo0000oO(boolean value) {
            return put("oo0000oO", value);
        }

        public o0O0OOOO oO0OoooO(boolean value) {
            return put("oO0OoooO", value);
        }

        public o0O0OOOO oOOo0o0(boolean value) {
            return put("oOOo0o0", value);
        }

        public o0O0OOOO oO0OO00(boolean value) {
            return put("oO0OO00", value);
        }

        public o0O0OOOO oO000O0o(boolean value) {
            return put("oO000O0o", value);
        }

        public o0O0OOOO oO00o0(Map<String, String> value) {
            return put("oO00o0", value);
        }

        public o0O0OOOO oo0O0000(String value) {
            return put("oo0O0000", value);
        }

        public o0O0OOOO oO0o0oo(Supplier<String> value) {
            return put("oO0o0oo", value);
        }

        public o0O0OOOO o0OoO0Oo(Supplier<?> value) {
            return put("o0OoO0Oo", value);
        }

        public o0O0OOOO o0OOoO0o(List<String> value) {
            return put("o0OOoO0o", value);
        }

        public o0O0OOOO oo000O0o(String value) {
            return put("oo000O0o", value);
        }

        public o0O0OOOO oo00o000(String value) {
            return put("oo00o000", value);
        }

        public o0O0OOOO ooOOo000(String value) {
            return put("ooOOo000", value);
        }

        public o0O0OOOO oOo0O00(String value) {
            return put("oOo0O00", value);
        }

        public o0O0OOOO oooOoO0(String value) {
            return put("oooOoO0", value);
        }

        public o0O0OOOO OO0O000(String value) {
            return put("OO0O000", value);
        }

        public o0O0OOOO ooOoO0oo(String value) {
            return put("ooOoO0oo", value);
        }

        public o0O0OOOO o00oOOOo(String value) {
            return put("o00oOOOo", value);
        }

        public o0O0OOOO oOOoOooO(String value) {
            return put("oOOoOooO", value);
        }

        public o0O0OOOO oo00Ooo0(String value) {
            return put("oo00Ooo0", value);
        }

        public o0O0OOOO o00OOOO(String value) {
            return put("o00OOOO", value);
        }

        public o0O0OOOO oOoOoO0o(String value) {
            return put("oOoOoO0o", value);
        }

        public o0O0OOOO oo000O(String value) {
            return put("oo000O", value);
        }

        public o0O0OOOO oo000OoO(String value) {
            return put("oo000OoO", value);
        }

        public o0O0OOOO o0ooo000(String value) {
            return put("o0ooo000", value);
        }

        public o0O0OOOO oO0ooO(String value) {
            return put("oO0ooO", value);
        }

        public o0O0OOOO ooOOO0O(String value) {
            return put("ooOOO0O", value);
        }

        public o0O0OOOO o0OOoO00(String value) {
            return put("o0OOoO00", value);
        }

        public o0O0OOOO o0OOO00(String value) {
            return put("o0OOO00", value);
        }

        public o0O0OOOO ooooOOOo(String value) {
            return put("ooooOOOo", value);
        }

        public o0O0OOOO oO0oo000(String value) {
            return put("oO0oo000", value);
        }

        public o0O0OOOO oO000oO0(String value) {
            return put("oO000oO0", value);
        }

        public o0O0OOOO o0O0o(String value) {
            return put("o0O0o", value);
        }

        public o0O0OOOO oOOO(String value) {
            return put("oOOO", value);
        }

        public o0O0OOOO oOO0o0OO(String value) {
            return put("oOO0o0OO", value);
        }

        public o0O0OOOO o0OOOooO(String value) {
            return put("o0OOOooO", value);
        }

        public o0O0OOOO o00o0oOo(String value) {
            return put("o00o0oOo", value);
        }

        public o0O0OOOO o00o0OO0(String value) {
            return put("o00o0OO0", value);
        }

        public o0O0OOOO O00OOO0(String value) {
            return put("O00OOO0", value);
        }

        public o0O0OOOO oO00OoOo(String value) {
            return put("oO00OoOo", value);
        }
    }
}
