/*
 * Binds the seven child views of the fragment_forget_passwd layout, under a LinearLayout root, to
 * public final fields: four EditTexts, one ImageView and two TextViews. Creation runs through
 * inflate into bind, and bind is the only caller of the private constructor. bind either returns a
 * binding with every field set or throws a NullPointerException that names the first id it failed
 * to find.
 */
package com.s.xxsquare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.s.xxsquare.R;

public final class FragmentForgetPasswdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * etPhone, etPhonecode, etPwd and etPwd2 are all EditTexts. Their values are read from these
     * fields.
     */
    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPhonecode;

    @NonNull
    public final EditText etPwd;

    @NonNull
    public final EditText etPwd2;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvGetPhonecode;

    @NonNull
    public final TextView tvReset;

    /**
     * The four EditText parameters come first and are matched only by position. Swapping any two
     * would compile but would cross the fields, so keep the order in step with the call in bind.
     */
    private FragmentForgetPasswdBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
            @NonNull EditText etPhonecode, @NonNull EditText etPwd, @NonNull EditText etPwd2,
            @NonNull ImageView ivBack, @NonNull TextView tvGetPhonecode,
            @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.etPhonecode = etPhonecode;
        this.etPwd = etPwd;
        this.etPwd2 = etPwd2;
        this.ivBack = ivBack;
        this.tvGetPhonecode = tvGetPhonecode;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgetPasswdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgetPasswdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching below means the parent only contributes layout params.
        // A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_forget_passwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgetPasswdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The ids are checked in this fixed order, so when several are missing only the
            // earliest one is reported.
            id = R.id.et_phone;
            EditText etPhone = (EditText) rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_phonecode;
            EditText etPhonecode = (EditText) rootView.findViewById(id);
            if (etPhonecode == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            EditText etPwd = (EditText) rootView.findViewById(id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.et_pwd2;
            EditText etPwd2 = (EditText) rootView.findViewById(id);
            if (etPwd2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_get_phonecode;
            TextView tvGetPhonecode = (TextView) rootView.findViewById(id);
            if (tvGetPhonecode == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = (TextView) rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            // All seven views were found before this line. The root cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new FragmentForgetPasswdBinding((LinearLayout) rootView, etPhone, etPhonecode,
                    etPwd, etPwd2, ivBack, tvGetPhonecode, tvReset);
        }
        // If et_pwd2 is the first id not found, the three EditText lookups before it pass, id
        // stays R.id.et_pwd2, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
