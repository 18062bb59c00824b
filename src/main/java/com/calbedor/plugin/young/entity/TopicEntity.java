/*
 * Holds one topic as a mutable bean of private fields with getter and setter pairs, plus three
 * public fields, and has no other logic. One object carries ordinary post data, advertising and
 * jump fields, video fields and live-stream fields, so a given instance fills only the groups that
 * apply to it. Several facts are stored twice in separate fields, such as names, avatars, ids,
 * reply counts and picture flags. No setter updates a partner field, so whoever fills the entity
 * must set every field its readers use. Unset ints read 0, unset booleans false, and unset strings
 * null, except where an initializer says otherwise.
 */
package com.calbedor.plugin.young.entity;

/**
 * Fields are declared in several places through the class body. Java resolves them regardless of
 * position, and the initializers are all constants, so they do not depend on each other's order.
 */
public class TopicEntity {
    private String autolink;
    private String sessionId;
    /**
     * Read and written through two accessor pairs, isPicTopic/setPicTopic and
     * getIsPicTopic/setIsPicTopic. Both pairs touch this same field, so either can be used and
     * both see the same value.
     */
    private boolean isPicTopic;
    /**
     * As an int it starts at 0, so a topic whose value is never set reads as uncertified under the
     * rule noted here. Its accessors are getvType and setvType.
     */
    private int vType;// 人认证，0为没有认证
    /* 直播 */
    private int isLive;
    private int liveId;
    /**
     * Live counts such as this one, viewerNum and livelookcount are held as text, not numbers.
     * Callers that compare or add them must parse them and handle null or non-numeric values
     * themselves.
     */
    private String liveclapcount;
    private String viewerNum;
    /**
     * Reached through getTheme/setTheme rather than accessors named after the field, so code
     * looking for an isTheme accessor will not find one.
     */
    private int isTheme;
    private String replayshowtime;
    private String livelookcount;
    private int liveStatusCode;
    private int hostSex;
    private String hostImgUrl;
    /**
     * The start, actual start and end times are stored as plain strings. No parsing or ordering
     * check happens here, so an end before a start is accepted.
     */
    private String startTime;
    private String startFactTime;
    private String liveEndTime;
    private String liveIntro;
    private String hostName;
    private int hostId;

    /**
     * Because the default is 0, a topic is not editable under the noted rule until a caller sets
     * it to 1.
     */
    private int isCanEdit;//是否可以编辑，1为可以，其他不可以
    /**
     * Defaults to 0, the first jump type listed here. It is independent of h5Url, jumpUrl and
     * jumpTo, and setting one does not set the others.
     */
    private int jumptype;//跳转类型，0为淘帖 1为跳转H5（大咖）
    private String h5Url;//跳转H5（大咖）
    private int focuscount;//关注数
    private String subtitle;//二级标题
    private String jumpUrl;
    private String keyword;
    /**
     * Boolean flag kept apart from the int isjingxuan below. This class never synchronizes the
     * two, so a topic can carry different values in each.
     */
    private boolean isSearchJingXuan=false;//是否是精选帖子
    private int isask;//是否悬赏 1为是 0为否
    private String rdposturl;//APP播放广告地址
    private int isresolve;//是否已解决，1代表已解决 0未解决
    private String thirdadurl;//第三方监控地址
    private int isopuptopic;//是否开启uc弹窗入口 1为开 0为关
    private int isjingxuan;//是否精选
    /**
     * Kept as one string, and splitting it into separate image addresses is left to whoever reads
     * the entity. It stays null until set.
     */
    private String jximgs;//精选图片，多张逗号隔开
    private String content;

    /**
     * userName, nickName and postUserName are three separate name fields, and headImg, userPic and
     * hostImgUrl are three separate avatar fields. Callers must read the one their source filled.
     */
    private String userName;
    /**
     * Separate from memberId, which is explicitly initialized to 0. Both are ints, so an unset id
     * reads 0 in either.
     */
    private int userId;
    private String userPic;
    private String adpvid;
    private String jhImgs;// 精华帖图片地址

