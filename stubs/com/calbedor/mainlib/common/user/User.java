// Stand-in for the host's signed-in user.
package com.calbedor.mainlib.common.user;

public class User {
    private int userId;
    private String userName;
    private String userToken;
    private String userPicUrl;
    private String mobilePhone = "";
    private String birthday = "";

    public User(int userId, String userName, String userToken, String userPicUrl) {
        this.userId = userId;
        this.userName = userName;
        this.userToken = userToken;
        this.userPicUrl = userPicUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserPicUrl() {
        return userPicUrl;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /** The birthday the host knows ("yyyy-MM-dd"), what PluginDataHelper answers with. */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
