package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;

import unnamed.AlgStrategyManager;

public class GlobalConfigNetController extends BaseNetController {

    private static final String urlKey = StringCipher.decoder("");

    public GlobalConfigNetController(Context context) {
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

    public void fetchGlobalConfig(
            final Response.Listener<GlobalConfigBean> listener,
            Response.ErrorListener errorListener) {
        String url = getNewUrl(StringCipher.decoder(""));
        final GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder();
        builder.setOperationCount((int) AlgStrategyManager.getInstance().getOperationCount())
                .setSupportGroupPackages(AdCoreSettings.getInstance().isSupportGroupPackages());

        ProtobufNetRequest request = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(
                AdCoreSettings.getContext(),
                GlobalConfigBeanPb.Resp.getDefaultInstance())
                .RequestProtobuf(builder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(resp -> {
                    if (listener != null) listener.onResponse(ResponseConverter.toGlobalConfig(resp));
                }).Fail(errorListener)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1f))
                .build();
        request.request();
    }
}
