package com.cyderia.ydt.library.common.util;

import android.widget.ImageView;

import com.cyderia.ydt.library.net.oss.OtherScheme;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows pictures through the image loader LibApp sets up (which reads OSS keys).
 */
public class ImageLoaderUtils {

    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * Loads an OSS key, or a full http(s) URL as it is. Empty clears the view.
     */
    public static void loadOssImage(ImageView view, String keyOrUrl) {
        if (Utils.isEmpty(keyOrUrl)) {
            ImageLoader.getInstance().cancelDisplayTask(view);
            view.setImageDrawable(null);
            return;
        }
        String uri = keyOrUrl.startsWith("http://") || keyOrUrl.startsWith("https://")
                ? keyOrUrl : OtherScheme.OSS.wrap(keyOrUrl);
        ImageLoader.getInstance().displayImage(uri, view, OPTIONS);
    }

    /**
     * Loads a local file path.
     */
    public static void loadImage(ImageView view, String localPath) {
        if (Utils.isEmpty(localPath)) {
            ImageLoader.getInstance().cancelDisplayTask(view);
            view.setImageDrawable(null);
            return;
        }
        String uri = localPath.contains("://") ? localPath : "file://" + localPath;
        ImageLoader.getInstance().displayImage(uri, view, OPTIONS);
    }
}
