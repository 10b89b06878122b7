// Stand-in for the Banner library (not served by any registry): only the members this app calls.
package com.youth.banner.listener;

/**
 * Called when a banner page is tapped, with its 0-based position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
