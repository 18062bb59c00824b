/*
 * Serializable data holder for one feed card, with fields for event, user, post, forum, article,
 * audio, text-image, video, car series and spec, and club video content, each with a plain getter
 * and setter. Equality uses only contentId, channel and contentType, and hashCode is built from
 * the same three fields. So two cards that match on those three count as one entry in hash-based
 * collections, whatever their other fields hold. isPlayNow starts true; every other field keeps
 * the Java default (0, 0.0, false or null) until set.
 */
package com.calbedor.plugin.young.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field changes it and breaks reading of data serialized before.
 */
public class ConcernListEntity implements Serializable {
    /**
     * The fields from here through eventcost belong to event cards; they play no part in equality.
     */
    private int circleid;
    private int applynumber;
    private int limitapplynumber;
    private String eventdatetime;
    private String eventaddress;
    private int eventid;
    /**
     * Stored as a double, so fractional costs are kept as binary floating point.
     */
    private double eventcost;
    private String sessionId;
    private int authLevel;
    private int resultType;
    /**
     * A long, unlike the int ids around it.
     */
    private long returnTime;
    private int type;
    /**
     * First of the three identity fields used by equals and hashCode; the other two are channel
     * and contentType.
     */
    private long contentId;
    /**
     * A separate id, not consulted by equals or hashCode.
     */
    private long gContentId;
    private int userId;
    private String userName;
    private String userPic;
    private int uservType;
    private String authSeries;
    private String title;
    private String postTime;
    private String formatPostTime;
    /**
     * Reply and praise counts are kept as strings, so any number formatting or parsing happens
     * outside this class.
     */
    private String replyCount;
    private String praiseCount;
    /**
     * A single string; any splitting into several image entries is left to callers.
     */
    private String imgs;
    /**
     * Second identity field; changing it on a card already stored in a hash-based set or map makes
     * that entry unreachable by lookup.
     */
    private int channel;
    /**
     * Third identity field, with the same rule as channel.
     */
    private int contentType;
    private int bbsId;
    private String bbsName;
    private String bbsType;
    private String bbsContent;
    private int articleInfoId;
    private String articleCoverImage;
    private String articleContent;
    private int audioInfoId;
    private String audioId;
    private int audioDuration;
    private int audioStatus;
    private int textImageInfoId;
    private String textImageText;
    /**
     * The only array field; the setter stores and the getter returns the same array reference.
     */
    private String[] textImageImages;
    private int videoInfoId;
    private String videoId;
    private int videoDuration;
    private int videoStatus;
    /**
     * The only field with a non-default starting value.
     */
    private boolean isPlayNow = true;
    private int seriesId;
    private String seriesName;
    private int specId;
    private String specName;
    /**
     * An int flag, not a boolean.
     */
    private int concerned;

    // 车友会对象
    private String clubVideoid;
    /**
     * The club video fields are plain strings and an int, with no link to the identity fields.
     */
    private String clubVideotime;
    private int clubduration;
    private String clubVideoimgs;
    private String clubQuality;

    public int getCircleid() {
        return circleid;
    }

    public void setCircleid(int circleid) {
        this.circleid = circleid;
    }

    public int getEventid() {
        return eventid;
    }

    public void setEventid(int eventid) {
        this.eventid = eventid;
    }

    public int getApplynumber() {
        return applynumber;
    }

    public void setApplynumber(int applynumber) {
        this.applynumber = applynumber;
    }

    public int getLimitapplynumber() {
        return limitapplynumber;
    }

    public void setLimitapplynumber(int limitapplynumber) {
        this.limitapplynumber = limitapplynumber;
    }

    public String getEventdatetime() {
        return eventdatetime;
    }

    public void setEventdatetime(String eventdatetime) {
        this.eventdatetime = eventdatetime;
    }

    public String getEventaddress() {
        return eventaddress;
    }

    public void setEventaddress(String eventaddress) {
        this.eventaddress = eventaddress;
    }

    public double getEventcost() {
        return eventcost;
    }

