/*
 * Drives muted autoplay in a scrolling list of feed items. When the list comes to rest and the
 * play-type setting allows autoplay, onScrollStateChanged picks the topmost visible video row that
 * is at least half on screen and starts its player, resuming from progress kept by the nested
 * MutePlayManager. onScroll runs on each scroll step; it trims the visible range to rows that are
 * half visible and passes that range to VideoUtils to release players scrolled out of view.
 * MutePlayManager is a single shared store, holding at most three positions, that
 * FirstPlayStateListener writes on stop and clears on completion.
 */
package com.calbedor.plugin.young.listener;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.calbedor.commontools.android.NetUtils;
import com.calbedor.framework.core.PluginContext;
import com.calbedor.mainlib.business.cardbox.nonoperate.VideoBizCardView_V2;
import com.calbedor.mainlib.business.view.videoplayer.model.MediaInfo;
import com.calbedor.mainlib.business.view.videoplayer.widget.ahvideobizview.AHVideoBizView;
import com.calbedor.plugin.young.constant.AHConstant;
import com.calbedor.plugin.young.entity.ConcernListEntity;
import com.calbedor.plugin.young.utils.ContinuedPlayUtils;
import com.calbedor.plugin.young.utils.NumberFormatUtil;
import com.calbedor.plugin.young.utils.VideoUtils;
import com.calbedor.plugin.young.view.YoungVideoCardView;
import com.calbedor.videoplayer.utils.VideoDefinitionSPreferences;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MutePlayOnScrollListener implements AbsListView.OnScrollListener {

    private final String TAG = getClass().getSimpleName();

    /**
     * Visible video entities keyed by adapter position. SparseArray keeps its keys ascending, so
     * the scan below runs top to bottom. The array is rebuilt on each idle state.
     */
    private SparseArray<Object> playList = new SparseArray<>(); //缓存可以处理静音播放的View

    public MutePlayOnScrollListener() {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a list at rest with autoplay allowed starts a video; flings and touch scrolls do
        // nothing here.
        if (scrollState == SCROLL_STATE_IDLE && isAutoPlay(view.getContext())) {
            //找到屏幕内可见的视频
            int first = view.getFirstVisiblePosition();
            int end = view.getLastVisiblePosition();
            playList.clear();
            int i = first;
            while (i <= end) {
                Object object = view.getAdapter().getItem(i);
                if (object instanceof ConcernListEntity) {
                    if (((ConcernListEntity) object).getType() == AHConstant.YOU_CHUANG_VIDEO
                            || ((ConcernListEntity) object).getType() == AHConstant.CLUB_VIDEO) {
                        playList.put(i, object);
                    }
                }
                i++;
            }
            if (playList.size() != 0) {
                int size = playList.size();
                // Takes the topmost candidate that qualifies. The first or last visible row must
                // pass its half-visible test, middle rows always qualify, and the loop stops after
                // one mutePlay. Example: if there are candidates at the first row and a middle row
                // and the first row is mostly hidden, the middle row plays.
                for (int j = 0; j < size; j++) {
                    //要播放的视频
                    int position = playList.keyAt(j);
                    if (position == first) {
                        boolean isFirstItemValid = isFirstItemValid(view);
                        if (isFirstItemValid) {
                            mutePlay(view, position);
                            break;
                        } else {
                            continue;
                        }
                    } else if (position == end) {
                        boolean isLastItemValid = isLastItemValid(view);
                        if (isLastItemValid) {
                            mutePlay(view, position);
                            break;
                        } else {
                            continue;
                        }
                    } else {
                        mutePlay(view, position);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Narrows the range to rows at least half visible. For example, first=5, count=4, total=10
        // with both ends failing gives first=6, count=3. The clamps keep first below total and
        // count at least 1.
        boolean isFirstItemValid = isFirstItemValid(view);
        boolean isLastItemValid = isLastItemValid(view);
        if (!isFirstItemValid) {
            firstVisibleItem = firstVisibleItem + 1;
        }
        if (firstVisibleItem >= totalItemCount) {
            firstVisibleItem = firstVisibleItem - 1;
        }
        if (!isLastItemValid) {
            visibleItemCount = visibleItemCount - 1;
        }
        if (visibleItemCount < 1) {
            visibleItemCount = 1;
        }
        // 滚动的时候清除回收的缓存
        VideoUtils.relaseVideoWhenScrollOut((ListView) view, firstVisibleItem, visibleItemCount);
    }

    /**
     * Returns false when there is no first child or its video is less than half visible below the
     * list top, and true for a child that is not a video card. Example: list top 200, card top 100
     * and video height 300 leave 200 visible, which is at least 150, so true; a card top of 0
     * leaves 100, so false.
     */
    private boolean isFirstItemValid(AbsListView view) {
        View firstView = null;
        if (view != null) {
            firstView = view.getChildAt(0);
        }
        if (firstView == null) {
            return false;
        } else {
            YoungVideoCardView cardView = null;
            if (firstView instanceof YoungVideoCardView) {
                cardView = (YoungVideoCardView) firstView;
            }
            if (cardView != null) {
                    VideoBizCardView_V2 videoBizCardView = cardView.getViewHolder().getVideoCardView();
                    // Uses the video view's height but the card's own top position.
                    int height = videoBizCardView.getVideoView().getHeight();
                    int[] ints = new int[2];
                    videoBizCardView.getLocationOnScreen(ints);
                    int[] listview = new int[2];
                    view.getLocationOnScreen(listview);
                    if (ints[1] < listview[1]) { // 顶部被遮住
                        int x = ints[1] + height;
                        int topHeight = x - listview[1];
                        if (topHeight < height / 2) {
                            //大于高度的一半时才播放
                            return false;
                        }
                    } else { // 发现有满足满足的条件直接返回true
                        return true;
                    }
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns false with no children, with a null last child, or when a video card shows less than
     * half its height above the list bottom or starts at or below it; returns true for a child
     * that is not a video card. Example: list top 200 and height 1000 put the bottom at 1200; a
     * 300-tall card at 1000 shows 200, so true, while at 1100 it shows 100, so false.
     */
    private boolean isLastItemValid(AbsListView view) {
        int childCount = 0;
        if (view != null) {
            childCount = view.getChildCount();
        }
        if (childCount == 0) {
            return false;
        } else {
            View lastView = view.getChildAt(childCount - 1);
            if (lastView != null) {
                YoungVideoCardView cardView = null;
                if (lastView instanceof YoungVideoCardView) {
                    cardView = (YoungVideoCardView) lastView;
                }
                if (cardView == null) {
                    return true; //只处理视频
                } else {
                        VideoBizCardView_V2 videoBizCardView = cardView.getViewHolder().getVideoCardView();
                        // Here the whole card's height is used, unlike the video view height in
                        // isFirstItemValid.
                        int height = videoBizCardView.getHeight();
                        int[] ints = new int[2];
                        videoBizCardView.getLocationOnScreen(ints);
                        int[] listview = new int[2];
                        view.getLocationOnScreen(listview);
                        if (ints[1] < listview[1] + view.getHeight()) {//大于高度的一半时才播放
                            int y = listview[1] + view.getHeight();
                            int bottomHeight = y - ints[1];
                            if (bottomHeight < height / 2) {
                                return false;
                            }
                        } else {
                            return false;
                        }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the adapter position to a child index by subtracting the first visible position; for
     * example, position 7 with first 5 is child 2.
     */
    private void mutePlay(AbsListView view, int position) {
        // Set before starting, so the play-state listeners report this start as an autoplay ("0").
        YoungVideoCardView.isScrollPlay = true;
        View itemView = view.getChildAt(position - view.getFirstVisiblePosition());
        YoungVideoCardView videoCardView = null;
        if (itemView instanceof YoungVideoCardView) {
            videoCardView = (YoungVideoCardView) itemView;
        }
        if (videoCardView != null) {
            // A player that is already running is left alone.
            if (!videoCardView.getViewHolder().getVideoCardView().getVideoView().isPlay()) {
                AHVideoBizView ahVideoBizView = videoCardView.getViewHolder().getVideoCardView().getVideoView();
                // The video view's Integer tag, or -1 when it has none, is passed to
                // ContinuedPlayUtils.singlePlay.
                Integer curPlayIndex = -1;
                Object tag = ahVideoBizView.getTag();
                if (tag != null && tag instanceof Integer) {
                    curPlayIndex = ((Integer) tag).intValue();
                }
                ContinuedPlayUtils.singlePlay(ahVideoBizView, curPlayIndex);
                MediaInfo mediaInfo = ahVideoBizView.getContentMediaInfo();
                String vId = "";
                if (mediaInfo != null) {
                    vId = mediaInfo.mVId;
                }
                // Without a video id the player is not started.
                if (!TextUtils.isEmpty(vId)) {
                    int progress = MutePlayManager.getInstance().getProgress(vId);
                    // Resumes from a position saved in MutePlayManager, and otherwise starts from
                    // the beginning.
                    if (progress > 0) {
                        ahVideoBizView.startPlay(progress);
                    } else {
                        ahVideoBizView.startPlay();
                    }
                }
            }
        }
    }

    /**
     * Play type 2 never autoplays, 1 autoplays only on Wi-Fi and 0 on any available network; other
     * values and a null context give false. Network state is read through PluginContext's context,
     * not the one passed in.
     */
    private boolean isAutoPlay(Context context) {
        boolean isAuto = false;
        if (context != null) {
            //判断是否为列表自动播放
            int playType = VideoDefinitionSPreferences.getVideoPlayType(context.getApplicationContext());
            if (playType == 2) {
                isAuto = false;
            } else if (NetUtils.isWifiNet(PluginContext.getInstance().getContext()) && playType == 1) {
                isAuto = true;
            } else if (NetUtils.isNetAvailable(PluginContext.getInstance().getContext()) && playType == 0) {
                isAuto = true;
            }
        }
        return isAuto;
    }

    /**
     * Keeps up to three "vId-progress" strings in insertion order, oldest first; for example,
     * addProgress("v1", 45) stores "v1-45", and getProgress("v1") then returns 45.
     */
    public static class MutePlayManager {

        private static MutePlayManager mInstance;
        private List<String> vIdList = new LinkedList<>();
        private String connector = "-";

        /**
         * Lazily creates the single instance; the second null check inside the lock stops two
         * threads from each creating one.
         */
        public static MutePlayManager getInstance() {
            if (mInstance == null) {
                synchronized (MutePlayManager.class) {
                    if (mInstance == null) {
                        mInstance = new MutePlayManager();
                    }
                }
            }
            return mInstance;
        }

        private MutePlayManager() {
        }

        /**
         * Removes any entry for the id first, so each id appears once and moves to the end, and
         * adding a fourth id drops the oldest. Example: A, B, C plus D leaves B, C, D, while A, B,
         * C plus B again gives A, C, B. An empty id is ignored.
         */
        public void addProgress(String vId, int progress) {
            if (!TextUtils.isEmpty(vId)) {
                deleteProgress(vId);
                vIdList.add(vId + connector + progress);
                if (vIdList.size() > 3) {
                    vIdList.remove(0);
                }
            }
        }

        public void deleteProgress(String vId) {
            if (!TextUtils.isEmpty(vId)) {
                for (int i = 0; i < vIdList.size(); i++) {
                    String data = vIdList.get(i);
                    if (!TextUtils.isEmpty(data)) {
                        // Matching the id plus "-" keeps "12" from matching "123-…".
                        if (data.startsWith(vId + connector)) {
                            // The i-- makes the loop check the element that slid into the removed
                            // slot.
                            vIdList.remove(i--);
                        }
                    }
                }
            }
        }

        /**
         * Returns the number after "-" in the first entry for the id, or 0 when the id is empty or
         * has no entry.
         */
        public int getProgress(String vId) {

            if (!TextUtils.isEmpty(vId)) {
                Iterator<String> iterator = vIdList.iterator();
                while (iterator.hasNext()) {
                    String data = iterator.next();
                    if (!TextUtils.isEmpty(data)) {
                        if (data.startsWith(vId + connector)) {
                            String[] temp = data.split(connector);
                            return NumberFormatUtil.parseInt(temp.length > 1 ? temp[1] : "0");
                        }
                    }
                }
            }
            return 0;
        }


    }
}
