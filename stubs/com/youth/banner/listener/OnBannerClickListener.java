// Stand-in for Youth Banner 1.4.x's OnBannerClickListener (com.youth.banner is not on Maven Central): the click of a page, numbered from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
