package com.pritefen.feedback

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Base of the feedback screens: a fragment showing the given layout. */
abstract class BaseFeedbackFragment(@LayoutRes layoutId: Int) : Fragment(layoutId)
