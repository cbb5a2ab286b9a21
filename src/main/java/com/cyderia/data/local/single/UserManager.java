/*
 * Holds the current user in memory as a process-wide singleton. Whenever the cached user is
 * missing or has neither a nonzero userid nor a userident, it falls back to UserData's stored
 * user.
 */
package com.cyderia.data.local.single;

import android.text.TextUtils;

import com.cyderia.data.local.preferences.UserData;
import com.cyderia.data.module.User;

public class UserManager {

    private static UserManager instance = new UserManager();

    private User user;

    private void update(User user) {
        if (user == null)
            return;
        // An update carrying neither id is ignored and the previous user stays.
        if (user.userid != 0 || !TextUtils.isEmpty(user.userident))
            this.user = user;
    }

    private User get() {
        if (user == null || user.userid == 0 && TextUtils.isEmpty(user.userident))
            user = UserData.getUser();
        return user;
    }

    public static void updateUser(User user) {
        instance.update(user);
    }

    public static User getUser() {
        return instance.get();
    }

}
