/*
 * Finishes one icon load on the UI thread: fills the listener's row with the picture, title and
 * timeline, then appends it to the activity's rows container.
 */
package com.caldabex.inm.ui.vigilance_detail;

import android.graphics.drawable.PictureDrawable;

class SvgReadyRunnable implements Runnable {
    final PictureDrawable drawable;
    final SvgLoadListener svgLoadListener;

    SvgReadyRunnable(SvgLoadListener svgLoadListener, PictureDrawable drawable){
        this.svgLoadListener = svgLoadListener;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        this.svgLoadListener.row.setVigilanceData(drawable, this.svgLoadListener.intituleFr, this.svgLoadListener.timeline);
        // Rows appear in the order their loads finish.
        this.svgLoadListener.activity.vigilanceRowsContainer.addView(this.svgLoadListener.row);
    }
}
