/*
 * Looks up the root scope of the SDK's Koin anew on every call instead of caching it; the opt-in
 * is needed because scopeRegistry is marked as internal Koin API.
 */
package nl.garnolin.mcdpg.amalia.common.compose.koin

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The root scope of the SDK's own Koin, for view models of SDK screens (the host's Koin is not
 * used).
 */
object AmaliaKoinScopeProvider {
    @OptIn(KoinInternalApi::class)
    fun get(): Scope = AmaliaKoinContext.instance.requireKoin("Inject koin instances").scopeRegistry.rootScope
}
