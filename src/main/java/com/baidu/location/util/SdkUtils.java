/*
 * Holds static helpers and shared tuning state for the location SDK: a local timestamp, the
 * device's first usable IPv4 or IPv6 address, storage directories (created as a side effect), and
 * the query string for a location request built from cell, Wi-Fi and fix data. Building a request
 * also sets the static locationType from the fix's speed, sceneType and Wi-Fi scan figures, so
 * read locationType only after buildRequestString returns. Other helpers turn device state into
 * request parameters, parse an integer between two tags, hash a file and check an RSA signature.
 * All public static fields are mutable and unsynchronized, so any class can change them at any
 * time.
 */
package com.baidu.location.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.location.Jni;
import com.baidu.location.LocationResult;
import com.baidu.location.LocationApplication;
import com.baidu.location.data.CellData;
import com.baidu.location.data.NetworkState;
import com.baidu.location.data.CellStore;
import com.baidu.location.data.LocationFormatter;
import com.baidu.location.core.CacheManager;
import com.baidu.common.security.codec.util.TextCodec;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;

public class SdkUtils {
        public static int retryLimitA = 10;
        public static int hexRadix = 16;
        public static int maxCount = 100;
        /**
         * Written on every call of the six-argument buildRequestString, which sets it to 1, 2 or
         * 3; 3 is also its fallback value there.
         */
        public static int locationType = 3;

        public static double lastLongitude = 0.0;
        public static double lastLatitude = 0.0;
        public static double lastRadius = 0.0;
        public static int scanCount = 0;
        public static int retryLimit = 3;

        public static boolean sdkActive = false;
        public static String authPrefix = "";
        public static boolean uploadEnabled = true;
        public static String endpointUrl = "http://loc.map.baidu.com/sdk_ep.php";
        public static boolean debugMode = false;
        public static boolean locked = false;
        public static int failCount = 0;
        public static int successCount = 0;
        /**
         * Seven minutes in milliseconds, which is 420000.
         */
        public static int uploadIntervalMs = 7 * 60 * 1000;
        public static boolean useGps = true;
        public static boolean useWifi = true;
        public static int minWifiCount = 20;
        public static int maxWifiAge = 300;
        public static int maxScanSize = 1000;
        public static int maxDistance = Integer.MAX_VALUE;
        public static long longIntervalMs = 15 * 60 * 1000;
        public static long mediumIntervalMs = 7 * 60 * 1000;
        public static long shortIntervalMs = 3 * 60 * 1000;
        public static long lastUploadTime = 0L;
        public static long minIntervalSec = 15;
        public static long scanIntervalMs = 5 * 60 * 1000;
        public static int minScanIntervalMs = 1000;
        public static int wifiScanCount = 0;
        public static int gpsTimeoutMs = 30000;
        public static int networkTimeoutMs = 30000;
        public static float gpsMinSpeed = 10.0f;
        /**
         * walkSpeed and driveSpeed are compared with Location.getSpeed() in buildRequestString, so
         * they are in metres per second.
         */
        public static float walkSpeed = 6.0f;
        public static float driveSpeed = 10.0f;
        /**
         * wifiLowCount and wifiHighCount are upper limits on the Wi-Fi scan count in the walk and
         * drive tests of buildRequestString.
         */
        public static int wifiLowCount = 60;
        public static int wifiHighCount = 70;
        /**
         * In buildRequestString, a Wi-Fi signal strength above this value allows type 2 even when
         * the scan count is high.
         */
        public static int changeThreshold = 6;
        private static String sdkUrl = "http://loc.map.baidu.com/sdk.php";
        private static String userErrUrl = "http://loc.map.baidu.com/user_err.php";
        private static String oqurUrl = "http://loc.map.baidu.com/oqur.php";
        private static String tcuUrl = "http://loc.map.baidu.com/tcu.php";
        private static String rtbuUrl = "http://loc.map.baidu.com/rtbu.php";
        private static String iofdUrl = "http://loc.map.baidu.com/iofd.php";
        private static String wlocUrl = "http://loc.map.baidu.com/wloc";

