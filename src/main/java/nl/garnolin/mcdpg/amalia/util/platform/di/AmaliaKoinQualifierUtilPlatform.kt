/*
 * Each qualifier wraps a fixed string that Koin matches on, so the binding and every lookup must
 * use the same object.
 */
package nl.garnolin.mcdpg.amalia.util.platform.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier
import org.koin.core.qualifier.Qualifier

/**
 * Qualifiers of the platform objects in the SDK's Koin.
 */
public object AmaliaKoinQualifierUtilPlatform : AmaliaKoinQualifier {
    public val mainLooper: Qualifier = name("mainLooper")
    public val appProcessLifecyleOwner: Qualifier = name("appProcessLifecyleOwner")
}
