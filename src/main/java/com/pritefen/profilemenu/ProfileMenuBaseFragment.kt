package com.pritefen.profilemenu

import androidx.fragment.app.Fragment

/** Base of the profile menu screens. */
abstract class ProfileMenuBaseFragment : Fragment()
