/*
 * Scales a Bitmap to a target width while keeping its aspect ratio, and returns the input
 * unchanged when it cannot.
 */
package com.obnorel.meals.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtils {

    /**
     * Both axes use one scale factor: a 400×300 bitmap with width_target 200 gives factor 0.5 and
     * a 200×150 result. A null bitmap or non-positive target returns the input as is. If
     * createBitmap throws or runs out of memory, the error is printed and the original bitmap is
     * returned.
     */
    public static Bitmap zoomBitmapByWidth(Bitmap bitmap, int width_target) {
        if (width_target <= 0 || bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float factor = width_target / (float) width;
        if (factor <= 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(factor, factor);
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}
