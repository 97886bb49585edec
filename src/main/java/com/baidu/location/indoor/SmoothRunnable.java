/*
 * Advances the tracker's filtered position by one filter() step. When the step is not tiny and
 * reportInterval ms have passed since the last report, it sends the listener the last fix with the
 * filtered coordinates.
 */
package com.baidu.location.indoor;

import com.baidu.location.LocationResult;

class SmoothRunnable implements Runnable {

	final IndoorLocationTracker owner;

	SmoothRunnable(IndoorLocationTracker owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		IndoorLocationTracker.Point2 e = owner.filter(owner.filtered);
		if (e != null && owner.listener != null) {
			owner.filtered = owner.filtered.add(e);

			long cT = System.currentTimeMillis();

			if (!e.isSmall(2.e-6) && cT - owner.lastReportTime > owner.reportInterval) {
				LocationResult rl = new LocationResult(
						owner.lastLocation);
				rl.setLatitude(owner.filtered.x);
				rl.setLongitude(owner.filtered.y);

				owner.listener.onLocation(rl);

				owner.lastReportTime = cT;
			}
		}

		owner.handler.postDelayed(owner.reportRunnable,
				450L);
	}
}
