// Plain stand-in for the Pangle ad SDK (an outside ad service, not in any registry): only the types the
// ralsavex Pangle adapter names; no ad network runs here.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
