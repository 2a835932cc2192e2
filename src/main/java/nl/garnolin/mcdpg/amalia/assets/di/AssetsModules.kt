/*
 * Registers one shared instance of the text provider and three resource helpers in a Koin module;
 * each is built lazily on first request.
 */
package nl.garnolin.mcdpg.amalia.assets.di

import nl.garnolin.mcdpg.amalia.assets.AmaliaFontRepository
import nl.garnolin.mcdpg.amalia.assets.AmaliaResourceProvider
import nl.garnolin.mcdpg.amalia.assets.AmaliaResources
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.assets.strings.StringProviderFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The SDK's texts (in the language of the SDK settings) and resource readers, which every module
 * may use.
 */
val assetsModules = module {
    // The provider is picked once, from settings resolved by get(); later setting changes do not
    // replace this single instance.
    single<StringProvider> { StringProviderFactory().createFromSettings(get()) }
    // All three helpers get the context registered with Koin at startup, not a screen's context.
    single { AmaliaResources(androidContext()) }
    single { AmaliaResourceProvider(androidContext()) }
    single { AmaliaFontRepository(androidContext()) }
}
