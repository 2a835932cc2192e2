/*
 * Shows a feedback form that a feedback service loads for a form id, inside this fragment's
 * container. onCreate takes the service from the application object and logs a screen event, and
 * onViewCreated then collects the service's result flow. A Loaded result stores the form fragment
 * and puts it in the container. A Failure, or an error thrown in the flow, is sent to Crashlytics
 * and leaves the screen. Dismissal and view teardown both remove the stored form.
 */
package com.pritefen.feedback

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsCategory
import analytics.AnalyticsEventFactory
import analytics.AnalyticsScreen
import analytics.AnalyticsSection
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritefen.MainApplication
import com.pritefen.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import analytics.AnalyticsTracker
import usabilla.FeedbackResult
import app.feedback.UsabillaFeedback

class FeedbackFragment : BaseFeedbackFragment(R.layout.feedback_fragment) {

    companion object

    /**
     * Set only by a Loaded result and cleared by detachFormFragment, so a second detach does
     * nothing.
     */
    private var formFragment: Fragment? = null
    private val fragmentTag = "UsabillaFragment"

    lateinit var feedback: UsabillaFeedback

    private fun attachFormFragment() {
        val fragment = formFragment ?: return
        // replace swaps out whatever the container already holds, so a later Loaded result takes
        // the place of the earlier form.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragment_feedback_container, fragment, fragmentTag)
            .commit()
    }

    private fun detachFormFragment() {
        val fragment = formFragment ?: return
        // Cleared before the removal, so Dismissed followed by onDestroyView removes the form only
        // once.
        formFragment = null
        parentFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }

    private fun handleResult(result: FeedbackResult) {
        when (result) {
            is FeedbackResult.Loaded -> {
                formFragment = result.fragment
                attachFormFragment()
            }

            is FeedbackResult.Failure -> {
                result.exception.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(result.exception)
                findNavController().popBackStack()
            }

            is FeedbackResult.Dismissed -> {
                detachFormFragment()
                findNavController().popBackStack()
            }
        }
    }

    private fun getFormId(): String {
        val formId = arguments?.getString("feedbackFormId")
        // A null or empty argument both fall back to the fixed default id.
        if (formId.isNullOrEmpty()) {
            return "YOUR_FEEDBACK_FORM_ID"
        } else {
            return formId
        }
    }

    /**
     * Pads the view by the system bar insets on the left, right and bottom,
     * keeping its own top padding, and consumes the insets.
     */
    private fun applyInsetPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val i = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(i.left, v.paddingTop, i.right, i.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    private fun trackScreenInfo() {
        AnalyticsTracker.track(
            event = AnalyticsEventFactory.create(
                section = AnalyticsSection.SETTINGS,
                feature = "|" + "Feedback" + "|",
                category = AnalyticsCategory.FEEDBACK,
                screen = AnalyticsScreen.SETTINGS
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads this lateinit field; the cast throws if the
        // application is not a MainApplication.
        feedback = (requireActivity().application as MainApplication).feedbackService
        trackScreenInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is only installed on API level 35 and above.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(view, this::applyInsetPadding)
        }
        val formId = getFormId()
        // catch also handles exceptions thrown by handleResult, because onEach runs upstream of
        // it; launchIn ties the collection to the fragment's lifecycle rather than its view's.
        feedback.feedbackFlow(formId)
            .onEach { result ->
                handleResult(result)
            }
            .catch { error ->
                error.printStackTrace()
                FirebaseCrashlytics.getInstance()
                    .recordException(error)
                findNavController().popBackStack()
            }
            .launchIn(lifecycleScope)
    }

    override fun onDestroyView() {
        detachFormFragment()
        super.onDestroyView()
    }

}
