package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.baidu.location.indoor.mapversion.SensorDataProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Pedestrian step detector. A timer samples the latest accelerometer magnitude every 30 ms. Each
 * detected step goes to the HeadingListener with an estimated length and heading.
 */
public class MotionSensor {
	SensorManager sensorManager;
	private Sensor accelSensor;
	Sensor orientationSensor;
	private Sensor gyroSensor;

	double[] orientationValues;

	private boolean running;

	/**
	 * Indicates if this MotionSensor is operating in indoor mode.
	 */
	private boolean indoorMode;

	/**
	 * Indicates if indoor mode has been applied since the last stop
	 */
	private boolean modeStarted;

	/**
	 * Indicates if the device is moving or not: 0 when still, 1 when moving
	 */
	volatile int motionState = 1;

	/**
	 * Bits are only ever OR-ed in by setStatus, and resetStatus clears them to 0.
	 */
	private int statusFlags = 1;;
	private float[] gravity;
	float[] accelValues;

	/**
	 * Length of the stillness variance window, in timer ticks. At 30 ms per tick a window spans
	 * about 0.93 s.
	 */
	private int windowSize = 31;;
	private double[] magWindow;
	private int windowIndex;
	/**
	 * Ring of the last 6 magnitudes, read by hasPeakRise.
	 */
	private double[] peakHistory;
	private int peakIndex;

	private double heading;
	private long lastStepTime;
	private int stepTotal;
	private int stepSamples;
	private double baseline;
	private double maxMagnitude;
	private double minMagnitude;
	private double minStepLength;
	private double stepLength;
	private double maxStepLength;
	
	private double stepFactor;

	public interface HeadingListener {
		/**
		 * This method will be called when this MotionSensor estimates that the
		 * user performed a single step. It will include both estimated step
		 * length and also heading information.
		 * 
		 * @param stepLength
		 *            Step length in meters
		 * @param rawHeading
		 *            Raw heading (sensor) - in the phone's perspective
		 * @param heading
		 *            Heading in user's perspective
		 * @param timestamp
		 *            Time of the step in milliseconds
		 */
		public void onHeading(double stepLength, double rawHeading,
				double heading, long timestamp);
	}

	private int lastIndex;
	private float headingOffset;
	/**
	 * Update interval, in milliseconds
	 */
	private final long updateInterval = 30;

	Timer updateTimer;

	/**
	 * Listener (object)
	 */
	private HeadingListener listener;

	/**
	 * Indicates if sensor data is forwarded to the sensor data processor.
	 */
	boolean collectEnabled = true;
	int sampleCount;
	int orientationCount;

	/**
	 * History of the azimuth values of the orientation sensor
	 */
	double[] xHistory;
	int historyLength = 20;

	int historyIndex = 0;

	/**
	 * Indicates if the orientation sensor reports usable azimuth values
	 */
	boolean hasMotion = false;

	/**
	 * Creates a new MotionSensor
	 * 
	 * @param context
	 *            Context that wants to use a MotionSensor
	 * @param listener
	 *            Listener used for step notification
	 */
	public MotionSensor(Context context, HeadingListener listener) {
		this(context, 1);

		this.listener = listener;

	}

