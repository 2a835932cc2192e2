// Stand-in for the app's wrapper around the Usabilla feedback SDK (not in this build): it keeps
// the custom variables and the fragment manager it is given, and every form request fails with
// "feedback forms are not available", which the screens handle by closing. It also answers to the
// name com.pritefen.usabilla.UsabillaFeedbackService (video feedback: source and form by id).
package app.feedback

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import usabilla.FeedbackResult
import com.pritefen.usabilla.UsabillaResult

class UsabillaFeedback {
    var configured: Boolean = false
        private set
    val customVariables: MutableMap<String, Any> = HashMap()
    var fragmentManager: FragmentManager? = null
        private set

    suspend fun configure() {
        configured = true
    }

    fun attachFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    private var source: String? = null

    fun setSource(source: String) {
        this.source = source
    }

    fun getForm(formId: String): Flow<UsabillaResult> =
        flowOf(UsabillaResult.Error(IllegalStateException("feedback forms are not available: $formId")))

    fun feedbackFlow(formId: String): Flow<FeedbackResult> =
        flowOf(FeedbackResult.Failure(IllegalStateException("feedback forms are not available: $formId")))
}
