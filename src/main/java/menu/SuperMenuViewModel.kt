/*
 * Holds the super menu as a state flow that only refresh fills from the network. refresh marks
 * loading at once, then reads and parses the response off the main thread and publishes either the
 * new components or an error flag, so collectors of state see every step.
 */
package menu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dallania.module.network.model.SuperMenuBasic
import com.pritefen.extension.newsApiUrl
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The super menu's blocks, loaded from the news API ("supermenu"); a failed load keeps the last blocks and says so. */
class SuperMenuViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Defaults mean an empty, idle, error-free menu before the first refresh.
     */
    data class State(val components: List<SuperMenuBasic> = emptyList(), val isLoading: Boolean = false, val isError: Boolean = false)

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    fun refresh() {
        // Set before launching, so collectors see loading at once; copy keeps the current
        // components and error flag.
        mutableState.value = mutableState.value.copy(isLoading = true)
        viewModelScope.launch {
            val response = runCatching {
                // runCatching turns any exception from building the URL, reading or parsing into
                // null, which counts as a failed load.
                withContext(Dispatchers.IO) { SuperMenuJson.parse(URL(getApplication<Application>().newsApiUrl("supermenu")).readText()) }
            }.getOrNull()
            // Success replaces the whole state and clears both flags. Failure keeps the old
            // components and only flips the flags. With overlapping refreshes, the one that
            // finishes last wins.
            mutableState.value = if (response != null) State(response.components) else mutableState.value.copy(isLoading = false, isError = true)
        }
    }
}
