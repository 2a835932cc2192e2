package nl.garnolin.mcdpg.amalia.destination.video.ui.common.feedback

import b0.Close
import f0.Icon
import j0.Composer
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import r0.composableLambdaInstance
import X.Icons

internal object `ComposableSingletons$VideoFeedbackDialogKt` {
    /**
     * Close icon is held in one shared instance, so it is not rebuilt on each recomposition; its
     * label comes from the shared string keys.
     */
    internal val lambda_1 = composableLambdaInstance(-520310250, false) { _: Composer, _: Int ->
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = provideString(key = StringKey.Common.ContentDescription.Close),
            tint = AmaliaColors.grayExtraDark,
        )
    }

    /**
     * Both click handlers are empty, so tapping thumbs up or down here does nothing.
     */
    internal val lambda_2 = composableLambdaInstance(-1000266930, false) { _: Composer, _: Int ->
        VideoFeedbackDialog(
            onThumbsUpClicked = { /* Do nothing */ },
            onThumbsDownClicked = { /* Do nothing */ },
        )
    }
}
