/*
 * Feeds a list view with activity rows of three kinds, chosen per item by the bean's own item
 * type: a tag title, a banner carousel and a clickable image. getView builds the matching custom
 * view the first time and keeps its holder as the view tag. On reuse it reads the holder back,
 * checking its class before the cast. Binding then fills only the holder of the current type, and
 * both banner pages and images open an activity URL in the common browser.
 */
package com.calbedor.plugin.young.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.calbedor.advertlib.business.view.common.viewpager.BaseBanner;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.mainlib.business.ui.selectimg.adapter.ArrayListAdapter;
import com.calbedor.plugin.young.entity.ActItemEntity;
import com.calbedor.plugin.young.entity.bean.YoungActBean;
import com.calbedor.plugin.young.utils.PluginUtil;
import com.calbedor.plugin.young.utils.YoungImageViewUtil;
import com.calbedor.plugin.young.view.YoungActBanner;
import com.calbedor.plugin.young.view.actbox.YoungActItemBannerView;
import com.calbedor.plugin.young.view.actbox.YoungActItemImgView;
import com.calbedor.plugin.young.view.actbox.YoungActItemTagView;

import java.util.List;

public class YoungActAdapter extends ArrayListAdapter<YoungActBean> {

    /**
     * These are the only values getItemViewType may return, because getViewTypeCount reports 3 and
     * a list view needs view types from 0 up to the count minus one.
     */
    public static final int ITEM_TYPE_ACT_TAG = 0;
    public static final int ITEM_TYPE_ACT_BANNER = 1;
    public static final int ITEM_TYPE_ACT_IMG = 2;

    public List<YoungActBean> bannerActBean;


    public YoungActAdapter(Activity activity) {
        super(activity);
        // Starts with a null list handed to the superclass; rows arrive later through setList or
        // initData.
        initData(null);
    }

    @Override
    public void initData(List<YoungActBean> mLists) {
        super.initData(mLists);
    }

    @Override
    public void setList(List<YoungActBean> list) {
        super.setList(list);
    }

    /**
     * Empties the current list in place and refreshes. When no list was ever set, nothing happens
     * and no refresh is sent.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        YoungActBean item = getItem(position);
        // The bean carries its own row type, so the data decides the layout; it must be one of the
        // three ITEM_TYPE constants.
        return item.getItemType();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public YoungActBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Only the holder that matches this row's type gets filled; the other two stay null and
        // are not used below.
        YoungActItemTagView.ViewHolder tagViewHolder = null;
        YoungActItemBannerView.ViewHolder bannerViewHolder = null;
        YoungActItemImgView.ViewHolder imgViewHolder = null;
        if (convertView == null) {
            if (type == ITEM_TYPE_ACT_TAG) {
                YoungActItemTagView youngActItemTagView = new YoungActItemTagView(mContext);
                tagViewHolder = youngActItemTagView.getViewHolder();
                convertView = youngActItemTagView;
                convertView.setTag(tagViewHolder);
            } else if (type == ITEM_TYPE_ACT_BANNER) {
                YoungActItemBannerView youngActItemBannerView = new YoungActItemBannerView(mContext);
                bannerViewHolder = youngActItemBannerView.getViewHolder();
                convertView = youngActItemBannerView;
                convertView.setTag(bannerViewHolder);
            } else if (type == ITEM_TYPE_ACT_IMG) {
                YoungActItemImgView youngActItemImgView = new YoungActItemImgView(mContext);
                imgViewHolder = youngActItemImgView.getViewHolder();
                convertView = youngActItemImgView;
                convertView.setTag(imgViewHolder);
            }
        } else {
            if (type == ITEM_TYPE_ACT_TAG) {
                // A recycled view whose tag holds another holder class leaves this holder null.
                // The binding step below then skips the row instead of failing on the cast.
                if (convertView.getTag() instanceof YoungActItemTagView.ViewHolder) {
                    tagViewHolder = (YoungActItemTagView.ViewHolder) convertView.getTag();
                }
            } else if (type == ITEM_TYPE_ACT_BANNER) {
                if (convertView.getTag() instanceof YoungActItemBannerView.ViewHolder) {
                    bannerViewHolder = (YoungActItemBannerView.ViewHolder) convertView.getTag();
                }
            } else if (type == ITEM_TYPE_ACT_IMG) {
                if (convertView.getTag() instanceof YoungActItemImgView.ViewHolder) {
                    imgViewHolder = (YoungActItemImgView.ViewHolder) convertView.getTag();
                }
            }
        }

        final YoungActBean item = getItem(position);

        if (type == ITEM_TYPE_ACT_TAG) {
            if (null != tagViewHolder) {
                tagViewHolder.setTagText(item.getTitle());
            }
        } else if (type == ITEM_TYPE_ACT_BANNER) {
            if (null != bannerViewHolder) {
                YoungActBanner actBanner = bannerViewHolder.getActBanner();
                // When the banner list is null, the carousel keeps whatever source and scroll
                // settings the recycled view last had; only the click listener is replaced.
                if (null != item.getBanner()) {
                    // A single page gets no indicator, no swiping and no auto-scroll. Any other
                    // size, zero included, starts scrolling and turns all of these on.
                    if (item.getBanner().size() == 1) {
                        actBanner.setIndicatorLayout(false);
                        actBanner.setIndicatorShow(false);
                        actBanner.setScrollable(false);
                        actBanner.setAutoScrollEnable(false);
                    } else {
                        actBanner.startScroll();
                        actBanner.setIndicatorLayout(true);
                        actBanner.setIndicatorShow(true);
                        actBanner.setScrollable(true);
                        actBanner.setAutoScrollEnable(true);
                    }
                    actBanner.setSource(item.getBanner());
                }
                // The listener is set again on every bind. Only pages that are ActItemEntity open
                // their URL; any other page object is ignored.
                actBanner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                    @Override
                    public void onItemClick(Object obj, int position) {
                        if (obj instanceof ActItemEntity) {
                            ActItemEntity banner = (ActItemEntity) obj;
                            PluginUtil.launchCommonBrowserNew(mContext, banner.getActiveurl());
                        }
                    }
                });
            }

        } else if (type == ITEM_TYPE_ACT_IMG) {
            if (null != imgViewHolder) {
                AHPictureView actImageView = imgViewHolder.getActImageView();
                YoungImageViewUtil.setImageUrl(mContext, actImageView, item.getImgurl());
                // item is final, so the click keeps this row's bean even after the view is
                // recycled for another row.
                actImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PluginUtil.launchCommonBrowserNew(mContext, item.getActiveurl());
                    }
                });

                // The divider is hidden only on the last row; with 5 rows that is position 4.
                // Otherwise it is shown again, because the view may be recycled from the last row.
                if(position == mList.size()-1){
                    imgViewHolder.hideLine();
                }else{
                    imgViewHolder.showLine();
                }
            }

        }
        return convertView;
    }
}
