/*
 * Answers whether a calling package and uid may browse media, and remembers each verdict per
 * package together with the uid it was computed for. isKnownCaller reads that cache first and
 * accepts its own uid or the system uid at once. For any other caller, the package manager must
 * map the package to the calling uid, and the package's only signing certificate, Base64-encoded,
 * must equal the platform certificate, which is read lazily once.
 */
package nl.garnolin.mcdpg.amalia.player.common.packagevalidator

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.util.Base64
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

private const val Tag = "MediaBrowserPackageValidator"
private val WhitespaceRegex = """\s|\n""".toRegex()
private const val AndroidPlatform = "android"

/**
 * Decides which media browsers may connect to the audio session: this app itself, the system, and
 * apps signed with the platform ("android") certificate. Answers are kept per package and uid.
 */
internal class MediaBrowserPackageValidator(private val context: Context) {

    /**
     * Keyed by package name; a call with a different uid for the same package misses, is checked
     * again and overwrites the entry.
     */
    private val callerChecked = mutableMapOf<String, Pair<Int, Boolean>>()

    private val platformSignature: String? by lazy { getSignature(AndroidPlatform) }

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean {
        callerChecked[callingPackage]?.let { (checkedUid, result) ->
            if (checkedUid == callingUid) return result
        }
        // The null check keeps two failed lookups (caller and platform both null) from counting as
        // a match.
        val isKnown = when (callingUid) {
            Process.myUid(), Process.SYSTEM_UID -> true
            else -> getPackageUid(callingPackage) == callingUid &&
                getSignature(callingPackage).let { it != null && it == platformSignature }
        }
        if (!isKnown) log("$Tag: $callingPackage (uid $callingUid) is not a known caller")
        callerChecked[callingPackage] = callingUid to isKnown
        return isKnown
    }

    /**
     * Null when the package is missing or the lookup throws, so the uid comparison in
     * isKnownCaller fails.
     */
    private fun getPackageUid(packageName: String): Int? =
        runCatching { context.packageManager.getApplicationInfo(packageName, 0).uid }.getOrNull()

    @Suppress("DEPRECATION")
    private fun getSignature(packageName: String): String? = runCatching {
        // Zero or several signers give null, so such packages never pass the signature check.
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures?.singleOrNull()
            ?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP).replace(WhitespaceRegex, "") }
    }.getOrNull()
}
