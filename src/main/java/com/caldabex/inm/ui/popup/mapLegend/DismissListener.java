/*
 * Single no-argument callback that reports a dismissal to whoever implements it.
 */
package com.caldabex.inm.ui.popup.mapLegend;

public interface DismissListener {
    void onDismiss();
}
