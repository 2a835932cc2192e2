/*
 * Activity that reads a fragment class, its arguments and a style from the intent built by
 * createIntent. It then shows that fragment either inside a modal dialog fragment or directly in
 * the layout's container. The shown fragment reaches onOverlayCloseClicked through the
 * close-listener lookup, which ends the activity.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import nl.garnolin.mcdpg.amalia.overlay.databinding.McdpgOverlayHostFragmentBinding
import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayTabletStyle
import nl.garnolin.mcdpg.amalia.util.platform.ext.show

/**
 * Hosts an overlay fragment: full screen in its own container, or in an [AmaliaOverlayModalDialogFragment] when the
 * style is [AmaliaOverlayTabletStyle.Modal]. Closing the overlay finishes the activity.
 */
class AmaliaOverlayActivity : AppCompatActivity(), AmaliaOverlayCloseListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = McdpgOverlayHostFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        val fragmentClass = IntentCompat.getSerializableExtra(intent, EXTRA_FRAGMENT_CLASS, Class::class.java) as Class<Fragment>
        val fragmentArguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS) ?: Bundle()
        // A missing or Fullscreen style takes the else branch and shows the fragment in the
        // container.
        when (IntentCompat.getSerializableExtra(intent, EXTRA_STYLE, AmaliaOverlayTabletStyle::class.java)) {
            // After recreation the fragment manager restores the dialog under TAG, so this check
            // keeps a second dialog from being added.
            AmaliaOverlayTabletStyle.Modal -> if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                AmaliaOverlayModalDialogFragment.create(fragmentClass, fragmentArguments).show(supportFragmentManager, TAG)
            }
            else -> supportFragmentManager.show(TAG, binding.fragmentContainer.id, fragmentClass, fragmentArguments)
        }
    }

    override fun onOverlayCloseClicked() {
        finish()
    }

    companion object {
        private const val TAG = "OverlayFragmentTag"
        private const val EXTRA_FRAGMENT_CLASS = "EXTRA_FRAGMENT_CLASS"
        private const val EXTRA_FRAGMENT_ARGUMENTS = "EXTRA_FRAGMENT_ARGUMENTS"
        private const val EXTRA_STYLE = "EXTRA_STYLE"

        /**
         * The class and the style go in as serializable extras, which onCreate reads back under
         * the same keys.
         */
        fun createIntent(
            context: Context,
            fragmentClass: Class<out Fragment>,
            fragmentArguments: Bundle = Bundle(),
            style: AmaliaOverlayTabletStyle,
        ): Intent = Intent(context, AmaliaOverlayActivity::class.java)
            .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
            .putExtra(EXTRA_FRAGMENT_ARGUMENTS, fragmentArguments)
            .putExtra(EXTRA_STYLE, style)
    }
}
