/*
 * The constructor looks up the list, the selected-count label and four buttons in the source view,
 * stores the first two in FragmentTask's fields and routes each button's clicks to its matching
 * method. unbind undoes this once: it nulls the fields and detaches and drops every listener so
 * the views stop referring to the fragment, and a second unbind throws.
 */
package com.zentaria.ipebg.ndasign.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zentaria.ipebg.ndasign.R;

/**
 * Wires FragmentTask's view fields and click handlers to the layout, and clears them again in
 * unbind.
 */
public class FragmentTask_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it to detect a repeated call.
     */
    private FragmentTask target;

    /**
     * The four button views are kept only so unbind can remove their listeners.
     */
    private View acceptView;
    private View refuseView;
    private View allSelectView;
    private View cancelView;

    @UiThread
    public FragmentTask_ViewBinding(final FragmentTask target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes these lookups throw, with the quoted
        // description naming the field or method in the message.
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.frag_strategy_lv, "field 'mPullRefreshListView'", PullToRefreshListView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.frag_strategy_selectedCount, "field 'count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frag_task_accept, "method 'accept'");
        acceptView = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it
        // after the first, so a fast double tap runs accept once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accept();
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_task_refuse, "method 'refuse'");
        refuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refuse();
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_task_allselect, "method 'allselect'");
        allSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allselect();
            }
        });
        view = Utils.findRequiredView(source, R.id.frag_task_cancle, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentTask target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a failure below still leaves the binding marked
        // as cleared.
        this.target = null;

        target.mPullRefreshListView = null;
        target.count = null;

        acceptView.setOnClickListener(null);
        acceptView = null;
        refuseView.setOnClickListener(null);
        refuseView = null;
        allSelectView.setOnClickListener(null);
        allSelectView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
