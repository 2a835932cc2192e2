/*
 * Window-level tweaks for dialogs: expanding a bottom sheet with its collapsed state skipped, and
 * sizing a dialog window from a function of the screen's pixel size.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.app.Dialog
import android.util.Size
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens the bottom sheet fully, without stopping at the collapsed height on the way down.
 */
public fun BottomSheetDialog.setExpandedState() {
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    behavior.skipCollapsed = true
}

/**
 * Sizes the dialog window to what [size] computes from the screen size in pixels.
 */
public fun Dialog.setSize(size: (screenSize: Size) -> Size) {
    val displayMetrics = context.resources.displayMetrics
    // For example, { Size(it.width * 9 / 10, it.height / 2) } on a 1080x2400 screen gives a
    // 972x1200 window.
    val dialogSize = size(Size(displayMetrics.widthPixels, displayMetrics.heightPixels))
    window?.setLayout(dialogSize.width, dialogSize.height)
}
