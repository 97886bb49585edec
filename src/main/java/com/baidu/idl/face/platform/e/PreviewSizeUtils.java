/*
 * Chooses a camera preview size for a given screen resolution. A copy of the supported sizes is
 * sorted by pixel count, largest first. Each size outside the pixel limits is then dropped, and
 * the rest are compared with the screen's long-to-short aspect ratio. When there is no size list
 * or no size qualifies, the parameters' current preview size is returned.
 */
package com.baidu.idl.face.platform.e;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class PreviewSizeUtils
{
    private static final String TAG = "d";
    /**
     * Sizes below MIN_PREVIEW_PIXELS or above MAX_PREVIEW_PIXELS are removed from the local copy
     * only. Both ends are inclusive.
     */
    private static final int MIN_PREVIEW_PIXELS = 0x4B000;
    private static final int MAX_PREVIEW_PIXELS = 921600;

    /**
     * Picks the largest supported preview size within the pixel limits whose aspect ratio
     * differs from the screen's by at most 0.25, falling back to the current preview size.
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
        List supportedSizes = parameters.getSupportedPreviewSizes();
        if(supportedSizes == null) {
            Camera.Size previewSize = parameters.getPreviewSize();
            return new Point(previewSize.width, previewSize.height);
        }

        List sortedSizes = new ArrayList(supportedSizes);
        Collections.sort(sortedSizes, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                return this.compareSizes(((Camera.Size)first), ((Camera.Size)second));
            }

            // Orders by descending area. Equal areas compare as 0, and since Collections.sort is
            // stable, they keep their listed order.
            public int compareSizes(Camera.Size first, Camera.Size second) {
                int firstPixels = first.height * first.width;
                int secondPixels = second.height * second.width;
                if(secondPixels < firstPixels) {
                    return -1;
                }

                return secondPixels > firstPixels ? 1 : 0;
            }
        });

        double screenLong;
        int screenShort;
        // The orientation is normalised so portrait and landscape inputs give the same ratio:
        // 1080x1920 and 1920x1080 both give 1.778.
        if(screenResolution.x > screenResolution.y) {
            screenLong = screenResolution.x;
            screenShort = screenResolution.y;
        }
        else {
            screenLong = screenResolution.y;
            screenShort = screenResolution.x;
        }

        double screenAspectRatio = screenLong / screenShort;
        Camera.Size bestSize = null;
        Iterator iterator = sortedSizes.iterator();
        double bestDistortion = -1.0;
        while(iterator.hasNext()) {
            Camera.Size size = (Camera.Size)iterator.next();
            int pixels = size.width * size.height;
            if(pixels < MIN_PREVIEW_PIXELS) {
                iterator.remove();
            }
            else if(pixels > MAX_PREVIEW_PIXELS) {
                iterator.remove();
            }
            else {
                double sizeLong;
                int sizeShort;
                if(size.width > size.height) {
                    sizeLong = size.width;
                    sizeShort = size.height;
                }
                else {
                    sizeLong = size.height;
                    sizeShort = size.width;
                }

                double distortion = Math.abs(sizeLong / sizeShort - screenAspectRatio);
                // A size qualifies only if its distortion is at most 0.25. Because >= also admits
                // ties, a later and smaller size with equal distortion replaces the earlier one.
                // Example on a 1920x1080 screen: 1280x720 exactly reaches MAX_PREVIEW_PIXELS, has
                // distortion 0 and is kept. 960x720 has ratio 1.333 and distortion 0.444, so it is
                // rejected.
                if(((bestDistortion == -1.0) && (distortion <= 0.25)) || ((bestDistortion >= distortion) && (distortion <= 0.25))) {
                    bestSize = size;
                    bestDistortion = distortion;
                }
            }
        }

        if(bestSize != null) {
            return new Point(bestSize.width, bestSize.height);
        }

        Camera.Size previewSize = parameters.getPreviewSize();
        return new Point(previewSize.width, previewSize.height);
    }
}
