/*
 * Decodes, rotates, scales, crops and JPEG/Base64-encodes Android bitmaps, and writes bitmaps or
 * raw bytes to files. The decoding methods first read only the image bounds. calculateSampleRatio
 * and computeSampleSize turn those bounds into a sample size, and after an OutOfMemoryError the
 * decode is retried once with a coarser sample before rotateBitmap turns the result. The encoding
 * methods compress to JPEG in memory and return single-line Base64, or null on failure. Writes go
 * through saveBitmapWithFormat, which deletes a partly written file on error. All methods are
 * static and share no state.
 */
package com.baidu.idl.face.platform.e;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils
{
    public static final int BYTES_PER_KB = 1024;
    private static final int KB_DIVISOR = 1024;

    public static final int ROTATE_0 = 0;
    public static final int ROTATE_90 = 90;
    public static final int ROTATE_180 = 180;
    public static final int ROTATE_270 = 270;
    public static final int ROTATE_360 = 360;

    public static final int BYTES_PER_PIXEL = 4;
    public static final int DEFAULT_SAMPLE_SIZE = 128;
    /**
     * Width threshold for shrinkBitmap: a bitmap this wide or wider is scaled down to exactly this
     * width.
     */
    private static final int MAX_WIDTH = 600;
    private static final int DEFAULT_JPEG_QUALITY = 75;
    private static final int MIN_JPEG_QUALITY = 50;
    private static final int MAX_SIZE_LIMIT = 3000;
    private static final int DEFAULT_QUALITY = 100;
    private static final int DEFAULT_SAVE_QUALITY = 90;

    private static final String TAG = "ImageUtils";
    public static final String JPEG_EXTENSION = "jpg";

    private ImageUtils() {
    }

    /**
     * Returns a down-sampled bitmap rotated by degrees from encoded bytes; data must not be null.
     * Example: a 4000x3000 image on a 1080-wide screen gets sample size 4 (traced at
     * calculateSampleRatio), so about 1000x750 pixels are decoded before rotation.
     */
    public static Bitmap decodeScaledBytes(Context context, byte[] data, float degrees) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decoded = null;
        Bitmap result;
        try {
            // With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
            // allocates no pixels, which is all computeSampleSize needs.
            options.inJustDecodeBounds = true;
            int minSide = Math.min(ScreenUtils2.getDisplayWidth(context), ScreenUtils2.getDisplayHeight(context));
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = ImageUtils.computeSampleSize(options, minSide, 1048576);
            // Must be cleared before the real decode, or the second call would again return no
            // bitmap.
            options.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            result = ImageUtils.rotateBitmap(degrees, decoded);
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
            // The decoded bitmap is already set if the error came from rotation, so it is freed
            // before the retry.
            if((decoded != null) && (!decoded.isRecycled())) {
                decoded.recycle();
            }
            // Retry with a sample size that keeps at most a quarter of the pixels of the failed one
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // A pixel cap of outWidth*outHeight/4 makes the lower bound ceil(sqrt(4)) = 2, so the
            // retry samples by twice the size that failed.
            options.inSampleSize = options.inSampleSize * ImageUtils.computeSampleSize(options, -1, options.outWidth * options.outHeight / 4);
            options.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            result = ImageUtils.rotateBitmap(degrees, decoded);
        }

        // Rotation by 0 returns the decoded bitmap itself, so it is recycled only when rotation
        // produced a different bitmap.
        if((result != decoded) && (decoded != null)) {
            decoded.recycle();
        }

        return result;
    }

    /**
     * For 0 degrees the input is returned as is, even if it is null. Any other angle makes a new
     * filtered bitmap through Bitmap.createBitmap, with width and height swapped for 90 or 270,
     * and needs a non-null bitmap.
     */
    public static Bitmap rotateBitmap(float degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        if(degrees != 0f) {
            matrix.setRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    /**
     * Rounds calculateSampleRatio's result up to a power of two when it is at most 8, and
     * otherwise up to a multiple of 8. For example, 3 becomes 4, 8 stays 8, 11 becomes 16 and 17
     * becomes 24. A result of 0 or less leaves the size at 1.
     */
    public static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = ImageUtils.calculateSampleRatio(options, minSideLength, maxNumOfPixels);
        int sampleSize;
        if(initialSize <= 8) {
            // Round up to the next power of two
            for(sampleSize = 1; sampleSize < initialSize; sampleSize <<= 1) {
            }
        }
        else {
            sampleSize = (initialSize + 7) / 8 * 8;
        }

        return sampleSize;
    }

    /**
     * lowerBound is the smallest ratio that keeps the pixel count within maxNumOfPixels, and
     * upperBound is the largest ratio that keeps both sides at least minSideLength. A value of -1
     * disables either limit. When the two bounds conflict, the pixel cap wins. Example: for
     * 4000x3000 with min side 1080 and cap 1048576, lowerBound = ceil(sqrt(12000000/1048576)) =
     * ceil(3.38) = 4 and upperBound = min(3, 2) = 2, so 4 is returned.
     */
    public static int calculateSampleRatio(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double width = options.outWidth;
        double height = options.outHeight;
        int lowerBound = maxNumOfPixels == -1 ? 1 : ((int)Math.ceil(Math.sqrt((width * height) / maxNumOfPixels)));
        int upperBound;
        if(minSideLength == -1) {
            upperBound = DEFAULT_SAMPLE_SIZE;
        }
        else {
            upperBound = ((int)Math.min(Math.floor(width / minSideLength), Math.floor(height / minSideLength)));
        }

        if(upperBound < lowerBound) {
            return lowerBound;
        }

        // With no conflict, the side limit takes precedence when it is set: upperBound 3 and
        // lowerBound 2 give 3. With both limits at -1 the result is 1.
        return (maxNumOfPixels == -1) && (minSideLength == -1) ? 1 : (minSideLength == -1 ? lowerBound : upperBound);
    }

    /** Returns the rotation in degrees given by the EXIF orientation of the file, or 0. */
    public static int readExifRotation(String path) {
        int rotation = 0;
        try {
            // A missing tag defaults to 1, the normal orientation. Mirrored orientations and files
            // that cannot be read fall through to 0.
            int orientation = new ExifInterface(path).getAttributeInt("Orientation", 1);
            if(orientation == 3) {
                rotation = 180;
            }
            else if(orientation == 6) {
                rotation = 90;
            }
            else if(orientation == 8) {
                rotation = 270;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return rotation;
    }

    /**
     * Scales so the longer side is at most maxSide and never enlarges. It then compresses to JPEG
     * at quality and encodes to Base64 with no line breaks. Example: 1200x800 with maxSide 600
     * gives scale 0.5 and a 600x400 image. Any exception, including one from a null bitmap, gives
     * null.
     */
    public static String bitmapToBase64Scaled(Bitmap bitmap, int quality, float maxSide) {
        try {
            float scale = maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap scaled = scale < 1f ? ImageUtils.scaleBitmap(bitmap, scale) : bitmap;

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            byte[] bytes = stream.toByteArray();
            stream.close();
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        catch(Exception e) {
            return null;
        }
    }

    /**
     * Follows the same steps as bitmapToBase64Scaled, but takes its limits from getMaxSideLength
     * and getJpegQuality, which return 600 and 50 for every key.
     */
    public static String bitmapToBase64Limited(Context context, String key, Bitmap bitmap) {
        float maxSide = ImageUtils.getMaxSideLength(context, key) * 1f;
        int quality = ImageUtils.getJpegQuality(context, key);
        try {
            float scale = maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
            Bitmap scaled = scale < 1f ? ImageUtils.scaleBitmap(bitmap, scale) : bitmap;

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            byte[] bytes = stream.toByteArray();
            stream.close();
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        catch(Exception e) {
            return null;
        }
    }

    /**
     * Scales both axes by the same factor with filtering and always goes through
     * Bitmap.createBitmap.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly newWidth x newHeight without keeping the aspect ratio. A null bitmap
     * gives null.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if(bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float)newWidth / width, (float)newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Returns the same object when it already fits. Otherwise it scales by the smaller of the two
     * ratios so that both limits hold. Example: 1200x900 into 600x600 gives ratios 0.667 and 0.5,
     * and 0.5 yields 600x450.
     */
    public static Bitmap fitBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if((height <= maxHeight) && (width <= maxWidth)) {
            return bitmap;
        }

        float heightScale = ((float)maxHeight);
        heightScale /= ((float)height);
        float scale = ((float)maxWidth);
        scale /= ((float)width);
        if(heightScale < scale) {
            scale = heightScale;
        }

        return ImageUtils.scaleBitmap(bitmap, scale);
    }

    public static int hashBytes(byte[] data) {
        return ByteUtils.toInt(data);
    }

    /**
     * Follows the same steps as decodeScaledBytes but reads the image from path. If the file
     * cannot be decoded, the bitmap is null, and a non-zero degrees then throws
     * NullPointerException inside rotateBitmap.
     */
    public static Bitmap decodeFileRotated(Context context, String path, int degrees) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decoded = null;
        Bitmap result;
        try {
            options.inJustDecodeBounds = true;
            int minSide = Math.min(ScreenUtils2.getDisplayWidth(context), ScreenUtils2.getDisplayHeight(context));
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = ImageUtils.computeSampleSize(options, minSide, 1048576);
            options.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeFile(path, options);
            result = ImageUtils.rotateBitmap(((float)degrees), decoded);
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
            if(decoded != null) {
                decoded.recycle();
            }

            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Twice the sample size that failed.
            options.inSampleSize = options.inSampleSize * ImageUtils.computeSampleSize(options, -1, options.outWidth * options.outHeight / 4);
            options.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeFile(path, options);
            result = ImageUtils.rotateBitmap(((float)degrees), decoded);
        }

        if((result != decoded) && (decoded != null)) {
            decoded.recycle();
        }

        return result;
    }

    /**
     * The first attempt decodes at full resolution with no sampling. Only after an
     * OutOfMemoryError does it sample, using a size computed fresh from the full bounds.
     */
    public static Bitmap decodeBytesRotated(Context context, byte[] data, int degrees) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap decoded = null;
        Bitmap result;
        try {
            Math.min(ScreenUtils2.getDisplayWidth(context), ScreenUtils2.getDisplayHeight(context));
            options.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
            result = ImageUtils.rotateBitmap(((float)degrees), decoded);
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
            if(decoded != null) {
                decoded.recycle();
            }

            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Example: a 4000x3000 image gives a cap of 3000000 pixels and lowerBound 2, so the
            // retry decodes 2000x1500.
            options.inSampleSize = ImageUtils.computeSampleSize(options, -1, options.outWidth * options.outHeight / 4);
            options.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            result = ImageUtils.rotateBitmap(((float)degrees), decoded);
        }

        if((result != decoded) && (decoded != null)) {
            decoded.recycle();
        }

        return result;
    }

    /**
     * Builds an ARGB_8888 bitmap from pixels laid out row by row at imageRect's width and height,
     * cuts out cropRect, then rotates. Only imageRect's size counts, not its offset. pixels must
     * hold at least width*height values, and cropRect must lie inside that area. Returns null on
     * OutOfMemoryError.
     */
    public static Bitmap createCroppedBitmap(Context context, int[] pixels, Rect imageRect, Rect cropRect, int degrees) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap cropped = null;
        Bitmap result;
        try {
            options.inJustDecodeBounds = false;
            cropped = Bitmap.createBitmap(pixels, imageRect.width(), imageRect.height(), Bitmap.Config.ARGB_8888);
            cropped = Bitmap.createBitmap(cropped, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            result = ImageUtils.rotateBitmap(((float)degrees), cropped);
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
            if(cropped != null) {
                cropped.recycle();
            }

            result = null;
        }

        // The crop is recycled only when rotation replaced it with a new bitmap.
        if((result != cropped) && (cropped != null)) {
            cropped.recycle();
        }

        return result;
    }

    /**
     * RGB_565 drops alpha and stores two bytes per pixel. pixels must hold at least width*height
     * values. Returns null on OutOfMemoryError.
     */
    public static Bitmap createRgbBitmap(Context context, int width, int height, int[] pixels) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap;
        try {
            Math.min(ScreenUtils2.getDisplayWidth(context), ScreenUtils2.getDisplayHeight(context));
            options.inJustDecodeBounds = false;
            bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Uses a fixed JPEG quality of 80, and NO_WRAP yields one line with no newlines. Returns null
     * on any exception, such as a null bitmap.
     */
    public static String encodeJpegBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = null;
        String encoded;
        try {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        }
        catch(Exception e) {
            return null;
        }
        finally {
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return encoded;
    }

    /** Shrinks the bitmap and lowers the JPEG quality until it is at most 20 KB (quality not below 10). */
    public static String compressToBase64Limited(Bitmap bitmap) {
        Bitmap shrunk = ImageUtils.shrinkBitmap(bitmap);
        if(shrunk == null) {
            // A null input gives an empty string, whereas a compression error gives null.
            return "";
        }

        int quality = 80;
        ByteArrayOutputStream stream = null;
        String encoded;
        try {
            stream = new ByteArrayOutputStream();
            shrunk.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            // Size is compared in whole KB by integer division, so up to 21503 bytes passes.
            // Quality steps through 80, 75, ..., 10, and once 10 has been tried the loop stops
            // even if the output is still larger.
            while((stream.toByteArray().length / 1024) > 20) {
                Log.i(ImageUtils.TAG, "bitmap.size=" + stream.toByteArray().length / 1024);
                if(quality <= 10) {
                    break;
                }

                quality -= 5;
                // The reset must come before compressing again, or the new JPEG bytes would be
                // appended after the old ones.
                stream.reset();
                shrunk.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            }

            encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
        finally {
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return encoded;
    }

    /**
     * Follows the same steps as encodeJpegBase64, but with the caller's quality, which
     * Bitmap.compress takes in the range 0 to 100.
     */
    public static String encodeBase64Quality(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = null;
        String encoded;
        try {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            encoded = Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        }
        catch(Exception e) {
            return null;
        }
        finally {
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return encoded;
    }

    /**
     * Decodes at full size with no sampling. A null path, OutOfMemoryError or any other exception
     * gives null.
     */
    public static Bitmap decodeFileSafely(String path) {
        try {
            return path != null ? BitmapFactory.decodeFile(path) : null;
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the width is checked. At 600 or wider the bitmap is scaled to width 600 with its aspect
     * ratio kept, so 1200x900 becomes 600x450. Narrower bitmaps still go through createBitmap at
     * scale 1.
     */
    public static Bitmap shrinkBitmap(Bitmap bitmap) {
        if(bitmap == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        float scale = 1f;
        if(width >= ImageUtils.MAX_WIDTH) {
            scale = ((float)ImageUtils.MAX_WIDTH) / Float.parseFloat("" + width);
        }

        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap decodeFileWithExif(Context context, String path) {
        try {
            // readExifRotation handles its own errors and returns 0, so only decoding failures
            // reach these catch blocks.
            return path != null ? ImageUtils.decodeFileRotated(context, path, ImageUtils.readExifRotation(path)) : null;
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Saves the bitmap as a time-stamped JPEG into the given directory on external storage. */
    public static boolean saveBitmapToStorage(Context context, String dirName, Bitmap bitmap) {
        String storagePath = ImageUtils.getExternalStoragePath(context);
        boolean saved = false;
        if(!TextUtils.isEmpty(storagePath)) {
            String dirPath = storagePath + File.separator + dirName;
            if(ImageUtils.ensureDirectory(new File(dirPath))) {
                // The name is B plus Unix seconds, so two saves within the same second target the
                // same file.
                String fileName = String.format("B%s.%s", Long.valueOf(System.currentTimeMillis() / 1000L), "jpg");
                File file = new File(dirPath + File.separator + fileName);
                boolean fileReady = false;
                try {
                    // An existing file counts as ready and is overwritten. If createNewFile fails,
                    // fileReady stays false and nothing is written.
                    fileReady = !file.exists() ? file.createNewFile() : true;
                }
                catch(IOException e) {
                }

                if(fileReady) {
                    ImageUtils.saveBitmapWithQuality(bitmap, 100, dirPath + File.separator + fileName);
                    // Set once the file is ready. saveBitmapWithQuality returns nothing, so this
                    // flag does not reflect whether the write succeeded.
                    saved = true;
                }
            }
        }

        return saved;
    }

    public static String getExternalStoragePath(Context context) {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state gives null, which
        // saveBitmapToStorage treats as no storage.
        File storageDir = TextUtils.equals("mounted", Environment.getExternalStorageState()) ? Environment.getExternalStorageDirectory() : null;
        return storageDir != null ? storageDir.getAbsolutePath() : null;
    }

    /**
     * Writes data to dirPath/fileName, replacing any existing content, and returns the file's Uri.
     * dirPath must already exist, since FileOutputStream fails otherwise. On any failure a partly
     * written file is deleted and null is returned.
     */
    public static Uri writeBytesToFile(byte[] data, String dirPath, String fileName) {
        File file = new File(dirPath, fileName);
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(data);
            stream.flush();
        }
        catch(Exception e) {
            e.printStackTrace();
            try {
                if(file.exists() && (file.isFile())) {
                    file.delete();
                }
            }
            catch(Exception deleteError) {
                deleteError.printStackTrace();
            }

            return null;
        }
        finally {
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return Uri.fromFile(file);
    }

    /**
     * Returns true unless dir is null or mkdirs throws SecurityException. The boolean result of
     * mkdirs is not checked, so true alone does not show that the directory exists.
     */
    public static boolean ensureDirectory(File dir) {
        if(dir == null) {
            return false;
        }

        if(!dir.exists()) {
            try {
                dir.mkdirs();
            }
            catch(SecurityException e) {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes a JPEG at quality 90.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        ImageUtils.saveBitmapWithQuality(bitmap, 90, path);
    }

    public static void saveBitmapWithQuality(Bitmap bitmap, int quality, String path) {
        ImageUtils.saveBitmapWithFormat(bitmap, Bitmap.CompressFormat.JPEG, quality, path);
    }

    /**
     * Writes the compressed bitmap to path, overwriting any file there. If the stream cannot be
     * opened, it stays null and only the cleanup runs. On any exception the partial file is
     * deleted, but only IOException is logged. Nothing is returned, so callers cannot detect
     * failure.
     */
    public static void saveBitmapWithFormat(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String path) {
        File file = new File(path);
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            bitmap.compress(format, quality, stream);
            stream.flush();
        }
        catch(IOException e) {
            e.printStackTrace();
            try {
                if(file.exists() && (file.isFile())) {
                    file.delete();
                }
            }
            catch(Exception deleteError) {
                deleteError.printStackTrace();
            }
        }
        catch(Exception e) {
            try {
                if(file.exists() && (file.isFile())) {
                    file.delete();
                }
            }
            catch(Exception deleteError) {
                deleteError.printStackTrace();
            }
        }
        finally {
            IoUtils.closeQuietly(stream);
        }
    }

    /**
     * Follows the same steps and rules as createCroppedBitmap: build from pixels at imageRect's
     * size, crop, rotate, and return null on OutOfMemoryError.
     */
    public static Bitmap cropBitmapFromPixels(Context context, int[] pixels, Rect imageRect, Rect cropRect, int degrees) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap cropped = null;
        Bitmap result;
        try {
            options.inJustDecodeBounds = false;
            cropped = Bitmap.createBitmap(pixels, imageRect.width(), imageRect.height(), Bitmap.Config.ARGB_8888);
            cropped = Bitmap.createBitmap(cropped, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            result = ImageUtils.rotateBitmap(((float)degrees), cropped);
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
            if(cropped != null) {
                cropped.recycle();
            }

            result = null;
        }

        if((result != cropped) && (cropped != null)) {
            cropped.recycle();
        }

        return result;
    }

    /**
     * Builds an ARGB_8888 bitmap at rect's size, ignoring its offset, and returns null on
     * OutOfMemoryError.
     */
    public static Bitmap createBitmapFromPixels(Context context, int[] pixels, Rect rect) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Returns 600 whether key is null or not.
     */
    private static int getMaxSideLength(Context context, String key) {
        if(key == null) {
            return 600;
        }

        return 600;
    }

    /**
     * Returns 50 whether key is null or not.
     */
    private static int getJpegQuality(Context context, String key) {
        if(key == null) {
            return 50;
        }

        return 50;
    }
}
