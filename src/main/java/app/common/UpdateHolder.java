/*
 * Bundles update info, a confirmed flag and the dialog that shows the update into one object. Its
 * fields are public and also have matching getters and setters.
 */
package app.common;

import com.s.xxsquare.base.http.bean.respone.UpdateInfoBean;
import com.s.xxsquare.tabMine.module.setting.UpdateDialog;

public class UpdateHolder {
    public UpdateInfoBean updateInfo;
    public boolean confirmed;
    public UpdateDialog updateDialog;

    /**
     * Argument order differs from field order: confirmed, then info, then dialog.
     */
    public UpdateHolder(boolean confirmed, UpdateInfoBean updateInfo, UpdateDialog updateDialog) {
        // Each argument is assigned to the field of the same name, so the differing order does not
        // matter.
        this.confirmed = confirmed;
        this.updateInfo = updateInfo;
        this.updateDialog = updateDialog;
    }

    public UpdateInfoBean getUpdateInfo() {
        return updateInfo;
    }

    public UpdateDialog getUpdateDialog() {
        return updateDialog;
    }

    public boolean isConfirmed() {
        return confirmed;
    }


    public void setUpdateInfo(UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setUpdateDialog(UpdateDialog updateDialog) {
        this.updateDialog = updateDialog;
    }
}
