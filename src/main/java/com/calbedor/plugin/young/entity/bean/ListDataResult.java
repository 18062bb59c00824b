/*
 * Holds one page of list data for display: the generic resourceList of items, paging values
 * (pageCount, Total, lastid, isLoadMore), a success code and message, and side values about clubs,
 * topics, friends and share links. No method derives or checks a value; each getter and setter
 * reads or writes one field. Many fields are public, so callers may skip the accessors, and the
 * two list fields start as empty lists rather than null.
 */
package com.calbedor.plugin.young.entity.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据集合，包含所要展示数据的列表。
 *
 * @param <T> 传入的resource类型
 */
public class ListDataResult<T> implements Serializable {

	public int success;
	public String message;
	public int pageCount;
	public List<YoungUser> youngUsers = new ArrayList<YoungUser>();
	public String brandHouseUrl;
	private boolean hasAskTopic = false;//热议话题
	/**
	 * Starts empty and has no setter; callers fill it through getResourceList, which hands back
	 * this same list instance.
	 */
	public ArrayList<T> resourceList = new ArrayList<T>();
	/**
	 * False unless setLoadCache(true) is called.
	 */
	private boolean isLoadCache = false;
	private String topicCount;//in 话题
	private String friendCount;//in 好友

	/**
	 * Public field with a capitalized name; getTotal and setTotal read and write it directly.
	 */
	public int Total;       //总共数量
    public int clubid;
	private String clubPic;
	private String shareUrl;
	private String bbsName;
	private int updatecount;
	public String lastid;

	/**
	 * Written only by setmCurrenttype and read only through the public field, since there is no
	 * getter.
	 */
	public String mCurrenttype;
	public boolean isLoadMore;

	public void setmCurrenttype(String type){
		this.mCurrenttype = type;
	}

	public boolean isLoadCache() {
		return this.isLoadCache;
	}

	public void setLoadCache(boolean isLoadCache) {
		this.isLoadCache = isLoadCache;
	}

	public int getPageCount() {
		return pageCount;
	}
	public void setLastid(String lastid) {
		this.lastid = lastid;
	}
	public String getLastid() {
		return  lastid;
	}
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getTotal() {
		return Total;
	}

	public void setTotal(int total) {
		Total = total;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getSuccess() {
		return success;
	}

	public void setSuccess(int success) {
		this.success = success;
	}

	/**
	 * Returns the live list, so items added by the caller appear in this result.
	 */
	public ArrayList<T> getResourceList() {
		return this.resourceList;
	}

	public boolean isHasAskTopic() {
		return hasAskTopic;
	}

	public void setHasAskTopic(boolean hasAskTopic) {
		this.hasAskTopic = hasAskTopic;
	}

	public int getUpdatecount() {
		return updatecount;
	}

	public void setUpdatecount(int updatecount) {
		this.updatecount = updatecount;
	}

	public String getTopicCount() {
		return topicCount;
	}

	public void setTopicCount(String topicCount) {
		this.topicCount = topicCount;
	}

	public String getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(String friendCount) {
		this.friendCount = friendCount;
	}

	public String getClubPic() {
		return clubPic;
	}

	public void setClubPic(String clubPic) {
		this.clubPic = clubPic;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getBbsName() {
		return bbsName;
	}

	public void setBbsName(String bbsName) {
		this.bbsName = bbsName;
	}

	public String getBrandHouseUrl() {
		return brandHouseUrl;
	}

	public void setBrandHouseUrl(String brandHouseUrl) {
		this.brandHouseUrl = brandHouseUrl;
	}
}
