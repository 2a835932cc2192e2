/*
 * Supplies Boolean preview parameters, so a parameterised preview renders once per value.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component.state

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Previews a component once for each of true and false.
 */
internal class PreviewBooleanProvider : PreviewParameterProvider<Boolean> {
    /**
     * True comes first, then false.
     */
    override val values: Sequence<Boolean> = sequenceOf(true, false)
}
