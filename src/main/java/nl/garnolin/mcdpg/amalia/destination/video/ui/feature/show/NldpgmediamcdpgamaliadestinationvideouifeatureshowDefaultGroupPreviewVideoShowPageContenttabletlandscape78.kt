/*
 * Registers PreviewVideoShowPageContent with Showkase in Default Group at 1080 by 720 dp. The
 * width exceeds the height, which gives a landscape viewport.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This key matches the phone entry's except for the tabletlandscape label and the 7_8 numbers,
 * which keeps the two entries apart.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageContenttabletlandscape78: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageContent-tabletlandscape-7_8_null",
    "Default Group",
    "PreviewVideoShowPageContent - tablet landscape - 7",
    "",
    @Composable { PreviewVideoShowPageContent() },
    isDefaultStyle = false,
    widthDp = 1080,
    heightDp = 720
)
