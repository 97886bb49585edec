/*
 * Callback contract whose four lifecycle events ListenerRegistry forwards to each registered
 * listener.
 */
package com.baidu.mapsdkplatform.comapi.storage;

import android.content.Context;

/**
 * 生命周期监听
 *
 */
public interface LifecycleListener {

    public void onDestroy();

    public void onStart(Context context);
    
    public void onStop();
    
    public void onInit(Context context);

}
