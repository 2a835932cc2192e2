package theme

import android.content.res.Configuration
import android.content.res.Resources

/** Dark-mode helpers for screens that follow the system theme. */
object DarkModeUtils {

    /** True when the system's night mode is on. */
    fun isSystemInDarkTheme(): Boolean =
        Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES
}

/** True for a section theme named "dark". */
fun isDarkTheme(theme: String?): Boolean = theme.equals("dark", ignoreCase = true)
