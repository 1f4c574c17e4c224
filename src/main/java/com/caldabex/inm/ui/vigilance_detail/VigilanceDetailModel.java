/*
 * Empty model for the vigilance detail screen that holds only a Context, set by field injection
 * after construction.
 */
package com.caldabex.inm.ui.vigilance_detail;

import android.content.Context;

import javax.inject.Inject;

public class VigilanceDetailModel extends VigilanceDetailContract.Model  {

    @Inject
    Context context;

    @Inject
    public VigilanceDetailModel() {
    }
}
