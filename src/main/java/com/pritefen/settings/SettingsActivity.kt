/*
 * Hosts the settings navigation graph under a toolbar and binds navigation to tracking. When
 * started with the terms extra, it opens the terms screen directly. The companion builds intents
 * flagged as a new task, so they can be started from contexts that are not activities.
 */
package com.pritefen.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.pritefen.R
import com.pritefen.extension.setupWindow
import tracking.NavigationBinder

class SettingsActivity : BaseSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.activity_settings)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val navController = host.navController
        // There is no openable layout, and the fallback returns false, so the configuration leaves
        // up at the start destination unhandled.
        val appBarConfig = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(FalseProvider)
            .build()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupWithNavController(navController, appBarConfig)
        // This replaces the click handling installed on the previous line: when navigateUp has
        // nothing to go back to, the activity finishes instead.
        toolbar.setNavigationOnClickListener {
            if (!navController.navigateUp()) {
                finish()
            }
        }
        // The check runs only on a fresh start, so recreation does not push a second terms screen
        // onto the restored back stack.
        if (savedInstanceState == null) {
            if (intent.hasExtra("OPEN_TERMS_OF_USE_KEY")) {
                navController.navigate(R.id.action_open_terms, Bundle.EMPTY)
            }
        }
        NavigationBinder(
            navController,
            lifecycleScope,
            WorldIdentifierProvider
        )
    }

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        fun createTermsIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("OPEN_TERMS_OF_USE_KEY", "OPEN_TERMS_OF_USE_KEY")
            }
        }
    }
}
