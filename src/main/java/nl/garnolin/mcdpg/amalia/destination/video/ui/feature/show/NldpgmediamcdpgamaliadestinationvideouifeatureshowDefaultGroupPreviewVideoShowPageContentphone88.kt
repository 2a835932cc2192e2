/*
 * Registers PreviewVideoShowPageContent as a phone-sized entry in the Showkase browser's Default
 * Group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/**
 * Arguments are positional: key, group, display name, empty KDoc, composable, no style name, not a
 * default style, then width 360 and height 640 dp.
 */
val `nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageContentphone88`: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		"nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageContent-phone-8_8_null",
		"Default Group",
		"PreviewVideoShowPageContent - phone - 8",
		"",
		@Composable { PreviewVideoShowPageContent() },
		null,
		false,
		360,
		640
	)
