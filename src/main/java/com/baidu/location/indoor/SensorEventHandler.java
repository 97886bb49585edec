/*
 * Routes each sensor event by type. Every type is forwarded to SensorDataProcessor while
 * forwarding is on. Accelerometer samples also set the owner's raw acceleration and still/moving
 * state. Orientation samples fill the azimuth history and the smoothed orientation that
 * MotionSensor.detectStep reads.
 */
package com.baidu.location.indoor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.baidu.location.indoor.mapversion.SensorDataProcessor;

/**
 * Handles accelerometer, orientation and gyroscope events for a MotionSensor
 */
class SensorEventHandler implements SensorEventListener {

	final MotionSensor owner;

	SensorEventHandler(MotionSensor s) {
		owner = s;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int stype = event.sensor.getType();

		switch (stype) {
		case Sensor.TYPE_ACCELEROMETER:
			// Copies are taken because Android may reuse a SensorEvent and its values array.
			float[] valut = event.values.clone();

			float[] av = owner.accelValues = valut.clone();

			if (owner.collectEnabled
					&& SensorDataProcessor.isEnabled()) {
				SensorDataProcessor.addSensorData(1,
						valut, event.timestamp);
			}

			av = owner.removeGravity(av[0], av[1], av[2]);

			owner.sampleCount++;

			// The first 20 samples only warm up the low-pass gravity estimate.
			if (owner.sampleCount >= 20) {
				// Squared magnitude of linear acceleration. The thresholds give hysteresis: still
				// becomes moving above 4.0 (magnitude over 2), and moving becomes still below
				// 0.01.
				double var = av[0] * av[0] + av[1] * av[1] + av[2] * av[2];

				if (owner.motionState == 0) {
					// Move to moving state if the value is greater than 4.0
					// (device has moved)
					if (var > 4.0)
						owner.motionState = 1;
				} else if (var < 0.01f) {
					// Move to still state if the value is small enough
					owner.motionState = 0;

				}

			}

			break;

		case Sensor.TYPE_GYROSCOPE:
			float[] gyrov = event.values.clone();
			if (owner.collectEnabled
					&& SensorDataProcessor.isEnabled()) {
				SensorDataProcessor.addSensorData(4, gyrov,
						event.timestamp);
			}
			break;
		case Sensor.TYPE_ORIENTATION:
			float[] orientation = event.values.clone();

			if (owner.collectEnabled
					&& SensorDataProcessor.isEnabled()) {
				SensorDataProcessor.addSensorData(5,
						orientation, event.timestamp);
			}

			owner.xHistory[owner.historyIndex] = orientation[0];

			owner.historyIndex++;

			if (owner.historyIndex == owner.historyLength)
				owner.historyIndex = 0;

			owner.orientationCount++;

			if (owner.orientationCount >= 20) {

				// After 20 samples, if no azimuth in the last 20 exceeded 1e-7, the orientation
				// listener is unregistered.
				owner.hasMotion = owner.hasVariation();

				if (!owner.hasMotion) {
					owner.sensorManager.unregisterListener(owner.sensorListener,
							owner.orientationSensor);
				}

				// Moves 70% of the way toward the new azimuth along the shorter arc, e.g. 100 to
				// 200 gives 170.
				owner.orientationValues[0] = owner.smoothAngle(
						owner.orientationValues[0], orientation[0], 0.7);

				owner.orientationValues[1] = orientation[1];
				owner.orientationValues[2] = orientation[2];
			}

			break;
		default:
			break;

		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

}
