// Plain stand-in for the com.apd.sdk repackaged Unity banner (outside ad code, not in any registry):
// the type the ralsavex uttick adapter names; no ad network runs here.
package com.apd.sdk.tick.ut.show.services.banners;

public class BannerView {
}
