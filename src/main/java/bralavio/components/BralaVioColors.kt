package bralavio.components

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Colour of the report-news screen's titles: the text colour on the theme's surfaces. */
val Colors.titleTextColor: Color
    get() = onSurface
