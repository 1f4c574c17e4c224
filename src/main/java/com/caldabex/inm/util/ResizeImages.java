package com.caldabex.inm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ResizeImages {

    private ResizeImages() {}

    /** The drawable scaled to width x height px, e.g. a background to the full screen. */
    public static Drawable resizeImage(Context context, Drawable drawable, int width, int height) {
        Bitmap bitmap = Utils.drawableToBitmap(drawable);
        return new BitmapDrawable(context.getResources(),
                Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
