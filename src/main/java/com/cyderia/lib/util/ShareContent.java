package com.cyderia.lib.util;

import android.graphics.Bitmap;

/**
 * What to share and where: way 0 a chat, 1 the timeline; a web card (title, description, url,
 * thumb) or a plain text.
 */
public class ShareContent {
    public static final int WAY_SESSION = 0;
    public static final int WAY_TIMELINE = 1;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_WEB = 1;

    public int way;
    public int type;
    public String title;
    public String description;
    public String text;
    public String url;
    public Bitmap thumb;
}
