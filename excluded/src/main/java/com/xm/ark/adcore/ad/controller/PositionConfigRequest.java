package com.xm.ark.adcore.ad.controller;

import com.book.step.StringCipher;
import com.xm.ark.adcore.ad.listener.PositionConfigListener;

import java.util.Map;

public class PositionConfigRequest {
    /**
     * 优先级，缺省为0
     */
    private int priority;

    /**
     * 价格表，缺省为null
     */
    private Map<String, Double> priceMap;

    /**
     * 广告位名称
     */
    private String adPosName;

    /**
     * 产品id
     */
    private String productId;

    /**
     * 广告位id
     */
    private String adPosId;

    /**
     * 策略类型
     */
    private int strategyType;
    /**
     * 广告位配置数据回调，缺省为空
     */
    private PositionConfigListener callback;

    private Double ecpm;

    public static Builder builder() {
        return new Builder();
    }

    public static String typeDesc(int strategyType) {
        String strategyTypeDesc = "";
        if (strategyType == 0) {
            strategyTypeDesc = StringCipher.decoder("");
        } else if (strategyType == 1) {
            strategyTypeDesc = StringCipher.decoder("");
        } else if (strategyType == 2) {
            strategyTypeDesc = StringCipher.decoder("");
        } else if (strategyType == 3) {
            strategyTypeDesc = StringCipher.decoder("");
        }

        return strategyTypeDesc;
    }

    int getPriority() {
        return priority;
    }

    String getAdPosName() {
        return adPosName;
    }

    Double getEcpm() {
        return ecpm;
    }

    String getAdPosId() {
        return adPosId;
    }

    boolean isFixedType() {
        return isFixedTypeCode(strategyType);
    }

    int getStrategyType() {
        return strategyType;
    }

    Map<String, Double> getPriceMap() {
        return priceMap;
    }

    PositionConfigListener getCallback() {
        return callback;
    }

    public static boolean isFixedTypeCode(int strategyType) {
        if (strategyType == 1) {
            return true;
        }

        return false;
    }

    boolean isPriceMapValid() {
        return isFixedType() && getPriceMap() != null && getPriceMap().size() != 0;
    }

    String getProductId() {
        return productId;
    }

    public static final class Builder {
        private int priority;
        private Map<String, Double> priceMap;
        private PositionConfigListener callback;
        private String adPosName;
        private String productId;
        private String adPosId;
        private Double ecpm;
        private int strategyType;

        private Builder() {
        }

        public PositionConfigRequest build() {
            PositionConfigRequest configRequest = new PositionConfigRequest();
            configRequest.callback = this.callback;
            configRequest.ecpm = this.ecpm;
            configRequest.priceMap = this.priceMap;
            configRequest.priority = this.priority;
            configRequest.adPosName = this.adPosName;
            configRequest.productId = this.productId;
            configRequest.adPosId = this.adPosId;
            configRequest.strategyType = this.strategyType;
            return configRequest;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setPriceMap(Map<String, Double> priceMap) {
            this.priceMap = priceMap;
            return this;
        }

        public Builder setCallback(PositionConfigListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setAdPosName(String adPosName) {
            this.adPosName = adPosName;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setAdPosId(String adPosId) {
            this.adPosId = adPosId;
            return this;
        }

        public Builder setStrategyType(int strategyType) {
            this.strategyType = strategyType;
            return this;
        }

        public Builder setEcpm(Double ecpm) {
            this.ecpm = ecpm;
            return this;
        }
    }
}
