/*
 * Holds the Koin qualifier that tells the mcVideosHttpClient binding apart from other bindings of
 * the same type.
 */
package nl.garnolin.mcdpg.amalia.destination.video.data.di

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinQualifier
import org.koin.core.qualifier.Qualifier

internal object AmaliaKoinQualifierVideoDestinationData : AmaliaKoinQualifier {
    val mcVideosHttpClient: Qualifier = name("mcVideosHttpClient")
}
