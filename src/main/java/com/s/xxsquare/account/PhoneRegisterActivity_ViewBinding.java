/*
 * Connects PhoneRegisterActivity's view fields and click handlers to the views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id, assigns it to the matching
 * public field, and attaches debouncing listeners that call onNextClick, getVerification and
 * imProtocolBoxClick. It keeps its own references to those three clickable views so unbind can
 * remove their listeners. unbind may be called once; a second call throws, and afterwards the
 * activity's view fields are null.
 */
package com.s.xxsquare.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.text.PFTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneRegisterActivity_ViewBinding implements Unbinder {

    private PhoneRegisterActivity target;

    /**
     * These three references exist so unbind can detach listeners; protocolBoxLl has no field on
     * the activity, so this is its only reference.
     */
    private View nextButtonView;

    private View verificationCodeView;

    private View protocolBoxView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set or every
     * required lookup fails.
     */
    @UiThread
    public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneRegisterActivity_ViewBinding(final PhoneRegisterActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type, so the layout must keep all these ids.
        target.tvBottomProtocol = Utils.findRequiredViewAsType(source, R.id.tvBottomProtocol, "field 'tvBottomProtocol'", PFTextView.class);
        target.imProtocolBox = Utils.findRequiredViewAsType(source, R.id.imProtocolBox, "field 'imProtocolBox'", ImageView.class);
        target.registerPhone = Utils.findRequiredViewAsType(source, R.id.ed_register_phone, "field 'registerPhone'", EditText.class);
        target.registerVerificationCode = Utils.findRequiredViewAsType(source, R.id.ed_register_verification_code, "field 'registerVerificationCode'", EditText.class);
        target.registerPsw = Utils.findRequiredViewAsType(source, R.id.ed_register_set_psw, "field 'registerPsw'", EditText.class);
        target.registerConfirmPsw = Utils.findRequiredViewAsType(source, R.id.ed_register_confirm_psw, "field 'registerConfirmPsw'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextClick'");
        target.btn_next = view;
        nextButtonView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled its reset, so a fast double tap calls onNextClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'getVerification'");
        // btn_next is kept as a plain View, while this view is cast to PFTextView because the
        // activity sets its text and colour.
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", PFTextView.class);
        verificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVerification();
            }
        });

        // Bound for its click handler only; the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.protocolBoxLl, "method 'imProtocolBoxClick'");
        protocolBoxView = view;
        protocolBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imProtocolBoxClick();
            }
        });
    }

    /**
     * Clearing target first makes a second call throw; nulling the fields and removing the
     * listeners leaves neither side referencing the other.
     */
    @CallSuper
    @Override
    public void unbind() {
        PhoneRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBottomProtocol = null;
        target.imProtocolBox = null;
        target.registerPhone = null;
        target.registerVerificationCode = null;
        target.registerPsw = null;
        target.registerConfirmPsw = null;
        target.btn_next = null;
        target.tvGetVerificationCode = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;

        verificationCodeView.setOnClickListener(null);
        verificationCodeView = null;

        protocolBoxView.setOnClickListener(null);
        protocolBoxView = null;
    }

}