    public void setEventcost(double eventcost) {
        this.eventcost = eventcost;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getContentId() {
        return contentId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    /**
     * The accessor keeps the lowercase g from the field name, so getgContentId and setgContentId
     * are the names callers must use.
     */
    public long getgContentId() {
        return gContentId;
    }

    public void setgContentId(long gContentId) {
        this.gContentId = gContentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public int getUservType() {
        return uservType;
    }

    public void setUservType(int uservType) {
        this.uservType = uservType;
    }

    public String getAuthSeries() {
        return authSeries;
    }

    public void setAuthSeries(String authSeries) {
        this.authSeries = authSeries;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getFormatPostTime() {
        return formatPostTime;
    }

    public void setFormatPostTime(String formatPostTime) {
        this.formatPostTime = formatPostTime;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getBbsId() {
        return bbsId;
    }

    public void setBbsId(int bbsId) {
        this.bbsId = bbsId;
    }

    public String getBbsName() {
        return bbsName;
    }

    public void setBbsName(String bbsName) {
        this.bbsName = bbsName;
    }

    public String getBbsType() {
        return bbsType;
    }

    public void setBbsType(String bbsType) {
        this.bbsType = bbsType;
    }

    public String getBbsContent() {
        return bbsContent;
    }

    public void setBbsContent(String bbsContent) {
        this.bbsContent = bbsContent;
    }

    public int getArticleInfoId() {
        return articleInfoId;
    }

    public void setArticleInfoId(int articleInfoId) {
        this.articleInfoId = articleInfoId;
    }

    public String getArticleCoverImage() {
        return articleCoverImage;
    }

    public void setArticleCoverImage(String articleCoverImage) {
        this.articleCoverImage = articleCoverImage;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public int getAudioInfoId() {
        return audioInfoId;
    }

    public void setAudioInfoId(int audioInfoId) {
        this.audioInfoId = audioInfoId;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public int getAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(int audioStatus) {
        this.audioStatus = audioStatus;
    }

    public int getTextImageInfoId() {
        return textImageInfoId;
    }

    public void setTextImageInfoId(int textImageInfoId) {
        this.textImageInfoId = textImageInfoId;
    }

    public String getTextImageText() {
        return textImageText;
    }

    public void setTextImageText(String textImageText) {
        this.textImageText = textImageText;
    }

    public String[] getTextImageImages() {
        return textImageImages;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getTextImageImages.
     */
    public void setTextImageImages(String[] textImageImages) {
        this.textImageImages = textImageImages;
    }

    public int getVideoInfoId() {
        return videoInfoId;
    }

    public void setVideoInfoId(int videoInfoId) {
        this.videoInfoId = videoInfoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    /**
     * The boolean accessor pair is isPlayNow and setPlayNow, not getIsPlayNow.
     */
    public boolean isPlayNow() {
        return isPlayNow;
    }

    public void setPlayNow(boolean playNow) {
        isPlayNow = playNow;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public int getConcerned() {
        return concerned;
    }

    public void setConcerned(int concerned) {
        this.concerned = concerned;
    }

    public String getClubVideoid() {
        return clubVideoid;
    }

    public void setClubVideoid(String clubVideoid) {
        this.clubVideoid = clubVideoid;
    }

    public String getClubVideotime() {
        return clubVideotime;
    }

    public void setClubVideotime(String clubVideotime) {
        this.clubVideotime = clubVideotime;
    }

    public int getClubduration() {
        return clubduration;
    }

    public void setClubduration(int clubduration) {
        this.clubduration = clubduration;
    }

    public String getClubVideoimgs() {
        return clubVideoimgs;
    }

    public void setClubVideoimgs(String clubVideoimgs) {
        this.clubVideoimgs = clubVideoimgs;
    }

    public String getClubQuality() {
        return clubQuality;
    }

    public void setClubQuality(String clubQuality) {
        this.clubQuality = clubQuality;
    }

    /**
     * 卡片在卡片池中是否相等的标准：contentId，channel, contentType
     */
    @Override
    public boolean equals(Object obj) {
        // Null never equals a card, and the same reference always does, before any field is read.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals a ConcernListEntity
        // even when the three identity fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        if (obj instanceof ConcernListEntity) {
            ConcernListEntity card = (ConcernListEntity) obj;
            // Every other field is ignored: two cards with the same contentId, channel and
            // contentType are equal even when title or counts differ.
            if (card.getContentId() == this.contentId
                    && card.getChannel() == this.channel
                    && card.getContentType() == this.contentType) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit contentId into 32 bits by XORing its high and low halves, then mixes in
        // channel and contentType with multiplier 31, so equal cards always share a hash. Example:
        // contentId 5, channel 2, contentType 3 gives (5*31+2)*31+3 = 157*31+3 = 4870. Overflow
        // wraps silently, and the result stays the same for equal cards.
        return ((int) (contentId ^ (contentId >>> 32)) * 31 + channel) * 31 + contentType;
    }
}
