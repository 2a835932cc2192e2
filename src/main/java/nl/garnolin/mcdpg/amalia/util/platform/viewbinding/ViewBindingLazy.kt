/*
 * Implements Lazy so that bindings can be declared with by, caching one binding per lifecycle. The
 * first read inflates the binding and registers a destroy observer that hands it to onRelease and
 * clears the cache. The fragment and activity helpers pass their context and lifecycle as
 * providers, which are called only on inflation, so a fragment picks up its current view lifecycle
 * each time.
 */
package nl.garnolin.mcdpg.amalia.util.platform.viewbinding

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * A view binding inflated on first access with the context from [contextProvider] and kept until
 * the lifecycle from [lifecycleProvider] is destroyed, when [onRelease] (if given) gets it; the
 * next access after that inflates a new binding.
 */
class ViewBindingLazy<T : ViewBinding>(
    private val contextProvider: () -> Context,
    private val lifecycleProvider: () -> ViewBindingLifecycle,
    private val inflate: (LayoutInflater) -> T,
    private val onRelease: ((T) -> Unit)?,
) : Lazy<T> {
    private var binding: T? = null

    override val value: T
        get() = binding ?: createBinding()

    override fun isInitialized(): Boolean = binding != null

    private fun createBinding(): T {
        val lifecycle = lifecycleProvider().lifecycle
        val newBinding = inflate(LayoutInflater.from(contextProvider()))
        // A binding created after the lifecycle is destroyed is returned but neither cached nor
        // observed, so each such access inflates again.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = newBinding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Removes itself so it runs once; the captured lifecycle is the one this
                    // binding belonged to, so a later view lifecycle gets its own observer.
                    lifecycle.removeObserver(this)
                    onRelease?.invoke(newBinding)
                    binding = null
                }
            })
        }
        return newBinding
    }
}

/**
 * The binding of this fragment's view: inflated on first access (normally in onCreateView) and
 * dropped when the view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater) -> T): ViewBindingLazy<T> =
    ViewBindingLazy(::requireContext, { ViewBindingLifecycle.forLifecycleOwner(viewLifecycleOwner) }, inflate, null)

/**
 * The binding of this activity's content: inflated on first access (normally in onCreate) and
 * dropped when the activity is destroyed.
 */
fun <T : ViewBinding> androidx.activity.ComponentActivity.viewBinding(inflate: (LayoutInflater) -> T): ViewBindingLazy<T> =
    ViewBindingLazy({ this }, { ViewBindingLifecycle.forLifecycleOwner(this) }, inflate, null)
