/*
 * Lets the user switch the private-chat autoStatus setting on or off, pick which users it applies
 * to (all, new or old, stored as privateUserType 0, 1 or 2) and edit five one-line messages.
 * Loaded settings arrive from PrivateChatPresenter in onConfigLoaded, which replaces config and
 * redraws the screen through updateViews. The switch, the row clicks and the text watchers all
 * write straight into config. Only the tvSave button sends config back through saveConfig, and
 * onConfigSaved then toasts the server's message.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UserPrivateChatCfgBean;
import com.s.xxsquare.databinding.ActivityPrivateChatBinding;

import app.util.ToastUtils2;

import nucleus5.factory.RequiresPresenter;

/**
 * 私聊设置
 */
@RequiresPresenter(PrivateChatPresenter.class)
public class PrivateChatActivity extends AppBaseActivity<PrivateChatPresenter> {

    public ActivityPrivateChatBinding binding;

    /**
     * Starts empty and is replaced on load. Every listener reads this field when it fires, so
     * edits always land in the current bean.
     */
    public UserPrivateChatCfgBean config = new UserPrivateChatCfgBean();

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivateChatActivity.class));
    }

    /**
     * Returns the inserted text with every newline removed; for example, pasting "hi\nthere"
     * inserts "hithere". The return value is never null, so the stripped text always replaces the
     * input.
     */
    public InputFilter newlineFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            return (source.toString()).replace("\n", "");
        }
    };

    public void updateViews() {
        // autoStatus 0 means off; any other value is treated as on.
        if (config.getAutoStatus() == 0) {
            binding.shPrivateChat.setChecked(false);
        } else {
            // If the switch was off, this setChecked fires the switch listener, which enables the
            // rows and calls updateViews again. In that nested call the switch is already on, so
            // no further event fires and the recursion stops after one level.
            binding.shPrivateChat.setChecked(true);
            binding.ivAll.setImageResource(R.drawable.icon_un_sel);
            binding.ivNewUser.setImageResource(R.drawable.icon_un_sel);
            binding.ivOldUser.setImageResource(R.drawable.icon_un_sel);
            // All three icons are cleared first, then exactly one is set. Type 1 selects new
            // users, 2 selects old users, and 0 or any other value selects all. The long is cast
            // to int for the switch.
            switch ((int) config.getPrivateUserType()) {
                default: {
                    binding.ivAll.setImageResource(R.drawable.icon_sel);
                }
                break;
                case 1: {
                    binding.ivNewUser.setImageResource(R.drawable.icon_sel);
                }
                break;
                case 2: {
                    binding.ivOldUser.setImageResource(R.drawable.icon_sel);
                }
                break;
            }
        }
        // A null or empty prompt hides the tip instead of showing a blank line.
        if (!TextUtils.isEmpty(config.getPromptMessage())) {
            binding.tvPrivateChatTip.setVisibility(View.VISIBLE);
            binding.tvPrivateChatTip.setText(config.getPromptMessage());
        } else {
            binding.tvPrivateChatTip.setVisibility(View.GONE);
        }
        // setText runs each field's filters and text watcher. The loaded messages therefore lose
        // their newlines, and the trimmed text is written back into config.
        binding.etOne.setText(config.getPrivateMessage1());
        binding.etTwo.setText(config.getPrivateMessage2());
        binding.etThree.setText(config.getPrivateMessage3());
        binding.etFour.setText(config.getPrivateMessage4());
        binding.etFive.setText(config.getPrivateMessage5());
    }

    public void initView() {
        // The rows and message fields start disabled; the switch listener enables them only when
        // autoStatus turns on.
        binding.llAll.setEnabled(false);
        binding.llNewUser.setEnabled(false);
        binding.llOldUser.setEnabled(false);
        binding.etOne.setEnabled(false);
        binding.etTwo.setEnabled(false);
        binding.etThree.setEnabled(false);
        binding.etFour.setEnabled(false);
        binding.etFive.setEnabled(false);
        binding.shPrivateChat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 0=关闭,1=开启
                if (!isChecked) {
                    // Turning off clears all three icons but leaves privateUserType and the
                    // messages in config. Turning on again therefore redraws the earlier choice
                    // through updateViews. Nothing is saved here.
                    config.setAutoStatus(0);
                    binding.llAll.setEnabled(false);
                    binding.llNewUser.setEnabled(false);
                    binding.llOldUser.setEnabled(false);
                    binding.ivAll.setImageResource(R.drawable.icon_un_sel);
                    binding.ivNewUser.setImageResource(R.drawable.icon_un_sel);
                    binding.ivOldUser.setImageResource(R.drawable.icon_un_sel);
                    binding.etOne.setEnabled(false);
                    binding.etTwo.setEnabled(false);
                    binding.etThree.setEnabled(false);
                    binding.etFour.setEnabled(false);
                    binding.etFive.setEnabled(false);
                } else {
                    config.setAutoStatus(1);
                    binding.llAll.setEnabled(true);
                    binding.llNewUser.setEnabled(true);
                    binding.llOldUser.setEnabled(true);
                    binding.etOne.setEnabled(true);
                    binding.etTwo.setEnabled(true);
                    binding.etThree.setEnabled(true);
                    binding.etFour.setEnabled(true);
                    binding.etFive.setEnabled(true);
                    updateViews();
                }
            }
        });
        // The row clicks only change the icons and config. Nothing is saved until tvSave is
        // pressed.
        binding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivAll.setImageResource(R.drawable.icon_sel);
                binding.ivNewUser.setImageResource(R.drawable.icon_un_sel);
                binding.ivOldUser.setImageResource(R.drawable.icon_un_sel);
                // The types 0, 1 and 2 written by these rows match the cases updateViews reads
                // back.
                config.setPrivateUserType(0L);
            }
        });
        binding.llNewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivAll.setImageResource(R.drawable.icon_un_sel);
                binding.ivNewUser.setImageResource(R.drawable.icon_sel);
                binding.ivOldUser.setImageResource(R.drawable.icon_un_sel);
                config.setPrivateUserType(1L);
            }
        });
        binding.llOldUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivAll.setImageResource(R.drawable.icon_un_sel);
                binding.ivNewUser.setImageResource(R.drawable.icon_un_sel);
                binding.ivOldUser.setImageResource(R.drawable.icon_sel);
                config.setPrivateUserType(2L);
            }
        });
        binding.etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each watcher stores the trimmed text, so leading and trailing spaces never reach
                // config even though the field still shows them.
                config.setPrivateMessage1(editable.toString().trim());
            }
        });
        binding.etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                config.setPrivateMessage2(editable.toString().trim());
            }
        });
        binding.etThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                config.setPrivateMessage3(editable.toString().trim());
            }
        });
        binding.etFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                config.setPrivateMessage4(editable.toString().trim());
            }
        });
        binding.etFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                config.setPrivateMessage5(editable.toString().trim());
            }
        });
        // Keeps the field's first existing filter and appends newlineFilter, which then runs on
        // that filter's output. Each field must already have at least one filter, or index 0
        // throws.
        binding.etOne.setFilters(new InputFilter[]{binding.etOne.getFilters()[0], newlineFilter});
        binding.etTwo.setFilters(new InputFilter[]{binding.etTwo.getFilters()[0], newlineFilter});
        binding.etThree.setFilters(new InputFilter[]{binding.etThree.getFilters()[0], newlineFilter});
        binding.etFour.setFilters(new InputFilter[]{binding.etFour.getFilters()[0], newlineFilter});
        binding.etFive.setFilters(new InputFilter[]{binding.etFive.getFilters()[0], newlineFilter});
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole bean in one request: the switch state, the user type and all
                // five messages.
                showLoading();
                getPresenter().saveConfig(config);
            }
        });
    }

    public void initData() {
        showLoading();
        getPresenter().loadConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, and initView must run before initData so
        // the listeners are in place when the loaded values are applied.
        binding = ActivityPrivateChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar("私聊设置");
        initView();
        initData();
    }

    public void onConfigLoaded(UserPrivateChatCfgBean config) {
        dismissLoading();
        this.config = config;
        updateViews();
    }

    public void onConfigSaved(APIResult<Object> result) {
        dismissLoading();
        // Unlike the load path, the save result's message is shown to the user.
        ToastUtils2.showFreshCenterToast(result.getMessage());
    }
}
