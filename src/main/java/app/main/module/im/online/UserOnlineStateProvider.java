package app.main.module.im.online;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * The text the chat kit shows for a user's online state. The kit asks nothing of it: the app
 * shows no online state in chats.
 */
public class UserOnlineStateProvider implements OnlineStateContentProvider {
}
