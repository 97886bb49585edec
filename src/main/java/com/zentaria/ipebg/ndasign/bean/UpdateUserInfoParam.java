/*
 * Mutable request object holding an employee number and a photo url, each with a getter and a
 * setter.
 */
package com.zentaria.ipebg.ndasign.bean;

/**
 * New profile values of the logged-in user.
 */
public class UpdateUserInfoParam {
    private String empNo;
    private String photoUrl;

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
