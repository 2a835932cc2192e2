/*
 * Sealed, so every content kind the provider is asked about is a subtype in this package, and each
 * exposes a contentId.
 */
package nl.garnolin.mcdpg.amalia.auth.core.model

import android.os.Parcelable

/**
 * Content whose playback the host app's [nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider]
 * decides on. Parcelable, so it can travel to the auth gate activity in an Intent.
 */
public sealed interface MCDPGAuthContent : Parcelable {
    public val contentId: String
}
