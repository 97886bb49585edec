/*
 * Keeps the latest location fix and derives two smoothed positions from it. reportLocation jumps
 * to a new fix more than 10 m away and otherwise moves to the midpoint. filtered is nudged toward
 * the latest fix by filter(). onLocation writes this state, and ReportRunnable and SmoothRunnable
 * read it on the handler, handing the listener a copy of lastLocation with substituted
 * coordinates. stop() removes the pending report callback and reset() clears every filter value,
 * so the next fix re-seeds both positions.
 */
package com.baidu.location.indoor;

import android.location.Location;
import android.os.Handler;

import com.baidu.location.LocationResult;

public class IndoorLocationTracker {

	public interface LocationListener {

		public void onLocation(LocationResult location);

	}

	LocationListener listener;

	/**
	 * Report interval, in milliseconds
	 */
	long reportInterval = 450L;

	/**
	 * Latest fix as (latitude, longitude). It is null before the first fix and after reset(),
	 * which makes filter() return null.
	 */
	private Point2 anchor = null;

	Point2 filtered = null;

	private Point2 prevOffset = new Point2();

	private Point2 filterState = new Point2();

	private Point2 lastPosition = new Point2();

	private Point2 velocity = new Point2();

	LocationResult reportLocation = null;

	/**
	 * Last reported time
	 */
	long lastReportTime = -1;

	class Point2 {

		public double x;
		public double y;

		public Point2() {
			x = 0.0d;
			y = 0.0d;
		}

		public Point2(double a, double b) {
			x = a;
			y = b;
		}

		public Point2(Point2 point) {
			x = point.x;
			y = point.y;
		}

		public Point2 subtract(Point2 other) {
			return new Point2(x - other.x, y - other.y);
		}

		public Point2 add(Point2 other) {
			return new Point2(x + other.x, y + other.y);
		}

		public boolean isSmall(double d) {
			double xx = Math.abs(x);

			double yy = Math.abs(y);
			// Both components must be nonzero and below d in absolute value, so an exactly zero
			// component makes this false.
			return xx > 0 && xx < d && yy > 0 && yy < d;
		}

		public Point2 scale(double k) {
			return new Point2(x * k, y * k);
		}

	}

	/**
	 * Returns the step that moves coor toward anchor. It adds 0.2 of the current error, 0.01 of
	 * the errors summed over all calls, and -0.02 of the change between the previous two errors.
	 * Example: filtered (0,0), anchor (1e-5,0) on the first call gives 2e-6 + 1e-7 = 2.1e-6 in x.
	 */
	final Point2 filter(Point2 coor) {

		if (anchor == null || coor == null) {
			return null;
		}

		Point2 citm = anchor.subtract(coor);

		velocity = velocity.add(citm);

		// Taken before the shift below, so it uses the previous two errors and not the current
		// one.
		Point2 acca = lastPosition.subtract(prevOffset);

		prevOffset = new Point2(lastPosition);
		lastPosition = new Point2(citm);

		Point2 positionediff = citm.scale(0.2);
		Point2 gainDiff = velocity.scale(0.01);
		Point2 gain2Diff = acca.scale(-0.02);

		return positionediff.add(gainDiff).add(gain2Diff);
	}

	public void setReportInterval(long ms) {
		this.reportInterval = ms;
	}

	public void stop() {

		if (!active) {
			return;
		}

		active = false;

		// Cancels the self-reposting report loop before reset() clears the state it reads.
		handler.removeCallbacks(reportRunnable);

		this.reset();
	}

	/**
	 * Indicates if this location tracker is active
	 */
	private boolean active = false;

	/**
	 * Handler for the periodic tasks
	 */
	Handler handler = new Handler();

	/**
	 * Smoothed position update
	 */
	private Runnable smoothRunnable = new SmoothRunnable(this);

	/**
	 * Location update
	 */
	Runnable reportRunnable = new ReportRunnable(this);

	public boolean isActive() {
		return active;
	}

	public void reset() {
		lastReportTime = -1;
		filtered = null;
		anchor = null;

		prevOffset = new Point2();
		filterState = new Point2();
		lastPosition = new Point2();
		velocity = new Point2();

		reportLocation = null;
	}

	/**
	 * Location information
	 */
	LocationResult lastLocation;

	public synchronized void onLocation(LocationResult location) {

		double x = location.getLatitude();
		double y = location.getLongitude();

		this.lastLocation = location;
		// A tracker that has been given a fix is active until stop().
		active = true;

		anchor = new Point2(x, y);

		// Only the first fix after a reset seeds filtered; later fixes just move anchor and let
		// filter() catch up.
		if (filtered == null) {
			filtered = new Point2(x, y);

		}

		if (reportLocation == null) {
			reportLocation = new LocationResult(location);
		} else {
			double oldX = reportLocation.getLatitude();
			double oldY = reportLocation.getLongitude();

			double newX = location.getLatitude();
			double newY = location.getLongitude();

			float results[] = new float[2];

			// Location.distanceBetween writes the distance in meters into results[0].
			Location.distanceBetween(oldX, oldY, newX, newY, results);

			float distance = results[0];
			// Example: a fix 12 m away replaces the position, while one 4 m away moves it halfway,
			// to 2 m from the old point.
			if (distance > 10.0f) {
				reportLocation.setLatitude(newX);
				reportLocation.setLongitude(newY);
			} else {
				reportLocation.setLatitude((oldX + newX) / 2.0);
				reportLocation.setLongitude((oldY + newY) / 2.0);
			}
		}

	}

}
