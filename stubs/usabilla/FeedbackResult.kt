// Stand-in for the Usabilla feedback SDK's form results (the SDK is not in this build).
package usabilla

import androidx.fragment.app.Fragment

sealed class FeedbackResult {
    class Loaded(val fragment: Fragment) : FeedbackResult()
    class Failure(val exception: Exception) : FeedbackResult()
    object Dismissed : FeedbackResult()
}
