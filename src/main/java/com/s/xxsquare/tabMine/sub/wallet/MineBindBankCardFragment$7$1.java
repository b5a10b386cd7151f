package com.s.xxsquare.tabMine.sub.wallet;

import com.blankj.utilcode.util.PermissionUtils;
import com.s.xxsquare.utils.PermissionUtilsEx;

public class MineBindBankCardFragment$7$1 implements PermissionUtilsEx.CallBack {
	public final MineBindBankCardFragment$7 clickListener;
	public final String[] permissions;

	public MineBindBankCardFragment$7$1(MineBindBankCardFragment$7 clickListener, String[] permissions) {
		this.clickListener = clickListener;
		this.permissions = permissions;
	}

	@Override
	public void todo(boolean isAllow) {
		// When isAllow is true and PermissionUtils.isGranted returns false, the runtime request runs. Any
		// other outcome, including isAllow being false, opens the camera directly.
		if (isAllow && !PermissionUtils.isGranted(this.permissions)) {
			PermissionUtils.permission(this.permissions).callback(new MineBindBankCardFragment$7$1$1(this)).request();
		} else {
			MineBindBankCardFragment$7.launchCamera(this.clickListener);
		}
	}
}
