package nl.garnolin.mcdpg.amalia.audio.article.ui.view.component

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of one article audio embed component, on a light background.
 */
@Preview(showBackground = true)
internal annotation class ComponentPreview
