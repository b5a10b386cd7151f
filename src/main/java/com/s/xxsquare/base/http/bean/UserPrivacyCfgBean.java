/*
 * Holds four integer privacy statuses and a list of address-book entries, all mapped from JSON
 * keys by Gson. The nested UserAddressBookDTO pairs a contact name with a phone number. It has an
 * empty constructor for Gson and a two-argument constructor for building entries in code.
 */
package com.s.xxsquare.base.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPrivacyCfgBean {

    /**
     * contactsStatus : 1
     * distanceStatus : 2
     * nearbyStatus : 3
     * onlineStatus : 4
     */

    @SerializedName("contactsStatus")
    private int contactsStatus;
    @SerializedName("distanceStatus")
    private int distanceStatus;
    @SerializedName("nearbyStatus")
    private int nearbyStatus;
    @SerializedName("onlineStatus")
    private int onlineStatus;

    /**
     * Stays null when the JSON has no list key, so callers must check before they iterate. An
     * empty JSON array gives an empty list.
     */
    @SerializedName("list")
    private List<UserAddressBookDTO> list;

    public int getContactsStatus() {
        return contactsStatus;
    }

    public int getDistanceStatus() {
        return distanceStatus;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up in this bean.
     */
    public List<UserAddressBookDTO> getList() {
        return list;
    }

    public int getNearbyStatus() {
        return nearbyStatus;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setContactsStatus(int contactsStatus) {
        this.contactsStatus = contactsStatus;
    }

    public void setDistanceStatus(int distanceStatus) {
        this.distanceStatus = distanceStatus;
    }

    public void setList(List<UserAddressBookDTO> list) {
        this.list = list;
    }

    public void setNearbyStatus(int nearbyStatus) {
        this.nearbyStatus = nearbyStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public static class UserAddressBookDTO {

        @SerializedName("contacts")
        private String contacts;
        @SerializedName("phoneNum")
        private String phoneNum;

        /**
         * Stores both values exactly as given; neither one is checked or reformatted.
         */
        public UserAddressBookDTO(String contacts, String phoneNum) {
            this.contacts = contacts;
            this.phoneNum = phoneNum;
        }

        public String getContacts() {
            return contacts;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        /**
         * Lets Gson create an instance before it fills the fields from JSON.
         */
        public UserAddressBookDTO() {
        }
    }


}
