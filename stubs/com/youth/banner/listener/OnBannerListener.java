// Stand-in for Youth Banner 1.4.x's OnBannerListener (com.youth.banner is not on Maven Central): the click of a page, numbered from 0.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
