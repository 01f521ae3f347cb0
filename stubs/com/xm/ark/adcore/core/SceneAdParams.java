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

    public static Builder builder() {
        return new Builder();
    }

    public Object get(String name) {
        return values.get(name);
    }

    /** The class the app names to run before a logout. */
    @SuppressWarnings("unchecked")
    public Class<? extends IBeforeLogoutHint> getBeforeLogoutHint() {
        return (Class<? extends IBeforeLogoutHint>) values.get("beforeLogoutHint");
    }

    public static class Builder {

        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public SceneAdParams build() {
            return new SceneAdParams(new HashMap<>(values));
        }

        public Builder oo0OOoOO(String value) {
            return put("oo0OOoOO", value);
        }

        public Builder o0O0OOo(String value) {
            return put("o0O0OOo", value);
        }

        public Builder mainActivityClass(Class<?> value) {
            return put("mainActivityClass", value);
        }

        public Builder beforeLogoutHint(Class<? extends IBeforeLogoutHint> value) {
            return put("beforeLogoutHint", value);
        }

        public Builder O00O00O0(int value) {
            return put("O00O00O0", value);
        }

        public Builder o0ooooOO(int value) {
            return put("o0ooooOO", value);
        }

        public Builder oOOOO0o0(int value) {
            return put("oOOOO0o0", value);
        }

        public Builder oo00oO(boolean value) {
            return put("oo00oO", value);
        }

        public Builder oo0000oO(boolean value) {
            return put("oo0000oO", value);
        }

        public Builder oO0OoooO(boolean value) {
            return put("oO0OoooO", value);
        }

        public Builder oOOo0o0(boolean value) {
            return put("oOOo0o0", value);
        }

        public Builder oO0OO00(boolean value) {
            return put("oO0OO00", value);
        }

        public Builder oO000O0o(boolean value) {
            return put("oO000O0o", value);
        }

        public Builder oO00o0(Map<String, String> value) {
            return put("oO00o0", value);
        }

        public Builder oo0O0000(String value) {
            return put("oo0O0000", value);
        }

        public Builder oO0o0oo(Supplier<String> value) {
            return put("oO0o0oo", value);
        }

        public Builder o0OoO0Oo(Supplier<?> value) {
            return put("o0OoO0Oo", value);
        }

        public Builder o0OOoO0o(List<String> value) {
            return put("o0OOoO0o", value);
        }

        public Builder oo000O0o(String value) {
            return put("oo000O0o", value);
        }

        public Builder oo00o000(String value) {
            return put("oo00o000", value);
        }

        public Builder channel(String value) {
            return put("channel", value);
        }

        public Builder oOo0O00(String value) {
            return put("oOo0O00", value);
        }

        public Builder appName(String value) {
            return put("appName", value);
        }

        public Builder OO0O000(String value) {
            return put("OO0O000", value);
        }

        public Builder ooOoO0oo(String value) {
            return put("ooOoO0oo", value);
        }

        public Builder o00oOOOo(String value) {
            return put("o00oOOOo", value);
        }

        public Builder oOOoOooO(String value) {
            return put("oOOoOooO", value);
        }

        public Builder oo00Ooo0(String value) {
            return put("oo00Ooo0", value);
        }

        public Builder o00OOOO(String value) {
            return put("o00OOOO", value);
        }

        public Builder oOoOoO0o(String value) {
            return put("oOoOoO0o", value);
        }

        public Builder oo000O(String value) {
            return put("oo000O", value);
        }

        public Builder oo000OoO(String value) {
            return put("oo000OoO", value);
        }

        public Builder o0ooo000(String value) {
            return put("o0ooo000", value);
        }

        public Builder oO0ooO(String value) {
            return put("oO0ooO", value);
        }

        public Builder ooOOO0O(String value) {
            return put("ooOOO0O", value);
        }

        public Builder o0OOoO00(String value) {
            return put("o0OOoO00", value);
        }

        public Builder o0OOO00(String value) {
            return put("o0OOO00", value);
        }

        public Builder ooooOOOo(String value) {
            return put("ooooOOOo", value);
        }

        public Builder oO0oo000(String value) {
            return put("oO0oo000", value);
        }

        public Builder oO000oO0(String value) {
            return put("oO000oO0", value);
        }

        public Builder o0O0o(String value) {
            return put("o0O0o", value);
        }

        public Builder oOOO(String value) {
            return put("oOOO", value);
        }

        public Builder oOO0o0OO(String value) {
            return put("oOO0o0OO", value);
        }

        public Builder o0OOOooO(String value) {
            return put("o0OOOooO", value);
        }

        public Builder o00o0oOo(String value) {
            return put("o00o0oOo", value);
        }

        public Builder o00o0OO0(String value) {
            return put("o00o0OO0", value);
        }

        public Builder O00OOO0(String value) {
            return put("O00OOO0", value);
        }

        public Builder oO00OoOo(String value) {
            return put("oO00OoOo", value);
        }
    }
}
