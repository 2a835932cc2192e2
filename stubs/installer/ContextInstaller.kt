// Stand-in for Play Feature Delivery's SplitCompat.install(context), which makes the code and
// resources of split APKs (on-demand feature modules) reachable from a context. This build is one
// APK with no splits, so there is nothing to install.
package installer

import android.content.Context

object ContextInstaller {
    /**
     * Always returns true without touching the context, where SplitCompat.install returns false
     * when the install fails.
     */
    fun install(context: Context): Boolean = true
}
