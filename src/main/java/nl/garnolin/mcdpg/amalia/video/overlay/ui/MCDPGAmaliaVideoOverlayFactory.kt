package nl.garnolin.mcdpg.amalia.video.overlay.ui

import android.content.Context
import android.content.Intent
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayStyleFactory
import nl.garnolin.mcdpg.amalia.video.overlay.R
import nl.garnolin.mcdpg.amalia.video.overlay.data.MCDPGAmaliaVideoOverlayAdProperties

/**
 * Factory class for creating a video overlay.
 */
object MCDPGAmaliaVideoOverlayFactory {
    /**
     * Factory function for creating the video overlay.
     *
     * @param theme The theme to use, provide a custom [Theme_MCDPG_Overlay_Video] to override styles.
     *
     * @param mcId The MyChannels ID of the current program.
     */
    fun create(
        context: Context,
        mcId: String,
        @StyleRes theme: Int = R.style.Theme_MCDPG_Overlay_Video,
        userId: String? = null,
        adProperties: MCDPGAmaliaVideoOverlayAdProperties = MCDPGAmaliaVideoOverlayAdProperties(),
    ): Intent {
        // These keys must match the ones AmaliaVideoOverlayFragment reads its arguments with;
        // renaming one here silently drops that argument. userId may be null, and adProperties
        // must be storable in a Bundle.
        val fragmentArguments = bundleOf(
            "ARG_THEME" to theme,
            "ARG_MC_ID" to mcId,
            "ARG_USER_ID" to userId,
            "ARG_AD_PROPERTIES" to adProperties,
        )
        // Requires Koin to be initialised in AmaliaKoinContext before this call; otherwise
        // requireKoin fails with the given message. The style is resolved now, when the intent is
        // built, not when the activity starts.
        return AmaliaOverlayActivity.createIntent(
            context = context,
            fragmentClass = AmaliaVideoOverlayFragment::class.java,
            fragmentArguments = fragmentArguments,
            style = AmaliaKoinContext.instance.requireKoin("Inject koin instances").get<AmaliaOverlayStyleFactory>().getTabletAwareStyle(),
        )
    }
}
