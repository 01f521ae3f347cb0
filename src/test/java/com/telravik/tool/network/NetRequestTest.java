package com.telravik.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubs.backend.BackendRule.idleUntil;

import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.telravik.tool.network.response.IResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendRule;
import unnamed.ServerApi;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    @Rule
    public final BackendRule backend = new BackendRule();
    /** What the callback got: the reply, or the failure's code. */
    private final Object[] got = new Object[2];

    @Test
    public void replyIsParsedIntoTheCallbacksBean() throws Exception {
        backend.answer("/account/login", "{\"token\":\"t-1\"}");
        // The path is built on the base URL the rule stored; the param is posted as the JSON body
        // {"phone":"1"}.
        NetRequest.create(UrlBuilder.buildUrl("account/login")).param("phone", "1")
                .execute(new IResponse<LoginResultBean>() {
                    @Override
                    public void onSuccess(LoginResultBean bean) {
                        got[0] = bean;
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        got[1] = code;
                    }
                });
        // The wait's result is not checked; without a reply the next line fails on a null bean.
        idleUntil(10, () -> got[0] != null || got[1] != null);
        assertEquals("t-1", ((LoginResultBean) got[0]).getToken());
        assertNull(got[1]);
        // the start's push registration may reach the backend too
        assertTrue(backend.received().toString().contains("POST /account/login {\"phone\":\"1\"}"));
    }

    @Test
    public void pathWithoutAnswerFailsWithTheStatusCode() throws Exception {
        // This posts {"pushType":4} to "/", which has no answer registered.
        ServerApi.getInstance(RuntimeEnvironment.getApplication()).requestPushConfig(4, new IResponse<String>() {
            @Override
            public void onSuccess(String s) {
                got[0] = s;
            }

            @Override
            public void onFailure(String code, String msg) {
                got[1] = code;
            }
        });
        idleUntil(10, () -> got[0] != null || got[1] != null);
        // The failure code is the HTTP status as a string.
        assertEquals("404", got[1]);
        assertTrue(backend.received().toString().contains("POST / {\"pushType\":4}"));
    }
}
