package com.cyderia.ydt.library.net.oss;

import java.util.Locale;

/**
 * 图片加载（UIL）用的自定义 scheme：OSS 对象 key 包成 "oss://key"，由图片下载器换成可访问的地址
 */
public enum OtherScheme {
    OSS("oss");

    private final String uriPrefix;

    OtherScheme(String scheme) {
        uriPrefix = scheme + "://";
    }

    /**
     * 已是 http(s) 地址时原样返回
     */
    public String wrap(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return uriPrefix + path;
    }

    public boolean belongsTo(String uri) {
        return uri != null && uri.toLowerCase(Locale.US).startsWith(uriPrefix);
    }

    public String crop(String uri) {
        if (!belongsTo(uri)) {
            throw new IllegalArgumentException(uri + " is not of scheme " + uriPrefix);
        }
        return uri.substring(uriPrefix.length());
    }

    public static OtherScheme ofUri(String uri) {
        for (OtherScheme scheme : values()) {
            if (scheme.belongsTo(uri)) {
                return scheme;
            }
        }
        return null;
    }
}
