/*
 * Wires the SVG path into Glide. An InputStream decodes to SVG through SvgDecoder, and an SVG
 * transcodes to PictureDrawable through SvgDrawableTranscoder, so a PictureDrawable request finds
 * a route from the fetched stream.
 */
package com.caldabex.inm.glidesvg;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

/**
 * Makes GlideApp/GlideRequest in this package, and lets .as(PictureDrawable.class) load SVG URLs.
 */
@GlideModule
public class SvgModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append puts the decoder after the decoders Glide already has for InputStream, and
        // register binds the SVG-to-PictureDrawable transcoder.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Only this annotated module is used, and Glide does not scan the manifest for others.
        return false;
    }
}
