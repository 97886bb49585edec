/*
 * Holds a news item's id, an image URL and a target URL, all strings that are null until set. Both
 * URLs are stored exactly as given, with no check that they are well formed.
 */
package com.zentaria.ipebg.ndasign.bean;

public class NewsInfo {
    private String newsInfoId;
    private String newsInfoImgUrl;
    private String newsInfoUrl;

    public String getNewsInfoId() {
        return newsInfoId;
    }

    public void setNewsInfoId(String newsInfoId) {
        this.newsInfoId = newsInfoId;
    }

    public String getNewsInfoImgUrl() {
        return newsInfoImgUrl;
    }

    public void setNewsInfoImgUrl(String newsInfoImgUrl) {
        this.newsInfoImgUrl = newsInfoImgUrl;
    }

    public String getNewsInfoUrl() {
        return newsInfoUrl;
    }

    public void setNewsInfoUrl(String newsInfoUrl) {
        this.newsInfoUrl = newsInfoUrl;
    }
}
