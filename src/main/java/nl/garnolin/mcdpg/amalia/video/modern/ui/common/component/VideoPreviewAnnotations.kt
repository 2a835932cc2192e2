package nl.garnolin.mcdpg.amalia.video.modern.ui.common.component

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** Previews a component in the light and the dark system theme. */
@Preview(name = "Day")
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES)
internal annotation class DayNightPreview

/** Previews a component in both system themes and at a large font scale. */
@Preview(name = "Day")
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Large font", fontScale = 1.5f)
internal annotation class MultiPreview

/** The system theme a [PixelPhonePreview] is meant for. */
internal enum class UiMode { Day, Night }

/** Previews a component on a Pixel phone. */
@Preview(name = "Pixel", device = Devices.PIXEL)
internal annotation class PixelPhonePreview(val uiMode: UiMode = UiMode.Day)
