// Stand-in for the NIM UI kit push content provider; no push is sent in-process, so nothing is called on it.
package com.netease.nim.uikit.api.model.main;

public interface CustomPushContentProvider {
}
