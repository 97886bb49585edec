/*
 * Encodes text as a square black-and-white QR code bitmap with ZXing, either plain or with a
 * scaled logo painted over its center. Both paths build the same encoding hints and fill an ARGB
 * pixel array row by row from the bit matrix. High error correction lets the code stay readable
 * under the logo. The static logoSize is shared by all callers, and each logo call overwrites it.
 */
package com.zentaria.ipebg.ndasign.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码生成工具类。
 */
public class QrCodeUtils {

    /**
     * Half the side of the square logo area, in pixels; createQrBitmapWithLogo sets it to a tenth
     * of the bitmap size before any use.
     */
    private static int logoSize = 50;

    /**
     * 生成二维码
     *
     * @param content  二维码内容
     */
    public static Bitmap createQrCode(String content) {
        // Output is always 500 by 500 pixels.
        return createQrBitmap( content, 500);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content  内容
     */
    public static Bitmap createQrBitmap(String content, int width) {
        // 配置参数
        try {
            // UTF-8 lets non-ASCII text such as Chinese be encoded, and margin 1 leaves a
            // one-module quiet zone.
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            /** 纠错等级H代表二维码有效区域的30%可被遮挡,默认为L只是7%可被遮挡 */
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1); // 边框距

            //生成二维码
            BitMatrix matrix = new QRCodeWriter()
                    .encode(content, BarcodeFormat.QR_CODE, width, width, hints);
            // One ARGB int per pixel in row-major order: pixel (x, y) is at y*width + x, so (3, 2)
            // in a 500-wide image is index 1003.
            int[] pixels = new int[width * width]; // 二维码数据
            // QRCodeWriter scales the matrix up to the requested size, so each bitmap pixel reads
            // one matrix cell.
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;  //黑色
                    } else {
                        pixels[y * width + x] = 0xffffffff; // 白色
                    }
                }
            }

            // 生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(width, width,
                    Bitmap.Config.ARGB_8888);
            // A stride equal to width packs the rows with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, width);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Encoding errors are only printed and give null, so callers must check the result.
        return null;
    }

    /**
     * 生成二维码（带Logo图标）
     *
     * @param content  二维码内容
     * @param logo  Logo图标
     */
    public static Bitmap createQrCodeWithLogo(String content, Bitmap logo) {
        return createQrBitmapWithLogo(content, 500, logo);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content  二维码内容
     * @param bitmapSize  大小
     * @param logo  Logo图标
     */
    public static Bitmap createQrBitmapWithLogo(String content, int bitmapSize, Bitmap logo) {
        // 配置参数
        try {
            // For example, bitmapSize 500 gives logoSize 50, so the logo covers about the central
            // 100 by 100 pixel square.
            logoSize = bitmapSize/10;  // 配置logo大小

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            /** 纠错等级H代表二维码有效区域的30%可被遮挡,默认为L只是7%可被遮挡 */
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1); // 边框距

            // 生成二维码矩阵
            BitMatrix matrix = new QRCodeWriter()
                    .encode(content, BarcodeFormat.QR_CODE, bitmapSize, bitmapSize, hints);
            // The center is taken from the matrix size, while the pixel loop uses bitmapSize; the
            // two match when the requested size is honoured.
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            // 二维码中心位置
            int halfW = width / 2;
            int halfH = height / 2;

            // 缩放Logo大小
            Matrix m = new Matrix();
            // Scales the logo to 2*logoSize on each side; a 200x200 logo with logoSize 50 gets
            // factors of 0.5 and becomes 100x100, which keeps the getPixel offsets below in range.
            float sx = 2.0F * logoSize / logo.getWidth();
            float sy = 2.0F * logoSize / logo.getHeight();
            m.setScale(sx, sy);// 设置缩放比例
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);

            // 生成二维码数据
            int[] pixels = new int[bitmapSize * bitmapSize]; // 二维码数据
            for (int y = 0; y < bitmapSize; y++) {
                for (int x = 0; x < bitmapSize; x++) {
                    // The strict comparisons make the window 2*logoSize-1 pixels wide: with halfW
                    // 250 and logoSize 50, x runs from 201 to 299 and reads logo columns 1 to 99,
                    // so logo row 0 and column 0 are never drawn.
                    if (x > halfW - logoSize && x < halfW + logoSize
                            && y > halfH - logoSize && y < halfH + logoSize) {
                        // 在中间位置添加Logo
                        pixels[y * bitmapSize + x] = logo
                                .getPixel(x - halfW + logoSize, y - halfH
                                        + logoSize);
                    } else {
                        if (matrix.get(x, y)) {
                            pixels[y * bitmapSize + x] = 0xff000000;  //黑色
                        } else {
                            pixels[y * bitmapSize + x] = 0xffffffff; // 白色
                        }
                    }
                }
            }

            // 生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, bitmapSize, 0, 0, bitmapSize, bitmapSize);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
