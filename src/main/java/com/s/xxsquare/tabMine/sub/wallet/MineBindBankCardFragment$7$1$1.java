package com.s.xxsquare.tabMine.sub.wallet;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Result of the runtime camera request. A denial only shows a message; a grant opens the
 * idCardBackPath camera.
 */
public class MineBindBankCardFragment$7$1$1 implements PermissionUtils.SimpleCallback {
	public final MineBindBankCardFragment$7$1 permissionCallback;

	public MineBindBankCardFragment$7$1$1(MineBindBankCardFragment$7$1 permissionCallback) {
		this.permissionCallback = permissionCallback;
	}

	@Override
	public void onDenied() {
		ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
	}

	@Override
	public void onGranted() {
		MineBindBankCardFragment$7.launchCamera(this.permissionCallback.clickListener);
	}
}
