/*
 * Finds the activity's header image and take-picture text view by id and sends clicks on the text
 * view to onViewClicked through a debouncing listener. unbind clears those references and the
 * listener, and it may run only once per binding.
 */
package com.zentaria.ipebg.ndasign.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentaria.ipebg.ndasign.R;

public class UpLoadUserImgActivity_ViewBinding implements Unbinder {
    private UpLoadUserImgActivity target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    private View tackPictureView;

    @UiThread
    public UpLoadUserImgActivity_ViewBinding(UpLoadUserImgActivity target) {
        // Searches for the bound views from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpLoadUserImgActivity_ViewBinding(final UpLoadUserImgActivity target, View source) {
        this.target = target;

        View view;
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_tackPicture, "field 'tvTackPicture' and method 'onViewClicked'");
        target.tvTackPicture = Utils.castView(view, R.id.tv_tackPicture, "field 'tvTackPicture'", TextView.class);
        tackPictureView = view;
        // DebouncingOnClickListener drops rapid repeat taps before doClick forwards the click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UpLoadUserImgActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHead = null;
        target.tvTackPicture = null;

        tackPictureView.setOnClickListener(null);
        tackPictureView = null;
    }
}
