/*
 * Parcelable holder for a dialog's title, message and two button texts, passed to
 * MyDialog_Fragment through its arguments bundle.
 */
package com.zentaria.ipebg.ndasign.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class DialogData implements Parcelable {

    public static final Creator<DialogData> CREATOR = new Creator<DialogData>() {
        @Override
        public DialogData createFromParcel(Parcel in) {
            return new DialogData(in);
        }

        @Override
        public DialogData[] newArray(int size) {
            return new DialogData[size];
        }
    };
    /**
     * Any of the four strings may stay null; Parcel writes and reads null strings, and
     * MyDialog_Fragment shows no button when its text is null or empty.
     */
    private String title;
    private String msg;
    private String rightButtonText;
    private String leftButtonText;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
    }

    public void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getRightButtonText() {
        return rightButtonText;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public DialogData() {

    }


    /**
     * Fields are read in the order writeToParcel writes them; changing one order without the other
     * swaps the values.
     */
    public DialogData(Parcel in) {
        title = in.readString();
        msg = in.readString();
        rightButtonText = in.readString();
        leftButtonText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(msg);
        dest.writeString(rightButtonText);
        dest.writeString(leftButtonText);
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
