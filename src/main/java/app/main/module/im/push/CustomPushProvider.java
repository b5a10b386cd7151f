package app.main.module.im.push;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

/**
 * The push text of messages the chat kit sends. The kit asks nothing of it: messages go out with
 * the IM's default push text.
 */
public class CustomPushProvider implements CustomPushContentProvider {
}
