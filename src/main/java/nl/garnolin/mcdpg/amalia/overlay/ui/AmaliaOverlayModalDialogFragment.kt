/*
 * Hosts any fragment class inside a modal dialog sized from the screen height. create stores the
 * class and its arguments in this fragment's arguments, and onViewCreated reads them lazily and
 * shows the child in the binding's container. The dialog is resized on resume and on configuration
 * changes. Cancelling finishes an AmaliaOverlayActivity host, and back presses go to a dispatcher
 * owned by this fragment.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import nl.garnolin.mcdpg.amalia.overlay.databinding.McdpgOverlayHostFragmentBinding
import nl.garnolin.mcdpg.amalia.util.platform.ext.onBackPressed
import nl.garnolin.mcdpg.amalia.util.platform.ext.setSize
import nl.garnolin.mcdpg.amalia.util.platform.ext.show
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.ViewBindingLazy
import nl.garnolin.mcdpg.amalia.util.platform.viewbinding.ViewBindingLifecycle

/**
 * Shows a modal dialog to present the content of an overlay fragment.
 */
internal class AmaliaOverlayModalDialogFragment : AppCompatDialogFragment(), AmaliaOverlayCloseListener, OnBackPressedDispatcherOwner {

    private val binding: McdpgOverlayHostFragmentBinding by ViewBindingLazy(::requireContext, { ViewBindingLifecycle.forLifecycleOwner(viewLifecycleOwner) }, McdpgOverlayHostFragmentBinding::inflate, null)

    /**
     * Read lazily from the bundle built by create; missing arguments or a value of the wrong type
     * becomes an IllegalArgumentException.
     */
    private val fragmentClass: Class<Fragment> by lazy {
        val bundle = arguments ?: throw IllegalArgumentException("No arguments passed")
        try {
            @Suppress("UNCHECKED_CAST")
            bundle[FRAGMENT_CLASS] as Class<Fragment>
        } catch (ex: ClassCastException) {
            throw IllegalArgumentException("$FRAGMENT_CLASS argument is required.")
        }
    }
    private val fragmentArgs: Bundle by lazy {
        val bundle = arguments ?: throw IllegalArgumentException("No arguments passed")
        try {
            bundle[FRAGMENT_ARGS] as Bundle
        } catch (ex: ClassCastException) {
            throw IllegalArgumentException("$FRAGMENT_ARGS argument is required.")
        }
    }

    /**
     * Height is 90% of the given height and width is 9/16 of that, so a 1080x2000 screen gives
     * 1012x1800; the screen width is not used.
     */
    private fun scaleDownForModal(screenSize: Size) =
        screenSize.height.times(HEIGHT_PERCENTAGE).let {
            Size((MODAL_SIZE_RATIO * it).toInt(), it.toInt())
        }

    private fun setDialogSize() {
        val d = requireDialog()
        d.setSize(::scaleDownForModal)
    }

    /**
     * Cancelling also finishes the host when it is an AmaliaOverlayActivity, so the overlay
     * activity does not stay open without its dialog; any other host just sees the dialog
     * cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        val activity = requireActivity() as? AmaliaOverlayActivity
        activity?.finish()
        super.onCancel(dialog)
    }

    /**
     * The size is recomputed because rotation or resizing changes the screen height it is derived
     * from.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        setDialogSize()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Going through cancel rather than dismiss makes the close button run onCancel, which also
     * finishes the overlay activity.
     */
    override fun onOverlayCloseClicked() {
        requireDialog().cancel()
    }

    /**
     * Belongs to this fragment rather than the activity; onViewCreated routes the dialog's back
     * presses into it.
     */
    override val onBackPressedDispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher()

    /**
     * Applied on every resume so the dialog window gets its size each time it comes back on
     * screen.
     */
    override fun onResume() {
        setDialogSize()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        childFragmentManager.show(
            "ModalFragmentTag",
            binding.fragmentContainer.id,
            fragmentClass,
            fragmentArgs
        )
        // Forwards the dialog's back presses to this fragment's own dispatcher
        onBackPressed {
            onBackPressedDispatcher.dispatchOnBackCancelled()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    companion object {
        private const val HEIGHT_PERCENTAGE = .9
        private const val MODAL_SIZE_RATIO = 9f / 16

        private const val FRAGMENT_CLASS = "FRAGMENT_CLASS"
        private const val FRAGMENT_ARGS = "FRAGMENT_ARGS"

        /**
         * Use this instead of the constructor, because fragmentClass and fragmentArgs throw when
         * these arguments are absent.
         */
        fun create(fragmentClass: Class<Fragment>, fragmentArgs: Bundle) =
            AmaliaOverlayModalDialogFragment().apply {
                arguments = bundleOf(
                    FRAGMENT_CLASS to fragmentClass,
                    FRAGMENT_ARGS to fragmentArgs
                )
            }
    }
}
