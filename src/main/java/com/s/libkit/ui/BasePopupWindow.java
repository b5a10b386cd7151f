/*
 * Shows a full-screen popup and animates the host activity window's alpha when it opens and when
 * it closes. The back key closes it, and so do clicks bound through bindClickById. The static
 * showPopup helpers inflate, configure and show an instance in one call, and the setters return
 * the popup so calls can be chained. setContentView must run before bindClickById or getViewById,
 * since both search the stored content view. A callback set with setDismissCallback runs on the
 * next dismiss and is then cleared.
 */
package com.s.libkit.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ToastUtils;

public class BasePopupWindow extends PopupWindow {
    public Context context;
    /**
     * Null until setContentView is given a view, and bindClickById and getViewById both search it.
     */
    private View contentView;
    // 用于保存关闭时的回调
    private Callback callback;
    /**
     * The overridden setBackgroundDrawable only stores the drawable here, and
     * setOutsideTouchable(true) is what hands it to PopupWindow.
     */
    private Drawable background;
    // 透明度，默认不透明
    private float alpha = 1.00f;
    private Object tag;

    public interface Callback {
        void init(BasePopupWindow basePopupWindow);
    }

    /**
     * PopupWindow's no-argument constructor keeps no context, so getContext and setWindowAlpha
     * read this field.
     */
    public BasePopupWindow(Context ctx) {
        super();
        this.context = ctx;
        this.callback = null;
        initPopup();
    }

    public static void applyWindowAlpha(BasePopupWindow basePopupWindow, float alpha) {
        basePopupWindow.setWindowAlpha(alpha);
    }

    /**
     * Focus lets the content view receive key events: a back key is consumed and dismisses the
     * popup, and any other key returns false so normal handling goes on.
     */
    private void enableKeyDismiss(View view) {
        if (null == view) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                } else {
                    dismiss();
                    return true;
                }
            }
        });
    }

    private ValueAnimator createDismissAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(alpha, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (float) valueAnimator.getAnimatedValue();
                applyWindowAlpha(BasePopupWindow.this, alpha);
            }
        });
        valueAnimator.setDuration(320);
        return valueAnimator;
    }

    /**
     * Match-parent width and height make the popup cover the whole window it is shown over.
     */
    private void initPopup() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static BasePopupWindow showPopup(Context ctx, View targetView, int gravity, int resId) {
        return showPopupWithTouch(ctx, targetView, gravity, resId, true);
    }

    /**
     * Inflating with a null root ignores the layout's own root params, so the popup's match-parent
     * size applies. When touchable is false, the interceptor consumes every touch, so neither the
     * content nor an outside tap reacts and only the back key or code can close the popup. A null
     * targetView falls back to the decor view of ctx, which must then be an Activity.
     */
    public static BasePopupWindow showPopupWithTouch(Context ctx, View targetView, int gravity, int resId, boolean touchable) {
        BasePopupWindow pop = new BasePopupWindow(ctx);
        View popupView = LayoutInflater.from(ctx).inflate(resId, null, false);
        pop.setContentView(popupView);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        if (!touchable) {
            pop.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        if (targetView != null) {
            pop.showAtLocation(targetView, gravity, 0, 0);
        } else {
            pop.showAtLocation(((Activity) ctx).getWindow().getDecorView(), gravity, 0, 0);
        }
        return pop;
    }

    /**
     * This dims the whole activity window, not the popup, so the context must be an Activity;
     * setAttributes is what makes the changed alpha take effect.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }

    private ValueAnimator createShowAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, alpha);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float alpha = (float) valueAnimator.getAnimatedValue();
                applyWindowAlpha(BasePopupWindow.this, alpha);
            }
        });
        valueAnimator.setDuration(360);
        return valueAnimator;
    }

    /**
     * An id that is missing from the content view shows a toast naming the id and binds nothing. A
     * null listener makes a click only dismiss. Otherwise the clicked view's tag is set to this
     * popup before the listener runs, so the listener can reach it through view.getTag(), and the
     * popup is dismissed afterwards.
     */
    public BasePopupWindow bindClickById(final int id, final View.OnClickListener onClickListener) {
        if (contentView.findViewById(id) == null) {
            ToastUtils.showShort("cannot findViewById " + id);
            return this;
        }
        if (onClickListener == null) {
            contentView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点击，默认关闭
                    dismiss();
                }
            });
        } else {
            contentView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 设置tag，传递自己
                    view.setTag(BasePopupWindow.this);
                    // 回调
                    onClickListener.onClick(view);
                    // 点击，默认关闭
                    dismiss();
                }
            });
        }
        return this;
    }

    /**
     * The popup is removed first and the window alpha then animates back to 1.0; clearing the
     * callback after it runs keeps a second dismiss from firing it again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        createDismissAnimator().start();
        if (null != callback) {
            callback.init(this);
            callback = null;
        }
    }

    public View getViewById(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Runs the callback on this popup at once and stores nothing, so a setup step can sit inside a
     * call chain.
     */
    public BasePopupWindow runCallback(BasePopupWindow.Callback onDismissCallback) {
        onDismissCallback.init(this);
        return this;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public BasePopupWindow setDismissCallback(BasePopupWindow.Callback onDismissCallback) {
        this.callback = onDismissCallback;
        return this;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.background = background;
    }

    @Override
    public void setContentView(View contentView) {
        this.contentView = contentView;
        if (null != contentView) {
            // measure(0, 0) measures with unspecified width and height, so sizes exist before the
            // popup is shown; a null view is stored, but PopupWindow keeps its previous content.
            contentView.measure(0, 0);
            super.setContentView(contentView);
            enableKeyDismiss(contentView);
        }
    }

    /**
     * True installs the stored background, or a transparent one if none was set, and false removes
     * the background.
     */
    @Override
    public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (null == background) {
                background = new ColorDrawable(Color.TRANSPARENT);
            }
            super.setBackgroundDrawable(background);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    /**
     * Each show overload shows the popup first and then starts the alpha animation.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        createShowAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createShowAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createShowAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createShowAnimator().start();
    }
}
