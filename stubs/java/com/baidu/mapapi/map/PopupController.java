// Stand-in for the Baidu SDK type com.baidu.mapapi.map.PopupController (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt).
package com.baidu.mapapi.map;

public class PopupController {
    public DismissListener dismissListener;
    public interface DismissListener {
        void onDismiss();
        void onPreDismiss();
    }
}
