package com.s.libnet.bean;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseRequestsInfo implements Parcelable {
	public String appid = "YOUR_APP_ID";
    public String nonce = getRandom();
    public long timestamp = TimeUtils.getNowMills();
    public String appOs = "1";
    public String appVersion = String.valueOf(AppUtils.getAppVersionName());
    public String appVersionCode = String.valueOf(AppUtils.getAppVersionCode());
    public String deviceId = getIMEI();//唯一id
    public String sign;
    public String token;

    private  String getIMEI() {
        try {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return createIMEI();
            }
        } catch (Throwable ignored) {
        }
        try {
            String deviceid = PhoneUtils.getIMEI();
            if (TextUtils.isEmpty(deviceid))
                deviceid = createIMEI();
            return deviceid;
        } catch (Exception e) {
            return createIMEI();
        }
    }

    // 生成并缓存带Luhn校验位的设备号
    private static String createIMEI() {
        String uniqueID = SPUtils.getInstance().getString("UniqueID", "");
        if (TextUtils.isEmpty(uniqueID)) {
            String dev = "86" + "6329" + "02";
            String sno = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
            String phonenum = dev + sno;
            int total = 10 - luhnDigit(phonenum + "0") % 10;
            if (total == 10) {
                total = 0;
            }
            uniqueID = phonenum + total;
            SPUtils.getInstance().put("UniqueID", uniqueID);
        }
        return uniqueID;
    }

    private static int luhnDigit(String IMEI) {
        int sum = 0;
        int len = IMEI.length();
        int[] intArr = new int[len];
        for (int i = 0; i < IMEI.length(); i++) {
            intArr[i] = Integer.valueOf(String.valueOf(IMEI.charAt(i)));
        }
        for (int i = len - 2; i >= 0; i -= 2) {
            intArr[i] = intArr[i] << 1;
            intArr[i] = intArr[i] / 10 + intArr[i] % 10;
        }
        for (int i = 0; i < len; i++) {
            sum += intArr[i];
        }
        return sum;
    }

    private String getRandom() {
        return String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
    }

    public static String encryptToSHA(String info) {
        byte[] digesta = null;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(info.getBytes());
            digesta = sha1.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return byte2hex(digesta);
    }

    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1)
                hs = hs + "0" + stmp;
            else
                hs = hs + stmp;
        }
        return hs;
    }

    public String getJsonProperty() throws Exception {
        Map<String, String> info = getMapProperty();
        return new JSONObject(info).toString();
    }

    public Map<String, String> getMapProperty() throws Exception {
        Class c = this.getClass();
        List<ClassInfo> classInfoList = new ArrayList<>();
        classInfoList = getRecursion(c, classInfoList);
        if (classInfoList.size() > 0)
            Collections.sort(classInfoList, new SortComparator());
        Map<String, String> map = new HashMap<String, String>();
        for (ClassInfo param : classInfoList) {
            if (!param.key.equals("appid")&&!param.key.equals("nonce")&&!param.key.equals("timestamp")&&!param.key.equals("sign")){
                map.put(param.key, String.valueOf(param.value));
            }
        }
        return map;
    }

    private List<ClassInfo> getRecursion(Class c, List<ClassInfo> classInfoList) throws Exception {
        Field[] fields = c.getDeclaredFields();//获得所有属性
        for (Field field : fields) {
            field.setAccessible(true);
            int modify = field.getModifiers();
            if (!Modifier.isStatic(modify)) {
                ClassInfo classInfo = new ClassInfo();
                classInfo.key = field.getName();
                if (field.getType() == List.class) {
                    List list = (List) field.get(this);
                    if (list != null && !list.isEmpty()) {
                        classInfo.value = "[";
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof String)
                                classInfo.value += "\"" + next + "\",";
                            else
                                classInfo.value += next + ",";
                        }
                        classInfo.value = classInfo.value.substring(0, classInfo.value.length() - 1);
                        classInfo.value += "]";
                    } else {
                        classInfo.value = null;
                    }
                } else
                    classInfo.value = String.valueOf(field.get(this));
                classInfoList.add(classInfo);
            }
        }
        Class fc = c.getSuperclass();
        if (fc != null && fc != Object.class) {
            getRecursion(fc, classInfoList);
        }
        return classInfoList;
    }

    public Map<String, String> getMapHead() throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("appid", String.valueOf(appid));
        map.put("nonce", String.valueOf(nonce));
        map.put("timestamp", String.valueOf(timestamp));
        sign = encryptToSHA(appid + nonce + timestamp);
        map.put("sign", String.valueOf(sign));
        return map;
    }


    public class ClassInfo {
        public String key;
        public String value;

        private ClassInfo() {
        }
    }

    public class SortComparator implements Comparator {
        private SortComparator() {
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            ClassInfo c1 = (ClassInfo) obj1;
            ClassInfo c2 = (ClassInfo) obj2;
            return c1.key.compareTo(c2.key);
        }
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(nonce);
        dest.writeLong(timestamp);
        dest.writeString(sign);
        dest.writeString(appOs);
        dest.writeString(appVersion);
        dest.writeString(appVersionCode);
        dest.writeString(deviceId);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseRequestsInfo> CREATOR = new Parcelable.Creator<BaseRequestsInfo>() {

        @Override
        public BaseRequestsInfo createFromParcel(Parcel source) {
            return new BaseRequestsInfo(source);
        }

        @Override
        public BaseRequestsInfo[] newArray(int size) {
            return new BaseRequestsInfo[size];
        }
    };

    public BaseRequestsInfo() {

    }
    public BaseRequestsInfo(Parcel in) {
        appid = in.readString();
        nonce = in.readString();
        timestamp = in.readLong();
        sign = in.readString();
        appOs = in.readString();
        appVersion = in.readString();
        appVersionCode = in.readString();
        deviceId = in.readString();
        token = in.readString();
    }
}
