package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.book.step.StringCipher;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatsReporter;

public class SensorReportController extends BaseNetController {
    private final String urlKey = StringCipher.decoder("");

    protected SensorReportController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
       return StringCipher.decoder("");
    }

    public void reportEvent(String eventName, JSONObject properties) {
        StatsReporter.getInstance(mContext).reportEvent(eventName, properties);
    }

    protected void postJson(JSONObject data, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        String url = getHostXmsensors(StringCipher.decoder(""));
        try {
            JSONObject context = new JSONObject();
            context.put(StringCipher.decoder(""), data);
            requestBuilder()
                    .Url(url)
                    .Json(context)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build().request();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
