/*
 * Asks the user to pick a sex and routes on to the next step of profile setup. On init it posts
 * EventStartModifySex with the userId from the arguments. The two rows act as a radio pair through
 * their selected state. OK maps that state to 1 or 2. For 1 it opens MineEditFragment directly;
 * for 2 it first opens MineModifyRelationFragment, which collects a relationship goal and then
 * opens MineEditFragment itself.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseMainFragment;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :性别修改
 */
public class MineModifySexFragment extends BaseMainFragment<Presenter2> implements MvpView {
    public MineModifySexFragment() {

    }

    /**
     * Returns BaseMainFragment rather than BaseBackFragment, matching the class this fragment
     * extends; the OK handler reads token and userId back.
     */
    public static BaseMainFragment newInstance(String token, long userId) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putLong("userId", userId);

        MineModifySexFragment fragment = new MineModifySexFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onInitDataByLocal(Bundle savedInstanceState) {
        super.onInitDataByLocal(savedInstanceState);
        // Posted each time local data is initialised, carrying the userId stored by newInstance,
        // so it depends on the arguments being set.
        EventBus.getDefault().post(new AppsContract.EventStartModifySex(getArguments().getLong("userId")));
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_edit_sex;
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
        // Each click sets both rows, so at most one is selected at a time.
        rootView.findViewById(R.id.rl_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.rl_man).setSelected(true);
                rootView.findViewById(R.id.rl_woman).setSelected(false);
            }
        });
        rootView.findViewById(R.id.rl_woman).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.rl_man).setSelected(false);
                rootView.findViewById(R.id.rl_woman).setSelected(true);
            }
        });
        rootView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 男，2 女
                int sex = 0;
                if (rootView.findViewById(R.id.rl_man).isSelected()) {
                    sex = 1;
                } else if (rootView.findViewById(R.id.rl_woman).isSelected()) {
                    sex = 2;
                }
                // 0 marks that no row was chosen; for example, opening the screen and pressing OK
                // right away leaves both rows unselected and shows this toast.
                if (sex == 0) {
                    ToastUtils.showLong("请先选择性别");
                    return;
                }
                // The chosen code, 1 or 2, is forwarded unchanged, so the next screen receives the
                // same value picked here.
                if (sex == 1) {
                    start(MineEditFragment.newRegisterInstance(getArguments().getString("token"),
                            getArguments().getLong("userId"), sex));
                } else if (sex == 2) {
                    start(MineModifyRelationFragment.newInstance(getArguments().getString("token"),
                            getArguments().getLong("userId"), sex));
                }
            }
        });
    }
}
