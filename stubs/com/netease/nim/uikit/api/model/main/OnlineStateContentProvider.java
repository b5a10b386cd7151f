// Stand-in for the NIM UI kit online state text provider; the stand-in kit shows no online state, so nothing is called on it.
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
}
