/*
 * Keeps one process-wide list of LifecycleListener objects and fans each lifecycle call out to
 * them in registration order, skipping null entries. The single instance is created lazily. The
 * dispatch loops iterate the list directly, so register must not be called from inside a callback.
 */
package com.baidu.mapsdkplatform.comapi.storage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 生命周期监听注册类
 *
 */
public class ListenerRegistry {

    private List<LifecycleListener> listeners = null;

    private ListenerRegistry() {
        listeners = new ArrayList<LifecycleListener>();
    }

    /**
     * volatile makes the fully built instance visible to threads that skip the lock after the
     * first null check.
     */
    private volatile static ListenerRegistry instance;

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (ListenerRegistry.class) {
                // The second check, inside the lock, stops two racing threads from each creating
                // an instance.
                if (instance == null) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    public void onDestroy() {
        for (LifecycleListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onDestroy();
        }
    }

    /**
     * 注册监听
     */
    public void register(LifecycleListener listener) {
        // Duplicates and nulls are accepted; a listener added twice receives every event twice.
        listeners.add(listener);
    }

    public void onStart(Context context) {
        for (LifecycleListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onStart(context);
        }
    }

    public void onInit(Context context) {
        for (LifecycleListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onInit(context);
        }
    }
    
    public void onStop() {
        for (LifecycleListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            
            listener.onStop();
        }
    }
}
