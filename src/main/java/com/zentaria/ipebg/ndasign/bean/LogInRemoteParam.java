/*
 * Holds three strings: a MAC address, szfToken and a user name, each null until its setter runs.
 * The class checks none of them, so any format rules are up to whoever fills it in.
 */
package com.zentaria.ipebg.ndasign.bean;

public class LogInRemoteParam {


    private String macAddress;
    private String szfToken;
    private String username;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSzfToken() {
        return szfToken;
    }

    public void setSzfToken(String szfToken) {
        this.szfToken = szfToken;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
