package typography

import androidx.compose.ui.text.font.Font
import com.pritefen.R

/** The brand's display font. */
fun brandFont(): Font = Font(R.font.app_font)
