/*
 * Gives each subclass a DeepLinkViewModel, created on first use by a factory that wires in a
 * DeepLinkTracker. It also gives a selectTab hook that does nothing unless a subclass overrides
 * it.
 */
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
    /**
     * viewModels keeps one instance across configuration changes, and the factory runs only when
     * none exists yet.
     */
    val viewModel: DeepLinkViewModel by viewModels { factory(this) }

    /** Shows the tab a link asks for; screens without tabs keep what they show. */
    open fun selectTab(tab: SelectMenuItem, params: HashMap<String, String?>) {}

    private companion object {
        fun factory(activity: BaseActivity): ViewModelProvider.Factory = viewModelFactory {
            // The tracker gets the application context, so the view model, which outlives the
            // activity, holds no reference to the activity.
            initializer { DeepLinkViewModel(DeepLinkTracker(activity.applicationContext)) }
        }
    }
}
