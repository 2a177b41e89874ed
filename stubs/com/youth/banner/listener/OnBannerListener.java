// Stand-in for Banner 1.4.x (not served here): the tap listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: index in the list given to setImages. */
    void OnBannerClick(int position);
}
