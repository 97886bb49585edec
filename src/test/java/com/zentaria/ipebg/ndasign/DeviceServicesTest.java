/*
 * Checks two device-facing helpers on their own: the location service, which writes an address
 * into shared preferences, and the face SDK's image and camera preview utilities. The class does
 * not extend AppTest, so the location test calls freshApp itself, and tearDown clears the
 * preferences singleton and the FileProvider paths after each test.
 */
package com.zentaria.ipebg.ndasign;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;

import com.baidu.idl.face.platform.e.ImageUtils;
import com.baidu.idl.face.platform.e.PreviewSizeUtils;
import com.zentaria.ipebg.ndasign.utils.ServiceManager;
import com.zentaria.ipebg.ndasign.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.zentaria.ipebg.ndasign.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {
    @After
    public void tearDown() throws Exception {
        forgetApp();
    }

    @Test
    public void locationServiceStoresTheFixOrTheFallback() throws Exception {
        freshApp();
        // Right after start-up, before any provider is enabled, location_address already holds a
        // default address with coordinates 30 and 120.
        assertEquals("示例省示例市示例区示例路附近,纬度：30.000000经度：120.000000", SpUtils.getInstance(app()).get("location_address", ""));

        LocationManager manager = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.25);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        // With GPS enabled and a last known position of 31.25, 121.5, restarting the service
        // stores only the coordinates, printed without the six-decimal padding of the default.
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ServiceManager.getInstance(app()).stopLocation();
        ServiceManager.getInstance(app()).startLocation();
        assertEquals("纬度：31.25经度：121.5", SpUtils.getInstance(app()).get("location_address", ""));
    }

    @Test
    public void faceImageUtilitiesScaleEncodeAndPickPreviewSizes() {
        // An 800x400 bitmap fitted into 200x200 keeps its 2:1 ratio and becomes 200x100; rotating
        // it by 90 makes it 400 wide.
        Bitmap photo = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        Bitmap fitted = ImageUtils.fitBitmap(photo, 200, 200);
        assertEquals(200, fitted.getWidth());
        assertEquals(100, fitted.getHeight());
        Bitmap turned = ImageUtils.rotateBitmap(90, photo);
        assertEquals(400, turned.getWidth());
        String jpeg = ImageUtils.encodeJpegBase64(photo);
        assertTrue(Base64.decode(jpeg, Base64.DEFAULT).length > 0);
        // Five bytes hash to 0x01020304, the first four bytes read big-endian, so the fifth has no
        // effect here.
        assertEquals(0x01020304, ImageUtils.hashBytes(new byte[]{1, 2, 3, 4, 5}));
        assertEquals(3, ImageUtils.createRgbBitmap(org.robolectric.RuntimeEnvironment.getApplication(), 3, 2, new int[6]).getWidth());

        Camera.Parameters parameters = Camera.open().getParameters();
        Shadows.shadowOf(parameters).initSupportedPreviewSizes();
        Shadows.shadowOf(parameters).addSupportedPreviewSize(1920, 1080);
        Shadows.shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        Shadows.shadowOf(parameters).addSupportedPreviewSize(640, 640);
        // For a 720x1280 portrait screen, 1280x720 is expected rather than the larger 1920x1080 or
        // the square 640x640.
        Point best = PreviewSizeUtils.findBestPreviewSize(parameters, new Point(720, 1280));
        assertEquals(new Point(1280, 720), best);
    }
}
