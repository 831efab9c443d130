/*
 * Holds a few settings as a plain mutable bean: an int limit, a boolean switch and a list of
 * country entries, each entry a name and code pair read and written through its getters and
 * setters.
 */
package com.talvono.library.entity;

import java.util.ArrayList;

public class NoTokenSwitchEntity {
    private int fileUploadMaxLimit;
    private boolean phoneEmailRegisterSwitch;
    /**
     * Starts as an empty list and has no setter, so this class never makes it null; callers add
     * entries by changing the list the getter returns, which is this field itself.
     */
    private ArrayList<DukPayChannel> payChannels = new ArrayList<>();

    public int getFileUploadMaxLimit() {
        return fileUploadMaxLimit;
    }

    public void setFileUploadMaxLimit(int fileUploadMaxLimit) {
        this.fileUploadMaxLimit = fileUploadMaxLimit;
    }

    public boolean isPhoneEmailRegisterSwitch() {
        return phoneEmailRegisterSwitch;
    }

    public void setPhoneEmailRegisterSwitch(boolean phoneEmailRegisterSwitch) {
        this.phoneEmailRegisterSwitch = phoneEmailRegisterSwitch;
    }

    public ArrayList<DukPayChannel> getPayChannels() {
        return payChannels;
    }

    public static class DukPayChannel {
        private String countryName;
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }
    }
}
