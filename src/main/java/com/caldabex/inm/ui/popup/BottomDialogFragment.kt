package com.caldabex.inm.ui.popup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the dialogs that slide up from the bottom of the screen, such as the map legend.
 */
open class BottomDialogFragment : BottomSheetDialogFragment()
