/*
 * Koin definition that creates an AudioSharedPlayerOwnerHolder with no arguments. The
 * current-player provider and the playable controller factory definitions both request this type.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioSharedPlayerOwnerHolderLambda : Function2<Scope, ParametersHolder, AudioSharedPlayerOwnerHolder> {
    override fun invoke(single: Scope, parameters: ParametersHolder): AudioSharedPlayerOwnerHolder {
        return AudioSharedPlayerOwnerHolder(
        )
    }
}
