package com.pritefen.settings.dynamic.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import auth.AuthService
import browser.LinkOpener
import com.drasalor.auth.authentication.LoginDrivers
import com.google.gson.Gson
import com.pritefen.dynamicconfig.DynamicConfigUtils
import com.pritefen.settings.dynamic.repository.DynamicSettingsContent
import com.pritefen.settings.dynamic.repository.DynamicSettingsItem
import com.pritefen.settings.dynamic.viewmodel.DynamicSettingsState
import com.pritefen.settings.dynamic.viewmodel.DynamicSettingsType
import errors.AppError
import theme.SettingsTheme

/**
 * A settings menu whose sections and links come from the dynamic config, as JSON under [getMenuKey].
 * A link that needs an account opens the login first when the user is logged out.
 */
abstract class DynamicSettingsMenuFragment : Fragment() {
    abstract fun getSettingsType(): DynamicSettingsType
    abstract fun getMenuKey(): String

    private fun loadState(): DynamicSettingsState = try {
        val json = DynamicConfigUtils[arrayOf(getMenuKey()), ""]
        val content = Gson().fromJson(json, DynamicSettingsContent::class.java)
            ?: throw IllegalStateException("no ${getMenuKey()} in the config")
        DynamicSettingsState(content = content, isLoading = false)
    } catch (e: Exception) {
        DynamicSettingsState(isError = true, error = AppError("menu ${getSettingsType()} unavailable", e), isLoading = false)
    }

    private fun open(item: DynamicSettingsItem) {
        val context = requireContext()
        if (item.authRequired && !AuthService(context).isLoggedIn()) {
            AuthService.startLogin(context, LoginDrivers("DS", "menu", item.link, getMenuKey()))
        } else {
            LinkOpener.open(item.link, item.title, context)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val state = loadState()
            setContent { SettingsTheme { DynamicSettingsMenu(state, ::open) } }
        }
}

@Composable
private fun DynamicSettingsMenu(state: DynamicSettingsState, onItemClick: (DynamicSettingsItem) -> Unit) {
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        state.error?.let { Text(it.message.orEmpty()) }
        val content = state.content ?: return@Column
        Text(content.title, style = MaterialTheme.typography.h6)
        Text(content.description)
        content.sections.forEach { section ->
            Text(section.title, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.subtitle1)
            section.items.forEach { item ->
                Divider()
                Text(item.title, Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(vertical = 12.dp))
            }
        }
    }
}
