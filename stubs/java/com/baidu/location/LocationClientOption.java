// Stand-in for the location SDK's options (outside code that no registry serves): the setters the
// app calls; the stand-in client reports the last known fix whatever they say.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    public void a(LocationMode mode) {
    }

    public void bl(String coorType) {
    }

    public void iT(int scanSpan) {
    }

    public void iS(int timeOut) {
    }

    public void bB(String addrType) {
    }

    public void cD(boolean v) {
    }

    public void cE(boolean v) {
    }

    public void cF(boolean v) {
    }

    public void cI(boolean v) {
    }

    public void cK(boolean v) {
    }

    public void cM(boolean v) {
    }

    public void cN(boolean v) {
    }

    public void cO(boolean v) {
    }
}
