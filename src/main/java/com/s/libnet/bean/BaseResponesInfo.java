package com.s.libnet.bean;

public class BaseResponesInfo<T> {
    public int code;
    public String msg;
    public boolean success;
    public T data;
}
