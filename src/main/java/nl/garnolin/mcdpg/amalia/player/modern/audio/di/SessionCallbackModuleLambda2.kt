/*
 * Builds the DelegatedMediaLibrarySessionCallback for Koin as a Function2 object, taking every
 * collaborator from the scope that resolves it.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.DelegatedMediaLibrarySessionCallback
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin

internal object SessionCallbackModuleLambda2 : Function2<Scope, ParametersHolder, DelegatedMediaLibrarySessionCallback> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DelegatedMediaLibrarySessionCallback {
        // Every argument except the dispatcher is resolved by type alone. Each one must have a
        // definition loaded in the same Koin application, or resolution throws. The dispatcher is
        // fetched under the io qualifier.
        return DelegatedMediaLibrarySessionCallback(
            fetcher = scope.get(),
            mediaCallbackDelegateRegistry = scope.get(),
            ioDispatcher = scope.get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            customActionSessionCommandMapper = scope.get(),
            customCommandHandler = scope.get(),
            amaliaMediaSessionAvailableCommandProvider = scope.get(),
        )
    }
}
