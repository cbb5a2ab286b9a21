// Stand-in for the XBanner library (com.stx.xhb.xbanner): a small working replacement.
// SimpleBannerInfo is the model one banner page shows: an image source and an optional title.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
