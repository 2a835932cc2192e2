/*
 * Holds the profile menu's pieces: the ViewModel fetches the entry list once, the destination enum
 * maps each entry's destination string to a constant, and the directions object turns screen
 * choices into navigation actions. The list is empty until the fetch finishes and stays empty when
 * it fails.
 */
package profile

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.dallania.module.network.model.ProfileMenuItem
import com.pritefen.R
import com.pritefen.extension.newsApiUrl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Where a profile menu entry leads; an entry naming no known destination opens its page (URL). */
enum class ProfileMenuDestination {
    MY_ACCOUNT, MY_LIST, NOTIFICATIONS, DARK_MODE, PRIVACY, FEEDBACK, TERMS_AND_CONDITIONS, APP_INFO, COLOPHON, URL;

    companion object {
        /**
         * The match is exact and case sensitive: "DARK_MODE" gives DARK_MODE, while "dark_mode" or
         * an unknown or absent name gives URL.
         */
        fun of(item: ProfileMenuItem): ProfileMenuDestination = entries.firstOrNull { it.name == item.destination } ?: URL
    }
}

/** The profile menu's navigation actions (in the form Safe Args generates). */
object ProfileMenuFragmentDirections {
    /**
     * Each call builds a fresh action with an empty argument bundle.
     */
    private fun to(id: Int) = object : NavDirections {
        override val actionId = id
        override val arguments = bundleOf()
    }

    fun actionToTermsOfUseFragment(): NavDirections = to(R.id.termsOfUseFragment)
    fun actionToDarkModeScreen(): NavDirections = to(R.id.darkModeScreen)
    fun actionToAppInfoScreen(): NavDirections = to(R.id.appInfoFragment)
    fun actionToReadLaterScreen(): NavDirections = to(R.id.podcastTabHomeFragment)
}

/** The profile menu's entries, loaded from the news API ("profilemenu"). */
class ProfileMenuViewModel(application: Application) : AndroidViewModel(application) {
    private val mutableItems = MutableStateFlow<List<ProfileMenuItem>>(emptyList())
    val items: StateFlow<List<ProfileMenuItem>> = mutableItems

    init {
        // Runs once per ViewModel instance, on creation; the network read happens on the IO
        // dispatcher.
        viewModelScope.launch {
            val type = Types.newParameterizedType(List::class.java, ProfileMenuItem::class.java)
            // Any exception or a null parse result leaves the list empty instead of failing the
            // screen.
            mutableItems.value = runCatching {
                withContext(Dispatchers.IO) {
                    Moshi.Builder().build().adapter<List<ProfileMenuItem>>(type)
                        .fromJson(URL(getApplication<Application>().newsApiUrl("profilemenu")).readText())
                }
            }.getOrNull().orEmpty()
        }
    }
}
