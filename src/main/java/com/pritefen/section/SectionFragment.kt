package com.pritefen.section

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import app.section.SectionRepository
import app.section2.SectionDataUseCase
import app.section2.SectionUiState
import app.section2.SectionViewModel
import browser.LinkOpener
import com.google.firebase.FirebaseApp
import com.pritefen.MainActivity
import com.pritefen.R
import Qc.WeatherDetail
import com.pritefen.extension.navigateWithArgs
import config.SectionConfig
import navigation.ArticleRoute
import section.teasers.standard.StandardTeaser

/**
 * A news section (argument "key", title "title"): the section's teasers from the news API, or the
 * screen's error state when the section can't be loaded. A teaser opens its article, or its
 * external URL in the browser. The weather section ("weather") shows the forecast above its teasers.
 */
open class SectionFragment(@LayoutRes resId: Int = R.layout.section_normal) : Fragment(resId) {

    private val viewModel: SectionViewModel by viewModels {
        viewModelFactory {
            initializer {
                val repository = SectionRepository()
                SectionViewModel(repository, SectionDataUseCase(repository), null, recordErrors = FirebaseApp.getApps(requireContext()).isNotEmpty())
            }
        }
    }
    private val tracker = SectionTracker()

    private val key: String get() = arguments?.getString("key") ?: "nieuws"

    private companion object {
        const val WEATHER_KEY = "weather"
    }

    /** Tracks the section's page path. */
    class SectionTracker {
        fun track(path: String) {
            AnalyticsTracker.trackEvent("screen_view", mapOf("page_path" to path))
        }
    }

    fun getTracker(): SectionTracker = tracker

    /** Called when the section loads; the weather section refreshes its forecast. */
    open fun refreshWeather(key: String) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ViewGroup).addView(ComposeView(requireContext()).apply {
            setContent { SectionScreen(arguments?.getString("title").orEmpty()) }
        })
        // A restored fragment loads too when its view model is new (nothing loaded yet), as after process death.
        if (savedInstanceState == null || viewModel.getUiState().value == SectionUiState()) load()
    }

    private fun load() {
        viewModel.loadSection(key)
        if (key == WEATHER_KEY) refreshWeather(key)
    }

    /** The weather section's forecast above its teasers, from the activity's weather view model. */
    @Composable
    private fun WeatherHeader() {
        val weatherViewModel = (activity as? MainActivity)?.provideWeatherViewModel() ?: return
        val weather by weatherViewModel.state.collectAsState()
        weather?.let {
            WeatherDetail(it.location(), it.detail, onClickout = { url -> LinkOpener.open(url, "", requireContext()) },
                requestLocationTrackingAuthorization = {
                    requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 0)
                })
        }
    }

    private fun openArticle(route: ArticleRoute) {
        val articleId = route.articleId
        if (articleId != null) {
            navigateWithArgs(findNavController(), R.id.articleDetailFragment, bundleOf(
                "articleIds" to arrayOf(articleId), "selectedArticleId" to articleId))
        } else {
            route.externalUrl?.let { LinkOpener.open(it, "", requireContext()) }
        }
    }

    @Composable
    private fun SectionScreen(title: String) {
        val state by viewModel.getUiState().collectAsState()
        val sectionConfig = SectionConfig(theme = state.data?.theme)
        Column {
            Text(state.data?.title ?: title, Modifier.padding(12.dp), fontSize = 22.sp)
            when {
                state.isError -> {
                    Text(stringResource(R.string.section_error), Modifier.padding(12.dp))
                    Button(onClick = ::load, Modifier.padding(12.dp)) { Text(stringResource(R.string.supermenu_retry)) }
                }
                else -> Column(Modifier.verticalScroll(rememberScrollState())) {
                    if (key == WEATHER_KEY) WeatherHeader()
                    state.articles.forEach { article ->
                        StandardTeaser(article, onItemTap = ::openArticle, sectionConfig = sectionConfig)
                    }
                }
            }
        }
    }
}
