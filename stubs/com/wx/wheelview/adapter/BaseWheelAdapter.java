// Stand-in for wheelview's BaseWheelAdapter (com.wx.wheelview is not on Maven Central): the wheel's list adapter; subclasses make each row in bindView.
package com.wx.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList;
    protected boolean mLoop;

    public final BaseWheelAdapter<T> setData(List<T> list) {
        mList = list;
        notifyDataSetChanged();
        return this;
    }

    public final BaseWheelAdapter<T> setLoop(boolean loop) {
        mLoop = loop;
        notifyDataSetChanged();
        return this;
    }

    public int getDataSize() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public final int getCount() {
        return mLoop && getDataSize() > 0 ? Integer.MAX_VALUE : getDataSize();
    }

    @Override
    public final T getItem(int position) {
        return mList.get(position % mList.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position % mList.size(), convertView, parent);
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
