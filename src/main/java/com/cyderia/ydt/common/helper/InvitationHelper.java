package com.cyderia.ydt.common.helper;

import android.net.Uri;

public class InvitationHelper {
    private static final String INVITATION_URL = "http://share.example/invite";

    /**
     * @return the page that invites others in the name of the given account
     */
    public static String getInvitationUrl(String username, String userid) {
        return Uri.parse(INVITATION_URL).buildUpon()
                .appendQueryParameter("user", username == null ? "" : username)
                .appendQueryParameter("id", userid)
                .build().toString();
    }
}
