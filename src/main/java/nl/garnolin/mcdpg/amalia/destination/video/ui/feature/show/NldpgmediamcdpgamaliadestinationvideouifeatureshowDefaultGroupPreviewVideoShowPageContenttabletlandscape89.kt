/*
 * Registers PreviewVideoShowPageContent as a landscape tablet entry in the Showkase browser's
 * Default Group, using the same composable as the phone entry.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/**
 * The key differs from the phone and portrait content keys only in its suffix, and width 1080
 * exceeds height 720 dp for the landscape frame.
 */
val `nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageContenttabletlandscape89`:
      ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		"nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageContent-tabletlandscape-8_9_null",
		"Default Group",
		"PreviewVideoShowPageContent - tablet landscape - 8",
		"",
		@Composable { PreviewVideoShowPageContent() },
		null,
		false,
		1080,
		720
	)
