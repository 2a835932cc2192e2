// Stand-in for androidx.databinding.DataBindingComponent (the databinding runtime is not served): the component
// handed to generated bindings; the project declares no binding adapters that need one, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
