/*
 * Points every implementer's Koin lookups at the SDK's own container, and fails when the SDK is
 * not installed.
 */
package nl.garnolin.mcdpg.amalia.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A [KoinComponent] that resolves from the SDK's own Koin ([AmaliaKoinContext]).
 */
public interface AmaliaKoinComponent : KoinComponent {
    override fun getKoin(): Koin = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
}
