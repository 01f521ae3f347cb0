package com.telravik.tool.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * One request to the backend: a POST of the parameters as a JSON object. The reply goes to the
 * {@link IResponse}, parsed with fastjson into the type that the callback declares
 * ({@code IResponse<String>} gets the reply's text); a failure gets the HTTP status code, or "-1"
 * when no reply came.
 */
public final class NetRequest {

    private static RequestQueue queue;

    private final String url;
    private final JSONObject params = new JSONObject();

    private NetRequest(String url) {
        this.url = url;
    }

    public static NetRequest create(String url) {
        return new NetRequest(url);
    }

    public NetRequest param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public <T> void execute(IResponse<T> callback) {
        // Read from the callback's class: an anonymous new IResponse<T>() {} works; a class whose
        // IResponse<T> comes through a superclass gets Object.
        Type type = replyType(callback);
        // The body is fixed here: param calls after execute do not reach this request.
        byte[] body = params.toJSONString().getBytes(StandardCharsets.UTF_8);
        Request<T> request = new Request<T>(Request.Method.POST, url,
                error -> callback.onFailure(code(error), message(error))) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                String text = new String(response.data, StandardCharsets.UTF_8);
                try {
                    // Runs on Volley's worker thread. A parse failure becomes a ParseError, which
                    // has no networkResponse, so the callback gets code "-1".
                    return Response.success(type == String.class ? (T) text : JSON.parseObject(text, type), null);
                } catch (RuntimeException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(T response) {
                // Volley delivers this on the main thread, like the error listener.
                callback.onSuccess(response);
            }
        };
        // Every call goes to the network; no reply is taken from or put in Volley's cache.
        request.setShouldCache(false);
        queue().add(request);
    }

    private static synchronized RequestQueue queue() {
        if (queue == null) {
            // Takes the app from Utils, so Utils.init must have run first.
            queue = Volley.newRequestQueue(Utils.getApp());
        }
        return queue;
    }

    /** The T of the callback's {@code IResponse<T>}; Object when it declares none. */
    private static Type replyType(IResponse<?> callback) {
        for (Type type : callback.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private static String code(VolleyError error) {
        // A reply with status 500 gives "500"; no reply at all, such as a timeout, gives "-1".
        return error.networkResponse == null ? "-1" : String.valueOf(error.networkResponse.statusCode);
    }

    private static String message(VolleyError error) {
        // With no reply the message is the error's text; otherwise it is the reply body.
        return error.networkResponse == null ? String.valueOf(error)
                : new String(error.networkResponse.data, StandardCharsets.UTF_8);
    }
}
