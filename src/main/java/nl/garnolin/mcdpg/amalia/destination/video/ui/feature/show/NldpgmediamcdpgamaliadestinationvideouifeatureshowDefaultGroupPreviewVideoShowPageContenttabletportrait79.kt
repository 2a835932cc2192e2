/*
 * Registers PreviewVideoShowPageContent with Showkase in Default Group at a portrait tablet size
 * of 768 by 1080 dp.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The composable is called without arguments, so adding a required parameter to it breaks this
 * entry; isDefaultStyle stays false.
 */
public val nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageContenttabletportrait79: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageContent-tabletportrait-7_9_null",
    "Default Group",
    "PreviewVideoShowPageContent - tablet portrait - 7",
    "",
    @Composable { PreviewVideoShowPageContent() },
    isDefaultStyle = false,
    widthDp = 768,
    heightDp = 1080
)
