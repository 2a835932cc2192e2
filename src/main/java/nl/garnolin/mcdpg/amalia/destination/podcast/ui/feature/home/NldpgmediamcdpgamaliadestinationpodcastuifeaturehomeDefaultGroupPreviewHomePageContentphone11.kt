/*
 * Registers PreviewHomePageContent as an entry in the Showkase component browser, in the default
 * group, rendered in a 360 by 640 dp phone frame.
 */
package nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentKey joins the package, group and preview name into one string for this entry.
 */
val NldpgmediamcdpgamaliadestinationpodcastuifeaturehomeDefaultGroupPreviewHomePageContentphone11 =
    ShowkaseBrowserComponent(
        componentKey = "nl.garnolin.mcdpg.amalia.destination.podcast.ui.feature.home_null_DefaultGroup_PreviewHomePageContent-phone-1_1_null",
        group = "Default Group",
        componentName = "PreviewHomePageContent - phone - 1",
        componentKDoc = "",
        component = @Composable { PreviewHomePageContent() },
        isDefaultStyle = false,
        widthDp = 360,
        heightDp = 640,
    )
