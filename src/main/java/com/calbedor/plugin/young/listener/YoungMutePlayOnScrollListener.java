/*
 * Starts playback of one visible video in a list once scrolling stops, and releases videos that
 * scroll out while the list moves. When the list goes idle, onScrollStateChanged checks isAutoPlay
 * against a stored play-type preference and the network state, collects the visible video items
 * into playList, and hands the first suitable one to mutePlay. The first and last visible rows
 * only qualify when at least half of their video area is inside the list. The nested
 * MutePlayManager is a process-wide memory of the last three video ids with their playback
 * progress. YoungPlayStateListener writes to it on stop and clears it on completion, and mutePlay
 * reads it to resume.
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
import com.calbedor.mainlib.common.util.LogUtil;
import com.calbedor.plugin.young.entity.bean.RecmClickBean;
import com.calbedor.plugin.young.entity.bean.YoungBean;
import com.calbedor.plugin.young.utils.NumberFormatUtil;
import com.calbedor.plugin.young.utils.PvAnalyticsUtil;
import com.calbedor.plugin.young.utils.YoungContinuedPlayUtils;
import com.calbedor.plugin.young.utils.YoungVideoUtils;
import com.calbedor.plugin.young.view.cardbox.YoungListVideoCardView;
import com.calbedor.videoplayer.utils.VideoDefinitionSPreferences;

import java.util.LinkedList;
import java.util.List;

public class YoungMutePlayOnScrollListener implements AbsListView.OnScrollListener {

    private final String TAG = getClass().getSimpleName();
    /**
     * Maps adapter position to the video YoungBean seen at that position during the last idle
     * pass. It is rebuilt on each idle pass, and mutePlay reads it to build the analytics record.
     */
    private SparseArray<Object> playList = new SparseArray<Object>();
    /**
     * Page view id put into the auto-play analytics record; it stays empty until setPvId is
     * called.
     */
    private String pvId = "";

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // With no laid-out children there are no rows to measure or play.
        if (view.getChildCount() == 0)
            return;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!isAutoPlay(view.getContext())) {
                return;
            }

            int firstPostion = view.getFirstVisiblePosition();
            int lastPostion = view.getLastVisiblePosition();
            LogUtil.e("chents", "-----论坛列表--------lastVisiblePostion="+lastPostion);

            // Cleared first so positions from an earlier idle pass cannot be picked now that the
            // visible range has changed.
            playList.clear();
            for (int i = firstPostion; i <= lastPostion; i++) {
                try {
                    // Visible positions can run past the adapter count, so those are skipped. An
                    // exception ends collection but keeps the items already gathered.
                    if (i < view.getAdapter().getCount()) {
                        Object object = view.getAdapter().getItem(i);

                        if (object instanceof YoungBean) {
                            if (((YoungBean) object).getType() == 1) { // 代表视频
                                playList.put(i, object);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

            }

            if (playList.size() == 0) {
                return;
            }

            int size = playList.size();
            // SparseArray keeps keys in ascending order, so the topmost qualifying video wins.
            // Middle rows are fully visible and play at once. For example, with first=4, last=7
            // and videos at 4 and 6, if less than half of row 4's video shows, the loop moves on
            // and plays row 6.
            for (int i = 0; i < size; i++) {
                int postion = playList.keyAt(i);
                if (postion == firstPostion) { // 第一条
                    boolean isValidPlay = isFirstItemValid(view);
                    if (isValidPlay) {
                        mutePlay(view, postion);
                        return;
                    }
                } else if (postion == lastPostion) { // 最后一条
                    boolean isValidPlay = isLastItemValid(view);
                    if (isValidPlay) {
                        mutePlay(view, postion);
                        return;
                    }
                } else { // 中间的视频
                    mutePlay(view, postion);
                    return;
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view != null && view.getAdapter() != null) {
            boolean isFirstItemValid = isFirstItemValid(view);
            boolean isLastItemValid = isLastItemValid(view);

            // Shrinks the range handed to the release helper so a half-hidden edge row counts as
            // scrolled out. For example, first=3, count=4, total=10 with both edges invalid gives
            // first=4, count=3. The start is kept below total, and the count is kept at one or
            // more.
            if (!isFirstItemValid)
                firstVisibleItem += 1;

            if (firstVisibleItem >= totalItemCount)
                firstVisibleItem -= 1;

            if (!isLastItemValid)
                visibleItemCount -= 1;

            if (visibleItemCount < 1)
                visibleItemCount = 1;

            YoungVideoUtils.relaseVideoWhenScrollOut_2((ListView) view, firstVisibleItem, visibleItemCount);
        }

    }

    /**
     * Returns true unless there is no first child, or that child is a video card whose video view
     * is cut by the list's top edge with less than half its height showing. A non-video first row
     * counts as valid. For example, list top y=200, video top y=100, height 300 gives 200 visible
     * pixels, which is at least 150, so the row is valid.
     */
    private boolean isFirstItemValid(AbsListView view) {
        View firstView = null;
        boolean validPlay = true;
        if (view != null) {
            firstView = view.getChildAt(0);
        }

        if (null == firstView) {
            validPlay = false;
        } else {
            YoungListVideoCardView listVideoCardView = null;
            if (firstView instanceof YoungListVideoCardView) {
                listVideoCardView = (YoungListVideoCardView) firstView;
            }
            if (listVideoCardView != null) {
                VideoBizCardView_V2 videoCardView = listVideoCardView.getViewHolder().getVideoCardView();
                int videoHeight = videoCardView.getVideoView().getHeight();
                int[] videoLocation = new int[2];
                videoCardView.getLocationOnScreen(videoLocation);

                int[] parentLocation = new int[2];
                view.getLocationOnScreen(parentLocation);

                if (videoLocation[1] < parentLocation[1]) {

                    int visibleHeight = (videoLocation[1] + videoHeight) - parentLocation[1];
                    LogUtil.i(TAG, "First---visibleHeight--- " + visibleHeight);
                    if (visibleHeight < videoHeight / 2) {
                        validPlay = false;
                    }
                }
            }
        }

        return validPlay;
    }

    /**
     * Starts at false: no children, or a video card whose top is at or below the list's bottom
     * edge, gives false, while a non-video last row gives true. This check measures the whole
     * card's height. For example, list top 0, height 1000, card top 800, card height 300 gives 200
     * visible pixels, which is at least 150, so the row is valid.
     */
    private boolean isLastItemValid(AbsListView view) {
        View lastView = null;
        boolean validPlay = false;
        int lastPostion = 0;
        if (view != null) {
            lastPostion = view.getChildCount();
        }

        if (lastPostion != 0) {
            lastView = view.getChildAt(lastPostion - 1);
            if (null != lastView) {
                YoungListVideoCardView listVideoCardView = null;
                if (lastView instanceof YoungListVideoCardView) {
                    listVideoCardView = (YoungListVideoCardView) lastView;
                }

                if (null == listVideoCardView) {
                    validPlay = true;
                } else {
                    VideoBizCardView_V2 videoCardView = listVideoCardView.getViewHolder().getVideoCardView();

                    int videoHeight = videoCardView.getHeight();
                    int[] videoLocation = new int[2];
                    videoCardView.getLocationOnScreen(videoLocation);

                    int[] parentLocation = new int[2];
                    view.getLocationOnScreen(parentLocation);

                    if (videoLocation[1] < parentLocation[1] + view.getHeight()) {
                        int visibleHeight = (parentLocation[1] + view.getHeight()) - videoLocation[1];
                        if (visibleHeight < videoHeight / 2) {
                            validPlay = false;
                        } else {
                            validPlay = true;
                        }
                    }
                }
            }
        }

        return validPlay;
    }

    private void mutePlay(AbsListView view, int postion) {

        // Static flag read by YoungPlayStateListener, which then reports the start as automatic
        // rather than manual.
        YoungListVideoCardView.isScrollPlay = true;

        LogUtil.i(TAG, "mutePlay method is called");
        // Converts the adapter position into a child index relative to the first visible row.
        View child = view.getChildAt(postion - view.getFirstVisiblePosition());

        YoungListVideoCardView listVideoCardView = null;
        if (child instanceof YoungListVideoCardView) {
            listVideoCardView = (YoungListVideoCardView) child;
        }

        // Does nothing if the row is not a video card or its video is already playing.
        if (listVideoCardView != null && !listVideoCardView.getViewHolder().getVideoCardView().getVideoView().isPlay()) {
            final AHVideoBizView videoBizView = listVideoCardView.getViewHolder().getVideoCardView().getVideoView();
            // An Integer tag on the video view is passed to singlePlay as the paused position; -1
            // is used when there is no such tag.
            Integer smallPausePostion = -1;
            Object object = videoBizView.getTag();
            if (object != null && object instanceof Integer) {
                smallPausePostion = (Integer) object;
            }
            YoungContinuedPlayUtils.singlePlay(videoBizView, smallPausePostion);
            MediaInfo mediaInfo = videoBizView.getContentMediaInfo();
            String vId = "";
            if (mediaInfo != null) {
                vId = mediaInfo.mVId;
            }

            // With an empty video id, nothing is started after singlePlay. A saved progress above
            // zero resumes from that point. Otherwise playback starts from the beginning, and only
            // this fresh start sends the auto-play analytics event.
            if (!TextUtils.isEmpty(vId)) {
                int progress = MutePlayManager.getInstance().getProgress(vId);
                if (progress > 0) {
                    videoBizView.startPlay(progress);
                } else {
                    videoBizView.startPlay();

                    Object item = playList.get(postion);
                    if (item != null && item instanceof YoungBean) {
                        RecmClickBean clickBean = PvAnalyticsUtil.convertYoungBean((YoungBean) item, pvId, postion);
                        if (clickBean != null) {
                            PvAnalyticsUtil.createYoungRecmAutoPlayClickPv(clickBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Preference value 2 disables auto play, 1 allows it only on Wi-Fi, and 0 allows it on any
     * available network. Any other value, or a null context, gives false.
     */
    private boolean isAutoPlay(Context context) {
        boolean isAutoPlay = false;
        if (context != null) {
            int sPreferences = VideoDefinitionSPreferences.getVideoPlayType(context.getApplicationContext());
            if (sPreferences == 2) {
                isAutoPlay = false;
            } else if (NetUtils.isWifiNet(PluginContext.getInstance().getContext()) && sPreferences == 1) {
                isAutoPlay = true;
            } else {
                if (NetUtils.isNetAvailable(PluginContext.getInstance().getContext()) && sPreferences == 0) {
                    isAutoPlay = true;
                } else {
                    isAutoPlay = false;
                }
            }
        }
        return isAutoPlay;
    }

    /**
     * 自动播放列表
     * 单例
     * 内存
     */
    public static class MutePlayManager {
        /**
         * Holds entries of the form "vId-progress" in insertion order, newest at the end, capped
         * at three.
         */
        private List<String> vIdList;
        private String connector;
        private static MutePlayManager mInstance;

        /**
         * Lazily creates the one shared instance; every caller sees the same list.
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
            vIdList = new LinkedList<String>();
            connector = "-";
        }

        public void addProgress(String vId, int progress) {
            if (!TextUtils.isEmpty(vId)) {
                // Removing the old entry first keeps one entry per id and moves it to the newest
                // slot. Past three entries the oldest is dropped, so adding d to [a,b,c] gives
                // [b,c,d].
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
                        // The connector is included in the prefix so that id "12" does not match
                        // an entry for "123". The i-- re-checks the index that the next entry
                        // shifts into.
                        if (data.startsWith(vId + connector)) {
                            vIdList.remove(i--);
                        }
                    }
                }
            }
        }

        public int getProgress(String vId) {
            int progress = 0;

            if (!TextUtils.isEmpty(vId)) {
                for (String str : vIdList) {

                    if (!TextUtils.isEmpty(str)) {
                        if (str.startsWith(vId + connector)) {
                            // An entry "v1-4500" splits into ["v1","4500"] and yields 4500. A
                            // missing id returns 0, which mutePlay treats as no saved progress.
                            String[] temp = str.split(connector);
                            String pro = temp.length > 1 ? temp[1] : "0";
                            progress = NumberFormatUtil.parseInt(pro);
                            break;
                        }
                    }
                }
            }

            return progress;
        }
    }

    public void setPvId(String pvId) {
        this.pvId = pvId;
    }
}
