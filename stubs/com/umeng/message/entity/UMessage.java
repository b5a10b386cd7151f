// Stand-in for the UMeng push message.
package com.umeng.message.entity;

public class UMessage {
}
