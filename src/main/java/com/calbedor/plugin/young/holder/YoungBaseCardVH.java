/*
 * Binds the shared header and footer widgets of a card layout to fields and gives callers setters
 * and getters for them. The constructor looks up every widget once and enlarges the touch area of
 * the "more" icon. Nearly every setter and getter goes through showView, so touching a widget also
 * makes it visible. resetAllViewState returns the widgets to a blank default before a reused
 * holder is filled again. getPictureUrl builds a sized image URL, and setShowMoreIcon picks
 * between the more and follow controls by comparing against the logged-in user.
 */
package com.calbedor.plugin.young.holder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.mainlib.common.user.UserHelper;
import com.calbedor.plugin.young.R;

/**
 * Subclasses read the protected fields directly; any of them is null when the layout lacks that
 * id, and only some methods check for null.
 */
public abstract class YoungBaseCardVH {
    protected View mCommonHeaderView;
    protected View mCommonFooterView;
    protected TextView mRightFirstTv;
    protected TextView mRightSecondTv;
    protected ImageView mRightFirstImg;
    protected ImageView mRightSecondImg;
    protected View mRightFirstContainer;
    protected View mRightSecondContainer;
    protected TextView mLeftFirstTv;
    protected TextView mLeftSecondTv;

    protected TextView mPublisherNameTv;
    protected TextView mPublisherTimeTv;
    protected TextView mPublisherCarTv;
    protected AHPictureView mPublisherPicCiv;
    protected TextView mFollowTv;
    protected ImageView mMoreIv;
    protected ImageView mPublisherVip;

    protected View mHolderView;




    /**
     * holderView must contain the more icon, because its parent is used right away; other ids may
     * be missing, since findViewById then yields null.
     */
    public YoungBaseCardVH(View holderView) {
        mHolderView = holderView;
        mCommonHeaderView = holderView.findViewById(R.id.club_cardbox_common_header);
        mPublisherPicCiv = (AHPictureView) holderView.findViewById(R.id.civ_club_cardbox_common_header_publisher_pic);
        mPublisherVip = (ImageView) holderView.findViewById(R.id.club_cardbox_common_header_publisher_isvip);
        mPublisherNameTv = (TextView) holderView.findViewById(R.id.club_cardbox_common_header_publisher_name);
        mPublisherTimeTv = (TextView) holderView.findViewById(R.id.club_cardbox_common_header_publisher_time);
        mPublisherCarTv = (TextView) holderView.findViewById(R.id.club_cardbox_common_header_publisher_car);
        mMoreIv = (ImageView) holderView.findViewById(R.id.iv_club_cardbox_common_header_more);//设置扩大点击区域，方便用户点击
        ((View)mMoreIv.getParent()).post(new Runnable() {
            @Override
            public void run() {
                final Rect rect = new Rect();
                // getHitRect gives the icon's bounds in its parent's coordinates. Example: a 40x40
                // icon at (100,10) becomes (70,-20,170,80) after the 30-pixel growth below.
                mMoreIv.getHitRect(rect);
                int area = 30;
                rect.left -= area;
                rect.top -= area;
                rect.right += area;
                rect.bottom += area;
                // A view holds a single TouchDelegate, so this replaces any delegate the parent
                // already had.
                final TouchDelegate touchDelegate = new TouchDelegate(rect,mMoreIv);
                if (View.class.isInstance(mMoreIv.getParent())){
                    ((View)mMoreIv.getParent()).setTouchDelegate(touchDelegate);
                }

            }
        });
        mFollowTv = (TextView) holderView.findViewById(R.id.tv_club_cardbox_common_header_follow);

        mCommonFooterView = holderView.findViewById(R.id.club_cardbox_common_footer);
        mRightFirstTv = (TextView) holderView.findViewById(R.id.club_cardbox_common_footer_right_first_view);
        mRightSecondTv = (TextView) holderView.findViewById(R.id.club_cardbox_common_footer_right_second_view);
        mRightFirstImg = (ImageView) holderView.findViewById(R.id.club_cardbox_common_footer_right_first_img);
        mRightSecondImg = (ImageView) holderView.findViewById(R.id.club_cardbox_common_footer_right_second_img);
        mRightFirstContainer = holderView.findViewById(R.id.club_cardbox_common_footer_right_first_container);
        mRightSecondContainer = holderView.findViewById(R.id.club_cardbox_common_footer_right_second_container);

        mLeftFirstTv = (TextView) holderView.findViewById(R.id.club_cardbox_common_footer_left_first_tag);
        mLeftSecondTv = (TextView) holderView.findViewById(R.id.club_cardbox_common_footer_left_second_tag);


    }

