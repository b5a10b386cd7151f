/*
 * Bottom dialog that asks the user to confirm a gift before it is sent. It shows the gift image, a
 * title built around receiverName and a description text. The confirm button notifies the listener
 * and then closes the dialog. The cancel area only closes it. All the values come from the
 * constructor and are written into the views once, in initView.
 */
package com.s.xxsquare.tabMsg.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;
import com.s.xxsquare.widgets.text.PFTextView;

@SuppressLint("NonConstantResourceId")
public class SendGiftDialog extends BaseBottomDialog implements View.OnClickListener {


    private View rootView;
    private ImageView giftImage;
    private PFTextView titleText;
    private PFTextView contentText;
    private PFTextView confirmButton;
    private RelativeLayout cancelLayout;
    public Context context;
    private String imageUrl;
    private long userId;
    private String receiverName;
    private String description;
    /**
     * May be null. Confirm still dismisses the dialog when it is.
     */
    private MyEventListener listener;

    public SendGiftDialog(Context context, String imageUrl, long userId, String receiverName, String description, MyEventListener myEventListener) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.userId = userId;
        this.receiverName = receiverName;
        this.description = description;
        this.listener = myEventListener;

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View rootView) {
        this.rootView = rootView;
        giftImage = rootView.findViewById(R.id.im_send_gift);
        // The image is circle-cropped to match the gift cells in the grid.
        Glide.with(context).asBitmap().load(imageUrl)
                .optionalCircleCrop()
                .into(giftImage);
        titleText = rootView.findViewById(R.id.tvTitle);
        // receiverName is placed between two fixed text pieces, and no null check is done here.
        titleText.setText("将" + receiverName + "给");
        contentText = rootView.findViewById(R.id.tvContent);
        contentText.setText(description);
        confirmButton = rootView.findViewById(R.id.tvBtn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // onSure runs before dismiss, so the listener acts while the dialog is still
                    // showing.
                    listener.onSure();
                }
                dismiss();

            }
        });
        // Cancelling closes the dialog without calling the listener, so the caller cannot tell a
        // cancel from a dismiss done any other way.
        cancelLayout = rootView.findViewById(R.id.topRightCancelLl);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dailog_send_gift;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The only callback this dialog offers, fired only on confirm.
     */
    public interface MyEventListener {
        public abstract void onSure();
    }

}
