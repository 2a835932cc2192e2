/*
 * Caches typefaces per font resource id, so each resource is loaded at most once per repository
 * instance.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads font resources for the SDK's views, each font once.
 */
class AmaliaFontRepository(private val context: Context) {

    /**
     * A failed load stores the default typeface, so later calls for that id return it without
     * trying to load again.
     */
    private val typefaces = HashMap<Int, Typeface>()

    /** The typeface of the font resource, or the default typeface when it cannot be loaded. */
    fun getTypeFace(@FontRes font: Int): Typeface =
        typefaces.getOrPut(font) { ResourcesCompat.getFont(context, font) ?: Typeface.DEFAULT }
}
