/*
 * Shows the entries of one ColumnStarBean in a RecyclerView. Each row has a round avatar, a
 * nickname, an introduction and a follow button whose icon follows the entry's follow state. Taps
 * on the row body or on the follow button are forwarded with the row position to the
 * OnItemClickListener. setData swaps in a new bean and refreshes the list, while setColumnStarBean
 * only swaps it and leaves any notify to the caller.
 */
package com.calbedor.plugin.young.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbedor.commonlib.view.imageview.AHDisplayOptions;
import com.calbedor.commonlib.view.imageview.AHPictureView;
import com.calbedor.commonlib.view.imageview.AHRoundingParams;
import com.calbedor.plugin.young.R;
import com.calbedor.plugin.young.entity.bean.ColumnStarBean;

public class ColumnStarAdapter extends RecyclerView.Adapter<ColumnStarAdapter.ColumnStarHolder>{
    /**
     * Single source of rows, which come from its getList; once set, that list must be non-null for
     * counting and binding.
     */
    private ColumnStarBean columnStarBean;
    private Context mContext;
    private ColumnStarAdapter.OnItemClickListener listener;

    public ColumnStarAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public ColumnStarAdapter.ColumnStarHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.column_young_recycler_item_star, viewGroup, false);
        ColumnStarAdapter.ColumnStarHolder viewHolder = new ColumnStarAdapter.ColumnStarHolder(view,mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ColumnStarAdapter.ColumnStarHolder myViewHolder, int i) {
        // i indexes the bean's list directly, with no header or footer offset.
        ColumnStarBean.ListBean listBean = columnStarBean.getList().get(i);
        myViewHolder.setData(listBean);
        myViewHolder.setItemClickListener(listener,i);
    }

    @Override
    public int getItemCount() {
        // A null bean gives 0 rows, so the list stays empty until a bean is set.
        return columnStarBean == null ? 0 :columnStarBean.getList().size();
    }

    public void setData(ColumnStarBean bean){
        this.columnStarBean = bean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ColumnStarAdapter.OnItemClickListener listener){
        this.listener = listener;
    }

    class ColumnStarHolder extends RecyclerView.ViewHolder {
        private AHPictureView headPortrait;
        private TextView nick;
        private TextView desc;
        private ImageView followState;
        private LinearLayout starContent;


        /**
         * Avatars are drawn as circles with no border and start on the default portrait.
         */
        public ColumnStarHolder(@NonNull View itemView,Context mContext) {
            super(itemView);
            headPortrait = itemView.findViewById(R.id.head_portrait);
            nick = itemView.findViewById(R.id.nick);
            desc = itemView.findViewById(R.id.desc_tv);
            followState = itemView.findViewById(R.id.concern_state_img);
            starContent = itemView.findViewById(R.id.star_content);

            AHDisplayOptions options = AHDisplayOptions.newInstance(mContext.getResources(), ImageView.ScaleType.CENTER_CROP);
            AHRoundingParams params = AHRoundingParams.asCircle();
            params.setBorderWidth(0);
            options.setRoundingParams(params);
            headPortrait.setDisplayOptions(options);
            // Default portrait. setData puts it back for an empty URL.
            headPortrait.setPictureResource(R.drawable.userpic_man_default);
        }

        /**
         * listener is the one current at bind time. The null check runs at tap time, so with a
         * null listener taps do nothing.
         */
        public void setItemClickListener(final ColumnStarAdapter.OnItemClickListener listener, final int position){
            followState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onFollowClick(v,position);
                    }
                }
            });
            starContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onItemClick(v,position);
                    }
                }
            });
        }

        public void setData(ColumnStarBean.ListBean bean){
            // A null or empty head image URL shows the default portrait instead, which also
            // replaces a picture left over from a recycled row.
            if (!TextUtils.isEmpty(bean.getHeadImg())){
                headPortrait.setPictureUrl(bean.getHeadImg());
            } else {
                headPortrait.setPictureResource(R.drawable.userpic_man_default);
            }
            nick.setText(bean.getNickName());
            desc.setText(bean.getBigCoffeeIntroduction());
            setFollowStateImg(bean.getIsFollow());
        }

        public void setFollowStateImg(int followStateImg){
            // 0 and 2 share the follow icon, 1 shows close-attention, 3 shows mutual, and 4 hides
            // the button. Other values change only the visibility, shown again for a recycled row.
            followState.setVisibility(View.VISIBLE);
            switch (followStateImg){
                case 0:
                    followState.setImageResource(R.drawable.young_follow);
                    break;
                case 1:
                    followState.setImageResource(R.drawable.young_close_attention);
                    break;
                case 2:
                    followState.setImageResource(R.drawable.young_follow);
                    break;
                case 3:
                    followState.setImageResource(R.drawable.young_mutual_concern);
                    break;
                case 4:
                    followState.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
        void onFollowClick(View view,int position);
    }

    /**
     * Returns the bean object itself, not a copy.
     */
    public ColumnStarBean getColumnStarBean() {
        return columnStarBean;
    }

    /**
     * Unlike setData, this notifies nothing, so the shown rows stay as they were until the caller
     * notifies.
     */
    public void setColumnStarBean(ColumnStarBean columnStarBean) {
        this.columnStarBean = columnStarBean;
    }
}
