package com.cyderia.ydt.library.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * Order hall banner item. XBanner loads its image from img_url; a click opens url with name as
 * the title.
 */
public class Banner extends SimpleBannerInfo {
    private String id;
    private String name;
    private String img_url;
    private String url;

    public Banner() {
    }

    @Override
    public Object getXBannerUrl() {
        return img_url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }
}
