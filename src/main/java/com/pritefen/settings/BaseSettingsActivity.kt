package com.pritefen.settings

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/** Base of the settings screens' activities; Hilt injects the fragments they host. */
@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseSettingsActivity : Hilt_BaseSettingsActivity()
