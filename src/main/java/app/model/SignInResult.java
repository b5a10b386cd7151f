/*
 * Pairs a success flag with a SignInfoBean in public fields; nothing ties the two together.
 */
package app.model;

import com.s.xxsquare.base.http.bean.respone.SignInfoBean;

public class SignInResult {

    public boolean success;

    public SignInfoBean info;

    public SignInResult(final boolean success, final SignInfoBean info) {
        this.success = success;
        this.info = info;
    }
}
