/*
 * Base RecyclerView adapter that keeps a growing list of items plus an optional single header view
 * at adapter position 0, while subclasses create and bind the item holders. A header shifts every
 * item by one row: getItemCount adds one, getItemViewType reports TYPE_HEADER for position 0, and
 * getDataPosition subtracts one before items are indexed. Both bind paths skip the header, bind
 * the item, and attach the click listener with its data position. Grid and staggered layouts are
 * told to stretch the header across the full width.
 */
package com.s.xxsquare.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public View headerView;
    private ArrayList<T> items = new ArrayList<>();
    private final int initialSpan = 2;
    private final int defaultSpan = 3;

    /**
     * 追加数据集，不替换原有集合
     */
    public void addItems(ArrayList<T> items) {
        // Appends rather than replaces, then redraws the whole list; the argument must not be
        // null, because ArrayList.addAll throws on null.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ArrayList<T> getItems() {
        // Returns the backing list itself, so a caller that changes it must also notify the
        // adapter.
        return items;
    }

    private OnItemClickListener onItemClickListener;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * 获取当前holder在数据集合中的下标，有header时减1
     */
    public int getDataPosition(@NonNull RecyclerView.ViewHolder holder) {
        // Uses the layout position and removes the header's slot. With a header, layout position 3
        // maps to item index 2; without one the value is unchanged.
        int layoutPosition = holder.getLayoutPosition();
        if (headerView != null) {
            layoutPosition--;
        }
        return layoutPosition;
    }

    private View emptyView;

    public View getEmptyView() {
        return emptyView;
    }

    @Override
    public int getItemCount() {
        // With a header and 5 items the adapter reports 6 rows; with no header and no items it
        // reports 0.
        int result;
        if (headerView == null) {
            result = items.size();
        } else {
            result = items.size() + 1;
        }
        return result;

    }


    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_NORMAL;
        }
        // Position 0 is the header only when a header view exists; the comparison relies on
        // TYPE_HEADER being 0.
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    public void setHeaderView(View headerView) {
        // There are four cases. Replacing a header refreshes row 0. Removing it removes row 0 and
        // then refreshes everything, since every item moves up. Adding one inserts row 0. Setting
        // null when there was no header does nothing.
        if (this.headerView != null) {
            this.headerView = headerView;
            if (headerView != null) {
                notifyItemChanged(0);
            } else {
                notifyItemRemoved(0);
                notifyDataSetChanged();
            }
        } else {
            this.headerView = headerView;
            if (headerView != null) {
                notifyItemInserted(0);
            }
        }
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position 数据的下标
     * @param item     数据对象
     */
    public abstract void bindItem(RecyclerView.ViewHolder holder, int position, T item);

    /**
     * 创建普通item的ViewHolder
     *
     * @param parent ViewGroup
     * @param type   类型
     * @return VH的实现
     */
    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In a grid with a span count of 3, the header takes all 3 columns and each
                    // item takes one.
                    return getItemViewType(position) == TYPE_HEADER ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows need no binding, because their holder wraps headerView itself.
        if (getItemViewType(position) == TYPE_HEADER) return;
        //header会占用item 计算item应该在的位置时可能会混乱。
        final int dataPosition = getDataPosition(holder);
        final T item = items.get(dataPosition);
        bindItem(holder, dataPosition, item);
        if (onItemClickListener != null) {
            // The click reports the index and item captured when this row was last bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(dataPosition, item);
                }
            });
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The header holder wraps the same headerView instance rather than inflating a new view.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new Holder(headerView);
        }
        return createItemViewHolder(parent, viewType);
    }

    //适配瀑布流 头部item占满宽度
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered layouts have no span lookup, so the header's layout params are marked
        // full-span when it attaches at position 0.
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && headerView != null
                && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    /**
     * 设置空视图
     *
     * @param emptyView 任意view实例
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payloads means a full bind. With payloads, only bindItemWithPayload runs and the
        // click listener is attached again.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (getItemViewType(position) == TYPE_HEADER) return;
            final int dataPosition = getDataPosition(holder);
            final T item = items.get(dataPosition);
            bindItemWithPayload(holder, dataPosition, item, payloads);
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(dataPosition, item);
                    }
                });
            }
        }
    }

    /**
     * The default does nothing, so a partial update leaves the row unchanged unless a subclass
     * handles the payloads.
     */
    public void bindItemWithPayload(
            @NonNull RecyclerView.ViewHolder holder,
            int dataPosition,
            T item,
            @NonNull List<Object> payloads) {
    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Plain holder used only to wrap the header view.
         */
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
