// Plain stand-in for the com.apd.sdk repackaged video-ad banner API (outside ad code, not in any registry):
// the load callback type; the adapter hands in a reflective proxy of it.
package com.apd.sdk.c2s.vg.show;

public interface LoadAdCallback {
}
