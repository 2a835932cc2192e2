package com.pritefen.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pritefen.R
import push.PushChannelRepository
import repository.TagPushRepository

/**
 * Push settings (from the "deeplink" argument's link): the push categories to subscribe to and the
 * topics to follow, from the news API. Changes are synced when the screen is left.
 */
class PushSettingsFragment : Fragment() {

    private val viewModel: ChannelsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val context = requireContext().applicationContext
                ChannelsViewModel(TagPushRepository(context), PushChannelRepository(context), context)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { PushSettingsScreen() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadChannels()
    }

    override fun onStop() {
        super.onStop()
        viewModel.syncPreferences()
    }

    @Composable
    private fun PushSettingsScreen() {
        val state by viewModel.stateFlow.collectAsState()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(stringResource(R.string.settings_notifications), fontSize = 22.sp)
            if (state.hasError) Text(stringResource(R.string.push_settings_error))
            state.channels.forEach { channel ->
                SwitchRow(channel.categoryName, channel.subscriptionState) { on ->
                    if (on) viewModel.subscribeCategory(channel.categoryId) else viewModel.unsubscribeCategory(channel.categoryId)
                }
            }
            state.tagPushResponse?.namespaces?.forEach { namespace ->
                Text(namespace.name, Modifier.padding(top = 16.dp), fontSize = 18.sp)
                namespace.tags.forEach { tag ->
                    SwitchRow(tag.name, tag.followed) { on -> if (on) viewModel.followTag(tag.tagId) else viewModel.unfollowTag(tag.tagId) }
                }
            }
        }
    }

    @Composable
    private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onChange)
        }
    }
}
