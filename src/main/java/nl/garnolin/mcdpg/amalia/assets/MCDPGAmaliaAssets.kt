/*
 * Groups drawable ids under nested objects, so callers refer to them by name.
 */
package nl.garnolin.mcdpg.amalia.assets

import androidx.annotation.DrawableRes
import com.pritefen.R

/**
 * Drawables the SDK ships for its own screens.
 */
object MCDPGAmaliaAssets {

    /**
     * Namespace only; it holds resource ids, not loaded drawables.
     */
    object Icons {
        /** Fetch again (retry) after loading failed. */
        @DrawableRes
        val Fetched: Int = R.drawable.amalia_assets_ic_fetched
    }
}
