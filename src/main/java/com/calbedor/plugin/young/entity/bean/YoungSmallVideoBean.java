/*
 * Holds one short-video record as mutable String and int properties with getters and setters, and
 * has no other behavior. Only the implicit no-argument constructor exists, so every String starts
 * null and every int starts 0 until a setter runs. Unlike YoungBean in the same package, it does
 * not implement Parcelable, so it cannot be put into an Intent or Bundle as a Parcelable.
 */
package com.calbedor.plugin.young.entity.bean;

public class YoungSmallVideoBean {

    private String cardtype;
    private String scheme;
    private String title;
    private String content;
    private String lasttime;
    private String medianame;
    /**
     * The underscore is kept in the accessor names, getSession_id and setSession_id, so callers
     * must use those exact spellings.
     */
    private String session_id;
    /**
     * replycount, playcount and likecount are Strings, not ints, so code that sums, sorts or
     * compares them must parse them first and handle null or non-numeric text.
     */
    private String replycount;
    private String imgurl;
    private String time;
    private String thirdsource;
    private String username;
    private String seriesname;
    private String headimg;
    private String playtime;
    private String playcount;
    private String url;
    private String likecount;
    private String videoid;
    /**
     * type, levelid, notallowcomment, seriesid, mediatype and iscurplay are plain ints with no
     * range check; any value set is returned unchanged, and an unset one reads 0.
     */
    private int type;
    private int levelid;
    private int notallowcomment;
    private int seriesid;
    private int mediatype;
    private int id;
    private int iscurplay;
    private int userid;
    /**
     * imgUrl34 is a separate field from imgurl, not an alias; it is declared last, but its
     * accessors sit next to those of imgurl.
     */
    private String imgUrl34;

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getMedianame() {
        return medianame;
    }

    public void setMedianame(String medianame) {
        this.medianame = medianame;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getReplycount() {
        return replycount;
    }

    public void setReplycount(String replycount) {
        this.replycount = replycount;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgUrl34() {
        return imgUrl34;
    }

    public void setImgUrl34(String imgUrl34) {
        this.imgUrl34 = imgUrl34;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getThirdsource() {
        return thirdsource;
    }

    public void setThirdsource(String thirdsource) {
        this.thirdsource = thirdsource;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSeriesname() {
        return seriesname;
    }

    public void setSeriesname(String seriesname) {
        this.seriesname = seriesname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getPlaytime() {
        return playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public String getPlaycount() {
        return playcount;
    }

    public void setPlaycount(String playcount) {
        this.playcount = playcount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevelid() {
        return levelid;
    }

    public void setLevelid(int levelid) {
        this.levelid = levelid;
    }

    public int getNotallowcomment() {
        return notallowcomment;
    }

    public void setNotallowcomment(int notallowcomment) {
        this.notallowcomment = notallowcomment;
    }

    public int getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(int seriesid) {
        this.seriesid = seriesid;
    }

    public int getMediatype() {
        return mediatype;
    }

    public void setMediatype(int mediatype) {
        this.mediatype = mediatype;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIscurplay() {
        return iscurplay;
    }

    public void setIscurplay(int iscurplay) {
        this.iscurplay = iscurplay;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
