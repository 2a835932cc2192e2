package com.pritefen.privacy

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.privacy.ConsentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The privacy link's destination: opens the consent layer again (as the settings and profile menu
 * do) and, once the reader has chosen, goes back to where the link was opened.
 */
class PrivacyFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            try {
                ConsentManager.resurfaceConsent(requireActivity())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            findNavController().popBackStack()
        }
    }
}
