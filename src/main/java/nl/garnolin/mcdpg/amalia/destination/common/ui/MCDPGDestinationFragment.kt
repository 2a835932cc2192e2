/*
 * Base fragment that lets a destination leave its screen through the Navigation component.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A fragment hosting a destination; [onFinish] leaves it when the destination is done (back at
 * its root).
 */
abstract class MCDPGDestinationFragment : Fragment() {
    /**
     * Pops one step up the nav graph; findNavController throws if the fragment is not hosted in a
     * navigation host.
     */
    fun onFinish() {
        findNavController().navigateUp()
    }
}
