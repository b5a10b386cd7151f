/*
 * Asks the user to pick one of three relationship goals and passes the choice on to the profile
 * editor. Clicking a row marks it selected and clears the other two, so the selected state of the
 * views is the only record of the choice. The OK button reads that state, maps it to a fixed
 * label, and starts MineEditFragment with the token, userId and sex received in the arguments.
 * MineModifySexFragment opens this screen when sex 2 is chosen.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import com.s.xxsquare.R;

/**
 * @description :交往目的设置
 */
public class MineModifyRelationFragment extends BaseBackFragment<Presenter2> implements MvpView {
    public MineModifyRelationFragment() {

    }

    /**
     * All three values are stored under keys that the OK handler reads back unchanged and forwards
     * to MineEditFragment.
     */
    public static BaseBackFragment newInstance(String token, long userId, int sex) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putLong("userId", userId);
        bundle.putInt("sex", sex);

        MineModifyRelationFragment fragment = new MineModifyRelationFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_edit_relation;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // Each row handler sets all three rows, which keeps at most one selected; before any click
        // none is selected, and the OK handler reports that with a toast.
        rootView.findViewById(R.id.rl_relation1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.rl_relation1).setSelected(true);
                rootView.findViewById(R.id.rl_relation2).setSelected(false);
                rootView.findViewById(R.id.rl_relation3).setSelected(false);
            }
        });
        rootView.findViewById(R.id.rl_relation2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.rl_relation1).setSelected(false);
                rootView.findViewById(R.id.rl_relation2).setSelected(true);
                rootView.findViewById(R.id.rl_relation3).setSelected(false);
            }
        });
        rootView.findViewById(R.id.rl_relation3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.rl_relation1).setSelected(false);
                rootView.findViewById(R.id.rl_relation2).setSelected(false);
                rootView.findViewById(R.id.rl_relation3).setSelected(true);
            }
        });
        rootView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty start value never leaves this method, because the else branch returns
                // before start when no row is selected.
                String relation = "";
                if (rootView.findViewById(R.id.rl_relation1).isSelected()) {
                    //选择了开放关系
                    relation = "开放关系";
                } else if (rootView.findViewById(R.id.rl_relation2).isSelected()) {
                    //选择短期关系
                    relation = "短期关系";
                } else if (rootView.findViewById(R.id.rl_relation3).isSelected()) {
                    //选择长期关系
                    relation = "长期关系";
                } else {
                    ToastUtils.showLong("请先选择期望关系");
                    return;
                }
                // The relation is passed as its label text, not as a row index; for example,
                // selecting rl_relation2 sends "短期关系".
                start(MineEditFragment.newRegisterInstanceWithRelation(getArguments().getString("token"),
                        getArguments().getLong("userId"), getArguments().getInt("sex"), relation));
            }
        });
    }
}
