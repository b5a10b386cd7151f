// Stand-in for the customised NIM UI kit one-to-one chat screen: the conversation, a text box and the location action, built in code.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class P2PMessageActivity extends Activity {
    public static final String EXTRA_ACCOUNT = "account";

    public static class EventUpBlackSuccess {
        public long userId;
        public String sessionId;
        public boolean isDel;

        public EventUpBlackSuccess(long userId, String sessionId, boolean isDel) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.isDel = isDel;
        }
    }

    public static class EventFinishP2PMessageActivity {
        public String sessionId;

        public EventFinishP2PMessageActivity(String sessionId) {
            this.sessionId = sessionId;
        }
    }

    public static class EventUpRemarkSuccess {
        public String remark;
        public long userId;

        public EventUpRemarkSuccess(String remark, long userId) {
            this.remark = remark;
            this.userId = userId;
        }
    }

    public static class EventInitTips {
    }

    public static class EventGetTips {
        public String tips;

        public EventGetTips(String tips) {
            this.tips = tips;
        }
    }

    /**
     * An action chosen in the chat's more-actions menu: 1 block, 2 report, 3 remark.
     */
    public static class dialogtodo {
        public int type;
        public long userId;
        public String sessionId;
        public String remark;
    }

    private String account;
    private TextView tipsView;
    private TextView historyView;
    private EditText inputView;

    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            showHistory();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(UserInfoHelper.getUserDisplayName(account));

        tipsView = new TextView(this);
        tipsView.setVisibility(View.GONE);
        historyView = new TextView(this);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(historyView);
        inputView = new EditText(this);
        Button sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendText());
        Button locationButton = new Button(this);
        locationButton.setText("位置");
        locationButton.setOnClickListener(v -> sendLocation());
        LinearLayout inputBar = new LinearLayout(this);
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(locationButton);
        inputBar.addView(sendButton);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tipsView);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(inputBar);
        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        EventBus.getDefault().register(this);
        // The app answers with EventGetTips when it has a chat tip to show.
        EventBus.getDefault().post(new EventInitTips());
        showHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, SessionTypeEnum.P2P);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventFinishP2PMessageActivity event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventGetTips event) {
        tipsView.setText(event.tips);
        tipsView.setVisibility(View.VISIBLE);
    }

    private void sendText() {
        String text = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        // The in-process service has already sent before setCallback is called, so onSuccess or
        // onFailed runs synchronously inside it, unlike the SDK, which reports the send result
        // later.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                inputView.setText("");
                showHistory();
                // The app records the day's first message to each user; it needs the app user id.
                long userId = getUserId(account);
                if (userId != 0) {
                    EventBus.getDefault().post(new MessageFragment.EventSendMessageSuccess(userId));
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * Asks the app's location provider for a place and sends it as a location message.
     */
    private void sendLocation() {
        LocationProvider provider = NimUIKit.getLocationProvider();
        if (provider == null) {
            return;
        }
        provider.requestLocation(this, (longitude, latitude, address, url) -> {
            IMMessage message = MessageBuilder.createLocationMessage(account, SessionTypeEnum.P2P, latitude, longitude, address);
            ((LocationAttachment) message.getAttachment()).setUrl(url);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            showHistory();
        });
    }

    private void showHistory() {
        StringBuilder history = new StringBuilder();
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageList(account)) {
            history.append(UserInfoHelper.getUserDisplayName(message.getFromAccount()))
                    .append(": ").append(message.getContent()).append('\n');
        }
        historyView.setText(history);
    }

    /**
     * The app user id is the "id" of the IM profile's extension JSON; 0 when unknown.
     */
    private static long getUserId(String account) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        if (info == null || TextUtils.isEmpty(info.getExtension())) {
            return 0;
        }
        try {
            return new JSONObject(info.getExtension()).optLong("id");
        } catch (JSONException e) {
            return 0;
        }
    }
}
