package menu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.dallania.module.network.model.SuperMenuBasic
import drawable.AppSettings
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.network.environment.EnvironmentProvider

/** The super menu's blocks, loaded from the news API ("supermenu"); a failed load keeps the last blocks and says so. */
class SuperMenuViewModel(application: Application) : AndroidViewModel(application) {

    data class State(val components: List<SuperMenuBasic> = emptyList(), val isLoading: Boolean = false, val isError: Boolean = false)

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState

    private val apiBaseUrl: String
        get() = System.getProperty(EnvironmentProvider.LOCAL_SERVER_PROPERTY)?.let { "$it/mobile/" }
            ?: (getApplication<Application>() as? AppSettings)?.getApiBaseUrl()
            ?: DEFAULT_API_BASE_URL

    fun refresh() {
        mutableState.value = mutableState.value.copy(isLoading = true)
        viewModelScope.launch {
            val response = runCatching {
                withContext(Dispatchers.IO) { SuperMenuJson.parse(URL("${apiBaseUrl}supermenu").readText()) }
            }.getOrNull()
            mutableState.value = if (response != null) State(response.components) else mutableState.value.copy(isLoading = false, isError = true)
        }
    }

    private companion object {
        const val DEFAULT_API_BASE_URL = "https://mobileapi.daily-courier.example/mobile/"
    }
}
