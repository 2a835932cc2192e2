/*
 * Installs the SDK with the miniplayer UI module and the persistence, data and player modules it
 * is installed with. It then checks that the theme factory turns the module's settings into
 * Compose colors, icons and font weights, and that the miniplayer view model starts without state.
 * The theme is built from the module instance read back out of Koin, so the assertions also depend
 * on install registering that module with its theme data.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritefen.R
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerColors
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerDimens
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerIcons
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerTypography
import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MiniplayerTheme
import nl.garnolin.mcdpg.amalia.miniplayer.ui.viewmodel.MiniplayerViewModel
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor.Literal
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsDrawable.Resource
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsFontWeight
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerService
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdk
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The miniplayer module, installed with the app's theme data, resolves its theme and, with nothing playing, an empty state. */
@RunWith(RobolectricTestRunner::class)
class AmaliaMiniplayerUiModuleTest {
    @Test
    fun theAppsThemeResolvesAndNothingPlays() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Any bindService call for the audio player service now returns false, so nothing connects
        // to it during the test.
        shadowOf(context as Application).declareComponentUnbindable(ComponentName(context, AudioPlayerService::class.java))
        // The colors are ARGB literals, and the assertions read the first two: the title is white
        // and the subtitle is white with an alpha of 0x80.
        val themeData = MCDPGMiniplayerThemeData(
            MCDPGMiniplayerDimens(5f, 5f),
            MCDPGMiniplayerColors(Literal(0xFFFFFFFF), Literal(0x80FFFFFF), Literal(0xFF000000), Literal(0xFFFFFFFF), Literal(0xFFFFFFFF)),
            MCDPGMiniplayerIcons(
                Resource(R.drawable.amalia_icon_play_circle), Resource(R.drawable.amalia_icon_pause_circle),
                Resource(R.drawable.amalia_icon_skip_next), Resource(R.drawable.amalia_icon_close),
            ),
            MCDPGMiniplayerTypography(AmaliaModuleSettingsFontWeight(800)),
        )
        // Held in a value so that the same instance goes into install.
        val module = AmaliaMiniplayerUiModule(themeData)
        // The player modules take configuration lambdas, all left empty here.
        AmaliaSdk.install(
            context,
            AmaliaSdkSettings.Builder("dg").build(),
            listOf(
                AmaliaMonitoringModule { FirebaseCrashlytics.getInstance() },
                AmaliaPersistenceModule(), AmaliaMediaDataModule(), AmaliaUtilKotlinModule(), AmaliaUtilPlatformModule(),
                AmaliaPlayerCommonModule { }, AmaliaPlayerModernAudioModule { }, AmaliaPlayerModernTrackingModule { },
                AmaliaPlayerModernCoreModule { }, module,
            ),
        )

        val koin = AmaliaKoinContext.instance.requireKoin("not installed")
        // The factory converts each setting type into a theme value: a color literal into a Color,
        // a drawable setting into its resource id, and weight 800 into FontWeight(800).
        val theme = koin.get<MiniplayerTheme.Factory>().create(koin.get<AmaliaMiniplayerUiModule>().themeData)
        assertEquals(Color.White, theme.colors.mediaItemTitleColor)
        assertEquals(Color(0x80FFFFFF), theme.colors.mediaItemSubtitleColor)
        assertEquals(R.drawable.amalia_icon_pause_circle, theme.icons.pause)
        assertEquals(FontWeight(800), theme.fonts.mediaItemTitle.fontWeight)
        // With nothing playing, the state holds null.
        assertNull(koin.get<MiniplayerViewModel>().state.value)
    }
}
