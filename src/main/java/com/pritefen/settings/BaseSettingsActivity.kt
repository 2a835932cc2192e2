package com.pritefen.settings

import androidx.appcompat.app.AppCompatActivity

/** Base of the settings screens' activities. */
abstract class BaseSettingsActivity : AppCompatActivity()
