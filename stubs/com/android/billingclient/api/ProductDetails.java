/* Stand-in for Google Play Billing 7.x ProductDetails, built from the id and type that were asked for: a
 * subscription ("subs") gets one monthly offer, anything else a one-time offer; the price is 0 (no store here). */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTime;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        boolean subs = BillingClient.ProductType.SUBS.equals(productType);
        PricingPhase phase = new PricingPhase(subs ? "P1M" : "");
        oneTime = subs ? null : new OneTimePurchaseOfferDetails(phase);
        offers = subs ? Collections.singletonList(new SubscriptionOfferDetails(productId, phase)) : null;
    }

    public String getProductId() { return productId; }

    public String getProductType() { return productType; }

    /**
     * Name and title both give the product id in this stub; Play gives the name and title set up
     * for the product, with the app name added to the title.
     */
    public String getName() { return productId; }

    public String getTitle() { return productId; }

    public String getDescription() { return ""; }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() { return oneTime; }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() { return offers; }

    public static final class OneTimePurchaseOfferDetails {
        private final PricingPhase price;

        OneTimePurchaseOfferDetails(PricingPhase price) { this.price = price; }

        public String getFormattedPrice() { return price.getFormattedPrice(); }

        public long getPriceAmountMicros() { return price.getPriceAmountMicros(); }

        public String getPriceCurrencyCode() { return price.getPriceCurrencyCode(); }
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases phases;

        SubscriptionOfferDetails(String productId, PricingPhase phase) {
            // The token here is the product id plus ":offer", while Play hands out an opaque
            // token.
            offerToken = productId + ":offer";
            phases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() { return offerToken; }

        public PricingPhases getPricingPhases() { return phases; }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) { this.list = list; }

        public List<PricingPhase> getPricingPhaseList() { return list; }
    }

    public static final class PricingPhase {
        private final String billingPeriod;

        PricingPhase(String billingPeriod) { this.billingPeriod = billingPeriod; }

        public String getBillingPeriod() { return billingPeriod; }

        public String getFormattedPrice() { return "0.00"; }

        public long getPriceAmountMicros() { return 0L; }

        public String getPriceCurrencyCode() { return "USD"; }
    }
}
