// Stand-in for pulltorefresh's base view (outside code that no registry serves). It wraps the
// refreshable view with a label line; setRefreshing() stands for the user's pull and calls the
// refresh listener, and the last item becoming visible calls the last-item listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements ILoadingLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T refreshableView;
    private final TextView label;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private CharSequence pullLabel = "", refreshingLabel = "";
    private OnRefreshListener<T> refreshListener;
    protected OnLastItemVisibleListener lastItemVisibleListener;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.refreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.lastItemVisibleListener = listener;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        label.setText(mode == Mode.DISABLED ? "" : pullLabel);
    }

    /**
     * The user's pull: starts a refresh when pulling is on.
     */
    public void setRefreshing() {
        if (mode == Mode.DISABLED || refreshing) {
            return;
        }
        refreshing = true;
        label.setText(refreshingLabel);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void onRefreshComplete() {
        refreshing = false;
        label.setText(mode == Mode.DISABLED ? "" : pullLabel);
    }

    public boolean isPullToRefreshEnabled() {
        return mode != Mode.DISABLED;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return this;
    }

    /**
     * Ignores both flags and returns this view; the library returns a proxy over just the chosen
     * loading layouts.
     */
    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return this;
    }

    /**
     * Does nothing in this stub; the library shows this text as a sub-header in its loading
     * layouts.
     */
    @Override
    public void setLastUpdatedLabel(CharSequence text) {
    }

    @Override
    public void setPullLabel(CharSequence text) {
        pullLabel = text;
    }

    @Override
    public void setRefreshingLabel(CharSequence text) {
        refreshingLabel = text;
    }

    /**
     * Does nothing here; the library shows this label once a pull passes the release point.
     */
    @Override
    public void setReleaseLabel(CharSequence text) {
    }
}
