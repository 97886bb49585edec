/*
 * Robolectric tests for the location SDK's helpers, its indoor position tracker and its motion
 * sensor. Each test builds its own inputs (strings, a cache file, a fresh RSA key pair, fixes and
 * synthetic sensor events) and checks results against values worked out by hand. The sensor test
 * pushes events straight into the sensor's listener field instead of through hardware.
 */
package com.baidu.location.indoor;

import android.content.Context;
import android.hardware.Sensor;
import android.location.Location;
import android.util.Base64;

import com.baidu.location.LocationResult;
import com.baidu.location.util.SdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LocationFragmentsTest {

    @Test
    public void sdkUtilsHelpers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The digits found between the two markers are parsed as an int.
        assertEquals(42, SdkUtils.parseIntBetween("a<n>42</n>", "<n>", "</n>"));
        java.io.File file = new java.io.File(context.getCacheDir(), "a.txt");
        java.nio.file.Files.write(file.toPath(), "a".getBytes(StandardCharsets.UTF_8));
        // The expected value is the lowercase hex MD5 of the one-byte file written above.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", SdkUtils.getFileDigest(file, "MD5"));
        assertEquals(context.getFilesDir().getPath(), SdkUtils.getFilesDirPath());
        LocationResult fix = new LocationResult(null);
        assertFalse(SdkUtils.isSuccessCode(fix));

        Location location = new Location("gps");
        location.setLatitude(31.2);
        location.setLongitude(121.5);
        String request = SdkUtils.buildRequestString(null, null, location, "&prod=test", 0);
        // Longitude comes before latitude in the ll pair; the message argument prints the whole
        // request if the check fails.
        assertTrue(request, request.contains("&ll=121.5|31.2"));
        String encoded = SdkUtils.encodeWithPrefix("&prod=test");
        // Only the tail is checked: after URL-safe Base64 decoding, the input follows a semicolon.
        assertTrue(new String(Base64.decode(encoded, Base64.URL_SAFE), StandardCharsets.UTF_8).endsWith(";&prod=test"));

        // A fresh key pair signs the payload; the signature and the encoded public key go in as
        // Base64 without line breaks, and the same signature must fail for other text.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA1WithRSA");
        signer.initSign(keys.getPrivate());
        signer.update("payload".getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        assertTrue(SdkUtils.verifySignature("payload", signature, publicKey));
        assertFalse(SdkUtils.verifySignature("tampered", signature, publicKey));
    }

    @Test
    public void indoorTrackerSmoothsNearFixesAndJumpsToFarOnes() {
        IndoorLocationTracker tracker = new IndoorLocationTracker();
        tracker.onLocation(fix(31.20000, 121.50000));
        tracker.onLocation(fix(31.20002, 121.50000));
        // Two fixes 0.00002 degree apart, about 2 m, are averaged to their midpoint.
        assertEquals(31.20001, tracker.reportLocation.getLatitude(), 1e-9);
        tracker.onLocation(fix(31.30000, 121.50000));
        // A fix 0.1 degree away, about 11 km, is taken as it is instead of averaged.
        assertEquals(31.30000, tracker.reportLocation.getLatitude(), 1e-9);
        tracker.stop();
        assertFalse(tracker.isActive());
        assertNull(tracker.reportLocation);
    }

    private static LocationResult fix(double latitude, double longitude) {
        LocationResult fix = new LocationResult(null);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    @Test
    public void motionSensorCountsStepsAndHeadingFromTheFedSensors() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        android.hardware.SensorManager manager = (android.hardware.SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        org.robolectric.Shadows.shadowOf(manager).addSensor(accelerometer);
        org.robolectric.Shadows.shadowOf(manager).addSensor(orientation);
        double[] lastHeading = {-1};
        MotionSensor sensor = new MotionSensor(RuntimeEnvironment.getApplication(),
                (stepLength, rawHeading, heading, timestamp) -> lastHeading[0] = heading);
        assertEquals(-1, sensor.getStepCount());
        sensor.start();
        for (int i = 0; i < 120; i++) {
            // z swings 6 around 9.8 with a period of 16 samples; at 20 ms per sample that is a 320
            // ms cycle, about 7.5 cycles over the 120 samples.
            float z = 9.8f + (float) (6 * Math.sin(i * Math.PI / 8));
            sensor.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0.5f, 0.5f, z}).setTimestamp(i * 20_000_000L).build());
            sensor.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(orientation)
                    .setValues(new float[]{90f + (i % 3), 0f, 0f}).setTimestamp(i * 20_000_000L).build());
            // Real time passes in step with the 20 ms event timestamps.
            Thread.sleep(20);
        }
        sensor.stop();
        assertTrue(sensor.getStepCount() > 0);
        assertEquals(90.0, sensor.getHeading(), 10.0);
        assertEquals(sensor.getHeading(), lastHeading[0], 1e-9);
    }
}