        public static double lastHeading = 0.0;
        public static byte[] keyBytes = null;
        public static float accelThresholdA = 2.2f;
        public static float accelThresholdB = 2.3f;
        public static float accelThresholdC = 3.8f;
        public static int minRssi = 70;
        public static int maxRssi = 120;
        public static float turnAngleA = 2.0f;
        public static float turnAngleB = 10.0f;
        public static float distanceStepA = 50.0f;
        public static float distanceStepB = 200.0f;
        public static float smoothingFactor = 0.9f;
        public static float confidenceFloor = 0.5f;
        public static float lastSpeed = 0.0f;
        public static float noiseLevel = 0.1f;
        public static int stillCountLimit = 30;
        public static int stillCount = 0;
        public static boolean wifiEnabled = false;
        public static boolean cacheEnabled = false;
        public static boolean offlineMode = false;
        public static boolean gpsActive = false;
        public static String coordType = "gcj02";
        public static int minSignalLevel = 2;
        public static int signalLevelLimit = 7;
        public static int signalCountLimit = 20;
        public static boolean networkActive = false;
        public static boolean logEnabled = false;
        public static int bufferLimit = 10000;
        public static boolean scanningActive = false;
        /**
         * Read by buildRequestString. 0 selects the short location format, 0 or 1 allow
         * locationType 1, and 0, 1 or 3 allow type 2.
         */
        public static int sceneType = 0;
        public static String secureSdkUrl = "https://loc.map.baidu.com/sdk.php";
        public static String proxyMode = "no";
        public static int errorCode = 0;
        public static float scaleFactor = 1.1f;

        public SdkUtils()
        {
        }

