/*
 * Stand-in for the unserved library com.android.billingclient (the first billing API, with int
 * response codes): which SKUs of which type querySkuDetailsAsync asks for.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder gathers a SKU type and a copy of the given SKU list, and build() hands both to the
 * params it returns.
 */
public class SkuDetailsParams {

    private final List<String> skusList;
    private final String skuType;

    private SkuDetailsParams(List<String> skusList, String skuType) {
        this.skusList = skusList;
        this.skuType = skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skusList;
    }

    public String getSkuType() {
        return skuType;
    }

    public static class Builder {
        private List<String> skusList = new ArrayList<>();
        private String skuType;

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            this.skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skusList, skuType);
        }
    }
}
