/*
 * Registers PreviewVideoShowPageSkeleton as a portrait tablet entry in the Showkase browser's
 * Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/**
 * The 768 by 1080 dp frame matches the portrait content entry, and the display name's suffix
 * separates it from the phone and landscape skeleton entries.
 */
val `nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletontabletportrait911`:
      ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		"nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageSkeleton-tabletportrait-9_11_null",
		"Default Group",
		"PreviewVideoShowPageSkeleton - tablet portrait - 9",
		"",
		@Composable { PreviewVideoShowPageSkeleton() },
		null,
		false,
		768,
		1080
	)
