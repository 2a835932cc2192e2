/*
 * Koin definition that returns a new SessionActivityHolder. NotificationModuleLambda registers it
 * as a single that is not created at start, so it runs only when the holder is first requested.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SessionActivityHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionActivityHolderLambda : Function2<Scope, ParametersHolder, SessionActivityHolder> {
    override fun invoke(single: Scope, parameters: ParametersHolder): SessionActivityHolder {
        return SessionActivityHolder()
    }
}
