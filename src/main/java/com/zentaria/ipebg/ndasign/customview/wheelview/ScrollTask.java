/*
 * Timer task that eases the wheel toward a target offset, moving a tenth of the remaining distance
 * on each run until none remains.
 */
package com.zentaria.ipebg.ndasign.customview.wheelview;

import java.util.TimerTask;

final class ScrollTask extends TimerTask
{
	int offset, remaining, step;
	final WheelView wheelView;

	ScrollTask(final WheelView wheel, final int offset)
	{
		this.wheelView = wheel;
		this.offset = offset;
		this.remaining = Integer.MAX_VALUE; // 尚未开始滚动的标识
		this.step = 0;
	}

	@Override
	public final void run()
	{
		if (remaining == Integer.MAX_VALUE)
		{
			remaining = offset;
		}

		// Step is a tenth of what remains, truncated, but never zero: remaining 25 gives 2, and
		// remaining 7 gives 0, which becomes 1.
		step = (int) ((float) remaining * 0.1f);
		if (step == 0)
		{
			if (remaining < 0)
			{
				step = -1;
			}
			else
			{
				step = 1;
			}
		}

		if (Math.abs(remaining) <= 0)
		{
			wheelView.cancelScroll();
			wheelView.handler.sendEmptyMessage(3000);
		}
		else
		{
			wheelView.totalScrollY += step;
			wheelView.handler.sendEmptyMessage(1000);
			remaining -= step;
		}
	}
}
