/*
 * Registers the no-argument PreviewVideoShowPageContent composable as one Showkase browser entry
 * in Default Group. The entry renders in a phone-sized viewport of 360 by 640 dp.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Positional arguments run in order: key, group, display name, then documentation text. The
 * trailing 7 in the display name matches the 7 in the key.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageContentphone77: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageContent-phone-7_7_null",
    "Default Group",
    "PreviewVideoShowPageContent - phone - 7",
    "",
    @Composable { PreviewVideoShowPageContent() },
    isDefaultStyle = false,
    widthDp = 360,
    heightDp = 640
)
