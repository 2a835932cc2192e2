package com.pritefen

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.deeplink.DeepLinkTracker

/**
 * Base of the app's activities: holds the deep-link view model that resolves the links the
 * activity receives.
 */
abstract class BaseActivity : AppCompatActivity() {
    val viewModel: DeepLinkViewModel by viewModels { factory(this) }

    private companion object {
        fun factory(activity: BaseActivity): ViewModelProvider.Factory = viewModelFactory {
            initializer { DeepLinkViewModel(DeepLinkTracker(activity.applicationContext)) }
        }
    }
}
