/*
 * Holds a record of string and int properties (title, images, author details, forum and topic ids,
 * counters, live-stream details) with plain getters and setters, and lets it cross Android
 * component boundaries as a Parcelable. writeToParcel flattens a fixed subset of the fields into a
 * Parcel in a set order. CREATOR rebuilds an instance through the protected Parcel constructor,
 * which reads those values back in that same order. The public no-argument constructor is for
 * building instances directly and filling them with setters.
 */
package com.calbedor.plugin.young.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Setters do no checking and accept any value, including null Strings; the is-prefixed members are
 * ints rather than booleans, so any int value is stored and returned unchanged.
 */
public class YoungBean implements Parcelable {

    /**
     * pvinfo is never written by writeToParcel, so an instance rebuilt from a Parcel has it null
     * even when the sender had set it.
     */
    private PvInfoBean pvinfo;
    /**
     * datatype is the next-to-last value in the Parcel, written after bigPic and before cutimages.
     */
    private int datatype;
    private String advertdlurl4andriod;//android地址
    /**
     * jingimgs and topicisadvertising, like advertdlurl4andriod above, are not parceled and come
     * back as null and 0 after unparceling.
     */
    private String jingimgs;
    private int topicisadvertising;
    /**
     * Starts at -1 rather than 0 for instances made with the no-argument constructor; it is
     * parceled, so an unset -1 survives a round trip as -1 instead of turning into 0.
     */
    private int tagType = -1;
    private int itemType;
    /**
     * userName and UserName further down are separate fields, since Java names are case-sensitive;
     * getUserName and setUserName read and write only this lowercase one.
     */
    private String userName;
    private int type;
    private String title;
    private String brief;
    private String images;
    private String bbsname;
    private String bbsType;
    private int bbsId;
    private int topicType;
    private int isRecommend;
    private int isJingxuan;
    private String videoId;
    private int prizeCount;
    private int replyCount;
    /**
     * viewCount is not parceled, so it reads 0 on an instance rebuilt from a Parcel.
     */
    private int viewCount;
    private int isclose;
    private String videoImgs;
    private int duration;
    private int isPic;
    private String shareUrl;
    private String sessionId;
    private int userId;
    private int authLevel;
    private String levelName;
    private int relation;
    private String publishTime;
    private String headImg;
    private int topicId;
    /**
     * UserName has no getter or setter; besides its default null, it only takes a value through
     * the Parcel constructor, where it is the ninth value read.
     */
    private String UserName;
    private int isLive;
    private int liveId;
    private int liveStatusCode;
    private int liveAnchorId;
    private String liveanchorname;
    private int sex;
    private String avator;
    private String liveStartTime;
    private String liveFactStartTime;
    private String liveEndTime;
    private String liveIntroduction;
    /**
     * liveLookCount is kept as a String while liveClapCount is an int, so code that needs it as a
     * number must parse it and cope with null.
     */
    private String liveLookCount;
    private int liveClapCount;
    private String replayShowTime;
    private String bigPic;

    public PvInfoBean getPvinfo() {
        return pvinfo;
    }