	/**
	 * Creates a new MotionSensor
	 * 
	 * @param context
	 *            Context that wants to use a MotionSensor
	 * @param sensorDelay
	 *            Sensor sample rate passed to the SensorManager
	 */
	private MotionSensor(Context context, int sensorDelay) {

		gravity = new float[3];

		accelValues = new float[] { 0, 0, 0 };

		orientationValues = new double[] { 0, 0, 0 };

		magWindow = new double[windowSize];
		windowIndex = 0;

		peakHistory = new double[6];
		peakIndex = 0;
		lastStepTime = 0;

		stepTotal = 0;
		stepSamples = 0;
		baseline = 0.0;
		maxMagnitude = 0.0;
		minMagnitude = 100.0;
		/**
		 * Minimal step length in meters
		 */
		minStepLength = 0.5;
		stepLength = minStepLength;
		/**
		 * Maximum step length in meters
		 */
		maxStepLength = 0.85;

		/**
		 * Step length factor for WEINBERG algorithm step length = K *
		 * Math.sqrt( Math.sqrt( maxMagnitude - minMagnitude ) )
		 */
		stepFactor = 0.42;

		
		lastIndex = -1;
		headingOffset = 0;

		xHistory = new double[historyLength];

		// -1 means no step heading has been computed yet, and getHeading returns it until the
		// first step.
		heading = -1;

		try {
			sensorManager = (SensorManager) context
					.getSystemService(Context.SENSOR_SERVICE);

			this.sensorDelay = sensorDelay;
			// get a reference to the sensors needed
			accelSensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			orientationSensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ORIENTATION);

			if (SensorDataProcessor.isEnabled())
				gyroSensor = sensorManager
						.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
			buildSensorMask();

		} catch (Exception e) {
		}
	}

	private String sensorMask = null;

	/**
	 * Builds a string of '0'/'1' flags telling which of the listed sensor
	 * types the device has.
	 */
	private void buildSensorMask() {
		// Each mapped index is a character position. A device with only an accelerometer and a
		// gyroscope gives "100100000" from API 18. On failure sensorMask stays null.
		try {
			List<Sensor> sensors = sensorManager
					.getSensorList(Sensor.TYPE_ALL);
			Map<Integer, Integer> sensorType = new HashMap<Integer, Integer>();
			sensorType.put(Sensor.TYPE_ACCELEROMETER, 0);
			sensorType.put(Sensor.TYPE_LINEAR_ACCELERATION, 1);
			sensorType.put(Sensor.TYPE_GRAVITY, 2);
			sensorType.put(Sensor.TYPE_GYROSCOPE, 3);
			sensorType.put(Sensor.TYPE_MAGNETIC_FIELD, 4);
			sensorType.put(Sensor.TYPE_ROTATION_VECTOR, 5);
			sensorType.put(Sensor.TYPE_PRESSURE, 6);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// 4.3以上
				sensorType.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, 7);
				sensorType.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, 8);
			}
			// The mask has 7 characters before API 18 and 9 from API 18. Positions keep their
			// meaning, but the length differs.
			int anum = sensorType.size();
			char[] cc = new char[anum];

			int i = 0;
			for (; i < anum; i++) {
				cc[i] = '0';
			}

			for (Sensor sor : sensors) {
				int type = sor.getType();
				// Sensor types not in the table are ignored.
				if (sensorType.get(type) == null) {
					continue;
				}

				i = sensorType.get(type);
				if (i >= anum)
					continue;
				cc[i] = '1';
			}

			sensorMask = new String(cc);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * True if any stored azimuth is above 1e-7. An all-zero history means the orientation sensor
	 * gives no usable azimuth.
	 */
	final boolean hasVariation() {
		boolean hv = false;

		for (int i = 0; i < historyLength; i++) {
			if (xHistory[i] > 0.0000001d) {
				hv = true;
				break;
			}
		}

		return hv;
	}

	final void detectStep() {

		// The same 20-sample gate is used by getStepCount and getStatus.
		if (sampleCount < 20) {
			return;
		}

		if (!this.running)
			return;

		long currentTime = System.currentTimeMillis();
		// Snapshot of the shared arrays, which the sensor callback thread updates concurrently.
		float[] values = new float[3];
		double[] orientation = new double[3];

		System.arraycopy(accelValues, 0, values, 0, 3);
		System.arraycopy(orientationValues, 0, orientation, 0, 3);

		double magnitude = Math.sqrt(values[0] * values[0] + values[1]
				* values[1] + values[2] * values[2]);
		// Push to moving average window
		magWindow[windowIndex] = magnitude;
		this.addPeak(magnitude);

		// Keep track of max and min readings since last step
		stepSamples++;

		// The extremes since the last step feed the step length estimate.
		if (magnitude > maxMagnitude)
			maxMagnitude = magnitude;
		else if (magnitude < minMagnitude)
			minMagnitude = magnitude;

		// Update moving average window
		windowIndex++;

		// The variance is checked once per full window, every 31 ticks.
		if (windowIndex == windowSize) {
			windowIndex = 0;

			double var = variance(magWindow);

			// Stillness needs two things: the event handler already judged the device still, and
			// the window variance is below 0.3. Otherwise the state is forced back to moving.
			if (this.motionState == 0
					&& var < 0.3) {
				// Device has stayed still
				this.setStatus(0);
				this.motionState = 0;
			} else {
				// Device might be moving
				this.setStatus(1);
				this.motionState = 1;
			}
		}

		// A step needs the minimum interval since the last one and a large
		// enough change in the recent magnitudes
		if (currentTime - lastStepTime > this.minStepIntervalMs
				&& this.hasPeakRise(this.stepThreshold)) {
			// Step detected, increase step count
			stepTotal++;

			// Step detected, update last step time
			lastStepTime = currentTime;

			double rawHeading = orientation[0];
			double stepHeading = orientation[0];

			// Set whenever the processor path runs, even if it fell back to the sensor azimuth, so
			// the step is still reported.
			boolean usingGDInfo = false;
			if (this.collectEnabled && this.indoorMode
					&& SensorDataProcessor.isEnabled()) {
				double[] go = SensorDataProcessor.getOrientation();
				double g = go[0];
				// A NaN or negative heading from the processor falls back to the smoothed
				// orientation azimuth.
				if (Double.isNaN(g) == false && g >= 0) {
					stepHeading = g;
				} else {
					stepHeading = orientation[0];
				}
				usingGDInfo = true;

			}

			// With 40 or more samples since the last step (about 1.2 s), the minimum length is
			// used. Example: a range of 4 gives 0.42 * 4^0.25 ≈ 0.59 m, a range of 16 gives 0.84
			// m, and ranges above about 16.8 clamp to 0.85 m.
			if (stepSamples < 40 && stepSamples > 0) {

				stepLength = stepFactor
						* Math.sqrt(Math.sqrt(maxMagnitude - minMagnitude));

				if (stepLength > maxStepLength) {
					stepLength = maxStepLength;
				} else if (stepLength < minStepLength) {
					stepLength = minStepLength;
				}
			} else {
				stepLength = minStepLength;
			}

			stepHeading = stepHeading + headingOffset;

			// One wrap brings the sum back into range, e.g. 350 + 20 = 370 becomes 10.
			if (stepHeading > 360)
				stepHeading = stepHeading - 360;
			else if (stepHeading < 0)
				stepHeading = stepHeading + 360;

			// The current sample counts as the first sample of the next step.
			stepSamples = 1;
			maxMagnitude = magnitude;
			minMagnitude = magnitude;

			heading = stepHeading;

			// Steps are reported only when the azimuth varies or the processor path supplied the
			// heading.
			if (hasMotion || usingGDInfo == true) {
				listener.onHeading(stepLength, rawHeading, heading, currentTime);
			}
		}
	}

	/**
	 * Compute the variance of the specified window values.
	 * 
	 * 样本方差
	 * 
	 * @param window
	 *            the window.
	 * @return the variance.
	 */
	private double variance(double[] window) {

		int end = window.length;
		double w = 0.0d;
		double avg = 0.0d;
		for (double value : window) {
			w += value;
		}
		avg = w / end;

		double var = 0.0d;
		for (double value : window) {
			var += (value - avg) * (value - avg);
		}

		// Sample variance divides by n - 1, which is 30 for the 31-sample window.
		return var / (end - 1);

	}

	/**
	 * Moves oangle toward angle by fraction d along the shorter arc. Example: 350 toward 10 with d
	 * 0.7 gives 350 + 0.7 * 20 = 364, which is not wrapped.
	 */
	final double smoothAngle(double oangle, double angle, double d) {
		double a0 = oangle;
		double a1 = angle;
		double a2 = a1 - a0;

		if (a2 < -180)
			a2 += 360;
		else if (a2 > 180)
			a2 -= 360;

		return a0 + d * a2;
	}

	/**
	 * peakIndex always points at the slot to overwrite next, so the newest value sits at peakIndex
	 * - 1.
	 */
	private void addPeak(double peak) {
		peakHistory[peakIndex % 6] = peak;

		peakIndex++;
		peakIndex = peakIndex % 6;
	}

	/**
	 * True when any of the 5 older magnitudes exceeds the newest by more than threshold, i.e. a
	 * drop from a recent peak. The added 6s keep every index non-negative before the modulo.
	 */
	private boolean hasPeakRise(double threshold) {
		int l = 6 - 1;

		for (int i = 1; i <= l; i++) {
			// Earlier value in the history
			double newer = peakHistory[(peakIndex - 1 + 6
					- i + 6)
					% 6];

			// Compare with the latest value
			if (newer
					- peakHistory[(peakIndex - 1 + 6)
							% 6] > threshold)
				return true;
		}

		return false;
	}

	private synchronized void setStatus(int status) {
		statusFlags |= status;
	}

	/**
	 * Minimum step interval, in milliseconds (lesser intervals are not
	 * considered steps)
	 */
	private int minStepIntervalMs = 440;

	/**
	 * Minimum threshold to constitute a peak
	 */
	private double stepThreshold = 1.6;

	private int sensorDelay;

	/**
	 * Sensor event handler
	 */
	public SensorEventListener sensorListener = new SensorEventHandler(this);

	/**
	 * Updates the low-pass gravity estimate and returns the acceleration with
	 * gravity removed.
	 */
	final float[] removeGravity(float value1, float value2, float value3) {

		// The gravity estimate starts at 0 and keeps 80% of its previous value. With constant
		// input, 0.8^20 ≈ 1.2% of gravity is still left in the output after 20 samples.
		float[] gravityLinearAccelration = new float[3];

		// Isolate the force of gravity with the low-pass filter.
		gravity[0] = 0.8f * gravity[0] + (1 - 0.8f) * value1;
		gravity[1] = 0.8f * gravity[1] + (1 - 0.8f) * value2;
		gravity[2] = 0.8f * gravity[2] + (1 - 0.8f) * value3;

		// Remove the gravity contribution with the high-pass filter.
		gravityLinearAccelration[0] = value1 - gravity[0];
		gravityLinearAccelration[1] = value2 - gravity[1];
		gravityLinearAccelration[2] = value3 - gravity[2];

		return gravityLinearAccelration;
	}

	public void start() {
		if (!running) {

			if (accelSensor != null) {

				try {
					sensorManager.registerListener(sensorListener,
							accelSensor, sensorDelay);
				} catch (Exception ee) {
					this.collectEnabled = false;
				}
				this.updateTimer = new Timer("UpdateData", false);
				UpdateTask updateTask = new UpdateTask(this);

				// The first tick comes 500 ms after start, then one every 30 ms. The timer thread
				// is not a daemon, so stop() has to cancel it.
				updateTimer.schedule(updateTask, (long) 500, this.updateInterval);

				// running becomes true only when an accelerometer exists. Without one, stop() does
				// nothing and detectStep returns early.
				running = true;

			}

			if (orientationSensor != null) {
				try {
					sensorManager.registerListener(sensorListener,
							orientationSensor, sensorDelay);
				} catch (Exception ee) {
					this.collectEnabled = false;
				}
			}

		}
	}

	public void stop() {
		if (running) {
			running = false;
			try {
				sensorManager.unregisterListener(sensorListener);
			} catch (Exception ee) {
			}

			updateTimer.cancel();
			updateTimer.purge();
			updateTimer = null;

			// Lets the next setIndoorMode(true) run its one-time step again.
			this.modeStarted = false;

			if (SensorDataProcessor.isEnabled()) {
				SensorDataProcessor.stop();
			}
		}
	}

	/**
	 * Returns -1 until 20 accelerometer samples have arrived.
	 */
	public synchronized int getStepCount() {
		if (sampleCount < 20) {
			return -1;
		}
		return stepTotal;
	}

	/**
	 * Resets sensor status
	 */
	public synchronized void resetStatus() {
		statusFlags = 0;
	}

	public boolean isIndoorMode() {
		return indoorMode;
	}

	protected String getSensorMask() {
		return this.sensorMask;
	}

	public double getHeading() {
		return heading;
	}

	public synchronized int getStatus() {
		if (sampleCount < 20) {
			// Reports 1 (moving) until 20 samples have arrived.
			return 1;
		}
		return statusFlags;
	}

	public void setIndoorMode(boolean indoorMode) {
		this.indoorMode = indoorMode;

		// Runs once per start/stop cycle: entering indoor mode turns forwarding to the processor on.
		if (indoorMode && !this.modeStarted) {
			this.collectEnabled = true;
			this.modeStarted = true;
		}
	}

}
