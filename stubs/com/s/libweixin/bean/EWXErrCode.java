// Stand-in for a bean of the maker's WeChat library (com.s.libweixin, not in the sources).
package com.s.libweixin.bean;

/**
 * Why a WeChat sign-in failed.
 */
public enum EWXErrCode {
    E_WX_NOT_INSTALLED
}
