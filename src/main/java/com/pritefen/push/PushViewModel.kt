package com.pritefen.push

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether the app may show push notifications, as the system says at the last [refresh]. */
class PushViewModel(application: Application) : AndroidViewModel(application) {
    private val enabled = MutableStateFlow(false)
    val notificationsEnabled: StateFlow<Boolean> = enabled

    fun refresh() {
        enabled.value = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()
    }
}