        /**
         * Returns local time as "yyyy-MM-dd HH:mm:ss" on a 24-hour clock. The Calendar fields are
         * read by number: 5 day of month, 1 year, 2 month, 11 hour of day, 12 minute, 13 second.
         * Month is zero-based, so January reads 0 and prints as "01". A fixed locale keeps the
         * output the same whatever the device's default locale is.
         */
        public static String formatTimestamp()
        {
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(5);
                int year = calendar.get(1);
                int month = calendar.get(2) + 1;
                int hour = calendar.get(11);
                int minute = calendar.get(12);
                int second = calendar.get(13);
                return String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d:%02d", new Object[] {
                                Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second)
                        });
        }

        public static String getIpv4Hex()
        {
                try {
                        for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements(); ) {
                                NetworkInterface nif = interfaces.nextElement();
                                for (Enumeration<InetAddress> addresses = nif.getInetAddresses(); addresses.hasMoreElements(); ) {
                                        InetAddress addr = addresses.nextElement();
                                        if (!addr.isLoopbackAddress() && (addr instanceof Inet4Address)) {
                                                byte[] values = addr.getAddress();
                                                String result = "";
                                                for (int i = 0; i < values.length; i++) {
                                                        // Java bytes are signed, so masking maps them to
                                                        // 0..255. The byte -64 becomes 192 and prints as
                                                        // "c0" rather than a negative value.
                                                        String hex = Integer.toHexString(values[i] & 0xFF);
                                                        if (hex.length() == 1) {
                                                                hex = "0" + hex;
                                                        }
                                                        result = result + hex;
                                                }
                                                return result;
                                        }
                                }
                        }
                }
                catch (Exception e) {
                }
                return null;
        }

        /**
         * Returns the current value of the private tcuUrl field.
         */
        public static String getTcuUrl()
        {
                return tcuUrl;
        }

        /**
         * This address is fixed in code, unlike the field-backed URLs above.
         */
        public static String getRecoverUrl()
        {
                return "https://daup.map.baidu.com/cltr/rcvr";
        }

        public static String getSdkUrl()
        {
                return sdkUrl;
        }

        /**
         * Returns the external storage root, not the tempdata folder, when storage is mounted.
         * Creating baidu/tempdata under that root is a side effect. Returns null when storage is
         * not mounted or any step throws.
         */
        public static String getSdCardPath()
        {
                try {
                        if (Environment.getExternalStorageState().equals("mounted")) {
                                String path = Environment.getExternalStorageDirectory().getPath();
                                String tempDataDir = path + "/baidu/tempdata";
                                File tempDataDirFile = new File(tempDataDir);
                                if (!tempDataDirFile.exists()) {
                                        tempDataDirFile.mkdirs();
                                }
                                return path;
                        }
                }
                catch (Exception e) {
                }
                return null;
        }

        /**
         * Rebuilds the same subpath getSdCardPath creates, so it names that folder. A null root
         * gives null here too.
         */
        public static String getTempDataDir()
        {
                String sdCard = getSdCardPath();
                if (sdCard == null) return null;
                return sdCard + "/baidu/tempdata";
        }

        /**
         * Resolves the lldt folder inside the app's private files directory, creating it if
         * absent, and returns its absolute path. Returns null if the context lookup or folder
         * creation throws.
         */
        public static String getLldtDir()
        {
                try {
                        File lldtFile = new File(LocationApplication.getContext().getFilesDir() + File.separator + "lldt");
                        if (!lldtFile.exists()) {
                                lldtFile.mkdirs();
                        }
                        return lldtFile.getAbsolutePath();
                }
                catch (Exception e) {
                        return null;
                }
        }

        /**
         * Creates baidu/tempdata inside the private files directory but returns the files
         * directory itself. The separator plus the leading slash yields a doubled slash, which
         * java.io.File normalizes away.
         */
        public static String getFilesDirPath()
        {
                try {
                        File filesFile = new File(LocationApplication.getContext().getFilesDir() + File.separator + "/baidu/tempdata");
                        if (!filesFile.exists()) {
                                filesFile.mkdirs();
                        }
                        return LocationApplication.getContext().getFilesDir().getPath();
                }
                catch (Exception e) {
                        return null;
                }
        }

        /**
         * Returns the text form of the first non-loopback IPv6 address that does not start with
         * "fe80:", so link-local addresses are skipped. Unlike getIpv4Hex it returns an empty
         * string, not null, when none is found or anything is thrown.
         */
        public static String getIpv6Address()
        {
                try {
                        for (Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces(); interfaces.hasMoreElements(); ) {
                                NetworkInterface nif = interfaces.nextElement();
                                for (Enumeration<InetAddress> addresses = nif.getInetAddresses(); addresses.hasMoreElements(); ) {
                                        InetAddress addr = addresses.nextElement();
                                        if (!addr.isLoopbackAddress() && (addr instanceof Inet6Address)
                                            && addr.getHostAddress() != null && !addr.getHostAddress().startsWith("fe80:")) {
                                                return addr.getHostAddress();
                                        }
                                }
                        }
                }
                catch (Throwable t) {
                }
                return "";
        }

        /**
         * Same as the full overload with fullWifiScan false, so a type-0 request uses the normal
         * Wi-Fi string.
         */
        public static String buildRequestString(CellData cellData, NetworkState networkState, Location location, String extraParams, int requestType) {
                return buildRequestString(cellData, networkState, location, extraParams, requestType, false);
        }

        /**
         * Appends pieces in a fixed order: cell, Wi-Fi, location, provider parameters,
         * extraParams, "&bc=" value, then extra cell data. Each piece is added only when non-null.
         * After the string is fixed, this method classifies the situation into the static
         * locationType as a side effect.
         */
        public static String buildRequestString(CellData cellData, NetworkState networkState, Location location, String extraParams, int requestType, boolean fullWifiScan) {
                StringBuffer buffer = new StringBuffer(1024);
                String cellStr = "";
                if (cellData != null) {
                        cellStr = CellStore.getInstance().toQueryString(cellData);
                        if (cellStr != null) {
                                buffer.append(cellStr);
                        }
                }
                if (networkState != null) {
                        String wifiStr = "";

                        // Only request type 0 uses the normal or full Wi-Fi form, chosen by
                        // fullWifiScan. Every other type gets the brief form.
                        if (requestType == 0) {
                                if (fullWifiScan) {
                                        wifiStr = networkState.toFullQueryString();
                                } else {
                                        wifiStr = networkState.toQueryString();
                                }
                        } else {
                                wifiStr = networkState.toBriefQueryString();
                        }
                        if (wifiStr != null) {
                                buffer.append(wifiStr);
                        }
                }
                if (location != null) {
                        String scrubbedStr = "";
                        // The extended location form is used only when neither sceneType nor
                        // requestType is 0.
                        if (sceneType == 0 || requestType == 0) {
                                scrubbedStr = LocationFormatter.toQueryString(location);
                        } else {
                                scrubbedStr = LocationFormatter.toExtendedQueryString(location);
                        }
                        if (scrubbedStr != null) {
                                buffer.append(scrubbedStr);
                        }
                }
                boolean isRequest = (requestType == 0);
                String disableGpsStr = "";
                // The provider is told only whether this is a type-0 request, not the exact type.
                disableGpsStr = RequestParamProvider.getInstance().getParams(isRequest);
                if (disableGpsStr != null) {
                        buffer.append(disableGpsStr);
                }
                if (extraParams != null) {
                        buffer.append(extraParams);
                }
                String bcStr = "";
                bcStr = CacheManager.getInstance().getBcParam();
                // An empty or null value adds nothing, not even the "&bc=" key.
                if (!TextUtils.isEmpty(bcStr)) {
                        buffer.append("&bc=");
                        buffer.append(bcStr);
                }
                String cellHexStr = "";
                if (cellData != null) {
                        // The extra cell string is appended last and only if the total stays under
                        // 750 characters. For example, a 700-character buffer plus a 60-character
                        // extra gives 760, so the extra is dropped and earlier parts stay whole.
                        cellHexStr = CellStore.getInstance().toExtraQueryString(cellData);
                        if (cellHexStr != null && cellHexStr.length() + buffer.length() < 750) {
                                buffer.append(cellHexStr);
                        }
                }
                // The returned string is final from here on. The remaining code only sets
                // locationType and never changes the result.
                String resultStr = buffer.toString();
                try {
                        if (location != null && networkState != null) {
                                float speedMetersPerSec = location.getSpeed();
                                int currentSceneType = sceneType;
                                // This local scanCount shadows the static field of the same name;
                                // the field is not read or changed here.
                                int scanCount = networkState.getScanCount();
                                int wifiSignalStrength = networkState.getSignalStrength();
                                boolean hasWifi = networkState.hasWifi();
                                // Type 1 needs speed below walkSpeed (6 m/s by default) in scene 0
                                // or 1, plus a scan count below wifiLowCount or hasWifi. For
                                // example, speed 2, scene 0, scan count 80 and no Wi-Fi fails
                                // here. It then passes the next test, because 2 < 10 and a signal
                                // strength of 7 exceeds 6, giving type 2.
                                if (speedMetersPerSec < walkSpeed && (currentSceneType == 1 || currentSceneType == 0)) {
                                        if (scanCount < wifiLowCount || hasWifi) {
                                                locationType = 1;
                                                return resultStr;
                                        }
                                }
                                if (speedMetersPerSec < driveSpeed && (currentSceneType == 1 || currentSceneType == 0 || currentSceneType == 3)) {
                                        if (scanCount < wifiHighCount || wifiSignalStrength > changeThreshold) {
                                                locationType = 2;
                                                return resultStr;
                                        }
                                }
                                // Reached when both tests fail, for example at 12 m/s, or in a
                                // scene other than 0, 1 or 3.
                                locationType = 3;
                                return resultStr;
                        }
                        // A missing location or network state always gives type 3.
                        locationType = 3;
                }
                catch (Exception e) {
                        // If any getter throws, the type falls back to 3 and the already built
                        // string is still returned.
                        locationType = 3;
                }
                return resultStr;
        }

        /**
         * Joins authPrefix and the payload with a single ";" before passing the whole string to
         * Jni.encode.
         */
        public static String encodeWithPrefix(String str) {
                return Jni.encode(authPrefix + ";" + str);
        }

        /**
         * Builds "&per=" followed by three flags for coarse location, fine location and phone
         * state, in that order, separated by "|". For example, "&per=1|1|0" means phone state is
         * not granted.
         */
        public static String getPermissionParams(Context context)
        {
                StringBuilder sb = new StringBuilder();
                sb.append("&per=");
                sb.append(hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)).append("|");
                sb.append(hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)).append("|");
                sb.append(hasPermission(context, Manifest.permission.READ_PHONE_STATE));
                return sb.toString();
        }

        /**
         * Returns true if any known network, not only the active one, reports CONNECTED. Returns
         * false when the service is unavailable or the list is null or empty.
         */
        public static boolean isNetworkConnected(Context context) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                        NetworkInfo[] infos = cm.getAllNetworkInfo();
                        if (infos != null) {
                                for (int i = 0; i < infos.length; i++) {
                                        if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                                                return true;
                                        }
                                }
                        }
                }
                return false;
        }

        /**
         * Returns 1 when airplane mode is on and 0 when it is off or the setting is absent.
         * Returns 2 only when reading the setting throws.
         */
        public static int getAirplaneMode(Context context) {
                int val = 2;
                try {
                        val = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0);
                }
                catch (Exception e) {
                }
                return val;
        }

        /**
         * Returns -2 below KitKat, so callers can tell an unsupported platform from a missing or
         * unreadable setting, which gives -1. Otherwise it returns the raw location_mode value.
         */
        public static int getLocationMode(Context context) {
                int mode = -1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                                mode = Settings.Secure.getInt(context.getContentResolver(), "location_mode", -1);
                        }
                        catch (Exception e) {
                        }
                } else {
                        mode = -2;
                }
                return mode;
        }

        /**
         * Gives "&netc=" plus the ConnectivityManager type of the active network, such as 1 for
         * Wi-Fi or 0 for mobile. Gives -1 when there is no context, no available active network,
         * or an exception.
         */
        public static String getNetworkTypeParam(Context context) {
                int type = -1;
                try {
                        if (context != null) {
                                NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                                if (info != null && info.isAvailable()) {
                                        type = info.getType();
                                }
                        }
                }
                catch (Exception e) {
                }
                StringBuilder sb = new StringBuilder();
                sb.append("&netc=");
                sb.append(type);
                return sb.toString();
        }

        /**
         * Parses the integer between the first startTag and the next endTag after it. For example,
         * "a<v>42</v>" with "<v>" and "</v>" gives 42. Every failure returns Integer.MIN_VALUE:
         * null or empty input, a missing tag, empty text, or text that does not parse, such as "
         * 42". A real MIN_VALUE therefore cannot be told apart from a failure.
         */
        public static int parseIntBetween(String s, String startTag, String endTag) {
                String numStr = null;
                int result;
                if (s == null || s.equals("")) return Integer.MIN_VALUE;

                int startIdx = s.indexOf(startTag);
                if (startIdx == -1) return Integer.MIN_VALUE;

                startIdx += startTag.length();
                int endIdx = s.indexOf(endTag, startIdx);
                if (endIdx == -1) return Integer.MIN_VALUE;

                numStr = s.substring(startIdx, endIdx);
                if (numStr == null || numStr.equals("")) return Integer.MIN_VALUE;

                try {
                        result = Integer.parseInt(numStr);
                } catch (NumberFormatException e) {
                        result = Integer.MIN_VALUE;
                }
                return result;
        }

        /**
         * Hashes the file in 1 KB chunks with the named MessageDigest algorithm, such as "MD5",
         * and returns lowercase hex. Returns null when the path is not a regular file, the
         * algorithm is unknown, or reading fails.
         */
        public static String getFileDigest(File file, String algorithm) {
                if (!file.isFile()) {
                        return null;
                }

                MessageDigest digester;
                byte[] buffer = new byte[1024];
                int bytesRead, readOffset;
                try {
                        digester = MessageDigest.getInstance(algorithm);
                        FileInputStream stream = new FileInputStream(file);
                        while (true) {
                                bytesRead = stream.read(buffer, 0, 1024);
                                if (bytesRead == -1) {
                                        break;
                                }
                                // Each read fills the buffer from index 0, so only the first
                                // bytesRead bytes are fed to the digest and stale bytes from a
                                // longer earlier read are ignored.
                                readOffset = 0;
                                digester.update(buffer, readOffset, bytesRead);
                        }
                        stream.close();
                } catch (Exception ex) {
                        ex.printStackTrace();
                        return null;
                }
                byte[] digest = digester.digest();
                // Zero-padded to two hex digits a byte, so leading zeros are kept.
                return String.format("%0" + (digest.length * 2) + "x", new BigInteger(1, digest));
        }

        /**
         * The key and signature arrive as text and are decoded by TextCodec into bytes. The key
         * must be an X.509 SubjectPublicKeyInfo for RSA. Verification uses SHA1withRSA over data's
         * bytes in the platform default charset. Any exception, including one caused by a null
         * argument, yields false.
         */
        public static boolean verifySignature(String data, String signature, String publicKey) {
                boolean verified;
                try {
                        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                        byte[] pubKeyData = TextCodec.decode(publicKey.getBytes());
                        PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(pubKeyData));
                        Signature sig = Signature.getInstance("SHA1WithRSA");
                        sig.initVerify(pubKey);
                        sig.update(data.getBytes());
                        byte[] signatureData = TextCodec.decode(signature.getBytes());
                        verified = sig.verify(signatureData);
                } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                }
                return verified;
        }

        /**
         * Success means a result code from 101 to 199 inclusive, or exactly 62; 100 and 200 do not
         * count.
         */
        public static boolean isSuccessCode(LocationResult result) {
                int code = result.getResultCode();
                return (code > 100 && code < 200) || code == 62;
        }

        /**
         * Returns an int rather than a boolean so it can be written straight into
         * getPermissionParams' query string. A check that throws counts as granted, since result
         * keeps its initial 1.
         */
        public static int hasPermission(Context context, String permission) {
                int result = 1;  // default: granted
                try {
                        int res = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
                        if (res != PackageManager.PERMISSION_GRANTED) {
                                result = 0;
                        }
                }
                catch (Exception e)
                {
                }

                if (result != 0) {
                        return 1;
                } else {
                        return 0;
                }
        }
}
