/*
 * Reads the device's phone contacts off the main thread and hands them to a caller as name plus
 * hashed-number pairs. requestContacts is the entry point that checks READ_CONTACTS and, once it
 * is granted, starts the same background load used by loadContacts. queryContacts walks the
 * phone-number rows, ContactInfo turns each number into a lowercase MD5 of an 11-digit form, and
 * rows whose number can't be normalized are skipped. Results and errors both arrive through
 * Callback on the worker thread, not the UI thread.
 */
package com.s.xxsquare.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhoneContactsUtils {


    public static void loadContacts(Context context, Callback callback) {
        loadContactsAsync(context, callback);

    }

    /**
     * Runs the query on the caller's thread; it returns null when context or its resolver is null,
     * otherwise a list that may be empty.
     */
    public static List getContacts(Context context) {
        return queryContacts(context);
    }

    /**
     * If the permission is already held the load starts at once; otherwise the outcome of the
     * system prompt decides between loading and an immediate failure message.
     */
    @SuppressLint("WrongConstant")
    public static void requestContacts(final Context context, final Callback callback) {
        String[] REQUESTCONTACTS = {"android.permission.READ_CONTACTS"};
        if (!PermissionUtils.isGranted(REQUESTCONTACTS)) {
            PermissionUtils.permission(REQUESTCONTACTS).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    loadContacts(context, callback);
                }

                @Override
                public void onDenied() {
                    callback.failure("通讯录权限获取失败，可在个人中心重新设置");
                }
            }).request();
        } else {
            loadContactsAsync(context, callback);

        }
    }

    /**
     * After construction phone holds the hex MD5 of the normalized number, not the number itself,
     * so equal numbers in different formats compare equal.
     */
    public static class ContactInfo {
        public String name;
        public String phone;

        public ContactInfo(String name, String phone) throws Exception {
            this.name = name;
            this.phone = normalizePhone(phone);
        }

        /**
         * Keeps only the digits, then drops the first two when there are 13. For example "+86
         * 123-4567-8901" gives "8612345678901", which becomes "12345678901" and is hashed. An
         * empty result, a leading 0 or any length other than 11 throws, which queryContacts uses
         * to skip the row.
         */
        private static String normalizePhone(String phone) throws Exception {
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < phone.length(); i++) {
                char currentChar = phone.charAt(i);
                if (Character.isDigit(currentChar)) {
                    stringBuilder.append(currentChar);
                }
            }
            //  13 位时去掉前两位
            if (stringBuilder.length() == 13) {
                stringBuilder = new StringBuilder(stringBuilder.substring(2));
            }

            if (stringBuilder.toString().isEmpty() || stringBuilder.toString().startsWith("0")) {
                throw new Exception("miss " + phone);
            }

            if (stringBuilder.length() != 11) {
                throw new Exception("miss " + phone);
            }
            return EncryptUtils.encryptMD5ToString(stringBuilder.toString()).toLowerCase();
        }
    }

    //获取手机联系人
    private static List<ContactInfo> queryContacts(Context context) {
        if (context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            return null;
        }

        List<ContactInfo> contactInfoList;

        //查询联系人
        contactInfoList = new ArrayList<>();
        // Columns are read by position below, so NUMBER must stay at index 1 and DISPLAY_NAME at
        // index 2.
        String[] PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
        };
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
        if (phoneCursor == null) {
            return Collections.emptyList();
        }
        String phoneNumber;
        String phoneName;
        while (phoneCursor.moveToNext()) {
            //得到手机号码
            phoneNumber = phoneCursor.getString(1);
            //得到联系人名称
            phoneName = phoneCursor.getString(2);

            // Duplicates are found by a linear scan of the list so far, so the first name seen for
            // a number wins. Any row whose number fails normalization is dropped through the
            // catch.
            try {
                ContactInfo contactInfo = new ContactInfo(phoneName, phoneNumber);
                boolean isContain = false;
                for (ContactInfo itemInfo : contactInfoList) {
                    if (itemInfo.phone.equals(contactInfo.phone)) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    contactInfoList.add(contactInfo);
                }
            } catch (Exception e) {
                continue;
            }
        }
        phoneCursor.close();

        return contactInfoList;
    }

    /**
     * The callback fires on this new thread. A null list from getContacts makes isEmpty throw,
     * which is reported as the generic failure message; an empty list gets the "contacts empty"
     * message.
     */
    private static void loadContactsAsync(final Context context, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    List contacts = getContacts(context);
                    if (contacts.isEmpty()){
                        callback.failure("您的通讯录是空的~");
                    }else{
                        callback.success(contacts);
                    }
                }catch (Exception e){
                    callback.failure("通讯录获取失败，请稍后重试");
                }

            }
        }).start();
    }

    public interface Callback{
        void failure(String msg);
        void success(List<ContactInfo> contactInfo);
    }
}
