package com.cyderia.ydt.common.window;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.cyderia.ydt.R;
import com.johan.view.finder.AutoFind;

/**
 * Downloads the new version's package through the system download manager and says so.
 */
@AutoFind
public class DownloadWindow extends BasePopupWindow<DownloadViewFinder> {

    private final String url;
    private long downloadId = -1;

    public DownloadWindow(Activity activity, String url) {
        super(activity);
        this.url = url;
        finder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getWindowLayout() {
        return R.layout.window_download;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void show(View parent) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadId = manager.enqueue(request);
        finder.contentView.setText(url);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
