/*
 * Binds welfare-center task entries into list rows. createItemViewHolder inflates a row binding
 * and wraps it in MyHolder, and bindItem fills that holder's views from one TaskDTO and wires up
 * its action button. Item data comes in through the base adapter, and button taps go back out
 * through the single MyListener the host sets.
 */
package com.s.xxsquare.tabMine.module.welfareCenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.WelfareCenterResponseBean;
import com.s.xxsquare.databinding.ItemWelfareCenterTaskBinding;

public class WelfareCenterTaskAdapter extends BaseRecyclerAdapter<WelfareCenterResponseBean.TaskDTO> {

    /**
     * Read when a tap happens, not at bind time, so setting or replacing it after rows are bound
     * still takes effect; while it is null, taps are ignored.
     */
    private MyListener listener;

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public interface MyListener {

        void onClickAction(int position, WelfareCenterResponseBean.TaskDTO taskDTO);

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        ItemWelfareCenterTaskBinding binding = ItemWelfareCenterTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, WelfareCenterResponseBean.TaskDTO taskDTO) {
        MyHolder vh = (MyHolder) holder;
        // The placeholder shows while the image loads, the same default image replaces a failed
        // load, and the result is cropped to a circle.
        Glide.with(vh.icon.getContext())
                .asBitmap()
                .load(taskDTO.getTaskIcon())
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .optionalCircleCrop()
                .into(vh.icon);
        vh.name.setText(taskDTO.getTaskName());
        // Concatenating with an empty string turns a null coin text into the literal text null.
        vh.coin.setText("" + taskDTO.getTaskCoinStr());
        vh.describe.setText(taskDTO.getTaskDescribe());
        vh.button.setText(taskDTO.getButtonName());
        // Only state 2 gets the gray background; every other value, unknown ones included, gets
        // the red one, and the click listener is attached either way.
        if (taskDTO.getTaskState() == 2) {
            vh.button.setBackgroundResource(R.drawable.mjq_bg_round_button_gray2);
        } else {
            vh.button.setBackgroundResource(R.drawable.mjq_bg_round_button_red2);
        }
        vh.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position passed to this bind call, together with the same DTO
                    // instance that was bound.
                    listener.onClickAction(position, taskDTO);
                }
            }
        });
    }

    public class MyHolder extends Holder {

        public ImageView icon;
        public TextView name;
        public TextView coin;
        public TextView describe;
        public TextView button;

        public View root;

        public MyHolder(ItemWelfareCenterTaskBinding binding) {
            super(binding.getRoot());
            this.icon = binding.taskImage;
            this.name = binding.titleText;
            this.coin = binding.coinText;
            this.describe = binding.contentText;
            this.button = binding.actionText;
            this.root = binding.getRoot();
        }
    }

}
