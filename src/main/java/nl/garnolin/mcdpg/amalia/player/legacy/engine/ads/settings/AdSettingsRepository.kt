/*
 * Chooses the ad settings the player uses: fresh cached settings first, then a fetch through the
 * legacy repository, then stale cached or default settings. A successful fetch is written back to
 * the cache, which restarts its seven-day lifetime. A failed fetch is reported to the monitor, and
 * nothing new is cached.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings

import nl.garnolin.mcdpg.amalia.model.AdSettings
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api.service.dto.AdSettingsResultDTO
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.repo.EngineLegacyRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class AdSettingsRepository(
    private val defaultAdSettings: AdSettings,
    private val cache: AdSettingsCache,
    private val engineLegacyRepository: EngineLegacyRepository,
    private val monitor: Monitor
) {

    /**
     * Carries no message or cause, so the monitor only learns that a fetch failed.
     */
    private class AmaliaAdSettingsFetchFailureException : Exception()

    /**
     * Unwraps a successful call's DTO into its settings, and passes a failure on unchanged.
     */
    private suspend fun fetchAdConfig(): AmaliaResult<AdSettings> {
        return when (val result = engineLegacyRepository.getAdSettings()) {
            is AmaliaResult.Success -> {
                val settingsDTO = result.value as AdSettingsResultDTO
                AmaliaResult.Success(settingsDTO.settings)
            }
            is AmaliaResult.Failure -> {
                result
            }
        }
    }

    suspend fun getAdSettings(): AdSettings {
        val settings = cache.settings
        return if (settings != null) {
            settings
        } else {
            when (val result = fetchAdConfig()) {
                is AmaliaResult.Failure -> {
                    // Settings read when the cache was built, without the TTL check, win over the
                    // defaults, so outdated stored values are still used when the fetch fails.
                    monitor.sendException(AmaliaAdSettingsFetchFailureException())
                    cache.uncheckedSettings ?: defaultAdSettings
                }
                is AmaliaResult.Success -> {
                    val fetchedSettings = result.value
                    // Stamps the fetched settings with the current time, so the next call is
                    // served from the cache.
                    cache.settings = fetchedSettings
                    fetchedSettings
                }
            }
        }
    }
}
