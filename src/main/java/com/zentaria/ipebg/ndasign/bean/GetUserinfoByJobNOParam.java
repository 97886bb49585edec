/*
 * Wraps one job number string in a package-private field that only the constructor sets.
 */
package com.zentaria.ipebg.ndasign.bean;

public class GetUserinfoByJobNOParam {
    String jobNO;

    public GetUserinfoByJobNOParam(String jobNO) {
        this.jobNO = jobNO;
    }
}
