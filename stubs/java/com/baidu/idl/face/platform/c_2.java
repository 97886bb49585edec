// Stand-in for the face SDK's manager (outside code that no registry serves). Its licence check
// finds no licence and refuses, always; it keeps the FaceConfig it is given.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class c_2 {
    private static final c_2 instance = new c_2();
    private FaceConfig config = new FaceConfig();

    public static c_2 DB() {
        return instance;
    }

    /**
     * Initialises the licence: no licence file is installed, so the check refuses.
     */
    public void d(Context context, String licenseId, String licenseFileName) {
        Log.e("FaceSDK", "licence " + licenseId + " refused: no licence file " + licenseFileName);
    }

    public FaceConfig DD() {
        return config;
    }

    public void a(FaceConfig config) {
        this.config = config;
    }
}
