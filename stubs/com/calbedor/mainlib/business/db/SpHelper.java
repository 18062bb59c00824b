// Stand-in for the host's stored club cookies: none without the host's club sign-in.
package com.calbedor.mainlib.business.db;

public class SpHelper {
    public static String getClubUserShow() {
        return "";
    }

    public static String getPcPopClub() {
        return "";
    }
}
