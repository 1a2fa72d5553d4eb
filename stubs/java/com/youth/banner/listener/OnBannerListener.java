// Stand-in for Banner 1.4's click listener (com.youth.banner.listener).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The image at this position (0 for the first) was clicked. */
    void OnBannerClick(int position);
}
