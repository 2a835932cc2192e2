package work

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/** The app's WorkManager; set up with the default configuration when nothing has set it up yet. */
object WorkManagerProvider {
    @Synchronized
    fun getWorkManager(context: Context): WorkManager {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context.applicationContext, Configuration.Builder().build())
        return WorkManager.getInstance(context.applicationContext)
    }
}
