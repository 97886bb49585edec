/*
 * Sends the listener a copy of the last fix carrying reportLocation's coordinates, then reposts
 * itself after reportInterval ms until IndoorLocationTracker.stop() removes it.
 */
package com.baidu.location.indoor;

import com.baidu.location.LocationResult;

class ReportRunnable implements Runnable {
	final IndoorLocationTracker owner;
	ReportRunnable(IndoorLocationTracker owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		if (owner.reportLocation != null && owner.listener != null) {

			LocationResult l = new LocationResult(
					owner.lastLocation);
			l.setLatitude(owner.reportLocation.getLatitude());
			l.setLongitude(owner.reportLocation.getLongitude());

			owner.listener.onLocation(l);
		}

		
		owner.handler
				.postDelayed(owner.reportRunnable, owner.reportInterval);
	}
}
