/*
 * Registers PreviewVideoShowPageSkeleton as a landscape tablet entry in the Showkase browser's
 * Default Group.
 */
package nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent
import androidx.compose.runtime.Composable

/**
 * Width 1080 and height 720 dp match the landscape content entry, and the lambda calls the
 * skeleton preview with no arguments.
 */
val `nldpgmediamcdpgamaliadestinationvideouifeatureshowDefaultGroupPreviewVideoShowPageSkeletontabletlandscape910`:
      ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		"nl.garnolin.mcdpg.amalia.destination.video.ui.feature.show_null_DefaultGroup_PreviewVideoShowPageSkeleton-tabletlandscape-9_10_null",
		"Default Group",
		"PreviewVideoShowPageSkeleton - tablet landscape - 9",
		"",
		@Composable { PreviewVideoShowPageSkeleton() },
		null,
		false,
		1080,
		720
	)
