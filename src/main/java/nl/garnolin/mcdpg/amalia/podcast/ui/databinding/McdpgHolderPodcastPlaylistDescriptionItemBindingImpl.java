/*
 * Concrete binding for the description item: it finds the root ConstraintLayout and the
 * description TextView once, then tracks a dirty flag with nothing to bind. mapBindings fills a
 * two-slot array, with slot 0 for the root and slot 1 for the id in sViewsWithIds. The private
 * constructor casts those slots into the superclass field and mboundView0.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.garnolin.mcdpg.amalia.podcast.ui.R;

public class McdpgHolderPodcastPlaylistDescriptionItemBindingImpl extends McdpgHolderPodcastPlaylistDescriptionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Slot 1 must match the bindings[1] cast in the private constructor, since slot 0 is always
    // the root.
    sViewsWithIds.put(nl.garnolin.mcdpg.amalia.podcast.ui.R.id.description, 1);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Non-zero means a rebind is pending: invalidateAll narrows it to bit 1, and executeBindings
   * clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public McdpgHolderPodcastPlaylistDescriptionItemBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private McdpgHolderPodcastPlaylistDescriptionItemBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        ,(TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's own tag is cleared before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value, stores nothing and reports true, since no field here holds a
    // variable.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; no view here takes a bound value, so a rebind changes nothing on
    // screen.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
