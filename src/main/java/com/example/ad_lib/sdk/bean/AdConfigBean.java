package com.example.ad_lib.sdk.bean;

/** One ad position of the config: its position key, the provider that serves it, and the MAX ad-unit id. */
public class AdConfigBean {
    private final String type;
    private final String business;
    private final String name;
    private final String adPosition;

    public AdConfigBean(String type, String business, String name, String adPosition) {
        this.type = type;
        this.business = business;
        this.name = name;
        this.adPosition = adPosition;
    }

    public String getType() { return type; }

    public String getBusiness() { return business; }

    public String getName() { return name; }

    public String getAdPosition() { return adPosition; }

    @Override
    public String toString() {
        return type + "-" + business + "-" + name + "-" + adPosition;
    }
}
