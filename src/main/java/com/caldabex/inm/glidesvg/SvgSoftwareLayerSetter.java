/*
 * Request listener attached to SVG loads. When a PictureDrawable arrives it switches the target
 * ImageView to a software layer, and when a load fails it clears the layer type again. Both
 * callbacks leave the target's display to Glide.
 */
package com.caldabex.inm.glidesvg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * PictureDrawable cannot be drawn on a hardware layer: the target ImageView gets a software layer.
 */
public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        setLayerType(target, View.LAYER_TYPE_NONE);
        // Returning false lets Glide go on and show its error drawable as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        setLayerType(target, View.LAYER_TYPE_SOFTWARE);
        // Returning false lets Glide set the drawable on the target itself.
        return false;
    }

    private static void setLayerType(Target<PictureDrawable> target, int layerType) {
        // Only view-backed targets have a view whose layer can change, so any other target is left
        // alone.
        if (target instanceof ImageViewTarget) {
            ((ImageViewTarget<?>) target).getView().setLayerType(layerType, null);
        }
    }
}
