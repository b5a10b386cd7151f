/*
 * Holds the endpoint URLs and the data shapes for the CPS registration and payment reports. Each
 * request class inherits the fields of BaseRequestsInfo and adds the user, channel and event
 * details. Each response class carries a numeric code, a message and a boolean result.
 */
package com.s.xxsquare.utils;

import com.s.libnet.bean.BaseRequestsInfo;

/**
 * CPS channel report: registrations and payments, signed with BaseRequestsInfo.getMapHead().
 * The report host is not known, so it goes to the HttpConstants host.
 */
public class HttpConstants2 {

    /**
     * API_PCS_REGIST and API_PCS_PAY are joined to this value once, when the class initialises.
     */
    private static String baseUrl = HttpConstants.getBaseUrl();

    //注册上报
    public static String API_PCS_REGIST = baseUrl + "/cps/regist";
    //支付上报
    public static String API_PCS_PAY = baseUrl + "/cps/pay";

    public static class RequestCpsRegistInfo extends BaseRequestsInfo {
        public long userId;
        public String userName;
        public String requestIp;
        public String channelSign;
        public String registerDate;
        public int infoState;
    }

    public static class RequestCpsPayInfo extends BaseRequestsInfo {
        public long userId;
        public String userName;
        public String requestIp;
        public String channelSign;
        public String orderNum;
        public float orderAmount;
        public String productName;
        public String payType;
        public String payDate;
    }

    public static class ResponeCpsRegistInfo {
        public int code;
        public String msg;
        /**
         * This is the result flag of the report call, kept apart from code and msg.
         */
        public boolean data;
    }

    public static class ResponeCpsPayInfo {
        public int code;
        public String msg;
        /**
         * This has the same shape as ResponeCpsRegistInfo, so either report's reply parses the
         * same way.
         */
        public boolean data;
    }
}
