// Plain stand-in for the Pangle ad SDK (an outside ad service, not in any registry): only the types the
// ralsavex Pangle adapter names; one image of a feed ad, by its address.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
