package com.zentaria.ipebg.ndasign.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import Decoder.BASE64Decoder;

/**
 * Bitmap helpers for decoding, downsampling, JPEG size limiting and Base64 conversion.
 */
public class BitmapUtils {

    private static final int DEFAULT_WIDTH = 320;
    private static final int DEFAULT_HEIGHT = 240;
    private static final int MAX_SIZE_KB = 100;


    public static boolean saveBase64ToFile(String base64Str, String path) {
        if (TextUtils.isEmpty(base64Str)){
            return false;
        }

        BASE64Decoder base64Decoder = new BASE64Decoder();
        try {
            byte[] bytes = base64Decoder.decodeBuffer(base64Str);
            for (int i = 0; i < bytes.length; ++i) {
                if (bytes[i] < 0) {// 调整异常数据
                    bytes[i] += 256;
                }
            }
            OutputStream out = new FileOutputStream(path);
            out.write(bytes);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * bitmap字节大小单位为kb
     */
    @SuppressLint("NewApi")
    public static int getBitmapSizeKb(Bitmap bitmap) {
        // Divides by 1000, not 1024. For example, a 320x240 ARGB_8888 bitmap is 307200 bytes,
        // which gives 307. Returns 0 if reading the size throws.
        int size = 0;
        try {
            size = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1
                    ? bitmap.getByteCount() / 1000
                    : bitmap.getRowBytes() * bitmap.getHeight() / 1000;
        } catch (Exception e){
            e.printStackTrace();
        }
        return size;
    }

    public static void cropImage(Context context, Uri sourceUri, Uri outUri, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);//输出路径
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//输出格式
        intent.putExtra("noFaceDetection", true); // no face detection
        ((Activity)context).startActivityForResult(intent, aspectX);
    }

    /**
     * Downsamples to about 320x240, then writes to the cache directory under the source file's
     * name. Returns that path, or null on any failure.
     */
    public static String compressImage(String filePath){
        return compressToCache(filePath,DEFAULT_WIDTH,DEFAULT_HEIGHT);
    }

    public static String compressToCache(String filePath,int reqWidth,int reqHeight){
        try {
            File mFile = new File(filePath);
            final Bitmap bmp = decodeSampledFile(filePath,reqWidth,reqHeight);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            File cacheDir = new File(StoragePaths.CACHE_DIR);
            if (!cacheDir.exists()){
                cacheDir.mkdirs();
            }
            File postFile = new File(StoragePaths.CACHE_DIR,mFile.getName());
            // An existing cached file with the same name is replaced.
            if (postFile.exists()){
                postFile.delete();
            }

            FileOutputStream fos = new FileOutputStream(postFile);

            int options = 100;
            // Integer division means the loop stops once the JPEG is under 101 KB (103424 bytes).
            // Each pass lowers quality by 20, starting from 100.
            while (baos.toByteArray().length / 1024 > MAX_SIZE_KB) {
                baos.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 20;
            }
            fos.write(baos.toByteArray());
            fos.close();
            baos.close();
            return StoragePaths.CACHE_DIR + "/" + mFile.getName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Two passes. The first reads only the dimensions into options, and the second decodes at the
     * computed sample size. Returns null if the file cannot be decoded.
     */
    public static Bitmap decodeSampledFile(String filePath,int reqWidth,int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath,options);
        options.inSampleSize = calculateInSampleSize(options,reqWidth,reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath,options);
    }

    public static Bitmap decodeBytes(byte[] data){
        // Empty input gives null without decoding; a null array throws.
        if (data.length == 0) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    //旋转90度
    public static Bitmap rotate90(Bitmap bitmap) {
        // On success the input bitmap is recycled, so callers must use only the returned one. If
        // creation throws, the original is returned still usable.
        if (bitmap == null) return null;
        Matrix m = new Matrix();
        try {
            m.postRotate(90);
            Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
            bitmap.recycle();
            bitmap = bmp2;
        } catch (Exception e) {
            System.out.print("创建图片失败！" + e);
        }
        return bitmap;
    }


    /**
     * Recompresses at lowering quality, 2 steps per pass, until the JPEG is at most 1 MiB. It then
     * decodes those bytes and stores them via FileUtils.saveBitmap, returning its result. The
     * source file is deleted afterwards.
     */
    public static String compressFileToBase64(String filePath){
        BitmapFactory.Options opts_scale = new BitmapFactory.Options();
        opts_scale.inJustDecodeBounds = false;
        Bitmap sourceImage = BitmapFactory.decodeFile(filePath,opts_scale);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        sourceImage.compress(Bitmap.CompressFormat.JPEG, options, baos);

        while (baos.toByteArray().length > 1024* 1024) {
            baos.reset();
            options -= 2;
            sourceImage.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        byte[] bytes = baos.toByteArray();
        ByteArrayInputStream isBm = new ByteArrayInputStream(bytes);
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        String base64_1 = FileUtils.saveBitmap(bitmap, ImageNameGenerator.generate());
        FileUtils.deleteFile(filePath);
        return base64_1;
    }

    /**
     * Same size limit as compressFileToBase64, but the caller's bitmap is left as is and nothing
     * is deleted.
     */
    public static String compressBitmapToBase64(Bitmap sourceImage){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        sourceImage.compress(Bitmap.CompressFormat.JPEG, options, baos);

        while (baos.toByteArray().length > 1024* 1024) {
            baos.reset();
            options -= 2;
            sourceImage.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        byte[] bytes = baos.toByteArray();
        ByteArrayInputStream isBm = new ByteArrayInputStream(bytes);
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        String base64_1 = FileUtils.saveBitmap(bitmap, ImageNameGenerator.generate());
        return base64_1;
    }

    public static Bitmap decodeScaledFile(String filePath){
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath,bfo);
        bfo.inSampleSize = BitmapUtils.calculateInSampleSize(bfo,DEFAULT_WIDTH,DEFAULT_HEIGHT);
        bfo.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath,bfo);
    }



    public static Bitmap scaleBitmap(Bitmap bt, int newWidth, int newHeight){
        int width = bt.getWidth();
        int height = bt.getHeight();
        Matrix matrix = new Matrix();
        // Scale factors are target over source size, e.g. 640 to 320 gives 0.5. Unequal factors
        // change the aspect ratio.
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例
        return Bitmap.createBitmap(bt, 0, 0, width, height, matrix,true);
    }



    // bitmap转为base64
    public static String encodeBitmapBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap yields null. Base64.DEFAULT inserts line breaks into long output.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }



    /**
     * Uses the larger of the rounded height and width ratios. For example, 1000x1000 against
     * 320x240 gives ratios 3.125→3 and 4.17→4, so the sample size is 4. Images already within
     * bounds get 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / reqHeight);
            final int halfWidth = Math.round((float) width / reqWidth);
            inSampleSize = halfHeight > halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }
}
