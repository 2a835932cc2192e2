package db

import androidx.compose.ui.text.font.Font
import com.pritefen.R

/** The font of the app's snackbars (the regular body font). */
val snackbarFont: Font = Font(R.font.roboto_regular)
