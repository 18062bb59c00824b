// Stand-in for the host's sign-in: holds the signed-in user, none by default; a test or the start sets one.
package com.calbedor.mainlib.common.user;

public class UserHelper {
    private static User user;

    public static User getUser() {
        return user;
    }

    public static void setUser(User signedIn) {
        user = signedIn;
    }

    public static boolean isLogin() {
        return user != null;
    }
}