    private int isActivity;
    /**
     * Its getter is getIshavead, not an is-prefixed name. This flag, isAD and adpvid are stored
     * independently.
     */
    private boolean ishavead;
    private int posIndex;
    private int topicId;
    /**
     * Boolean picture flag kept apart from the int isHavePic and from isPicTopic; no setter
     * updates the others.
     */
    private boolean hasPic;
    /**
     * Public and without accessors, so it can only be reached by direct field access. It defaults
     * to 0, the first value in the note.
     */
    public int isJingHuaTopic=0;//精华0精华帖 1普通帖
    private String redtitle;
    private int bbsId;
    private String bbsName; // 论坛名称
    private String bbsType;
    /**
     * Explicitly 0, so a topic reads as non-video until setIsVideo(1) is called. The other video
     * fields are filled separately.
     */
    private int isVideo = 0; // 标识是否为视频 1：视频 0：非视频
    private String videoId;
    private String videoTime;
    private String videoImgUrl;
    private String videoQuality;
    private int videoDurtion;
    private String pvid;
    private int contetType;
    private String closeUrl;

    private String postTopicDate;//发帖日期

    private String headImg;//前台放入头像
    private String authSeries;//前台放入车系名称
    /**
     * Public, yet it also has getIsHavePic/setIsHavePic, so writes can bypass the setter. It
     * starts at 0 and is an int flag, while hasPic is a separate boolean.
     */
    public int isHavePic=0;//0是为有图贴 1为无图贴
    private String bigImgUrl;//大图地址
    private int picType;//1为横向长图，顶部累积；竖向长图，置底展示一次
    private int authLevel;//车主等级


    public String getAutolink() {
        return autolink;
    }

