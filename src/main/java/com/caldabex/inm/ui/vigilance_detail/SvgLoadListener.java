/*
 * Carries one phenomenon's row, French title and timeline through a Glide SVG icon load. When the
 * picture is ready, it passes it with them to a SvgReadyRunnable run on the activity's UI thread.
 */
package com.caldabex.inm.ui.vigilance_detail;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class SvgLoadListener implements RequestListener<PictureDrawable> {
    final VigilanceDetailsActivity activity;
    final VigilancePhenomenonRow row;
    final String intituleFr;
    final VigilancePhenomenonTimeline timeline;

    SvgLoadListener(VigilanceDetailsActivity activity, VigilancePhenomenonRow row, String intituleFr,
                    VigilancePhenomenonTimeline timeline){
        this.activity = activity;
        this.row = row;
        this.intituleFr = intituleFr;
        this.timeline = timeline;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
                                   DataSource dataSource, boolean isFirstResource) {

        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise. Returning true tells Glide the result was handled here, and the row is filled
        // and attached only in that runnable.
        activity.runOnUiThread(new SvgReadyRunnable(this, resource));
        return true;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<PictureDrawable> target,
                                boolean isFirstResource) {
        // Returning false lets Glide handle the failure as usual; nothing is posted, so that
        // phenomenon gets no row.
        return false;
    }
}
