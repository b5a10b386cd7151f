package com.s.libnet.bean2;

public class BaseResponesInfo2<T> {
    public int code;
    public String msg;
    public boolean success;
    public T data;
}
