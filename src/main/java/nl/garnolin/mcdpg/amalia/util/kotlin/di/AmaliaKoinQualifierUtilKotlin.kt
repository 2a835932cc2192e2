/*
 * Names that tell Koin's two CoroutineDispatcher bindings apart; a lookup must use the same
 * qualifier as the binding.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier
import org.koin.core.qualifier.Qualifier

/**
 * Qualifiers of the coroutine dispatchers in the SDK's Koin.
 */
public object AmaliaKoinQualifierUtilKotlin : AmaliaKoinQualifier {
    public val mainDispatcher: Qualifier = name("mainDispatcher")
    public val ioDispatcher: Qualifier = name("ioDispatcher")
}
