package com.cyderia.ydt.library.net.oss;

import android.content.Context;

import com.cyderia.ydt.library.net.APIBuilder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image downloader that turns an "oss://key" address into the file address the server serves it
 * from; other addresses load as usual.
 */
public class OssImageDownloader extends BaseImageDownloader {

    public OssImageDownloader(Context context) {
        super(context);
    }

    @Override
    protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
        if (OtherScheme.OSS.belongsTo(imageUri)) {
            return getStreamFromNetwork(APIBuilder.fileUrl(OtherScheme.OSS.crop(imageUri)), extra);
        }
        return super.getStreamFromOtherSource(imageUri, extra);
    }
}
