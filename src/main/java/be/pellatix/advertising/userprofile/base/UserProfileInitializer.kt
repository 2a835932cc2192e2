/*
 * Contravariant in its config type, so an initializer for the base UserProfileConfig can serve
 * wherever an initializer for a subtype is expected.
 */
package be.pellatix.advertising.userprofile.base

import android.content.Context
import be.pellatix.advertising.userprofile.base.model.InitializationResult
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig

/**
 * Sets up one user-profile service from its config and returns the managers the SDK works through.
 */
interface UserProfileInitializer<in T : UserProfileConfig> {
    fun init(applicationContext: Context, config: T): InitializationResult
}
