// Stand-in for the Baidu SDK type com.baidu.mapapi.animation.Animation (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.animation;

import com.baidu.mapsdkplatform.comapi.animation.AnimatorBase;

public abstract class Animation {
    public AnimatorBase bSK;
    public interface a_2 {
        void onAnimationStart();
        void onAnimationEnd();
        void IQ();
        void IR();
    }
}
