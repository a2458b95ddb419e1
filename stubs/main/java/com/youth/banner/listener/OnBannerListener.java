/*
 * Stand-in for the Banner library's OnBannerListener (not served in its support-library form).
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
