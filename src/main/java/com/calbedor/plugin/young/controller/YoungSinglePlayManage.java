/*
 * Keeps one process-wide instance that tracks which single AHVideoBizView currently holds the
 * right to play, and its position, and can move that view between parent containers. singlePlay
 * hands the slot to a new view and resets the previous holder, while the clear methods drop the
 * holder. The swap methods detach the holder and save its parent, layout params and both video
 * settings in fields, then attach it elsewhere. netherSwapReturn puts it back under the saved
 * parent with the saved params and settings, then clears the saved parent. Only one swap is saved
 * at a time, so a return must come before the next swap overwrites it.
 */
package com.calbedor.plugin.young.controller;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.calbedor.mainlib.business.view.videoplayer.model.AHVideoViewSetting;
import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;

public class YoungSinglePlayManage {

    /**
     * Created lazily by getInstance and shared by every caller in the process.
     */
    private static YoungSinglePlayManage mInstance;
    /**当前的播放控件*/
    protected AHVideoBizView mAHVideoBizView;
    /**当前播放控件的位置*/
    protected int mPosition = -1;

    //交换操控 -- Start 交换操控全局只允许同时有一个交换对象
    /**将处于交换操控的父类View的控件，用来确定控件的大小或位置*/
    protected ViewGroup mNowViewParent;
    /**
     * Layout params the held view had under mNowViewParent, reused on return so the view gets back
     * its original size and placement.
     */
    protected ViewGroup.LayoutParams mNowViewParentlayoutParams;
    /**
     * Normal settings read from the view when it is detached, given back through
     * initVideoViewSetting on return.
     */
    protected AHVideoViewSetting mNowAHVideoViewSetting;
    /**
     * Full-screen settings saved and restored together with mNowAHVideoViewSetting.
     */
    protected AHVideoViewSetting mNowFullAHVideoViewSetting;
    //交换操作 -- End


    public static YoungSinglePlayManage getInstance(){
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (mInstance == null){
            synchronized (YoungSinglePlayManage.class) {
                if (mInstance == null){
                    mInstance = new YoungSinglePlayManage();
                }
            }
        }
        return mInstance;
    }

    /**
     * 信息流自动播放一人获得资格
     * @param AHVideoBizView 播放控件
     * @param position 控件的位置
     */
    public void singlePlay(AHVideoBizView AHVideoBizView, int position) {
        // Only a different previous holder is reset, so passing the same view again just updates
        // the position and leaves its playback alone.
        if (mAHVideoBizView != null && mAHVideoBizView != AHVideoBizView){
            mAHVideoBizView.resetVideoView();
        }
        this.mAHVideoBizView = AHVideoBizView;
        this.mPosition = position;
    }

    /**
     *  得到唯一支持播放的AHVideoBizView
     */
    public AHVideoBizView getSingleAHVideoBizView(){
        return this.mAHVideoBizView;
    }

    /**
     *  得到支持播放的AHVideoBizView位置
     */
    public int getSinglePosition(){
        return this.mPosition;
    }

    /**
     * 清除播放资格
     */
    public void clearSinglePlayManage(boolean isResetVideoView) {
        // With false the view is only forgotten and keeps its current playback state.
        if (isResetVideoView && mAHVideoBizView != null) {
            mAHVideoBizView.resetVideoView();
        }
        this.mAHVideoBizView = null;
        this.mPosition = -1;
    }

    /**
     * 清除播放资格
     */
    public void clearSinglePlayManage() {
        clearSinglePlayManage(true);
    }
    /**
     * 判断当前类全屏播放
     */
    public static boolean isFullScreenPlayback(){
        // False when no view holds the slot, otherwise whatever the held view reports.
        return getInstance().getSingleAHVideoBizView() == null ? false : getInstance().getSingleAHVideoBizView().isFullScreen();
    }

    /**
     * 交换操控预处理
     */
    public void netherSwapBefore(AHVideoBizView luckyView,int toVideoViewWidth, int toVideoViewHigh){
        // Meant to run before a swap; passes the target size to saveScreenshot on the given view.
        luckyView.saveScreenshot(toVideoViewWidth, toVideoViewHigh);
    }

