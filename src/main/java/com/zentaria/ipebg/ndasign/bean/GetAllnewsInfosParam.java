/*
 * Holds one int news type, which is 0 until set; no range is enforced on it.
 */
package com.zentaria.ipebg.ndasign.bean;

public class GetAllnewsInfosParam {
    private int newsInfoType;

    public int getNewsInfoType() {
        return newsInfoType;
    }

    public void setNewsInfoType(int newsInfoType) {
        this.newsInfoType = newsInfoType;
    }
}
