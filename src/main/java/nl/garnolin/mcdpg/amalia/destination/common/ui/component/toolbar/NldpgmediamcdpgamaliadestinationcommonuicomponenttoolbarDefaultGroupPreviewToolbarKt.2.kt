package nl.garnolin.mcdpg.amalia.destination.common.ui.component.toolbar

import K5.b_2

// Browser entry that registers PreviewToolbar under the default group
internal val nldpgmediamcdpgamaliadestinationcommonuicomponenttoolbarDefaultGroupPreviewToolbar: b_2 =

    b_2(

        """nl.garnolin.mcdpg.amalia.destination.common.ui.component.toolbar_null_DefaultGroup_PreviewToolbar_0_null""", "Default Group", "PreviewToolbar", "", {
                                                                // The lambda is only invoked when the entry is
                                                                // rendered, so building this value never composes
                                                                // PreviewToolbar.
                                                                PreviewToolbar()
                        },

        null,
        false,
        null,
        null
        )
