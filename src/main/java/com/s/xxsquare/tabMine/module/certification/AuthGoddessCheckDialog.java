/*
 * A bottom dialog that shows the result of a goddess-certification check from an
 * AuthGoddessCheckBean. It has an overall message, then a pass or fail row for profile info and
 * another for the album, each with an icon, a label and a colour, and a close button. initView
 * binds the inflated root and fills every row from checkBean. For each row a state of 1 is shown
 * as not met and any other value as met.
 */
package com.s.xxsquare.tabMine.module.certification;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.AuthGoddessCheckBean;
import com.s.xxsquare.databinding.DialogAuthGoddessCheckBinding;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

import java.util.ArrayList;

public class AuthGoddessCheckDialog extends BaseBottomDialog {
  private View rootView;

  /**
   * Filled in initView with three theme colours only while empty, so reopening the view does not
   * grow it past three entries.
   */
  public ArrayList<Integer> colors = new ArrayList<Integer>();
  private AuthGoddessCheckBean checkBean;
  /**
   * initView dismisses the dialog when checkBean is missing, so the dialog must be built through
   * this constructor.
   */
  public AuthGoddessCheckDialog(AuthGoddessCheckBean checkBean) {
    this.checkBean = checkBean;
  }

  /**
   * With this constructor checkBean stays null, so initView dismisses the dialog at once.
   */
  public AuthGoddessCheckDialog() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_auth_goddess_check;
  }

  @Override
  @SuppressLint("UseCompatLoadingForDrawables")
  public void initView(View rootView) {
    this.rootView = rootView;
    if (checkBean == null) {
      dismiss();
      return;
    }
    Resources resources = rootView.getContext().getResources();
    if (colors == null || colors.size() == 0) {
      colors.add(resources.getColor(R.color.themColor));
      colors.add(resources.getColor(R.color.green3));
      colors.add(resources.getColor(R.color.devLine));
    }

    DialogAuthGoddessCheckBinding binding = DialogAuthGoddessCheckBinding.bind(this.rootView);

    // A null or empty message leaves the layout's default text in place.
    if (!TextUtils.isEmpty(checkBean.getMsg())) {
      binding.tvContent.setText(checkBean.getMsg());
    }
    // State 1 gives the "no" icon and the theme colour. Any other value, for example 0 or 2, gives
    // the "yes" icon in green.
    if(checkBean.getInfoState()==1){//不合格
      binding.ivInfoPercent.setImageResource(R.drawable.mjq_icon_auth_no);
      binding.tvInfoPercentState.setText("不符合");
      binding.tvInfoPercentState.setTextColor(resources.getColor(R.color.themColor));
    }else {
      binding.ivInfoPercent.setImageResource(R.drawable.mjq_icon_auth_yes);
      binding.tvInfoPercentState.setText("已符合");
      binding.tvInfoPercentState.setTextColor(resources.getColor(R.color.green3));
    }

    // Unlike the main message, the row text is set even when it is empty.
    binding.tvInfoPercent.setText(checkBean.getInfoMsg());
    if(checkBean.getAlbumState()==1){//不合格
      binding.ivAlbumPercent.setImageResource(R.drawable.mjq_icon_auth_no);
      binding.tvAlbumPercentState.setText("不符合");
      binding.tvAlbumPercentState.setTextColor(resources.getColor(R.color.themColor));
    }else {
      binding.ivAlbumPercent.setImageResource(R.drawable.mjq_icon_auth_yes);
      binding.tvAlbumPercentState.setText("已符合");
      binding.tvAlbumPercentState.setTextColor(resources.getColor(R.color.green3));
    }
    binding.tvAlbumPercent.setText(checkBean.getAlbumMsg());

    binding.ivClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
  }



  @Override
  public void onResume() {
    super.onResume();
  }
}
