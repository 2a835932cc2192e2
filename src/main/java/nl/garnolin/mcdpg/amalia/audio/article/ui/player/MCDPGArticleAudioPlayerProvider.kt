/*
 * Resolves a new article audio player from the SDK's Koin instance, passing the article metadata
 * as the injection parameter, so the SDK's Koin setup must exist before the first call.
 */
package nl.garnolin.mcdpg.amalia.audio.article.ui.player

import nl.garnolin.mcdpg.amalia.audio.article.data.domain.model.MCDPGArticleAudioMetadata
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import org.koin.core.parameter.parametersOf

/**
 * Hands out a new [MCDPGArticleAudioPlayer] for an article from the SDK's Koin graph.
 */
object MCDPGArticleAudioPlayerProvider {
    fun get(metadata: MCDPGArticleAudioMetadata): MCDPGArticleAudioPlayer =
        AmaliaKoinContext.instance.requireKoin("Inject koin instances").get { parametersOf(metadata) }
}
