/*
 * Shows a feedback form from the application's shared feedback service and ends the activity when
 * the form asks to close or anything fails. onCreate takes the service from the application, sets
 * the layout and then calls loadForm. loadForm collects the form flow in lifecycleScope and passes
 * each result to handleFeedbackResponse. A form result places its fragment in the layout's
 * container, a close action calls finish, and errors go through reportError, which also finishes.
 */
package com.pritefen.video

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.pritefen.BaseActivity
import com.pritefen.MainApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pritefen.R
import com.pritefen.usabilla.UsabillaFeedbackService
import com.pritefen.usabilla.UsabillaResult
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VideoDestinationFeedbackActivity : BaseActivity() {
    lateinit var feedback: UsabillaFeedbackService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before loadForm, which reads this lateinit field and would throw if it were
        // still unset.
        feedback = (application as MainApplication).feedbackService
        // Set before loading because a form result is placed into R.id.video_root_view, which
        // comes from this layout.
        setContentView(R.layout.activity_video_destination_feedback)
        loadForm()
    }

    private fun loadForm() {
        feedback.setSource("video")
        // catch comes after onEach, so it handles exceptions from both the getForm flow and
        // handleFeedbackResponse. Collection is tied to lifecycleScope and ends when the activity
        // is destroyed.
        feedback.getForm("YOUR_USABILLA_FORM_ID")
            .onEach(::handleFeedbackResponse)
            .catch { reportError(it) }
            .launchIn(lifecycleScope)
    }

    private fun handleFeedbackResponse(result: UsabillaResult) {
        when (result) {
            is UsabillaResult.Form -> {
                replaceFragment(
                    supportFragmentManager,
                    "VideoDestinationFeedbackFragment",
                    R.id.video_root_view,
                    result.fragment
                )
            }

            is UsabillaResult.Error -> reportError(result.error)

            is UsabillaResult.Action -> {
                // Only CLOSE_FORM has an effect here; any other action is ignored.
                when (result.action) {
                    UsabillaResult.UsabillaAction.CLOSE_FORM -> {
                        finish()
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

            else -> {
                // Do nothing
                // All other results are ignored
            }
        }
    }

    /**
     * Every failure path ends here, so an error is recorded and the screen closes, not left empty.
     */
    private fun reportError(exc: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exc)
        finish()
    }

    private fun replaceFragment(
        fragmentManager: FragmentManager, fragmentTag: String, containerViewId: Int,
        fragment: Fragment
    ) {
        val fragmentTransaction = fragmentManager.beginTransaction()

        // If a fragment with this tag is already attached, that existing instance is put back in
        // the container and the newly supplied fragment is not used. The given fragment is placed
        // only when no tagged fragment exists.
        fragmentManager.findFragmentByTag(fragmentTag)?.also {
            fragmentTransaction.replace(containerViewId, it, fragmentTag)
        }
            ?: fragmentTransaction.replace(containerViewId, fragment, fragmentTag)

        // commit schedules the transaction; it does not run it at once.
        fragmentTransaction.commit()
    }
}
