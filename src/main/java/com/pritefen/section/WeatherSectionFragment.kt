/*
 * Reports a weather tracking path for each location the weather view model emits, and forwards
 * refresh requests to that view model. When the host is not MainActivity, the view model is null
 * and both do nothing.
 */
package com.pritefen.section

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pritefen.MainActivity
import com.pritefen.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import location.Address
import weather.WeatherViewModel

class WeatherSectionFragment(@LayoutRes resId: Int = R.layout.section_normal) :
    SectionFragment(resId) {
    private val weatherViewModel: WeatherViewModel? by lazy {
        (activity as? MainActivity)?.provideWeatherViewModel()
    }

    override fun refreshWeather(key: String) {
        weatherViewModel?.refresh(requireContext())
    }

    private fun setWeatherPath(address: Address?) {
        if (address == null) {
            getTracker().track("weather")
        } else {
            // The postal code is cut to its first four characters, so "1234 AB" gives the path
            // weather/<city>/1234.
            getTracker().track("weather/${address.city()}/${address.postalCode().take(4)}")
        }
    }

    private fun subscribeToLocationChange() {
        weatherViewModel?.locationFlow()
            ?.onEach {
                setWeatherPath(it.location()?.address())
            }
            ?.catch { it.printStackTrace() }
            ?.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            ?.launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeToLocationChange()
    }

    companion object
}
