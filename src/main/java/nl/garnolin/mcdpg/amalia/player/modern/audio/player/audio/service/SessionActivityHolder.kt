/*
 * Holds an optional Intent factory, null until assigned, invoked on demand.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import android.content.Intent

internal class SessionActivityHolder {
    var createIntent: (() -> Intent)? = null
}
