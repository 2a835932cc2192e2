// Stand-in for the ads SDK set-up (Google Mobile Ads / ad manager), which this build does not
// have. initialize() records that it ran and how often, and loads nothing.
package advertising

import android.content.Context

class AdvertisementHandler(private val context: Context) {
    var initializeCount: Int = 0
        private set

    fun initialize() {
        initializeCount++
    }
}
