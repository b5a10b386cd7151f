package com.s.libweixin.bean;

/**
 * Why a WeChat sign-in failed.
 */
public enum EWXErrCode {
    E_WX_NOT_INSTALLED
}
