/*
 * Holds one page of a column's topic list. The outer object carries the return code and message,
 * and ResultBean carries the paging counts and the page's rows. Each ListBean row describes one
 * topic with title variants, bbs fields, several image url strings, counters and member data. All
 * members are plain fields with getters and setters, and nothing here computes or checks values.
 */
package com.calbedor.plugin.young.entity.bean;

import java.util.List;

/**
 * 专栏最热/最新列表的一页
 */
public class ColumnFragmentBean {
    /**
     * Stored as an int; no code here compares it to a success value.
     */
    private int returncode;
    private String message;
    /**
     * Left null when the response omits result, so the paging counts and rows are reached only
     * through a non-null ResultBean.
     */
    private ResultBean result;

    public int getReturncode() {
        return returncode;
    }

    public void setReturncode(int returncode) {
        this.returncode = returncode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * pagecount, pageindex and rowcount are stored as sent; nothing here checks that pageindex
         * stays within pagecount or that the row list matches rowcount.
         */
        private int pagecount;
        private int pageindex;
        private int rowcount;
        /**
         * Rows of this page; left null when the response has none.
         */
        private List<ListBean> list;

        public int getPagecount() {
            return pagecount;
        }

        public void setPagecount(int pagecount) {
            this.pagecount = pagecount;
        }

        public int getPageindex() {
            return pageindex;
        }

        public void setPageindex(int pageindex) {
            this.pageindex = pageindex;
        }

        public int getRowcount() {
            return rowcount;
        }

        public void setRowcount(int rowcount) {
            this.rowcount = rowcount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A topic row. It is named ListBean like the nested rows of ColumnContentBean and
         * ColumnStarBean but is a separate type, so imports must name the right outer class.
         */
        public static class ListBean {
            /**
             * topicid is an int here, while ClubBannerEntity keeps its topic id as a string.
             */
            private int topicid;
            /**
             * title, shorttitle and longtitle are kept side by side; no code here picks one over
             * another.
             */
            private String title;
            private String shorttitle;
            private String longtitle;
            /**
             * bbs is a string and bbsid an int, while ClubBannerEntity holds both its bbs values
             * as strings.
             */
            private String bbs;
            private int bbsid;
            private String bbsname;
            /**
             * h8060, h10075, h12090, h240180 and originalpic are independent string fields with no
             * fallback between them; any of them stays null when absent.
             */
            private String h8060;
            private String h10075;
            private String h12090;
            private String h240180;
            private String originalpic;
            /**
             * ispoll and isvideo are held as ints rather than booleans; their values are whatever
             * the response sends.
             */
            private int ispoll;
            private int isvideo;
            /**
             * videoid is a string, although the other ids in this row are ints.
             */
            private String videoid;
            /**
             * lastreplydate and publishtime stay as the raw strings sent; nothing here parses
             * them.
             */
            private String lastreplydate;
            private String publishtime;
            /**
             * likecount, replycount and viewcount default to 0 when absent, so a missing counter
             * looks the same as a real zero.
             */
            private int likecount;
            private int replycount;
            private int viewcount;
            /**
             * memberid is an int and membername a string, both stored unchanged.
             */
            private int memberid;
            private String membername;
            /**
             * targeturl is kept as sent, with no validation here.
             */
            private String targeturl;
            /**
             * timestamp is an int, so it can hold values only up to Integer.MAX_VALUE.
             */
            private int timestamp;
            /**
             * isZan is an int like the other flag fields of this row.
             */
            private int isZan;

            public int getTopicid() {
                return topicid;
            }

            /**
             * Setters store values unchanged, with no range or null checks.
             */
            public void setTopicid(int topicid) {
                this.topicid = topicid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public void setShorttitle(String shorttitle) {
                this.shorttitle = shorttitle;
            }

            public String getLongtitle() {
                return longtitle;
            }

            public void setLongtitle(String longtitle) {
                this.longtitle = longtitle;
            }

            public String getBbs() {
                return bbs;
            }

            public void setBbs(String bbs) {
                this.bbs = bbs;
            }

            public int getBbsid() {
                return bbsid;
            }

            public void setBbsid(int bbsid) {
                this.bbsid = bbsid;
            }

            public String getBbsname() {
                return bbsname;
            }

            public void setBbsname(String bbsname) {
                this.bbsname = bbsname;
            }

            public String getH8060() {
                return h8060;
            }

            public void setH8060(String h8060) {
                this.h8060 = h8060;
            }

            public String getH10075() {
                return h10075;
            }

            public void setH10075(String h10075) {
                this.h10075 = h10075;
            }

            public String getH12090() {
                return h12090;
            }

            public void setH12090(String h12090) {
                this.h12090 = h12090;
            }

            public String getH240180() {
                return h240180;
            }

            public void setH240180(String h240180) {
                this.h240180 = h240180;
            }

            public String getOriginalpic() {
                return originalpic;
            }

            public void setOriginalpic(String originalpic) {
                this.originalpic = originalpic;
            }

            public int getIspoll() {
                return ispoll;
            }

            public void setIspoll(int ispoll) {
                this.ispoll = ispoll;
            }

            public int getIsvideo() {
                return isvideo;
            }

            public void setIsvideo(int isvideo) {
                this.isvideo = isvideo;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getLastreplydate() {
                return lastreplydate;
            }

            public void setLastreplydate(String lastreplydate) {
                this.lastreplydate = lastreplydate;
            }

            public String getPublishtime() {
                return publishtime;
            }

            public void setPublishtime(String publishtime) {
                this.publishtime = publishtime;
            }

            public int getLikecount() {
                return likecount;
            }

            public void setLikecount(int likecount) {
                this.likecount = likecount;
            }

            public int getReplycount() {
                return replycount;
            }

            public void setReplycount(int replycount) {
                this.replycount = replycount;
            }

            public int getViewcount() {
                return viewcount;
            }

            public void setViewcount(int viewcount) {
                this.viewcount = viewcount;
            }

            public int getMemberid() {
                return memberid;
            }

            public void setMemberid(int memberid) {
                this.memberid = memberid;
            }

            public String getMembername() {
                return membername;
            }

            public void setMembername(String membername) {
                this.membername = membername;
            }

            public String getTargeturl() {
                return targeturl;
            }

            public void setTargeturl(String targeturl) {
                this.targeturl = targeturl;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            public int getIsZan() {
                return isZan;
            }

            public void setIsZan(int isZan) {
                this.isZan = isZan;
            }
        }
    }
}
