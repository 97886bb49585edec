// Stand-in for the face SDK's detection settings (outside code that no registry serves): it
// keeps the values the app sets.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    public List<LivenessTypeEnum> livenessTypes;
    public float brightness;
    public float blurness;
    public float occlusion;
    public float notFace;
    public int cropFace;
    public int minFace;
    public int pitch;
    public int yaw;
    public int roll;
    public boolean sound;
    public boolean livenessRandom;
    public int livenessRandomCount;
    public int maxCropImageNum;

    public void w(List<LivenessTypeEnum> types) {
        livenessTypes = types;
    }

    public void aH(float v) {
        occlusion = v;
    }

    public void aG(float v) {
        brightness = v;
    }

    public void ir(int v) {
        cropFace = v;
    }

    public void io(int v) {
        pitch = v;
    }

    public void iq(int v) {
        roll = v;
    }

    public void ip(int v) {
        yaw = v;
    }

    public void is(int v) {
        minFace = v;
    }

    public void aJ(float v) {
        notFace = v;
    }

    public void aI(float v) {
        blurness = v;
    }

    public void cr(boolean v) {
        sound = v;
    }

    public void iv(int v) {
        livenessRandomCount = v;
    }

    public void ct(boolean v) {
        livenessRandom = v;
    }

    public void iu(int v) {
        maxCropImageNum = v;
    }
}
