/*
 * Collects shared response constants: integer codes to compare with numeric results, and string
 * tags to compare with textual status values.
 */
package com.s.xxsquare.base.http.bean;

public class ConstantSubject {

    /**
     * Same value that ErrorModel compares against in isSuccess, so the two agree on what success
     * means.
     */
    public static final int CODE_SUCCESS = 200;

    public static final int NOT_FOUND = 5;

    public static final String SUCCESS="SUCCESS";

    public static final String FAIL="FAIL";

    public static final String BUSY = "BUSY";

    //黑名单
    public static final String  BLACK = "BLACK";

    //余额不足
    public static final String  GOLD = "GOLD";

    //实名认证
    public static final String  REAL_REQUIRE = "REAL_REQUIRE";


    //Token失效
    public static final String  UNAUTHENTICATED = "UNAUTHENTICATED";

    //首充钱不足
    public static final String  GOLD_FIRST = "GOLD_FIRST";

    //频率
    public static final int RESOURCE_EXHAUSTED= 8 ;

    //会话次数超
    public static final int RESOURCE_EXHAUSTED_GOLD= 9 ;

}
