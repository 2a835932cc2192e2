// Stand-in for the Usabilla feedback SDK's form results as the video feedback screen reads them
// (the SDK is not in this build).
package com.pritefen.usabilla

import androidx.fragment.app.Fragment

sealed class UsabillaResult {
    class Form(val fragment: Fragment) : UsabillaResult()
    class Error(val error: Throwable) : UsabillaResult()
    class Action(val action: UsabillaAction) : UsabillaResult()

    enum class UsabillaAction { CLOSE_FORM }
}
