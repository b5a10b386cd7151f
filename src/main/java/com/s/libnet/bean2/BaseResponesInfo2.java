package com.s.libnet.bean2;

public class BaseResponesInfo2 {
    public int code;
    public String msg;
    public boolean success;
}
