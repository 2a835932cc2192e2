/*
 * Pairs each dark mode choice with a label resource and an AppCompat night mode. The chosen
 * label's text is stored in a private "dark_mode" preferences file. The choice is read back by
 * matching the stored text against each option's label, resolved in the current locale at the time
 * of the lookup.
 */
package darkmode

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.pritefen.R

/** The app's dark mode choices; each is known by its label's string resource. */
enum class DarkModeOption(@StringRes val preferenceKey: Int, val nightMode: Int) {
    LIGHT(R.string.dark_mode_light, AppCompatDelegate.MODE_NIGHT_NO),
    DARK(R.string.dark_mode_dark, AppCompatDelegate.MODE_NIGHT_YES),
    AUTO(R.string.auto, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

    /**
     * fromKey turns a null key or a text with no match into AUTO, so current never fails for a
     * missing or unknown value.
     */
    companion object {
        /** The stored choice; automatic when none was made. */
        fun current(context: Context): DarkModeOption =
            fromKey(context, DarkModeManager.prefs(context).getString(DarkModeManager.KEY, null))

        /** The choice whose label is [key]; automatic for an unknown one. */
        fun fromKey(context: Context, key: String?): DarkModeOption =
            entries.firstOrNull { context.getString(it.preferenceKey) == key } ?: AUTO
    }
}

/** Stores the dark mode choice and applies it to the app. */
object DarkModeManager {
    /**
     * The preferences file and the entry inside it share the name "dark_mode".
     */
    internal const val KEY = "dark_mode"

    internal fun prefs(context: Context) = context.getSharedPreferences("dark_mode", Context.MODE_PRIVATE)

    fun apply(option: DarkModeOption, context: Context) {
        // SharedPreferences.apply updates the in-memory value at once and writes to disk later. So
        // current already sees the new option once setDefaultNightMode recreates activities.
        prefs(context).edit().putString(KEY, context.getString(option.preferenceKey)).apply()
        AppCompatDelegate.setDefaultNightMode(option.nightMode)
    }
}
