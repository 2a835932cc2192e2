/*
 * Registers the PreviewCustomEllipsised preview as a Showkase browser component in the Default
 * Group, rendered through a composable lambda with isDefaultStyle false.
 */
package nl.garnolin.mcdpg.amalia.common.compose.ellipsis

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val nldpgmediamcdpgamaliacommoncomposeellipsisDefaultGroupPreviewCustomEllipsised: ShowkaseBrowserComponent = ShowkaseBrowserComponent("nl.garnolin.mcdpg.amalia.common.compose.ellipsis_null_DefaultGroup_PreviewCustomEllipsised_0_null", "Default Group", "PreviewCustomEllipsised", "", @Composable() {
        PreviewCustomEllipsised()
    }, isDefaultStyle = false)
