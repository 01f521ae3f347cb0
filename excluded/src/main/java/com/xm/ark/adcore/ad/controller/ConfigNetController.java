package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.book.step.StringCipher;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class ConfigNetController extends BaseNetController {

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    private final String pathSuffix = StringCipher.decode("");

    protected ConfigNetController(Context context) {
        super(context);
    }

    protected void requestConfig(final Response.Listener<JSONObject> listener,
                                 final Response.ErrorListener errorListener) {
        final String url = getHostCommerceNew(StringCipher.decode(""));
        requestBuilder().Url(url)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
