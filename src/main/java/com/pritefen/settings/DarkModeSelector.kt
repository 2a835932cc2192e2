package com.pritefen.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pritefen.R
import darkmode.DarkModeOption

/** The settings screen: the dark mode choice, then one row per settings entry. */
@Composable
fun DarkModeSelector(
    selectedMode: DarkModeOption,
    onModeSelected: (DarkModeOption) -> Unit,
    onNavigationClick: (SettingsNavigationAction, String) -> Unit,
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.settings_dark_mode), Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle1)
        DarkModeOption.entries.forEach { mode ->
            Row(
                Modifier.fillMaxWidth().clickable { onModeSelected(mode) }.padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = mode == selectedMode, onClick = { onModeSelected(mode) })
                Text(stringResource(mode.preferenceKey))
            }
        }
        SettingsNavigationAction.entries.forEach { action ->
            Divider()
            val label = stringResource(action.label)
            Text(label, Modifier.fillMaxWidth().clickable { onNavigationClick(action, label) }.padding(16.dp))
        }
    }
}
