// Stand-in for the Baidu SDK type com.baidu.mapapi.map.ScaleBarAnimator (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

import android.view.View;

public class ScaleBarAnimator {
    public View targetView;
    public DismissCallback dismissCallback;
    public Object token;
    public void handleAnimationEnd() {
    }
    public interface DismissCallback {
        boolean canDismiss(Object token);
        void onDismissed(View view, Object token);
        void onPreDismiss();
    }
}
