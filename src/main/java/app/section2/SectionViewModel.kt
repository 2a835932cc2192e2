/*
 * Drives a section screen by collecting section-data and region-promotion flows into one
 * MutableStateFlow of SectionUiState. loadSection sets loading when collection starts and reduces
 * each emitted SectionResult. That reduction resets progress and the ads-refresh flag and stamps
 * advertisements with the flag's prior value. A flow failure becomes error state and, when
 * recordErrors is set, a Crashlytics report. refreshSection lets the refresh throttle decide
 * whether loadSection runs at all. The class also tracks which article ids have been seen and
 * exposes the given refresh flow with null values dropped.
 */
package app.section2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.error.ErrorMapper
import app.logging.Logger
import app.refresh.RefreshThrottle
import app.section.SectionRepository
import app.section.SectionResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritefen.dynamicconfig.DynamicConfigUtils
import com.pritefen.region.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import section.teasers.regionpromotion.RegionPromotionSection

/**
 * Handles state and data flow for a section screen.
 * Uses repository, throttling logic, and section data updates.
 */
class SectionViewModel(
    private val sectionRepository: SectionRepository,
    private val sectionDataUseCase: SectionDataUseCase,
    refreshFlow: StateFlow<*>?,
    private val appRefreshHandler: RefreshThrottle = RefreshThrottle(),
    private val recordErrors: Boolean,
) : ViewModel() {

    /**
     * Every change goes through update with copy, so each writer touches only its own fields.
     */
    private val uiState = MutableStateFlow(SectionUiState())

    private val refreshFlow: Flow<*>? =
        refreshFlow?.let {
            // Drops null emissions; when no flow is given this stays null.
            it.filter { value -> value != null }
        }
    /**
     * getLoadedArticleIds returns this same set, so changes made by callers affect the duplicate
     * check in addArticleIds.
     */
    private val loadedArticleIds = mutableSetOf<String>()

    fun addArticleIds(articleIds: kotlin.collections.List<String>) {
        // Keeps only ids not seen before and collapses repeats: ["a","b","a"] with {"b"} already
        // loaded gives {"a"}.
        val unique = articleIds.subtract(loadedArticleIds)
        loadedArticleIds.addAll(unique)

        if (unique.isNotEmpty()) {
            // Logs just the newly added ids, each on its own line after a leading newline.
            Logger.log(unique.joinToString(prefix = "\n", separator = "\n"))
        }
    }

    /* Replaces a single-entry section list with the repository's sections. */
    fun normalizeSectionPair(pair: kotlin.Pair<String, kotlin.collections.List<*>>): kotlin.Pair<String, kotlin.collections.List<*>> {
        val selectedSection = pair.first

        // A one-entry list is swapped for the repository's full section list, so ("news", [x])
        // becomes ("news", sections). Empty lists and lists of two or more come back unchanged.
        return if (pair.second.size == 1) {
            kotlin.Pair(selectedSection, sectionRepository.getSections())
        } else {
            pair
        }
    }

    fun clearArticleIds() {
        // After clearing, every id counts as new again on the next addArticleIds call.
        loadedArticleIds.clear()
    }

    fun getSections(): kotlin.collections.List<*> {
        return sectionRepository.getSections()
    }

    fun getUiState(): StateFlow<SectionUiState> {
        return uiState
    }

    fun getLoadedArticleIds(): MutableSet<String> {
        return loadedArticleIds
    }

    fun getRefreshFlow(): Flow<*>? {
        return refreshFlow
    }

    fun updateProgress(progress: Int) {
        // Ignores values above 100 and never moves backwards. From 40, a call with 30 keeps 40, 70
        // sets 70, and 120 is dropped. Only applySectionData resets it to 0.
        if (progress <= 100) {
            uiState.update { current ->
                current.copy(
                    progress = kotlin.math.max(current.progress, progress)
                )
            }
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        uiState.update { current ->
            current.copy(
                isRefreshing = isRefreshing
            )
        }
    }

    /* Refreshes a section only if throttle allows it. */
    fun refreshSection(sectionKey: String) {
        // When the throttle declines, nothing happens, not even a loading state.
        if (appRefreshHandler.shouldRefresh()) {
            loadSection(sectionKey)
        }
    }

    fun loadRegionPromotion(
        region: Region?,
    ) {
        // Uses the region's own key, else a dynamic-config value with a fixed fallback.
        val regionKey = region?.let {
            it.key
        } ?: DynamicConfigUtils.get(arrayOf("DEFAULT_REGION_KEY"), "nijmegen")

        // Each call starts a new collection in viewModelScope without cancelling earlier ones.
        // Errors are only printed, and the promotion already in state stays.
        sectionRepository.getRegionPromotion(regionKey)
            .catch {
                it.printStackTrace()
            }.onEach { response ->
                uiState.update { current ->
                    val articles = response.articleList
                    // A missing ticker gives null action and items, while the articles are still
                    // shown.
                    val action = response.ticker?.action
                    val items = response.ticker?.items
                    current.copy(
                        promotion = RegionPromotionSection(
                            articles,
                            items,
                            action,
                            region
                        )
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each call launches another collector, and earlier ones keep running. The catch sits after
     * onEach, so it also handles exceptions thrown inside applySectionData.
     */
    fun loadSection(sectionName: String) {
        sectionDataUseCase
            .load(sectionName)
            .onStart {
                uiState.update { current ->
                    current.copy(
                        isLoading = true
                    )
                }
            }
            .onEach { data -> applySectionData(data) }
            .catch { cause ->
                if (recordErrors) {
                    FirebaseCrashlytics.getInstance().recordException(cause)
                }
                cause.printStackTrace()
                // The flow stops after an error. Existing data, articles and sections stay in
                // state beside the error.
                applyError(cause)
            }
            .launchIn(viewModelScope)
    }

    /* Updates the "advertisements refresh" flag in state. */
    fun setAdsRefresh(isRefresh: Boolean) {
        // Must be called before data arrives for advertisements to carry true, because
        // applySectionData reads this flag and then resets it to false.
        uiState.update { current ->
            current.copy(
                isAdsRefresh = isRefresh
            )
        }
    }

    /* Adds the "advertisement_refresh" flag to each advertisement's tracking map. */
    private fun markAdvertisementsRefresh(
        advertisements: kotlin.collections.List<kotlin.collections.Map<String?, Any?>?>
    ): kotlin.collections.List<kotlin.collections.Map<String?, Any?>> {
        // Every entry is rebuilt by AnalyticsTracker.buildParams into a mutable copy. A null
        // result becomes an empty map, so the output list keeps the input's size.
        return advertisements.map { adMap ->
            val clonedMap = AnalyticsTracker
                .buildParams(adMap)
                ?.let { nonNullMap -> nonNullMap.toMutableMap() }

            clonedMap?.apply {
                // Read from uiState.value while inside the reducer's update, so it is the flag
                // from before this update resets it.
                this["advertisement_refresh"] =
                    uiState.value.isAdsRefresh
            } ?: emptyMap()
        }
    }

    private fun applySectionData(data: SectionResult) {
        uiState.update {
            // with(data) makes this@with refer to the SectionResult while it is the current state,
            // which keeps the same-named fields apart.
            kotlin.with(data) {
                it.copy(
                    isLoading = false,
                    isLoadMore = false,
                    isError = false,
                    error = null,
                    data = this@with.data,
                    articles = this@with.articles,
                    isRefreshing = false,
                    sections = this@with.sections,
                    isAdsRefresh = false,
                    advertisements = markAdvertisementsRefresh(
                        advertisements = this@with.advertisements
                    ),
                    progress = 0
                )
            }
        }
    }

    /**
     * Leaves data, articles, sections and isRefreshing untouched, so the last good content stays
     * visible.
     */
    private fun applyError(error: kotlin.Throwable) {
        uiState.update {
            it.copy(
                isLoading = false,
                isLoadMore = false,
                isError = true,
                error = ErrorMapper.map(error)
            )
        }
    }
}
