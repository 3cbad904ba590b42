/*
 * Wraps a Play Billing ProductDetails with its SkuProductType and reads the id, name and prices
 * from it. When the product has subscription offers, the price, currency and billing period all
 * come from firstPhase. Otherwise the price and currency fall back to the one-time offer. The
 * details object must not be null, because every getter reads it.
 */
package com.example.ad_lib.sdk.models;

import com.android.billingclient.api.ProductDetails;
import com.example.ad_lib.sdk.enums.SkuProductType;
import java.util.List;

/**
 * 商品信息：商品类型加上谷歌返回的商品详情
 */
public class ProductInfo {
    private final SkuProductType skuProductType;
    private final ProductDetails productDetails;

    public ProductInfo(SkuProductType skuProductType, ProductDetails productDetails) {
        this.skuProductType = skuProductType;
        this.productDetails = productDetails;
    }

    public String getProduct() {
        return productDetails.getProductId();
    }

    public SkuProductType getSkuProductType() {
        return skuProductType;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public String getName() {
        return productDetails.getName();
    }

    public List<ProductDetails.SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return productDetails.getSubscriptionOfferDetails();
    }

    public ProductDetails.OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return productDetails.getOneTimePurchaseOfferDetails();
    }

    /** 订阅取第一个优惠的第一个价格阶段，一次性商品取一次性价格 */
    private ProductDetails.PricingPhase firstPhase() {
        // Only the first offer's first phase is read. For example, an offer whose phases are a
        // free trial and then a monthly price yields the trial phase, priced at 0 micros.
        List<ProductDetails.SubscriptionOfferDetails> offers = getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) return null;
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0);
    }

    public long getPriceAmountMicros() {
        ProductDetails.PricingPhase phase = firstPhase();
        // Micros are millionths of the currency unit, so 1990000 means 1.99; the result is 0 when
        // neither kind of offer exists.
        if (phase != null) return phase.getPriceAmountMicros();
        ProductDetails.OneTimePurchaseOfferDetails oneTime = getOneTimePurchaseOfferDetails();
        return oneTime == null ? 0L : oneTime.getPriceAmountMicros();
    }

    public String getPriceCurrencyCode() {
        ProductDetails.PricingPhase phase = firstPhase();
        if (phase != null) return phase.getPriceCurrencyCode();
        ProductDetails.OneTimePurchaseOfferDetails oneTime = getOneTimePurchaseOfferDetails();
        // Returns null, not an empty string, when neither kind of offer exists.
        return oneTime == null ? null : oneTime.getPriceCurrencyCode();
    }

    /** 订阅的计费周期（ISO 8601），非订阅为 null */
    String getBillingPeriod() {
        // Package-private; PurchaseInfo.getBillingCycleCount reads it.
        ProductDetails.PricingPhase phase = firstPhase();
        return phase == null ? null : phase.getBillingPeriod();
    }
}
