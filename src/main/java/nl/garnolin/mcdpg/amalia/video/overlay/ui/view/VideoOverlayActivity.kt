/*
 * Shows a video overlay sheet in its own Android activity. Callers build the launch intent with
 * createIntent, which stores the production id, the ad tracking properties and an optional user id
 * as extras. The activity reads these back lazily under the same keys and passes them to the
 * Compose sheet. The theme and feature settings come from a module fetched through Koin, and share
 * events from the sheet start a new activity.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import nl.garnolin.mcdpg.amalia.common.compose.device.AmaliaDeviceInfoProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.ext.toIntent
import nl.garnolin.mcdpg.amalia.video.overlay.ui.AmaliaVideoOverlayUiModule
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.local.VideoOverlayFeatureProvider
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.VideoOverlayTheme
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.getThemeColors
import nl.garnolin.mcdpg.amalia.video.overlay.ui.view.theme.getThemeTypography
import nl.garnolin.mcdpg.amalia.video.player.model.MCDPGAdTrackingProperties

class VideoOverlayActivity : ComponentActivity(), AmaliaKoinComponent {

    /**
     * Fetched from Koin on first use during composition, not when the activity is built.
     */
    private val module by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AmaliaVideoOverlayUiModule>()
    }

    // Reads an intent extra; a missing bundle or a value of the wrong type is reported as an argument error
    private inline fun <reified T> Activity.readArgument(key: String): T {
        val extras = this.intent?.extras ?: throw IllegalArgumentException("No arguments passed")
        val value = extras.get(key)
        try {
            return value as T
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("$key argument is required.")
        }
    }

    /**
     * These are lazy because an activity's intent is attached only after construction. A missing
     * userId extra reads back as null.
     */
    private val userId: String? by lazy { this.readArgument(ARG_USER_ID) }
    private val productionId: String by lazy { this.readArgument(ARG_PRODUCTION_ID) }
    private val adProperties: MCDPGAdTrackingProperties by lazy { this.readArgument(ARG_AD_PROPERTIES) }

    /**
     * Only share recommendations do anything here: their share info becomes an intent that this
     * activity starts. Every other event is ignored.
     */
    private fun onEvent(event: VideoOverlayEvent) {
        when (event) {
            is VideoOverlayEvent.ShareRecommendation -> {
                startActivity(event.shareInfo.toIntent(this))
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The providers nest from the outside in, so the sheet sees device info, feature
            // settings and the module's theme colors and typography.
            AmaliaDeviceInfoProvider {
                VideoOverlayFeatureProvider(module.featureProvider) {
                    VideoOverlayTheme(
                        colors = getThemeColors(module.theme),
                        typography = getThemeTypography(module.theme)
                    ) {
                        // When the sheet asks to be dismissed, the activity finishes and control
                        // returns to whatever launched it.
                        VideoOverlaySheet(
                            userId = userId,
                            productionId = productionId,
                            adProperties = adProperties,
                            onEvent = this@VideoOverlayActivity::onEvent,
                            onDismissRequest = { finish() }
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_USER_ID = "userId"
        private const val ARG_PRODUCTION_ID = "productionId"
        private const val ARG_AD_PROPERTIES = "adProperties"

        fun createIntent(
            context: Context,
            productionId: String,
            adProperties: MCDPGAdTrackingProperties,
            userId: String? = null
        ): Intent = Intent(context, VideoOverlayActivity::class.java).apply {
            // These keys must match the ones readArgument uses. A null userId is stored as a null
            // extra.
            putExtra(ARG_USER_ID, userId)
            putExtra(ARG_PRODUCTION_ID, productionId)
            putExtra(ARG_AD_PROPERTIES, adProperties)
        }
    }
}
