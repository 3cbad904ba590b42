/* Stand-in for Google Play Billing's purchase-query parameters. */
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    final String type;

    private QueryPurchasesParams(String type) { this.type = type; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String type;

        public Builder setProductType(String type) { this.type = type; return this; }

        /**
         * A null type does not throw, unlike in Play's builder.
         */
        public QueryPurchasesParams build() { return new QueryPurchasesParams(type); }
    }
}
