// Stand-in for the location SDK's options (outside code that no registry serves): it keeps what
// the app sets.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public LocationMode mode;
    public String coorType;
    public int scanSpan;
    public int timeOut;
    public String addrType;
    public boolean[] flags = new boolean[10];

    public void a(LocationMode mode) {
        this.mode = mode;
    }

    public void bl(String coorType) {
        this.coorType = coorType;
    }

    public void iT(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void iS(int timeOut) {
        this.timeOut = timeOut;
    }

    public void bB(String addrType) {
        this.addrType = addrType;
    }

    public void cD(boolean v) {
        flags[0] = v;
    }

    public void cE(boolean v) {
        flags[1] = v;
    }

    public void cF(boolean v) {
        flags[2] = v;
    }

    public void cI(boolean v) {
        flags[3] = v;
    }

    public void cK(boolean v) {
        flags[4] = v;
    }

    public void cM(boolean v) {
        flags[5] = v;
    }

    public void cN(boolean v) {
        flags[6] = v;
    }

    public void cO(boolean v) {
        flags[7] = v;
    }
}
