package com.telravik.tool.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrilin.stepaward.business.net.bean.account.LoginResultBean;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import unnamed.ServerApi;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    private BackendServer backend;
    /** What the callback got: the reply, or the failure's code. */
    private final Object[] got = new Object[2];

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(null, 0);
        Prefs.putString(UrlBuilder.SERVER_URL, backend.url());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void replyIsParsedIntoTheCallbacksBean() throws Exception {
        backend.answer("/account/login", "{\"token\":\"t-1\"}");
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
        awaitReply();
        assertEquals("t-1", ((LoginResultBean) got[0]).getToken());
        assertNull(got[1]);
        // the start's push registration may reach the backend too
        assertTrue(backend.received().toString().contains("POST /account/login {\"phone\":\"1\"}"));
    }

    @Test
    public void pathWithoutAnswerFailsWithTheStatusCode() throws Exception {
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
        awaitReply();
        assertEquals("404", got[1]);
        assertTrue(backend.received().toString().contains("POST / {\"pushType\":4}"));
    }

    /** Volley answers on the main looper from its own threads: run the looper until the reply came. */
    private void awaitReply() throws InterruptedException {
        for (int i = 0; i < 500 && got[0] == null && got[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