    public void setAutolink(String autolink) {
        this.autolink = autolink;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isPicTopic() {
        return isPicTopic;
    }

    public void setPicTopic(boolean picTopic) {
        isPicTopic = picTopic;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public int getVideoDurtion() {
        return videoDurtion;
    }

    public void setVideoDurtion(int videoDurtion) {
        this.videoDurtion = videoDurtion;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getAuthSeries() {
        return authSeries;
    }

    public void setAuthSeries(String authSeries) {
        this.authSeries = authSeries;
    }

    public boolean getIsPicTopic() {
        return isPicTopic;
    }

    public void setIsPicTopic(boolean isPicTopic) {
        this.isPicTopic = isPicTopic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(String topicInfo) {
        this.topicInfo = topicInfo;
    }

    /**
     * topicInfo and nickName are declared here, after their accessors above; the placement has no
     * effect on behavior.
     */
    private String topicInfo;
    private String nickName;


    private int memberId = 0;

    /**
     * Reply count as text, distinct from the int replyCounts below. The two are set through
     * different setters and may disagree.
     */
    private String replycount;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }


    public String getReplycount() {
        return replycount;
    }

    public void setReplycount(String replycount) {
        this.replycount = replycount;
    }


    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }


    public int getContetType() {
        return contetType;
    }

    public void setContetType(int contetType) {
        this.contetType = contetType;
    }

    public String getCloseUrl() {
        return closeUrl;
    }

    public void setCloseUrl(String closeUrl) {
        this.closeUrl = closeUrl;
    }

    public int getJumptype() {
        return jumptype;
    }

    public void setJumptype(int jumptype) {
        this.jumptype = jumptype;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public int getFocuscount() {
        return focuscount;
    }

    public void setFocuscount(int focuscount) {
        this.focuscount = focuscount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getIsHavePic() {
        return isHavePic;
    }

    public void setIsHavePic(int isHavePic) {
        this.isHavePic = isHavePic;
    }

    public boolean isSearchJingXuan() {
        return isSearchJingXuan;
    }

    public void setSearchJingXuan(boolean searchJingXuan) {
        isSearchJingXuan = searchJingXuan;
    }

    public int getIsCanEdit() {
        return isCanEdit;
    }

    public void setIsCanEdit(int isCanEdit) {
        this.isCanEdit = isCanEdit;
    }

    public boolean isHasPic() {
        return hasPic;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }

    public boolean isSearchClub() {
        return searchClub;
    }

    public void setSearchClub(boolean searchClub) {
        this.searchClub = searchClub;
    }

    /**
     * Starts false and is written only through setSearchClub. Like isSearchJingXuan, it is a
     * boolean search flag independent of the int flags.
     */
    private boolean searchClub = false;

    public String getBbsName() {
        return bbsName;
    }

    public int getPosIndex() {
        return posIndex;
    }

    public void setPosIndex(int posIndex) {
        this.posIndex = posIndex;
    }

    public void setBbsName(String bbsName) {
        this.bbsName = bbsName;
    }

    public String getPostTopicDate() {
        return postTopicDate;
    }

    public void setPostTopicDate(String postTopicDate) {
        this.postTopicDate = postTopicDate;
    }

    public int getBbsId() {
        return bbsId;
    }

    public void setBbsId(int bbsId) {
        this.bbsId = bbsId;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getBbsType() {
        return bbsType;
    }

    public void setBbsType(String bbsType) {
        this.bbsType = bbsType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getPostUserName() {
        return postUserName;
    }

    public void setPostUserName(String postUserName) {
        this.postUserName = postUserName;
    }

    public int getViewCounts() {
        return viewCounts;
    }

    public void setViewCounts(int viewCounts) {
        this.viewCounts = viewCounts;
    }

    public int getReplyCounts() {
        return replyCounts;
    }

    public void setReplyCounts(int replyCounts) {
        this.replyCounts = replyCounts;
    }

    public String getLastReplyDate() {
        return lastReplyDate;
    }

    public void setLastReplyDate(String lastReplyDate) {
        this.lastReplyDate = lastReplyDate;
    }

    public int getIsView() {
        return isView;
    }

    public void setIsView(int isView) {
        this.isView = isView;
    }

    /**
     * title, topicType, postUserName, viewCounts, replyCounts, lastReplyDate and isView back the
     * accessors above. lastReplyDate is a string, not a parsed date.
     */
    private String title;
    private String topicType;

    private String postUserName;
    private int viewCounts;
    /**
     * The explicit 0 matches the int default, so an unset reply count reads 0 rather than missing.
     */
    private int replyCounts = 0;
    private String lastReplyDate;
    private int isView;

    /**
     * Starts as an empty string rather than null, so reading it before any set yields an empty id.
     * setReplyid can still store null.
     */
    private String replyid = "";

    public String getReplyid() {
        return replyid;
    }

    public void setReplyid(String replyid) {
        this.replyid = replyid;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    //楼层号
    private int floor = 0;

    public String getRedtitle() {
        return redtitle;
    }

    public void setRedtitle(String redtitle) {
        this.redtitle = redtitle;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isHaveRead() {
        return haveRead;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }

    /**
     * Public and also reached through isClosed/setClosed, so direct writes bypass the setter; it
     * defaults to false.
     */
    public boolean isClosed = false;// 经销商帖子是否关闭
    /**
     * Int jump flag defaulting to 0, kept separate from jumptype; each is read and written through
     * its own accessors.
     */
    private int jumpTo = 0;

    private String imgUrl;
    /**
     * Starts false, so a topic counts as unread until setHaveRead(true) is called.
     */
    private boolean haveRead = false;

    public int getJumpTo() {
        return jumpTo;
    }

    public void setJumpTo(int jumpTo) {
        this.jumpTo = jumpTo;
    }

    private boolean isAD = false;// 是否是广告帖

    public boolean isAD() {
        return isAD;
    }

    public void setAD(boolean AD) {
        isAD = AD;
    }

    private boolean isSuperTestDrive = false;//是否为超级试驾入口（如果isSuperTestDrive=true则为超级试驾）

    public boolean isSuperTestDrive() {
        return isSuperTestDrive;
    }

    public void setSuperTestDrive(boolean superTestDrive) {
        isSuperTestDrive = superTestDrive;
    }

    /**
     * isRecommend here and isInserted below default to false and are written only through
     * setRecommend and setInserted.
     */
    private boolean isRecommend = false;

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    private boolean isInserted = false;

    public boolean isInserted() {
        return isInserted;
    }

    public void setInserted(boolean inserted) {
        isInserted = inserted;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getIsask() {
        return isask;
    }

    public void setIsask(int isask) {
        this.isask = isask;
    }

    public int getIsresolve() {
        return isresolve;
    }

    public void setIsresolve(int isresolve) {
        this.isresolve = isresolve;
    }

    public int getIsopuptopic() {
        return isopuptopic;
    }

    public void setIsopuptopic(int isopuptopic) {
        this.isopuptopic = isopuptopic;
    }

    public String getAdpvid() {
        return adpvid;
    }

    public void setAdpvid(String adpvid) {
        this.adpvid = adpvid;
    }

    public boolean getIshavead() {
        return ishavead;
    }

    public void setIshavead(boolean ishavead) {
        this.ishavead = ishavead;
    }

    public String getRdposturl() {
        return rdposturl;
    }

    public void setRdposturl(String rdposturl) {
        this.rdposturl = rdposturl;
    }

    public String getThirdadurl() {
        return thirdadurl;
    }

    public void setThirdadurl(String thirdadurl) {
        this.thirdadurl = thirdadurl;
    }

    public int getIsjingxuan() {
        return isjingxuan;
    }

    public void setIsjingxuan(int isjingxuan) {
        this.isjingxuan = isjingxuan;
    }

    public String getJximgs() {
        return jximgs;
    }

    public void setJximgs(String jximgs) {
        this.jximgs = jximgs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public int getvType() {
        return vType;
    }

    public void setvType(int vType) {
        this.vType = vType;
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

    public String getJhImgs() {
        return jhImgs;
    }

    public void setJhImgs(String jhImgs) {
        this.jhImgs = jhImgs;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getTheme() {
        return isTheme;
    }

    public void setTheme(int theme) {
        isTheme = theme;
    }

    //回复时间
    public String getReplayshowtime() {
        return replayshowtime;
    }

    public void setReplayshowtime(String replayshowtime) {
        this.replayshowtime = replayshowtime;
    }

    //观看人数
    public String getLivelookcount() {
        return livelookcount;
    }

    public void setLivelookcount(String livelookcount) {
        this.livelookcount = livelookcount;
    }

    //赞点赞数
    public String getLiveclapcount() {
        return liveclapcount;
    }

    public void setLiveclapcount(String liveclapcount) {
        this.liveclapcount = liveclapcount;
    }

    //主持人性别
    public int getHostSex() {
        return hostSex;
    }

    public void setHostSex(int hostSex) {
        this.hostSex = hostSex;
    }

    //主持人id
    public int getHostId() {
        return hostId;
    }

    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    //直播简介
    public String getLiveIntro() {
        return liveIntro;
    }

    public void setLiveIntro(String liveIntro) {
        this.liveIntro = liveIntro;
    }

    //主持人头像
    public String getHostImgUrl() {
        return hostImgUrl;
    }

    public void setHostImgUrl(String hostImgUrl) {
        this.hostImgUrl = hostImgUrl;
    }

    //直播时间
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    //直播开始时间
    public String getStartFactTime() {
        return startFactTime;
    }

    public void setStartFactTime(String startFactTime) {
        this.startFactTime = startFactTime;
    }

    //直播结束时间
    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    //主持人
    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    //在线人数
    public String getViewerNum() {
        return viewerNum;
    }

    public void setViewerNum(String viewerNum) {
        this.viewerNum = viewerNum;
    }

    /**
     * Returns the raw live flag. It is not derived from liveStatusCode or the time fields, which
     * are stored separately.
     */
    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getLiveStatusCode() {
        return liveStatusCode;
    }

    public void setLiveStatusCode(int liveStatusCode) {
        this.liveStatusCode = liveStatusCode;
    }

    /**
     * liveId, like hostId, is an int, so an unset id reads 0 rather than null.
     */
    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }
}
