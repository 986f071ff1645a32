/*
 * Holds version-update details for two audiences side by side, a user set and a staff set. Each
 * set has an integer version code, its text form, a message text and a link. The class only stores
 * these values. It compares no code with an installed version and does not choose between the two
 * sets.
 */
package com.tortatia.android.model;

import com.tortatia.android.model.base.ApiResponse;

public class UpdateVersionModel extends ApiResponse{

    /**
     * userVersionCode : 1
     * userVersionCodeTxt : string
     * userText : string
     * userLink : string
     * staffVersionCode : 1
     * staffVersionCodeTxt : string
     * staffText : string
     * staffLink : string
     */

    private int userVersionCode;
    /**
     * Kept separately from the integer code and never synced with it, so changing one means
     * setting the other as well.
     */
    private String userVersionCodeTxt;
    private String userText;
    private String userLink;
    /**
     * The staff fields mirror the user fields one for one, with the same types and meanings per
     * slot.
     */
    private int staffVersionCode;
    private String staffVersionCodeTxt;
    private String staffText;
    private String staffLink;

    public int getUserVersionCode() {
        return userVersionCode;
    }

    public void setUserVersionCode(int userVersionCode) {
        this.userVersionCode = userVersionCode;
    }

    public String getUserVersionCodeTxt() {
        return userVersionCodeTxt;
    }

    public void setUserVersionCodeTxt(String userVersionCodeTxt) {
        this.userVersionCodeTxt = userVersionCodeTxt;
    }

    public String getUserText() {
        return userText;
    }

    public void setUserText(String userText) {
        this.userText = userText;
    }

    public String getUserLink() {
        return userLink;
    }

    public void setUserLink(String userLink) {
        this.userLink = userLink;
    }

    public int getStaffVersionCode() {
        return staffVersionCode;
    }

    public void setStaffVersionCode(int staffVersionCode) {
        this.staffVersionCode = staffVersionCode;
    }

    public String getStaffVersionCodeTxt() {
        return staffVersionCodeTxt;
    }

    public void setStaffVersionCodeTxt(String staffVersionCodeTxt) {
        this.staffVersionCodeTxt = staffVersionCodeTxt;
    }

    public String getStaffText() {
        return staffText;
    }

    public void setStaffText(String staffText) {
        this.staffText = staffText;
    }

    public String getStaffLink() {
        return staffLink;
    }

    public void setStaffLink(String staffLink) {
        this.staffLink = staffLink;
    }
}
