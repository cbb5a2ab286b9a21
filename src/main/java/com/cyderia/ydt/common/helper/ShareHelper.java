package com.cyderia.ydt.common.helper;

import android.graphics.Bitmap;

import com.cyderia.data.database.module.PublishHistory;
import com.cyderia.data.local.mpc.MpcHelper;
import com.cyderia.data.module.User;
import com.cyderia.lib.util.ShareContent;

import java.util.List;

/**
 * Turns published cargo messages into what the share sheet sends.
 */
public class ShareHelper {

    /**
     * One message as a web card: route as title, the message as text, the sharer's invitation
     * page as link.
     */
    public static ShareContent shareMessage(int way, User user, PublishHistory history, Bitmap thumb) {
        ShareContent content = new ShareContent();
        content.way = way;
        content.type = ShareContent.TYPE_WEB;
        content.title = MpcHelper.locIdToName(history.getFrom()) + "→" + MpcHelper.locIdToName(history.getTo()) + " 货源";
        content.description = history.getContent();
        content.url = InvitationHelper.getInvitationUrl(user.username, String.valueOf(user.userid));
        content.thumb = thumb;
        return content;
    }

    /**
     * Several messages as one text: each on its own line, then the phone to call and the link.
     */
    public static ShareContent shareMessages(int way, List<PublishHistory> histories, String url, String mobile) {
        StringBuilder sb = new StringBuilder();
        for (PublishHistory history : histories) {
            sb.append(history.getContent()).append("\n");
        }
        if (mobile != null && !mobile.isEmpty()) {
            sb.append("联系电话：").append(mobile).append("\n");
        }
        sb.append(url);
        ShareContent content = new ShareContent();
        content.way = way;
        content.type = ShareContent.TYPE_TEXT;
        content.text = sb.toString();
        content.url = url;
        return content;
    }
}
