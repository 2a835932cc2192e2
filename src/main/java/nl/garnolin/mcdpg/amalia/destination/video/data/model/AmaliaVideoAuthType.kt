/*
 * Works out which access marker a video shows from the content's auth level and the user's login
 * state; Free content gets no marker and Subscribed content always gets the Subscribed marker.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.model

import nl.garnolin.mcdpg.amalia.model.AuthLevel

enum class AmaliaVideoAuthType {
    None,
    Authenticated,
    Subscribed;

    companion object {
        fun from(contentAuthLevel: AuthLevel, isUserLoggedIn: Boolean): AmaliaVideoAuthType =
            when (contentAuthLevel) {
                is AuthLevel.Free -> None
                is AuthLevel.Subscribed -> Subscribed
                is AuthLevel.Auth -> {
                    // Auth content needs only a login, so a logged-in user sees no marker; for
                    // example Auth with false gives Authenticated.
                    if (isUserLoggedIn) {
                        None
                    } else {
                        Authenticated
                    }
                }
            }
    }
}
