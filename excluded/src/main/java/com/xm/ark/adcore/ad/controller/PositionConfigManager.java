package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache2;
import com.xm.ark.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.StarbabaServerError;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AlgStrategyManager;

public class PositionConfigManager {
    private static final String logTag = StringCipher.decoder("");
    private static volatile PositionConfigManager sInstance;
    private final Context appContext;
    private final PositionConfigNetController configNetController;

    private PositionConfigManager(Context context) {
        appContext = context.getApplicationContext();
        configNetController = new PositionConfigNetController(appContext);
    }

    /**
     * Double-checked creation on the volatile field; the context is used only by the first call.
     */
    public static PositionConfigManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PositionConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new PositionConfigManager(context);
                }
            }
        }
        return sInstance;
    }


    public void requestPositionConfig(PositionConfigRequest request) {

        configNetController.requestAdConfig(
                request,
                data -> handleConfigResponse(request, data),
                error -> handleConfigError(request, error)
        );
    }

    private void handleConfigResponse(PositionConfigRequest request, PositionConfigBean config) {
        AutoStrategyCache2.clearPositionCache(request.getAdPosId());
        PositionConfigBean finalConfig = null;
        if (config != null) {
            config.setLocalCacheConfig(false);
            // When the server sets usePreStg, the cached config for this position replaces the
            // response. If nothing is cached, the response is used.
            if (config.isUsePreStg()) {
                StringCipher.decoder("");
                String logMsg = StringCipher.decoder("") + request.getAdPosId();
                finalConfig = AutoStrategyCache2.getPositionConfig(request.getAdPosId());
                if (finalConfig != null) {
                    if (com.xm.ark.adcore.core.AdCoreSettings.isDebugMode()) {
                        StringCipher.decoder("");
                        String logMsg2 = StringCipher.decoder("") + JSON.toJSONString(finalConfig);
                    }
                    finalConfig.setUseLocalStgReason(StringCipher.decoder(""));
                }
            }
        }
        // A null response with no cached config leaves this null, and dispatchResult then reports
        // failure code -1.
        if (finalConfig == null) finalConfig = config;
        dispatchResult(request, new PositionConfigListener() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (request.getCallback() != null) {
                    request.getCallback().onFail(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(PositionConfigBean data) {
                if (data != null) {
                    // Only configs passing shouldSaveToCache are stored as the position config;
                    // the rest go to the temporary cache.
                    if (shouldSaveToCache(request, data)) {
                        StringCipher.decoder("");
                        String logMsg = StringCipher.decoder("") + request.getAdPosId() + StringCipher.decoder("");
                        AutoStrategyCache2.savePositionConfig(request.getAdPosId(), data);
                    } else {
                        AutoStrategyCache2.cacheTempConfig(request.getAdPosId(), data);
                    }
                }
                if (request.getCallback() != null) {
                    request.getCallback().onSuccess(data);
                }
            }
        }, finalConfig);
    }

    private void handleConfigError(PositionConfigRequest request, VolleyError error) {
        PositionConfigBean localConfig = null;
        // With a valid price map, no cached fallback is tried and the error goes straight to the
        // callback. Otherwise a cached config is returned, marked local, with the error code and
        // message as its reason.
        if (request.isPriceMapValid()) {
            StringCipher.decoder("");
            String tip = StringCipher.decoder("")+error;
        } else {
            localConfig = AutoStrategyCache2.getPositionConfig(request.getAdPosId());
            StringCipher.decoder("");
            StringCipher.decoder("");
        }
        if (localConfig != null) {
            localConfig.setLocalCacheConfig(true);
            Pair<Integer, String> errorInfo = buildErrorResult(error);
            localConfig.setUseLocalStgReason(errorInfo.first + StringCipher.decoder("") + errorInfo.second);
            // The request callback is passed directly, so a cached fallback is returned without
            // being saved again.
            dispatchResult(request, request.getCallback(), localConfig);
        } else {
            Pair<Integer, String> errorInfo = buildErrorResult(error);
            if (request.getCallback() != null) {
                request.getCallback().onFail(errorInfo.first, errorInfo.second);
            }
        }
    }

    /**
     * Saves only when usePreStg is off and the config is not a bid strategy with a null or empty
     * price map. Example: a bid strategy with an empty map gives false; a non-bid config with
     * usePreStg off gives true.
     */
    private boolean shouldSaveToCache(PositionConfigRequest request, PositionConfigBean data) {
        boolean isBidEmpty = data.isBidStrategy() && (request.getPriceMap() == null || request.getPriceMap().size() == 0);
        boolean usePre = data.isUsePreStg();
        boolean shouldSave = !usePre && !isBidEmpty;
        if (LogUtils.isLogEnable() && !shouldSave) {
            if (usePre) {
                StringCipher.decoder("");
                String logMsg = StringCipher.decoder("") + request.getAdPosId() + StringCipher.decoder("");
            } else if (isBidEmpty) {
                StringCipher.decoder("");
                String logMsg = StringCipher.decoder("") + request.getAdPosId() + StringCipher.decoder("");
            }
        }
        return shouldSave;
    }

    public void fetchPreLoadConfig(ICommonRequestListener<PreLoadBean> listener) {
        configNetController.fetchPreLoadConfig(res -> {
            // A null parse result is reported through onFail instead of onSuccess.
            PreLoadBean bean = JSON.parseObject(res.toString(), PreLoadBean.class);
            if (bean != null) {
                listener.onSuccess(bean);
            } else {
                String errMsg = StringCipher.decoder("");
                listener.onFail(errMsg);
            }
        }, error -> listener.onFail(error.getMessage()));
    }

    public void fetchHighEcpmConfig(ICommonRequestListener<HighEcpmPositionConfigBean> listener) {
        configNetController.fetchHighEcpmConfig(res -> handleHighEcpmResponse(listener, res),
                error -> listener.onFail(error.getMessage()));
    }

    private void handleHighEcpmResponse(ICommonRequestListener<HighEcpmPositionConfigBean> callback, JSONObject response) {
        HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            normalizeBeans(config.adPositions);
            normalizeBeans(config.bidPositions);
            normalizeBeans(config.preLoadPositions);
            normalizeBeans(config.highEcpmPositions);
        }
        // A null parse result is passed to onSuccess as null.
        callback.onSuccess(config);
    }

    /**
     * The pool id and name are copied into the position fields first, because fillItemFields
     * copies those fields from the parent into every item. These beans have no product id, so
     * items get null.
     */
    private void normalizeBeans(List<? extends PositionConfigBean> beans) {
        if (beans == null) return;
        for (PositionConfigBean bean : beans) {
            bean.setCpAdPosId(bean.getAdPoolId());
            bean.setVAdPosId(bean.getAdPoolId());
            bean.setAdPosName(bean.getAdPoolName());
            fillItemFields(null, bean.getAdPoolId(), bean, bean.getAdConfig());
            fillItemFields(null, bean.getAdPoolId(), bean, bean.getBidConfigs());
        }
    }

    public void fetchProdIdMappings(ICommonRequestListener<List<AdProdID2PosAdIDBean>> listener) {
        configNetController.fetchProdIdMappings(response -> {
            JSONArray array = response.optJSONArray(StringCipher.decoder(""));
            // A missing array and a network error both reach onFail with a null message.
            if (array == null) {
                listener.onFail(null);
            } else {
                listener.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
            }
        }, error -> listener.onFail(null));
    }


    /**
     * Codes: a server error keeps its own code, ParseError gives -500 with the stack trace
     * appended, TimeoutError gives 500 with its own message, and anything else gives -1 with the
     * class name and message.
     */
    private Pair<Integer, String> buildErrorResult(VolleyError error) {
        String errClass = error.getClass().getSimpleName();
        String defMsg = errClass + StringCipher.decoder("") + error.getMessage();
        int code = -1;
        String msg = defMsg;

        if (error instanceof StarbabaServerError) {
            msg = StringCipher.decoder("") + defMsg;
            code = ((StarbabaServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            StringBuilder traceBuilder = new StringBuilder();
            for (StackTraceElement element : error.getStackTrace()) {
                traceBuilder.append(StringCipher.decoder(""));
                traceBuilder.append(element.toString());
            }
            msg += traceBuilder.toString();
            code = -500;
        } else if (error instanceof TimeoutError) {
            msg = StringCipher.decoder("");
            code = 500;
        }
        return new Pair<>(code, msg);
    }

    private void dispatchResult(PositionConfigRequest request, PositionConfigListener callback, PositionConfigBean config) {
        // The refresh runs before the callback check, so it happens even when nobody is listening.
        if (config != null && config.isAlgStrategy()) {
            AlgStrategyManager.getInstance().refresh();
        }
        if (callback == null) {
            return;
        }
        // A null or empty config is reported as failure code -1 and never reaches onSuccess.
        if (config == null || config.isEmpty()) {
            String errMsg = StringCipher.decoder("");
            callback.onFail(-1, errMsg);
        } else {
            // The ip is filled before fillItemFields, which copies the parent ip into each item.
            if (TextUtils.isEmpty(config.getIp())) {
                config.setIp(AdConfigManager.getInstance().getIp());
            }
            fillItemFields(request.getProductId(), request.getAdPosId(), config, config.getAdConfig());
            fillItemFields(request.getProductId(), request.getAdPosId(), config, config.getBidConfigs());
            callback.onSuccess(config);
        }
    }

    /**
     * Every listed field on each item is overwritten from the parent. showLimit is stored as the
     * item's maxShowCount.
     */
    private void fillItemFields(String productId, String adPosId, PositionConfigBean parent, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) return;
        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(parent.getVAdPosId());
            item.setVadPosName(parent.getVadPosName());
            item.setAdProductID(productId);
            item.setAdPositionID(adPosId);
            item.setStgId(parent.getStgId());
            item.setStgName(parent.getStgName());
            item.setCrowdId(parent.getCrowdId());
            item.setModuleId(parent.getModuleId());
            item.setModuleName(parent.getModuleName());
            item.setCpAdPosId(parent.getCpAdPosId());
            item.setAdPosName(parent.getAdPosName());
            item.setAdPositionType(parent.getAdPositionType());
            item.setAdPositionTypeName(parent.getAdPositionTypeName());
            item.setMaxShowCount(parent.getShowLimit());
            item.setEcpmLimit(parent.getEcpmLimit());
            item.setMuted(parent.getMuted());
            item.setAutoStrategyId(parent.getAutoStrategyId());
            item.setAutoStrategyType(parent.getAutoStrategyType());
            item.setIp(parent.getIp());
            item.setBidStrategyType(parent.getBidStrategyType());
        }
    }
}
