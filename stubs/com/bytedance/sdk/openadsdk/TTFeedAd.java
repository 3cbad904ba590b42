// Plain stand-in for the Pangle ad SDK (an outside ad service, not in any registry): only the types the
// ralsavex Pangle adapter names; a feed ad hands over its images.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTFeedAd {
    List<TTImage> getImageList();
}
