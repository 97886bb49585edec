/*
 * Singleton that stores an integer key in the "ad_auth" shared preferences and splits it into
 * binary digits, lowest first. setContext must come before setAuthKey, or the stored key is
 * neither read nor written.
 */
package com.baidu.mapsdkplatform.comapi.storage;

import android.content.Context;

import java.util.ArrayList;

public class AuthStore {
    private Context context;
    private ArrayList<Integer> keyBits = new ArrayList<>();

    /**
     * Returns -101 when no context is set, so setAuthKey can tell that apart from a stored value.
     */
    private int readPrefInt(String string) {
        if (context == null) {
            return -101;
        }
        return context.getSharedPreferences("ad_auth", 0)
                .getInt(string, 0);
    }

    private void writePrefInt(String string, int n) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("ad_auth", 0)
                .edit().putInt(string, n).apply();
    }

    private static class InstanceHolder {
        private static final AuthStore INSTANCE = new AuthStore();
    }

    private AuthStore() {

    }

    public boolean isAuthorized() {
        // Digits from every setAuthKey call are appended, so only the first call's lowest digit
        // counts. Key 0 adds none, leaving this false.
        return keyBits != null && keyBits.size() > 0 && keyBits.get(0) == 1;
    }

    public static AuthStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAuthKey (int n) {
        // -1 表示使用已保存的值
        if (n == -1) {
            n = readPrefInt("ad_key");
            if (n == -101) {
                return;
            }
        }
        // 按二进制位拆分，低位在前
        int bits = n;
        // For 6, the remainders 0, 1, 1 give [0, 1, 1], so isAuthorized is false.
        while (bits != 0) {
            int mod = bits % 2;
            bits /= 2;
            keyBits.add(mod);
        }
        writePrefInt("ad_key", n);
    }
}
