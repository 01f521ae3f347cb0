package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.book.step.StringCipher;
import com.xm.ark.adcore.core.AdCoreSettings;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

public class AutoStrategyFileNetController extends BaseNetController {

    protected AutoStrategyFileNetController(Context context) {
        super(context);
    }

    private String selectPath(boolean isCommerce) {
        String path;
        if (isCommerce) {
            path = StringCipher.decode("");
        } else {
            path = StringCipher.decode("");
        }
        return path;
    }

    @Override
    protected String getFunName() {
        return StringCipher.decode("");
    }

    @Override
    protected String getHost() {
        if (ModuleService.getService(IModuleSceneAdService.class).getNetMode() == 0) {
            return StringCipher.decode("");
        } else {
            return StringCipher.decode("");
        }
    }

    @Override
    protected String getNewUrl(String path) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), path);
    }

    public void requestStrategyFile(final Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
                                    final Response.ErrorListener errorListener) {
        String url = getNewUrl(selectPath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder request = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ((ProtobufNetRequest) ProtobufNetRequest.requestBuilder(AdCoreSettings.getContext(),
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .RequestProtobuf(request.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(listener)
                .Fail(errorListener)
                .build())
                .request();
    }
}