    public void setPvinfo(PvInfoBean pvinfo) {
        this.pvinfo = pvinfo;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public String getAdvertdlurl4andriod() {
        return advertdlurl4andriod;
    }

    public void setAdvertdlurl4andriod(String advertdlurl4andriod) {
        this.advertdlurl4andriod = advertdlurl4andriod;
    }

    public String getJingimgs() {
        return jingimgs;
    }

    public void setJingimgs(String jingimgs) {
        this.jingimgs = jingimgs;
    }

    public int getTopicisadvertising() {
        return topicisadvertising;
    }

    public void setTopicisadvertising(int topicisadvertising) {
        this.topicisadvertising = topicisadvertising;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the lowercase userName field, never the separate UserName field.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getBbsname() {
        return bbsname;
    }

    public void setBbsname(String bbsname) {
        this.bbsname = bbsname;
    }

    public String getBbsType() {
        return bbsType;
    }

    public void setBbsType(String bbsType) {
        this.bbsType = bbsType;
    }

    public int getBbsId() {
        return bbsId;
    }

    public void setBbsId(int bbsId) {
        this.bbsId = bbsId;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsJingxuan() {
        return isJingxuan;
    }

    public void setIsJingxuan(int isJingxuan) {
        this.isJingxuan = isJingxuan;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getPrizeCount() {
        return prizeCount;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getIsclose() {
        return isclose;
    }

    public void setIsclose(int isclose) {
        this.isclose = isclose;
    }

    public String getVideoImgs() {
        return videoImgs;
    }

    public void setVideoImgs(String videoImgs) {
        this.videoImgs = videoImgs;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsPic() {
        return isPic;
    }

    public void setIsPic(int isPic) {
        this.isPic = isPic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getLiveStatusCode() {
        return liveStatusCode;
    }

    public void setLiveStatusCode(int liveStatusCode) {
        this.liveStatusCode = liveStatusCode;
    }

    public int getLiveAnchorId() {
        return liveAnchorId;
    }

    public void setLiveAnchorId(int liveAnchorId) {
        this.liveAnchorId = liveAnchorId;
    }

    public String getLiveanchorname() {
        return liveanchorname;
    }

    public void setLiveanchorname(String liveanchorname) {
        this.liveanchorname = liveanchorname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getLiveFactStartTime() {
        return liveFactStartTime;
    }

    public void setLiveFactStartTime(String liveFactStartTime) {
        this.liveFactStartTime = liveFactStartTime;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public String getLiveIntroduction() {
        return liveIntroduction;
    }

    public void setLiveIntroduction(String liveIntroduction) {
        this.liveIntroduction = liveIntroduction;
    }

    public String getLiveLookCount() {
        return liveLookCount;
    }

    public void setLiveLookCount(String liveLookCount) {
        this.liveLookCount = liveLookCount;
    }

    public int getLiveClapCount() {
        return liveClapCount;
    }

    public void setLiveClapCount(int liveClapCount) {
        this.liveClapCount = liveClapCount;
    }

    public String getBigPic() {
        return bigPic;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public String getReplayShowTime() {
        return replayShowTime;
    }

    public void setReplayShowTime(String replayShowTime) {
        this.replayShowTime = replayShowTime;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit is not
     * set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These three fields are declared after describeContents but belong to the same record; iszan
     * and imagecount are not parceled and come back as 0, while cutimages is the last value
     * written and read.
     */
    private int iszan;
    private int imagecount;
    private String cutimages;

    public int getIszan() {
        return iszan;
    }

    public void setIszan(int iszan) {
        this.iszan = iszan;
    }

    public int getImagecount() {
        return imagecount;
    }

    public void setImagecount(int imagecount) {
        this.imagecount = imagecount;
    }

    public String getCutimages() {
        return cutimages;
    }

    public void setCutimages(String cutimages) {
        this.cutimages = cutimages;
    }

    /**
     * Writes 47 values whose order and types the Parcel constructor must match exactly, because a
     * Parcel stores no field names. Adding, removing or reordering a write without the matching
     * read shifts every later value; for example, a String read where an int was written. flags is
     * not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeInt(this.userId);
        dest.writeInt(this.authLevel);
        dest.writeString(this.levelName);
        dest.writeInt(this.relation);
        dest.writeString(this.publishTime);
        dest.writeString(this.headImg);
        dest.writeInt(this.topicId);
        dest.writeString(this.UserName);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.brief);
        dest.writeString(this.images);
        dest.writeString(this.bbsname);
        dest.writeString(this.bbsType);
        dest.writeInt(this.bbsId);
        dest.writeInt(this.topicType);
        dest.writeInt(this.isRecommend);
        dest.writeInt(this.isJingxuan);
        dest.writeString(this.videoId);
        dest.writeInt(this.prizeCount);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.isclose);
        dest.writeString(this.videoImgs);
        dest.writeInt(this.duration);
        dest.writeInt(this.isPic);
        dest.writeString(this.shareUrl);
        dest.writeString(this.sessionId);
        dest.writeInt(this.itemType);
        dest.writeInt(this.tagType);
        dest.writeInt(this.isLive);
        dest.writeInt(this.liveId);
        dest.writeInt(this.liveStatusCode);
        dest.writeInt(this.liveAnchorId);
        dest.writeString(this.liveanchorname);
        dest.writeInt(this.sex);
        dest.writeString(this.avator);
        dest.writeString(this.liveStartTime);
        dest.writeString(this.liveFactStartTime);
        dest.writeString(this.liveEndTime);
        dest.writeString(this.liveIntroduction);
        dest.writeString(this.liveLookCount);
        dest.writeInt(this.liveClapCount);
        dest.writeString(this.replayShowTime);
        dest.writeString(this.bigPic);
        // The two trailing writes follow the live-stream block; appending any new write after
        // cutimages, with its read at the end of the constructor, keeps every earlier position
        // unchanged.
        dest.writeInt(this.datatype);
        dest.writeString(this.cutimages);
    }

    /**
     * Leaves every String null and every int 0 except tagType, which keeps its initializer of -1.
     */
    public YoungBean() {
    }

    /**
     * Mirrors writeToParcel line for line and is valid only for a Parcel positioned at data
     * written by that method. pvinfo, advertdlurl4andriod, jingimgs, topicisadvertising,
     * viewCount, iszan and imagecount are not read and keep their defaults of null or 0.
     */
    protected YoungBean(Parcel in) {
        this.userName = in.readString();
        this.userId = in.readInt();
        this.authLevel = in.readInt();
        this.levelName = in.readString();
        this.relation = in.readInt();
        this.publishTime = in.readString();
        this.headImg = in.readString();
        this.topicId = in.readInt();
        this.UserName = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
        this.brief = in.readString();
        this.images = in.readString();
        this.bbsname = in.readString();
        this.bbsType = in.readString();
        this.bbsId = in.readInt();
        this.topicType = in.readInt();
        this.isRecommend = in.readInt();
        this.isJingxuan = in.readInt();
        this.videoId = in.readString();
        this.prizeCount = in.readInt();
        this.replyCount = in.readInt();
        this.isclose = in.readInt();
        this.videoImgs = in.readString();
        this.duration = in.readInt();
        this.isPic = in.readInt();
        this.shareUrl = in.readString();
        this.sessionId = in.readString();
        this.itemType = in.readInt();
        this.tagType = in.readInt();
        this.isLive = in.readInt();
        this.liveId = in.readInt();
        this.liveStatusCode = in.readInt();
        this.liveAnchorId = in.readInt();
        this.liveanchorname = in.readString();
        this.sex = in.readInt();
        this.avator = in.readString();
        this.liveStartTime = in.readString();
        this.liveFactStartTime = in.readString();
        this.liveEndTime = in.readString();
        this.liveIntroduction = in.readString();
        this.liveLookCount = in.readString();
        this.liveClapCount = in.readInt();
        this.replayShowTime = in.readString();
        this.bigPic = in.readString();
        this.datatype = in.readInt();
        this.cutimages = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so its name
     * and type must stay as they are.
     */
    public static final Creator<YoungBean> CREATOR = new Creator<YoungBean>() {
        @Override
        public YoungBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the values
            // writeToParcel wrote and leaves the Parcel positioned after them.
            return new YoungBean(source);
        }

        @Override
        public YoungBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new YoungBean[size];
        }
    };
}
