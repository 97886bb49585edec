// Stand-in for the Baidu SDK type com.baidu.mapapi.map.f (outside code that no registry serves), written from
// the calls the com/baidu fragments make (ref/baidu-surface.txt): icons made from views.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class f {
    /** The view's image at the given density. */
    public static e ac(View view, int dpi) {
        e icon = dY(view);
        icon.bUm.setDensity(dpi);
        return icon;
    }
    /** The view's image, at the size it measures to. */
    public static e dY(View view) {
        int any = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(any, any);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap image = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(image));
        e icon = new e();
        icon.bUm = image;
        return icon;
    }
}
