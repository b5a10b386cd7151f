/*
 * Binds a feed of user posts into RecyclerView rows: each row shows the author's name, avatar with
 * an optional frame, badge icons, a city/age/profession line, the post text, no image, one large
 * image or a grid of images, a position and distance line, and like and comment counts. bindItem
 * fills every view from its DynamicBean and sets the click handlers. Taps on the avatar, the
 * comment area or the row open other screens, taps on images open the image viewer, and like and
 * chat taps go to the MyListener. A like tap changes the bean and the row first and only then
 * calls the listener, while bindItemWithPayload handles a partial rebind that refreshes just the
 * displayed name.
 */
package com.s.xxsquare.tabDynamic.module.dynamic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.BaseRecyclerAdapter;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.utils.img.watchImageUtil;

import app.util.ScreenUtils;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseRecyclerAdapter<DynamicBean> {

    private Context context;

    /**
     * May be null; the like and chat handlers return early in that case, so those taps then do
     * nothing.
     */
    private MyListener listener;


    /**
     * Receives the row's like icon and count views along with the bean, so the implementer can
     * change what the row shows after its own work; by the time either like method runs, the bean
     * and those views already show the new state.
     */
    public interface MyListener {
        void onLike(long dynamicId, ImageView likeIcon, TextView likeCountText, DynamicBean item);

        void onUnLike(long dynamicId, ImageView likeIcon, TextView likeCountText, DynamicBean item);

        void onClickChat(DynamicBean item);
    }


    /**
     * The context is kept for every Glide load in bindItem; the initial items go to the base
     * adapter through addItems.
     */
    public DynamicAdapter(Context context, ArrayList<DynamicBean> items, MyListener listener) {
        this.context = context;
        this.listener = listener;
        addItems(items);
    }
    /**
     * Payload marker compared in bindItemWithPayload; a change notified with it refreshes only the
     * name text and leaves images and handlers as they are.
     */
    public final static String PAYLOAD_CHANGE_REMARKNAME = "PAYLOAD_CHANGE_REMARKNAME";

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent supply layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false);
        MyHolder myHolder = new MyHolder(view);

        return myHolder;
    }


    /**
     * Looks up each row view once per holder, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class MyHolder extends BaseRecyclerAdapter<DynamicBean>.Holder {

        public ImageView avatar;

        public ImageView frameBg;

        public TextView nameText;

        public ImageView goddessIcon, vipIcon, realIcon;

        public ImageView topIcon;

        public TextView sendTimeText;

        public TextView extensionText;

        public TextView contentText;

        public View onePicLayout;

        public ImageView onePic;

        public ConstraintLayout morePicLayout;

        public ImageView pic1, pic2, pic3, pic4, pic5, pic6, pic7, pic8, pic9;

        public List<ImageView> pics;

        public TextView distanceText;

        public View likeLayout;

        public ImageView likeIcon;

        public TextView likeCountText;

        public View commentLayout;

        public TextView commentCountText;

        public View chatLayout;

        public View root;


        public MyHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ivAvatar);

            frameBg = itemView.findViewById(R.id.ivFrameBg);

            nameText = itemView.findViewById(R.id.tvName);

            goddessIcon = itemView.findViewById(R.id.imGoddess);
            vipIcon = itemView.findViewById(R.id.imVip);
            realIcon = itemView.findViewById(R.id.imReal);

            topIcon = itemView.findViewById(R.id.imTop);

            sendTimeText = itemView.findViewById(R.id.tvSendTime);

            extensionText = itemView.findViewById(R.id.tvExtension);

            contentText = itemView.findViewById(R.id.tvContent);

            onePicLayout = itemView.findViewById(R.id.OnePicLl);
            onePic = itemView.findViewById(R.id.imOnePic);

            morePicLayout = itemView.findViewById(R.id.cl_more_pic);
            pic1 = itemView.findViewById(R.id.iv_pic1);
            pic2 = itemView.findViewById(R.id.iv_pic2);
            pic3 = itemView.findViewById(R.id.iv_pic3);
            pic4 = itemView.findViewById(R.id.iv_pic4);
            pic5 = itemView.findViewById(R.id.iv_pic5);
            pic6 = itemView.findViewById(R.id.iv_pic6);
            pic7 = itemView.findViewById(R.id.iv_pic7);
            pic8 = itemView.findViewById(R.id.iv_pic8);
            pic9 = itemView.findViewById(R.id.iv_pic9);
            // The list order is the image order: image i of a post is drawn into pics.get(i), so
            // pic1 holds the first image.
            pics = new ArrayList<>();
            pics.add(pic1);
            pics.add(pic2);
            pics.add(pic3);
            pics.add(pic4);
            pics.add(pic5);
            pics.add(pic6);
            pics.add(pic7);
            pics.add(pic8);
            pics.add(pic9);

            distanceText = itemView.findViewById(R.id.tvDistanceAndLocation);

            likeLayout = itemView.findViewById(R.id.likeLl);
            likeIcon = itemView.findViewById(R.id.ivLike);
            likeCountText = itemView.findViewById(R.id.tvLike);

            commentLayout = itemView.findViewById(R.id.commentLl);

            commentCountText = itemView.findViewById(R.id.tvComment);

            chatLayout = itemView.findViewById(R.id.privateMsgLl);

            root = itemView;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder _holder, int position, final DynamicBean bean) {
        final MyHolder holder = (MyHolder) _holder;

        // A non-empty remark name wins over the username; bindItemWithPayload uses the same rule,
        // so both paths agree.
        holder.nameText.setText(TextUtils.isEmpty(bean.getRemarkName()) ? bean.getUsername() : bean.getRemarkName());
        // Placeholder and error drawable are the same default head, so a missing or failed avatar
        // URL still shows a round default image.
        Glide.with(context)
                .asBitmap()
                .load(bean.getUserAvatar())
                .placeholder(R.drawable.img_default_user_head_without_frame)
                .error(R.drawable.img_default_user_head_without_frame)
                .optionalCircleCrop()
                .into(holder.avatar);


        // Both branches set visibility because the holder is reused: without the VISIBLE line, a
        // row recycled from a frameless post would hide the frame of the next one.
        if (TextUtils.isEmpty(bean.getPictureFrameUrl())) {
            holder.frameBg.setVisibility(View.GONE);
        } else {
            holder.frameBg.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .asBitmap()
                    .load(bean.getPictureFrameUrl())
                    .into(holder.frameBg);
        }

        // Sex 0 shows the VIP and verified badges from their flags and never the goddess badge;
        // any other sex hides VIP and shows verified only when the goddess badge is absent.
        // Example: sex 1 with isGoddess 1 and isReal 1 shows just the goddess icon.
        if (bean.getSex() == 0) {
            holder.goddessIcon.setVisibility(View.GONE);
            holder.vipIcon.setVisibility(bean.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            holder.realIcon.setVisibility(bean.getIsReal() == 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.goddessIcon.setVisibility(bean.getIsGoddess() == 1 ? View.VISIBLE : View.GONE);
            holder.vipIcon.setVisibility(View.GONE);
            holder.realIcon.setVisibility(bean.getIsReal() == 1 && bean.getIsGoddess() != 1 ? View.VISIBLE : View.GONE);
        }


        //置顶

        holder.topIcon.setVisibility(bean.getIsTop() == 1 ? View.VISIBLE : View.GONE);

        holder.sendTimeText.setText(bean.getSendTime());

        // Builds "city | age+suffix | profession", dropping a segment and its separator when its
        // text is empty; with no city, age 25 and a profession, the text starts with "25".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bean.getCityName())) {
            builder.append(bean.getCityName());
            builder.append(" | ");
        }
        builder.append(bean.getAge());
        builder.append("岁");
        if (!TextUtils.isEmpty(bean.getProfessional())) {
            builder.append(" | ");
            builder.append(bean.getProfessional());
        }
        holder.extensionText.setText(builder.toString());

        holder.contentText.setText(bean.getDynamicContent());


        {
            // The position text comes first; the distance with a "km" suffix is added only for
            // other users' posts, and the " · " separator only when a position is already there.
            // Example: an empty position and distance "3.2" give "3.2km".
            StringBuilder distanceBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(bean.getPosition())) {
                distanceBuilder.append(bean.getPosition());
            }
            //自己不显示距离
            if (bean.getUid() != AppsApplication.getUserInfo().id) {
                if (!TextUtils.isEmpty(bean.getDistance())) {
                    if (!TextUtils.isEmpty(distanceBuilder.toString())) {
                        distanceBuilder.append(" · ");
                    }
                    distanceBuilder.append(bean.getDistance() + "km");
                }
            }

            holder.distanceText.setText(distanceBuilder.toString());
        }


        holder.likeCountText.setText(String.valueOf(bean.getLikeNum()));

        // When comments are closed (closeComment 1), the fixed closed label replaces the count;
        // String.valueOf turns either branch into text.
        holder.commentCountText.setText(String.valueOf(bean.getCloseComment() == 1 ? "已关闭" : bean.getCommentNum()));

        //是否已点赞
        if (bean.getIsLike() == 1) {
            // The icon is set as a background resource, the same way the like click handler
            // switches it, so both paths replace the same layer.
            holder.likeIcon.setBackgroundResource(R.drawable.icon_them_like);
        } else {
            holder.likeIcon.setBackgroundResource(R.drawable.icon_gary_like);
        }


        // Null and empty lists hide both image areas; exactly one image uses the single large
        // view; two or more use the grid.
        List<String> imgs = bean.getImgs();
        if (imgs == null || imgs.size() == 0) {
            holder.onePicLayout.setVisibility(View.GONE);
            holder.morePicLayout.setVisibility(View.GONE);
        } else if (imgs.size() == 1) {
            //只有一张
            holder.onePicLayout.setVisibility(View.VISIBLE);
            holder.morePicLayout.setVisibility(View.GONE);

            // CenterCrop fills the view before RoundedCorners cuts 8dp corners, converted to
            // pixels for the screen density.
            Glide.with(context).asBitmap()
                    .load(imgs.get(0))
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8f)))
                    .into(holder.onePic);

            holder.onePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a one-entry set whose index 0 is the single image view and
                    // its URI.
                    SparseArray<ImageView> images = new SparseArray<>();
                    List<Uri> uris = new ArrayList<>();

                    uris.add(Uri.parse(bean.getImgs().get(0)));
                    images.put(0, holder.onePic);

                    watchImageUtil.refreshImages(holder.onePic, images, uris);

                }
            });


        } else if (imgs.size() > 1) {
            //大于1张
            holder.onePicLayout.setVisibility(View.GONE);
            holder.morePicLayout.setVisibility(View.VISIBLE);

            // Filled during the loop below and shared by every grid click listener of this bind,
            // so a tap on any cell hands the viewer all images of the post plus the tapped view.
            final SparseArray<ImageView> picArray = new SparseArray<>();
            final List<Uri> uriList = new ArrayList<>();

            //将重用
            for (int i = 0; i < 9; i++) {
                // All nine cells start hidden so that a recycled row that showed more images keeps
                // no stale cells; the loop below reveals only as many as the post has. Example: a
                // row reused from a five-image post for a three-image post ends with pic4 to pic9
                // hidden.
                holder.pics.get(i).setVisibility(View.GONE);
            }


            for (int i = 0; i < bean.getImgs().size(); i++) {
                holder.pics.get(i).setVisibility(View.VISIBLE);

                Glide.with(context).asBitmap()
                        .load(bean.getImgs().get(i))
                        .placeholder(R.drawable.img_default)
                        .error(R.drawable.img_default)
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(8f)))
                        .into(holder.pics.get(i));

                uriList.add(Uri.parse(bean.getImgs().get(i)));
                picArray.put(i, holder.pics.get(i));

                // A final copy of i for the anonymous listener, which cannot capture the changing
                // loop variable.
                final int finalI = i;

                holder.pics.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        watchImageUtil.refreshImages(holder.pics.get(finalI), picArray, uriList);


                    }
                });
            }


        }


        // Tapping the like area on your own post shows a toast and changes nothing; otherwise the
        // tap toggles between liked and not liked.
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;

                // Ownership is decided by comparing the post uid with the logged-in user's id, the
                // same test that hides the distance and the chat area.
                if (bean.getUid() == AppsApplication.getUserInfo().id){
                    ToastUtils2.showFreshCenterToast("无法给自己点赞");
                }

                else if (bean.getIsLike() == 0) {
                    // The count and icon change locally before the callback, so the row shows the
                    // like at once. The callback receives the bean already incremented.
                    int likeNum = bean.getLikeNum() + 1;
                    bean.setIsLike(1);
                    bean.setLikeNum(likeNum);
                    holder.likeCountText.setText(String.valueOf(bean.getLikeNum()));
                    holder.likeIcon.setBackgroundResource(R.drawable.icon_them_like);

                    listener.onLike(bean.getDynamicId(), holder.likeIcon, holder.likeCountText, bean);

                } else {
                    // A tap on a liked item takes the like back the same way, before onUnLike.
                    bean.setIsLike(0);
                    // The count is clamped at zero, so a liked post that shows 0 stays at 0 after
                    // unliking.
                    bean.setLikeNum(Math.max(0, bean.getLikeNum() - 1));
                    holder.likeCountText.setText(String.valueOf(bean.getLikeNum()));
                    holder.likeIcon.setBackgroundResource(R.drawable.icon_gary_like);

                    listener.onUnLike(bean.getDynamicId(), holder.likeIcon, holder.likeCountText, bean);
                }
            }
        });


        //给自己发消息时也不显示
        holder.chatLayout.setVisibility(bean.getUid() == AppsApplication.getUserInfo().id ? View.GONE : View.VISIBLE);

        // The chat area is hidden on the user's own posts, so this handler only matters for other
        // users' posts.
        holder.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                listener.onClickChat(bean);
            }
        });


        // The comment area and the whole row both open the detail screen; only the comment area
        // passes "show_comment_layout", and the row passes null.
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicDetailActivity.start(holder.root.getContext(), bean, "show_comment_layout");
            }
        });


        // The avatar takes the click itself, so it opens the author's profile rather than the
        // detail screen.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.start(holder.root.getContext(), bean.getUid());
            }
        });


        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicDetailActivity.start(holder.root.getContext(), bean, null);
            }
        });


    }

    /**
     * Checks every payload because RecyclerView can merge several into one call; only the
     * remark-name payload is acted on, and it applies the same remark-over-username rule as
     * bindItem.
     */
    @Override
    public void bindItemWithPayload(RecyclerView.ViewHolder holder, int position, DynamicBean bean, @NonNull List<Object> payloads) {

        final MyHolder myHolder=(MyHolder)holder;

        for (Object payload : payloads) {
            if (PAYLOAD_CHANGE_REMARKNAME.equals(payload)) {
                //修改备注的payload
                String userName = TextUtils.isEmpty(bean.getRemarkName()) ? bean.getUsername() : bean.getRemarkName();
                myHolder.nameText.setText(userName);
            }
        }


    }

}
