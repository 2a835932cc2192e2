/*
 * Wraps a stored context, so color lookups work without a context at the call site.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Reads the SDK's resources with the context it was installed with, for views that are not tied to
 * one.
 */
class AmaliaResources(private val context: Context) {

    /**
     * Returns a packed ARGB color resolved through the stored context.
     */
    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
