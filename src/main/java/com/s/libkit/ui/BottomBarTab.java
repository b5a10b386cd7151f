/*
 * A bottom navigation tab built in code: a centered vertical stack of a 25dp icon and an 11sp
 * title, with a message bubble layered over it in the same FrameLayout. setSelected swaps the icon
 * between the two given drawables and the title between the selected and unselected colors. The
 * bubble shows a count through setUnreadCount or an empty dot through showRedDotted, and
 * getUnreadCount reads the number back from the bubble's text.
 */
package com.s.libkit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.s.libkit.R;

public class BottomBarTab extends FrameLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView dotView;
    private TextView badgeView;
    private int normalIconRes;
    private int selectedIconRes;
    /**
     * Stays -1 until setTabPosition assigns a position.
     */
    private int tabPosition = -1;
    private Context context;

    public BottomBarTab(Context context, @DrawableRes int resIdNormal, @DrawableRes int resIdSelected, CharSequence title) {
        this(context, null, resIdNormal, resIdSelected, title);
    }

    /**
     * Every constructor ends in initViews, and the icons and title come from the arguments, not
     * from attrs.
     */
    public BottomBarTab(Context context, AttributeSet attrs,  int normalIconRes, int selectedIconRes, CharSequence title) {
        this(context, attrs, 0, normalIconRes, selectedIconRes, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int normalIconRes, int selectedIconRes, CharSequence title) {
        super(context, attrs, defStyleAttr);
        initViews(context, normalIconRes, selectedIconRes, title);
    }

    private void initViews(Context context, int normalIconRes, int selectedIconRes, CharSequence title) {
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        this.context = context;
        // 设置点击时的背景
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(typedArray.getDrawable(0));
        typedArray.recycle();

        // LinearLayout布局
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        // 图标
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int mIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,getResources().getDisplayMetrics());
        LinearLayout.LayoutParams linearLayouP = new LinearLayout.LayoutParams(mIconSize,
                mIconSize);
        iconView.setImageResource(normalIconRes);
        iconView.setLayoutParams(linearLayouP);
        linearLayout.addView(iconView);

        // 标题
        titleView = new TextView(context);
        titleView.setText(title);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置间距
        int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,getResources().getDisplayMetrics());
        // The 2dp spacing goes above the title as a top margin, between the icon and the title.
        titleParams.topMargin = leftMargin;
        titleView.setTextSize(11);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_unselected_color));
        // 设置标题
        titleView.setLayoutParams(titleParams);
        linearLayout.addView(titleView);
        addView(linearLayout);

        // 气泡
        int bubbleDp = dpToPx(context,20);
        int horizontalPaddingDp = dpToPx(context,5);
        badgeView = new TextView(context);
        //气泡背景
        badgeView.setBackgroundResource(R.drawable.bg_msg_bubble);
        //最小宽度
        badgeView.setMinWidth(bubbleDp);
        //文字白色
        badgeView.setTextColor(Color.WHITE);
        //设置文字左右内边距为5dp
        badgeView.setPadding(horizontalPaddingDp, 0, horizontalPaddingDp, 0);
        //文字居中
        badgeView.setGravity(Gravity.CENTER);
        // The bubble is 20dp tall and at least 20dp wide, so short text keeps it at least square
        // and longer text stretches it sideways.
        LayoutParams radioParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                bubbleDp);
        //居中
        radioParams.gravity = Gravity.CENTER;
        //设置它相对于中心的位置
        radioParams.leftMargin = dpToPx(context,17);
        // FrameLayout applies the margins after centering, so the bubble sits 17dp to the right of
        // and 14dp above the tab's center.
        radioParams.bottomMargin = dpToPx(context,14);
        //设置布局参数
        badgeView.setLayoutParams(radioParams);

        //隐藏光点
        badgeView.setVisibility(GONE);
        //把光点添加
        addView(badgeView);
    }

    /**
     * For example, 20dp on a display with density 3.0 gives 60 pixels, and the cast truncates any
     * fraction.
     */
    private int dpToPx(Context context,float dp){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,dm);
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * Empty text gives 0, "99+" gives 99, and text that is not a number gives 0. setUnreadCount
     * shows "99+" for 100 to 999 and blank text above 999, so 150 reads back as 99 and 1500 as 0.
     */
    public int getUnreadCount() {
        if (TextUtils.isEmpty(badgeView.getText())) {
            return 0;
        }
        if (badgeView.getText().toString().equals("99+")) {
            return 99;
        }
        int total = 0;
        try {
            total = Integer.valueOf(badgeView.getText().toString());
        } catch (Exception e) {
        }
        return total;
    }

    /**
     * The framework's selected state is set first, and then both the icon and the title color are
     * swapped.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            iconView.setImageResource(selectedIconRes);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_selected_color));
        } else {
            iconView.setImageResource(normalIconRes);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.tab_unselected_color));
        }
    }

    /**
     * Passing false does not deselect; the current state stays as it is.
     */
    public void setTabPosition(int tabPosition, boolean selected) {
        this.tabPosition = tabPosition;
        if (selected) {
            setSelected(true);
        }
    }


    /**
     * Zero or less hides the bubble and stores "0"; 1 to 99 shows the number, 100 to 999 shows
     * "99+", and more than 999 shows an empty bubble.
     */
    public void setUnreadCount(int total) {

        if (total <= 0) {
            // 未读数清零
            badgeView.setText(String.valueOf(0));
            // 隐藏光点
            badgeView.setVisibility(GONE);
        } else {
            // 显示光点
            badgeView.setVisibility(VISIBLE);
            if (total > 999) {
                badgeView.setText("");
            } else if (total > 99) {
                badgeView.setText("99+");
            } else {
                badgeView.setText(String.valueOf(total));
            }
        }
    }

    /**
     * The text is cleared whether the bubble shows or hides, so getUnreadCount returns 0
     * afterwards.
     */
    public void showRedDotted(boolean isShow) {
        badgeView.setText("");
        badgeView.setVisibility(isShow ? VISIBLE : GONE);
    }
}
