/*
 * Connects MyAlbumActivity's view fields to the views in its layout and sends clicks on five views
 * to the activity's handler methods. The constructor finds each view by id under the source view,
 * assigns it to the activity field, and for clickable views keeps its own reference and attaches a
 * debouncing listener that calls the matching handler. unbind is the counterpart: it nulls the
 * activity's fields, removes the listeners and drops its own references. A second call to unbind
 * throws.
 */
package com.s.xxsquare.tabMine.module.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

public class MyAlbumActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MyAlbumActivity target;

  /**
   * This and the other View fields are kept only so unbind can remove the click listeners it
   * attached.
   */
  private View tvRightTopBarView;

  private View tvUpAlbumView;

  private View tvCheckAllView;

  private View tvDeleteView;

  private View checkBurnAfterReadingView;

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlbumActivity_ViewBinding(final MyAlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tvRightTopBar, "field 'tvRightTopBar' and method 'tvRightTopBarClick'");
    target.tvRightTopBar = Utils.castView(view, R.id.tvRightTopBar, "field 'tvRightTopBar'", PFTextView.class);
    tvRightTopBarView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps call tvRightTopBarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvRightTopBarClick();
      }
    });
    target.ll_bottom_layout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'll_bottom_layout'", LinearLayout.class);
    target.rl_bottom_layout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rl_bottom_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_up_album, "field 'tv_up_album' and method 'tvUpAlbumClick'");
    target.tv_up_album = Utils.castView(view, R.id.tv_up_album, "field 'tv_up_album'", PFTextView.class);
    tvUpAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvUpAlbumClick();
      }
    });
    target.rv_my_album = Utils.findRequiredViewAsType(source, R.id.rv_my_album, "field 'rv_my_album'", RecyclerView.class);
    // v_layout is bound as a plain View, so no cast check is made.
    target.v_layout = Utils.findRequiredView(source, R.id.v_layout, "field 'v_layout'");
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tv_check_all' and method 'tvCheckAllClick'");
    target.tv_check_all = Utils.castView(view, R.id.tv_check_all, "field 'tv_check_all'", TextView.class);
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCheckAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'tvDeleteClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvDeleteClick();
      }
    });
    target.im_check_xiaofei = Utils.findRequiredViewAsType(source, R.id.im_check_xiaofei, "field 'im_check_xiaofei'", ImageView.class);
    target.tv_yuehou = Utils.findRequiredViewAsType(source, R.id.tv_yuehou, "field 'tv_yuehou'", TextView.class);
    // This view gets a click handler but no activity field, so checkBurnAfterReadingView is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.ll_check_burn_after_reading, "method 'checkBurnAfterReading'");
    checkBurnAfterReadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkBurnAfterReading();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a second unbind hits the exception above.
    this.target = null;

    target.tvRightTopBar = null;
    target.ll_bottom_layout = null;
    target.rl_bottom_layout = null;
    target.tv_up_album = null;
    target.rv_my_album = null;
    target.v_layout = null;
    target.tv_check_all = null;
    target.tv_delete = null;
    target.im_check_xiaofei = null;
    target.tv_yuehou = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    tvRightTopBarView.setOnClickListener(null);
    tvRightTopBarView = null;
    tvUpAlbumView.setOnClickListener(null);
    tvUpAlbumView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    checkBurnAfterReadingView.setOnClickListener(null);
    checkBurnAfterReadingView = null;
  }
}
