package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache2;
import com.xm.ark.adcore.ad.loader.LocalConfigCache;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.ProtobufUtils;

import org.json.JSONObject;

import unnamed.AlgStrategyManager;
import unnamed.NetworkUtils2;

/**
 * Builds and sends the ad position configuration requests. Every URL goes through getNewUrl, so
 * all endpoints share the host from NetSeverUtils.getHost3() and the function name from
 * getFunName().
 */
public class PositionConfigNetController extends BaseNetController {

    private static final String urlKey = StringCipher.decoder("");

    public PositionConfigNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringCipher.decoder("");
    }

    @Override
    protected String getNewUrl(String key) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), key);
    }

    /**
     * Posts an empty JSON body. The result reaches the caller only through the two listeners.
     */
    public void fetchPreLoadConfig(Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener errorListener) {
        // The endpoint key depends on whether grouped packages are supported. The setting is read
        // on each call, so a change applies to the next request.
        String url = AdCoreSettings.getInstance().isSupportGroupPackages() ?
                getNewUrl(StringCipher.decoder("")) :
                getNewUrl(StringCipher.decoder(""));
        JSONObject json = new JSONObject();
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreSettings.getContext())
                .Url(url)
                .Json(json)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                .build();
        request.request();
    }

    public void fetchProdIdMappings(final Response.Listener<JSONObject> successListener,
                                                final Response.ErrorListener errorListener) {
        String url = AdCoreSettings.getInstance().isSupportGroupPackages() ?
                getNewUrl(StringCipher.decoder("")) :
                getNewUrl(StringCipher.decoder(""));
        JSONObject json = new JSONObject();
        SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreSettings.getContext())
                .Url(url)
                .Json(json)
                .Success(successListener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                .build();
        request.request();
    }

    public void requestAdConfig(PositionConfigRequest request,
                                final Response.Listener<PositionConfigBean> listener,
                                Response.ErrorListener errorListener) {
        String url = AdCoreSettings.getInstance().isSupportGroupPackages() ?
                getNewUrl(StringCipher.decoder("")) :
                getNewUrl(StringCipher.decoder(""));
        // toNonNullString keeps nulls out of the protobuf setters, which reject null.
        final AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(ProtobufUtils.toNonNullString(request.getAdPosId()))
                .setSessionId(ProtobufUtils.toNonNullString(request.getAdPosName()))
                .setRealtimeBid(true)
                .setNetworkType(ProtobufUtils.toNonNullString(NetworkUtils2.getNetworkType(AdCoreSettings.getContext())))
                .setOperationCount((int) AlgStrategyManager
                        .getInstance().getOperationCount())
                .setRealTimeBidType(request.getStrategyType());

        // The previous strategy id is sent only when a cached strategy exists for this position.
        // Otherwise the field keeps its protobuf default.
        if (AutoStrategyCache2.hasStrategy(request.getAdPosId())) {
            builder.setPreStgId(ProtobufUtils.toNonNullString(AutoStrategyCache2.getPreStgId(request.getAdPosId())));
        } else {
            String tag = StringCipher.decoder("") + request.getAdPosId();
            String message = StringCipher.decoder("") + request.getAdPosId() + StringCipher.decoder("");
        }
        LocalConfigCache.ConfigEntry entry = LocalConfigCache.get(StringCipher.decoder(""));
        // Bid support is flagged only when the local entry exists and its version is at least 220.
        // A missing entry leaves the flag unset.
        if (entry != null && entry.version >= 220) {
            builder.setBidSupport(true);
        }
        // A priority of zero or below leaves stgType at its default.
        if (request.getPriority() > 0) {
            builder.setStgType(request.getPriority());
        }
        if (request.getEcpm() != null) {
            builder.setCachePrice(request.getEcpm());
        }

        if (request.getPriceMap() != null) {
            builder.putAllMaxBidEcpmMap(request.getPriceMap());
        }
        // The response is parsed against AdConfigResp. Unlike the JSON requests, no explicit retry
        // policy is set. A null listener drops the converted result.
        ProtobufNetRequest protoRequest = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(
                AdCoreSettings.getContext(),
                AdConfigProto.AdConfigResp.getDefaultInstance())
                .RequestProtobuf(builder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(resp -> {
                    if (listener != null) listener.onResponse(ResponseConverter.toPositionConfig(resp));
                }).Fail(errorListener)
                .build();
        protoRequest.request();
    }

    public void fetchHighEcpmConfig(final Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener errorListener) {
        String url = AdCoreSettings.getInstance().isSupportGroupPackages() ?
                getNewUrl(StringCipher.decoder("")) :
                getNewUrl(StringCipher.decoder(""));
        JSONObject json = new JSONObject();
        try {
            json.put(StringCipher.decoder(""), AlgStrategyManager
                    .getInstance().getOperationCount());
            SecurityNetRequest request = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCoreSettings.getContext())
                    .Url(url)
                    .Json(json)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .retryPolicy(new DefaultRetryPolicy(30 * 1000, 3, 1f))
                    .build();
            request.request();
        } catch (Exception e) {
            // errorListener is called without a null check, so callers must pass one.
            errorListener.onErrorResponse(new VolleyError(e));
        }
    }
}
