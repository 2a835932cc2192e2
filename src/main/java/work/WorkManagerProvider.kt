/*
 * Returns the process-wide WorkManager, first initializing it with the package name as its default
 * process if nothing has. It always uses the application context, so no activity is held.
 */
package work

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * The app's WorkManager; set up when nothing has set it up yet, with the app's package as its default process
 * (the name a device gives the app's process; where the process has no name, WorkManager otherwise takes it
 * for a secondary one and leaves every request enqueued).
 */
object WorkManagerProvider {
    /**
     * Synchronized so that two callers of this method cannot both see it uninitialized and both
     * initialize it.
     */
    @Synchronized
    fun getWorkManager(context: Context): WorkManager {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context.applicationContext, Configuration.Builder().setDefaultProcessName(context.packageName).build())
        return WorkManager.getInstance(context.applicationContext)
    }
}
