/*
 * Registers PreviewVideoShowPageContent as a portrait tablet entry in the Showkase browser's
 * Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/**
 * Shares the composable with the other two content entries; only the key, the display name and the
 * 768 by 1080 dp frame, taller than wide, differ.
 */
val `nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageContenttabletportrait810`:
      ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		"nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageContent-tabletportrait-8_10_null",
		"Default Group",
		"PreviewVideoShowPageContent - tablet portrait - 8",
		"",
		@Composable { PreviewVideoShowPageContent() },
		null,
		false,
		768,
		1080
	)
