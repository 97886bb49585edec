package com.zentaria.ipebg.ndasign.customview.wheelview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

/**
 * A vertical wheel: a fling scrolls it through ScrollTask, which moves totalScrollY step by step
 * and asks the handler to redraw (1000) until the scroll ends (3000).
 */
public class WheelView extends View {
    int totalScrollY;
    private Timer timer;
    private ScrollTask scrollTask;
    private final GestureDetector gestureDetector;

    /**
     * Bound to the main looper because invalidate must run on the UI thread, while ScrollTask runs
     * on the Timer's thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new FlingListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall back to View's own handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Scrolls by a tenth of the fling velocity, in ticks of 10 ms.
     */
    void scrollBy(float velocityY) {
        // A new fling cancels the running scroll first, so two tasks never move totalScrollY at
        // once.
        cancelScroll();
        timer = new Timer();
        // Example: a fling of 2505 px/s gives a first step of 250, the cast dropping the fraction.
        scrollTask = new ScrollTask(this, (int) (velocityY / 10));
        timer.schedule(scrollTask, 0, 10);
    }

    void cancelScroll() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so each fling makes a new one.
            timer.cancel();
            timer = null;
        }
    }
}
