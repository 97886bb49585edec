// Stand-in for pulltorefresh's list (outside code that no registry serves): a ListView whose
// scrolling to the last row calls the last-item listener. Like the library, it puts its loading
// frame in the list as a header, so the rows' item positions start at 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        list.addHeaderView(new android.widget.FrameLayout(context), null, false);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires on each scroll call; the library waits for the scroll to stop.
                if (total > 0 && first + visible >= total && lastItemVisibleListener != null) {
                    lastItemVisibleListener.onLastItemVisible();
                }
            }
        });
        return list;
    }
}
