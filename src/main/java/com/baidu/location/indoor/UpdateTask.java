/*
 * Runs MotionSensor.detectStep on each timer tick, printing exceptions so one failure does not end
 * the timer thread.
 */
package com.baidu.location.indoor;

import java.util.TimerTask;

class UpdateTask extends TimerTask {

	final MotionSensor owner;

	UpdateTask(MotionSensor owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			owner.detectStep();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