    /**
     * Sets the image and then shows it; the container around it is left as it is.
     */
    public void setRightFirstImg(int resId) {
        mRightFirstImg.setImageResource(resId);
        showView(mRightFirstImg);
    }

    public void setRightSecondImg(int resId) {
        mRightSecondImg.setImageResource(resId);
        showView(mRightSecondImg);
    }

    /**
     * The getters from here on also show the widget they return, so getting a reference has the
     * side effect of making it visible.
     */
    public ImageView getRightFirstImg() {
        showView(mRightFirstImg);
        return mRightFirstImg;
    }

    public ImageView getRightSecondImg() {
        showView(mRightSecondImg);
        return mRightSecondImg;
    }

    public View getRightSecondContainer() {
        showView(mRightSecondContainer);
        return mRightSecondContainer;
    }

    public View getRightFirstContainer() {
        showView(mRightFirstContainer);
        return mRightFirstContainer;
    }

    /**
     * Header and footer use GONE when hidden, so the card gives up their space.
     */
    public void showHeader(boolean isShowHeader) {
        if (mCommonHeaderView != null) {
            mCommonHeaderView.setVisibility(isShowHeader ? View.VISIBLE : View.GONE);
        }
    }

    public void showFooter(boolean isShowFooter) {
        if (mCommonFooterView != null)
            mCommonFooterView.setVisibility(isShowFooter ? View.VISIBLE : View.GONE);
    }

    public ImageView getPublisherPic() {
        showView(mPublisherPicCiv);
        return mPublisherPicCiv;
    }

    public ImageView getPublishVip() {
        showView(mPublisherVip);
        return mPublisherVip;
    }

    public TextView getPublishTime() {
        showView(mPublisherTimeTv);
        return mPublisherTimeTv;
    }

    public void setPublisherPic(int resId, final String imgUrl) {
        showView(mPublisherPicCiv);

    }

    public void setPublisherPic(Drawable resId, final String imgUrl) {
        showView(mPublisherPicCiv);
    }

    public TextView getPublisherName() {
        showView(mPublisherNameTv);
        return mPublisherNameTv;
    }

    public TextView getPublisherCar() {
        showView(mPublisherCarTv);
        return mPublisherCarTv;
    }

    public TextView getFollow() {
        showView(mFollowTv);
        return mFollowTv;
    }

    public void setPublisheCar(String name) {
        showView(mPublisherCarTv);
        mPublisherCarTv.setText(name);
    }

    public void setPublisherName(String name) {
        showView(mPublisherNameTv);
        mPublisherNameTv.setText(name);
    }

    public void setPublisherTime(String time) {
        showView(mPublisherTimeTv);
        mPublisherTimeTv.setText(time);
    }

    /**
     * Goes through showView or hideView, so off the main thread the change is posted and not
     * applied at once.
     */
    public void setPublisherVip(boolean isVip) {
        if(isVip)
            showView(mPublisherVip);
        else
            hideView(mPublisherVip);
    }

    public void setPublisherVipImg(Drawable drawable) {
        showView(mPublisherVip);
        mPublisherVip.setImageDrawable(drawable);
    }

    public ImageView getMore() {
        showView(mMoreIv);
        return mMoreIv;
    }


    public TextView getRightFirstView(){
        showView(mRightFirstTv);
        return mRightFirstTv;
    }

    public void setRightFirstViewText(String text) {
        showView(mRightFirstTv);
        mRightFirstTv.setText(text);
    }

    /**
     * Unlike the getters, this writes visibility directly, with no null check and no thread check.
     */
    public void setmRightSecondContainerVisible(boolean isVisisble){
        mRightSecondContainer.setVisibility(isVisisble?View.VISIBLE:View.GONE);
    }

    public void setmRightFirstContainerVisible(boolean isVisisble){
        mRightFirstContainer.setVisibility(isVisisble?View.VISIBLE:View.GONE);
    }

    public TextView getRightSecondView(){
        showView(mRightSecondTv);
        return mRightSecondTv;
    }

    public void setRightSecondViewText(String text){
        showView(mRightSecondTv);
        mRightSecondTv.setText(text);
    }

    public void setLeftFirstViewText(String text){
        showView(mLeftFirstTv);
        mLeftFirstTv.setText(text);
    }

    public void setLeftFirstViewTextColor(int colorRes){
        showView(mLeftFirstTv);
        mLeftFirstTv.setTextColor(colorRes);
    }

    /**
     * Sets visibility straight away, with no thread check, so a showView posted earlier from a
     * background thread can run later and override a hide done here.
     */
    public void setLeftFirstViewVisiblity(boolean isVisible){
        mLeftFirstTv.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }

