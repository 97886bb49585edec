// Stand-in for rollviewpager's banner (outside code that no registry serves): a ViewPager whose
// page taps go to the item click listener; it does not roll by itself.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class RollPagerView extends FrameLayout {
    private final ViewPager pager;
    private OnItemClickListener listener;

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger lift counts, even after a swipe; the library reports only taps.
        if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && pager.getAdapter() != null
                && pager.getAdapter().getCount() > 0) {
            listener.onItemClick(pager.getCurrentItem());
        }
        return super.dispatchTouchEvent(ev);
    }
}
