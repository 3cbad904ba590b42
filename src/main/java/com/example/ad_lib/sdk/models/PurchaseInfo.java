/*
 * Pairs a ProductInfo with the Play Billing Purchase it was bought as. Product fields are
 * forwarded to the former and order fields to the latter, and getBillingCycleCount combines both.
 */
package com.example.ad_lib.sdk.models;

import app.billing.PurchaseTracker;
import com.android.billingclient.api.Purchase;
import com.example.ad_lib.sdk.enums.SkuProductType;

/**
 * 购买信息：商品信息加上谷歌返回的订单
 */
public class PurchaseInfo {
    private final ProductInfo productInfo;
    private final Purchase purchase;

    public PurchaseInfo(ProductInfo productInfo, Purchase purchase) {
        this.productInfo = productInfo;
        this.purchase = purchase;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getProduct() {
        return productInfo.getProduct();
    }

    public SkuProductType getSkuProductType() {
        return productInfo.getSkuProductType();
    }

    public int getQuantity() {
        return purchase.getQuantity();
    }

    public String getOriginalJson() {
        return purchase.getOriginalJson();
    }

    public String getSignature() {
        return purchase.getSignature();
    }

    public String getPurchaseToken() {
        return purchase.getPurchaseToken();
    }

    public String getOrderId() {
        return purchase.getOrderId();
    }

    public long getPurchaseTime() {
        return purchase.getPurchaseTime();
    }

    public boolean isAcknowledged() {
        return purchase.isAcknowledged();
    }

    /** 订阅已经过的计费周期数：购买至今的时间除以计费周期 */
    public int getBillingCycleCount() {
        long period = PurchaseTracker.INSTANCE.parseDurationMillis(productInfo.getBillingPeriod());
        // A non-positive period gives 0 instead of dividing by zero.
        if (period <= 0) return 0;
        // Integer division drops the partial cycle: a purchase made 75 days ago with a 30-day
        // period gives 2.
        return (int) ((System.currentTimeMillis() - getPurchaseTime()) / period);
    }
}
