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
     * This is an empty bean until onConfigLoaded replaces it. The text watchers and user-type
     * clicks write into whichever object is current.
     */
    public UserPrivateChatCfgBean config = new UserPrivateChatCfgBean();

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivateChatActivity.class));
    }

    /**
     * Removes line breaks from typed or pasted text, so each message stays on one line. For
     * example, pasting "hi\nthere" inserts "hithere".
     */
    public InputFilter newlineFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            return (source.toString()).replace("\n", "");
        }
    };

    /**
     * Copies config into the views. Any nonzero autoStatus counts as on, and the switch listener
     * then stores 1 in its place.
     */
    public void updateViews() {
        if (config.getAutoStatus() == 0) {
            binding.switchAutoStatus.setChecked(false);
        } else {
            binding.switchAutoStatus.setChecked(true);
            binding.ivUserType0.setImageResource(R.drawable.icon_un_sel);
            binding.ivUserType1.setImageResource(R.drawable.icon_un_sel);
            binding.ivUserType2.setImageResource(R.drawable.icon_un_sel);
            // privateUserType is a long. 1 and 2 select their own rows, and every other value,
            // including 0, selects row 0.
            switch ((int) config.getPrivateUserType()) {
                default: {
                    binding.ivUserType0.setImageResource(R.drawable.icon_sel);
                }
                break;
                case 1: {
                    binding.ivUserType1.setImageResource(R.drawable.icon_sel);
                }
                break;
                case 2: {
                    binding.ivUserType2.setImageResource(R.drawable.icon_sel);
                }
                break;
            }
        }
        // The prompt line is shown only when the server sent a non-empty message.
        if (!TextUtils.isEmpty(config.getPromptMessage())) {
            binding.tvPrompt.setVisibility(View.VISIBLE);
            binding.tvPrompt.setText(config.getPromptMessage());
        } else {
            binding.tvPrompt.setVisibility(View.GONE);
        }
        // setText fires the TextWatchers, so after a load config holds the trimmed form of each
        // message.
        binding.etMessage1.setText(config.getPrivateMessage1());
        binding.etMessage2.setText(config.getPrivateMessage2());
        binding.etMessage3.setText(config.getPrivateMessage3());
        binding.etMessage4.setText(config.getPrivateMessage4());
        binding.etMessage5.setText(config.getPrivateMessage5());
    }

    public void initView() {
        // Every input starts disabled. Only the auto-reply switch listener enables them.
        binding.itemUserType0.setEnabled(false);
        binding.itemUserType1.setEnabled(false);
        binding.itemUserType2.setEnabled(false);
        binding.etMessage1.setEnabled(false);
        binding.etMessage2.setEnabled(false);
        binding.etMessage3.setEnabled(false);
        binding.etMessage4.setEnabled(false);
        binding.etMessage5.setEnabled(false);
        // There is no isPressed check here, on purpose. The setChecked calls in updateViews must
        // reach this listener to enable or disable the inputs for the loaded state.
        binding.switchAutoStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 0=关闭,1=开启
                if (!isChecked) {
                    config.setAutoStatus(0);
                    binding.itemUserType0.setEnabled(false);
                    binding.itemUserType1.setEnabled(false);
                    binding.itemUserType2.setEnabled(false);
                    // Turning the switch off clears the icons but keeps privateUserType in config,
                    // so turning it back on restores the same row.
                    binding.ivUserType0.setImageResource(R.drawable.icon_un_sel);
                    binding.ivUserType1.setImageResource(R.drawable.icon_un_sel);
                    binding.ivUserType2.setImageResource(R.drawable.icon_un_sel);
                    binding.etMessage1.setEnabled(false);
                    binding.etMessage2.setEnabled(false);
                    binding.etMessage3.setEnabled(false);
                    binding.etMessage4.setEnabled(false);
                    binding.etMessage5.setEnabled(false);
                } else {
                    config.setAutoStatus(1);
                    binding.itemUserType0.setEnabled(true);
                    binding.itemUserType1.setEnabled(true);
                    binding.itemUserType2.setEnabled(true);
                    binding.etMessage1.setEnabled(true);
                    binding.etMessage2.setEnabled(true);
                    binding.etMessage3.setEnabled(true);
                    binding.etMessage4.setEnabled(true);
                    binding.etMessage5.setEnabled(true);
                    // updateViews calls setChecked(true) on a switch that is already on. That does
                    // not fire this listener again, so there is no loop.
                    updateViews();
                }
            }
        });
        // The row clicks only change the icons and config. Nothing is saved until btnSave is
        // pressed.
        binding.itemUserType0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivUserType0.setImageResource(R.drawable.icon_sel);
                binding.ivUserType1.setImageResource(R.drawable.icon_un_sel);
                binding.ivUserType2.setImageResource(R.drawable.icon_un_sel);
                config.setPrivateUserType(0L);
            }
        });
        binding.itemUserType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivUserType0.setImageResource(R.drawable.icon_un_sel);
                binding.ivUserType1.setImageResource(R.drawable.icon_sel);
                binding.ivUserType2.setImageResource(R.drawable.icon_un_sel);
                config.setPrivateUserType(1L);
            }
        });
        binding.itemUserType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivUserType0.setImageResource(R.drawable.icon_un_sel);
                binding.ivUserType1.setImageResource(R.drawable.icon_un_sel);
                binding.ivUserType2.setImageResource(R.drawable.icon_sel);
                config.setPrivateUserType(2L);
            }
        });
        binding.etMessage1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // config stores the trimmed text, while the field keeps whatever was typed. For
                // example, "  hello " is stored as "hello".
                config.setPrivateMessage1(editable.toString().trim());
            }
        });
        binding.etMessage2.addTextChangedListener(new TextWatcher() {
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
        binding.etMessage3.addTextChangedListener(new TextWatcher() {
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
        binding.etMessage4.addTextChangedListener(new TextWatcher() {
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
        binding.etMessage5.addTextChangedListener(new TextWatcher() {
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
        // This keeps only the field's first existing filter and adds newlineFilter after it. Each
        // field needs at least one filter already set, or index 0 throws.
        binding.etMessage1.setFilters(new InputFilter[]{binding.etMessage1.getFilters()[0], newlineFilter});
        binding.etMessage2.setFilters(new InputFilter[]{binding.etMessage2.getFilters()[0], newlineFilter});
        binding.etMessage3.setFilters(new InputFilter[]{binding.etMessage3.getFilters()[0], newlineFilter});
        binding.etMessage4.setFilters(new InputFilter[]{binding.etMessage4.getFilters()[0], newlineFilter});
        binding.etMessage5.setFilters(new InputFilter[]{binding.etMessage5.getFilters()[0], newlineFilter});
        // Saves the whole config as it stands, including the messages when autoStatus is 0.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        binding = ActivityPrivateChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initView runs before initData, so the listeners are in place when loaded values are
        // pushed into the views.
        setupTitleBar("私聊设置");
        initView();
        initData();
    }

    /**
     * This replaces the whole object. Edits made before the load finished are dropped.
     */
    public void onConfigLoaded(UserPrivateChatCfgBean config) {
        dismissLoading();
        this.config = config;
        updateViews();
    }

    /**
     * Shows the server's message whether or not it reports success.
     */
    public void onConfigSaved(APIResult<Object> result) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(result.getMessage());
    }
}
