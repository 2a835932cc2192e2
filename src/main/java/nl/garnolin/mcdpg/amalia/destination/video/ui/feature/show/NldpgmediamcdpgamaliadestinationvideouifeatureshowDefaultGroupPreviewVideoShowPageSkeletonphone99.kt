/*
 * Registers the PreviewVideoShowPageSkeleton composable as a phone-sized entry in the Showkase
 * browser's Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/**
 * Uses the same 360 by 640 dp frame as the phone content entry, with no style name and not flagged
 * as a default style.
 */
val `nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletonphone99`:
      ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		"nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageSkeleton-phone-9_9_null",
		"Default Group",
		"PreviewVideoShowPageSkeleton - phone - 9",
		"",
		@Composable { PreviewVideoShowPageSkeleton() },
		null,
		false,
		360,
		640
	)
