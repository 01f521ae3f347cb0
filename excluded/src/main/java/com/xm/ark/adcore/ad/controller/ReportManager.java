package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.book.step.StringCipher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventMessage;

public class ReportManager {
    public static final String logTag = StringCipher.decoder("");
    private static volatile ReportManager instance;
    private Context appContext;
    private SensorReportController sensorController;

    private ReportManager(Context context) {
        appContext = context.getApplicationContext();
        sensorController = new SensorReportController(context);
    }

    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    public void reportEvent(String event, JSONObject properties) {
        sensorController.reportEvent(event, properties);
    }

    public void reportSensorData(String raw){
        EventBus.getDefault().post(new EventMessage(1));
        try {
            JSONObject data = new JSONObject();
            data.put(StringCipher.decoder(""), raw);
            sensorController.postJson(data, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            EventBus.getDefault().post(new EventMessage(2));
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            EventBus.getDefault().post(new EventMessage(3));
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
