/*
 * Holds a start and end date as strings: each setter formats the Date through DateConverter and
 * each getter parses the stored string back through it.
 */
package com.zentaria.ipebg.ndasign.customview.wheelview;

import java.util.Date;

public class DateRange {

    private String startDate;
    private String endDate;

    public Date getStartDate() {
        return DateConverter.stringToDate(startDate);
    }

    public void setStartDate(Date date) {
        this.startDate = DateConverter.dateToString(date);
    }

    public Date getEndDate() {
        return DateConverter.stringToDate(endDate);
    }

    public void setEndDate(Date date) {
        this.endDate = DateConverter.dateToString(date);
    }

}
