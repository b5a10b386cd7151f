/*
 * Hosts the four-step authentication flow. newInstance packs the token, user id, sex and auth type
 * into the arguments as JSON, and onLazyInitView restores them into one Data object that every
 * step fragment receives. That object also carries a Callback, implemented here, through which a
 * step can switch to another step or leave the flow. All four steps are created together and
 * loaded into the content container, with the first one shown.
 */
package com.s.xxsquare.tabMine.sub.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.sub.MineAuthenticationFragment;
import com.s.xxsquare.tabMine.module.certification.face.FaceAction;

import com.blankj.utilcode.util.GsonUtils;
import app.mvp.MvpView;
import app.mvp.Presenter2;

import java.util.ArrayList;
import java.util.List;

public class MineAuthenticationStepFragment extends BaseBackFragment<Presenter2> implements MvpView {

	private String tag = "auth";

	private Data authData;
	private List<BaseBackFragment> stepFragments = new ArrayList<>();

	public static BaseBackFragment newInstance(String token, long userId, int sex, int authType) {
		Bundle arguments = new Bundle();

		Data data = new Data();
		data.token = token;
		data.userId = userId;
		data.sex = sex;
		data.authType = authType;
		// The callback and both image URLs are still null at this point; the callback is attached
		// only after the JSON is restored.
		arguments.putString("data", GsonUtils.toJson(data));

		MineAuthenticationStepFragment fragment = new MineAuthenticationStepFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
	@Override
	public int getLayoutResourceID() {
		return R.layout.fragment_mine_authentication_step;
	}

	@Override
	public Class getLogicClazz() {
		return null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);

		//初始化界面
		authData = GsonUtils.fromJson(getArguments().getString("data"), MineAuthenticationStepFragment.Data.class);

		authData.callback = new Callback() {
			@Override
			public void finish(boolean toMain) {
				// true pops back to MainFragment and false to MineAuthenticationFragment; passing
				// false to popTo keeps the target fragment itself.
				if (toMain) {
					popTo(MainFragment.class, false);
				} else {
					popTo(MineAuthenticationFragment.class, false);
				}
			}

			@Override
			public void toNextFragment(int step) {
				// Steps are numbered from 1, so step 1 maps to index 0 and step 4 to index 3; a
				// value outside 1 to 4 makes the list throw.
				showHideFragment(stepFragments.get(step - 1));
			}
		};

		rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The header back button uses pop() directly, whereas step 4 handles system back
				// through callback.finish(false).
				pop();
			}
		});
		TextView titleTv = (TextView) rootView.findViewById(R.id.tv_title);
		if (authData.authType == 1) {
			titleTv.setText("真人认证");
		} else {
			titleTv.setText("女神认证");
		}

		MineAuthenticationStep1Fragment step1Fragment = MineAuthenticationStep1Fragment.newInstance();
		step1Fragment.setAuthData(authData);

		MineAuthenticationStep2Fragment step2Fragment = MineAuthenticationStep2Fragment.newInstance();
		step2Fragment.setAuthData(authData);

		MineAuthenticationStep3Fragment step3Fragment = MineAuthenticationStep3Fragment.newInstance();
		// A new random action sequence is drawn each time the flow is built, and step 3 receives
		// it together with the shared Data.
		List<FaceAction.Action> actions = FaceAction.randomActionSequence();
		step3Fragment.setupAuthentication(authData, actions);

		MineAuthenticationStep4Fragment step4Fragment = MineAuthenticationStep4Fragment.newInstance();
		step4Fragment.setAuthData(authData);

		// The order in which steps are added defines the step numbers used by toNextFragment.
		stepFragments.add(step1Fragment);
		stepFragments.add(step2Fragment);
		stepFragments.add(step3Fragment);
		stepFragments.add(step4Fragment);

		// The 0 selects the first step as the visible one; showHideFragment later switches to the
		// others.
		loadMultipleRootFragment(R.id.ll_content, 0,
				stepFragments.get(0),
				stepFragments.get(1),
				stepFragments.get(2),
				stepFragments.get(3));
	}

	public interface Callback {
		void finish(boolean toMain);
		void toNextFragment(int step);
	}

	/**
	 * Serialised into the fragment arguments. imgUrl1 and imgUrl2 are not set here, yet step 4
	 * sends both, so they must be filled before that step is shown.
	 */
	public static class Data {
		public Callback callback;

		public String token;
		public long userId;
		public int sex;
		public int authType;	//1-真人认证；其他-女神认证

		public String imgUrl1;
		public String imgUrl2;
	}
}
