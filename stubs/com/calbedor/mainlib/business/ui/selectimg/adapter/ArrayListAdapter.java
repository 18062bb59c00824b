// Stand-in for the host's list adapter base: holds its list for a ListView.
package com.calbedor.mainlib.business.ui.selectimg.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    protected Activity mContext;
    protected List<T> mList = new ArrayList<>();

    public ArrayListAdapter(Activity context) {
        mContext = context;
    }

    public void initData(List<T> list) {
        setList(list);
    }

    public void setList(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void loadMoreData(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