    public void setLeftSecondViewText(String text){
        showView(mLeftSecondTv);
        mLeftSecondTv.setText(text);
    }

    public void setLeftSecondViewTextColor(int resId){
        showView(mLeftSecondTv);
        mLeftSecondTv.setTextColor(resId);
    }

    public void setLeftSecondViewVisiblity(boolean isVisible){
        mLeftSecondTv.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }


    /**
     * Off the main thread, the change is queued with view.post and runs on the UI thread later; on
     * the main thread it is applied now. A null view is ignored.
     */
    protected void showView(final View view){
        if (view != null){
            if (Looper.getMainLooper() !=  Looper.myLooper()){
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                    }
                });
            }else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mirror of showView that sets GONE, with the same posting rule for background threads.
     */
    protected void hideView(final View view){
        if (view != null){
            if (Looper.getMainLooper() !=  Looper.myLooper()){
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);
                    }
                });
            }else {
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The defaults are not all hidden: both right icons return to the comment and like drawables
     * and stay VISIBLE, and the car text is VISIBLE but empty. The other text views and the avatar
     * become GONE. Containers, header, footer and the more icon are left as they are.
     */
    public void resetAllViewState(){
        if(mRightFirstTv != null){
            mRightFirstTv.setText("");
            mRightFirstTv.setVisibility(View.GONE);
        }
        if(mRightSecondTv != null){
            mRightSecondTv.setText("");
            mRightSecondTv.setVisibility(View.GONE);
        }
        if(mRightFirstImg != null){
            mRightFirstImg.setImageResource(R.drawable.icon_feed_comment);
            mRightFirstImg.setVisibility(View.VISIBLE);
        }
        if(mRightSecondImg != null){
            mRightSecondImg.setImageResource(R.drawable.icon_feed_good);
            mRightSecondImg.setVisibility(View.VISIBLE);
        }
        if(mLeftFirstTv != null){
            // The left tags are cleared with null, while the other texts are set to "".
            mLeftFirstTv.setText(null);
            mLeftFirstTv.setVisibility(View.GONE);
        }
        if(mLeftSecondTv != null){
            mLeftSecondTv.setText(null);
            mLeftSecondTv.setVisibility(View.GONE);
        }
        if (mPublisherPicCiv != null){
            // The picture URL is cleared so a reused holder does not keep the previous avatar.
            mPublisherPicCiv.setPictureUrl(null);
            mPublisherPicCiv.setVisibility(View.GONE);
        }
        if(mPublisherNameTv != null){
            mPublisherNameTv.setText("");
            mPublisherNameTv.setVisibility(View.GONE);
        }
        if (mPublisherCarTv != null){
            mPublisherCarTv.setText("");
            mPublisherCarTv.setVisibility(View.VISIBLE);
        }

        if(mPublisherVip != null){
            mPublisherVip.setVisibility(View.GONE);
        }
        if(mFollowTv != null){
            mFollowTv.setVisibility(View.GONE);
        }

    }


    /**
     * 设置关注与更多按钮是否显示
     * @param userId
     */
    public void setShowMoreIcon(int userId,boolean isShowMoreIcon) {
        // When the card's user is the logged-in user, both the more icon and follow are hidden and
        // isShowMoreIcon is ignored. In every other case exactly one of the two is visible: more
        // if isShowMoreIcon, follow if not.
        if (UserHelper.isLogin() && userId == UserHelper.getUser().getUserId()) {
            mMoreIv.setVisibility(View.GONE);
            mFollowTv.setVisibility(View.GONE);
        } else {
            mMoreIv.setVisibility(isShowMoreIcon?View.VISIBLE : View.GONE);
            mFollowTv.setVisibility(isShowMoreIcon ?View.GONE:View.VISIBLE);
        }
    }
    /**
     * 七牛Url
     * @param picUrl 图片地址
     * @param w 宽
     * @param h 高
     * @return
     */
    public String getPictureUrl(String picUrl, int w,int h){
        // picUrl must not be null. A URL with any other scheme, or the empty string, is returned
        // unchanged.
        String strRet = picUrl;
        if(picUrl.startsWith("http://")){
            strRet = picUrl.replace("http://", "http://qn");
            // The size query is appended as is, so a URL that already has a query string ends up
            // with a second "?".
            strRet = new StringBuilder(strRet).append("?imageView2/1/w/").append(w).append("/h/").append(h).toString().trim();
        }else if (picUrl.startsWith("https://")){
            strRet = picUrl.replace("https://", "https://qn");
            strRet = new StringBuilder(strRet).append("?imageView2/1/w/").append(w).append("/h/").append(h).toString().trim();
        }
        return strRet;
    }
}