    /**
     * 交换操控
     */
    public AHVideoBizView netherSwap(Context context){
        // Detaches the held view and saves its origin; yields null and changes nothing if no view
        // is held or it has no parent.
        AHVideoBizView nowView = saveNetherSwap();
        if (nowView != null){
            nowView.setHostContext(context);
            // When the UI state is 1 or 2 the screen is kept on in the new host; context must be
            // an Activity or the cast throws ClassCastException.
            if(nowView.getCurrentUIState() == 2
                    || nowView.getCurrentUIState() == 1){
                nowView.keepScreenOn((Activity)context, true);
            }
        }
        return nowView;
    }

    /**
     * 交换操控
     */
    public AHVideoBizView netherSwap(AHVideoBizView luckyView, ViewGroup.LayoutParams layoutParams){
        // If luckyView is null, the held view is still detached from its old parent but is
        // attached nowhere and is returned.
        AHVideoBizView nowView = saveNetherSwap();
        if (nowView!=null && luckyView != null){
            // luckyView gives up its place: it is removed from its parent, which must exist, and
            // the held view is added there with the given layoutParams.
            ViewGroup luckyViewwParent = (ViewGroup)luckyView.getParent();
            luckyViewwParent.removeView(luckyView);
            luckyViewwParent.addView(nowView, layoutParams);
            nowView.setHostContext(luckyView.getContext());
            if(nowView.getCurrentUIState() == 2
                    || nowView.getCurrentUIState() == 1){
                nowView.keepScreenOn((Activity)luckyView.getContext(), true);
            }
        }
        return nowView;
    }

    @Nullable
    private AHVideoBizView saveNetherSwap() {
        AHVideoBizView nowView ;
        // Only a view that has a parent can be detached; each successful call overwrites any
        // earlier saved parent, params and settings.
        if (mAHVideoBizView != null && mAHVideoBizView.getParent() != null){
            mNowViewParent = (ViewGroup)mAHVideoBizView.getParent();
            mNowViewParentlayoutParams = mAHVideoBizView.getLayoutParams();
            mNowAHVideoViewSetting = mAHVideoBizView.getVideoViewSetting();
            mNowFullAHVideoViewSetting = mAHVideoBizView.getAHVideoViewFullScreenSetting();
            mNowViewParent.removeView(mAHVideoBizView);
            nowView = mAHVideoBizView;
        } else {
            nowView = null;
        }
        return nowView;
    }

    /**
     * 交换操控反交换
     */
    public AHVideoBizView netherSwapReturn(){
        return netherSwapReturn(0, 0);
    }

    /**
     * 交换操控反交换
     */
    public AHVideoBizView netherSwapReturn(int toVideoViewWidth, int toVideoViewHigh){
        // Same object as mAHVideoBizView, since getInstance returns this instance.
        AHVideoBizView nowView = getInstance().getSingleAHVideoBizView();
        if (nowView == null ){
            return null;
        }
        // Without a parent saved by an earlier swap there is nowhere to return to, so the view is
        // left where it is.
        if (mNowViewParent == null  || mNowViewParentlayoutParams == null){
            return null;
        }
        // A view can have only one parent, so it must leave its current host before it is
        // re-added.
        if (nowView.getParent() != null){
            ViewGroup nowViewParent = (ViewGroup)nowView.getParent();
            nowViewParent.removeView(nowView);
        }

        nowView.setHostContext(null);
        // Restores both settings captured when the view was first detached.
        mAHVideoBizView.initVideoViewSetting(mNowAHVideoViewSetting,mNowFullAHVideoViewSetting);
        mNowViewParent.addView(nowView, mNowViewParentlayoutParams);

        // Clears the saved parent and params, so a second return call yields null until the next
        // swap.
        cancelNetherSwap();
        return nowView;
    }

    /**
     * 清除交换操控
     */
    public void cancelNetherSwap(){
        mNowViewParent = null;
        mNowViewParentlayoutParams = null;
    }
}
