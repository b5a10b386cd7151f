package com.s.xxsquare.tabMine.sub.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.gamerole.orcameralib.CameraActivity;
import com.s.xxsquare.utils.PermissionUtilsEx;

import java.util.Date;

/**
 * Photo button stored in idCardFrontPath. It shows the camera permission popup first, then
 * launches the camera with a freshly created output file.
 */
public class MineBindBankCardFragment$8 implements View.OnClickListener {

	public final MineBindBankCardFragment fragment;
	public MineBindBankCardFragment$8(MineBindBankCardFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * Static entry so the nested permission callbacks can reach the private startCamera.
	 */
	public static void launchCamera(MineBindBankCardFragment$8 listener) {
		listener.startCamera();
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onClick(View view) {
		String[] permissions = new String[]{"android.permission.CAMERA"};
		PermissionUtilsEx.showRequestPopupUnlimited(
				MineBindBankCardFragment.getHostActivityForIdCardFront(fragment),
				MineBindBankCardFragment.getRootViewForIdCardFront(fragment),
				new MineBindBankCardFragment$8$1(this, permissions),
				permissions
		);
	}

	private void startCamera() {
		MineBindBankCardFragment target=fragment;
		// The path is stored before launching so onActivityResult can load it. Date.toString() has
		// one-second resolution, so two captures within the same second share a file.
		MineBindBankCardFragment.setIdCardFrontPath(target, MineBindBankCardFragment.createPhotoFile(target, (new Date()).toString() + ".jpg"));
		Intent intent = new Intent(fragment.getActivity(), CameraActivity.class);
		intent.putExtra("outputFilePath", MineBindBankCardFragment.getIdCardFrontPath(fragment));
		intent.putExtra("contentType", "IDCardFront");
		// 1002 must equal REQUEST_IDCARD_FRONT.
		fragment.startActivityForResult(intent, 1002);
	}
}
