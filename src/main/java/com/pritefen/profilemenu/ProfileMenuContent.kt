package com.pritefen.profilemenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallania.module.network.model.ProfileMenuItem
import com.pritefen.R
import environment.AppEnvironment
import profile.ProfileMenuDestination
import profile.ProfileMenuViewModel
import theme.SettingsTheme

/** The profile menu: a back entry, one row per entry, logout, and the app's version. */
@Composable
fun profileMenuContent(
    env: AppEnvironment,
    menuViewModel: ProfileMenuViewModel,
    onItemClick: (ProfileMenuDestination, ProfileMenuItem) -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit,
) {
    val items by menuViewModel.items.collectAsState()
    SettingsTheme {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.profile_menu_back)) }
            items.forEach { item ->
                Text(
                    item.title.orEmpty(),
                    Modifier.fillMaxWidth().clickable { onItemClick(ProfileMenuDestination.of(item), item) }.padding(16.dp),
                )
                Divider()
            }
            TextButton(onClick = onLogout) { Text(stringResource(R.string.profile_menu_logout)) }
            Text(stringResource(R.string.profile_menu_version, env.appVersion), Modifier.padding(16.dp), style = MaterialTheme.typography.caption)
        }
    }
}
