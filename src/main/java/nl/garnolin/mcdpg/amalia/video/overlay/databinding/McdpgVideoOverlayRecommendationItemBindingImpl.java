/*
 * Concrete binding for the recommendation item layout, whose root is a ConstraintLayout. The
 * constructor maps the root and four id'd children into a five-slot array, passes the children to
 * the superclass, tags the root and schedules a rebind. No variables or observed fields exist, so
 * executeBindings has nothing to write and only resets the dirty flag.
 */
package nl.garnolin.mcdpg.amalia.video.overlay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nl.garnolin.mcdpg.amalia.video.overlay.R;

public class McdpgVideoOverlayRecommendationItemBindingImpl extends McdpgVideoOverlayRecommendationItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each child id to its array slot. The root takes slot 0, which is why mapBindings asks
    // for 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail, 1);
    sViewsWithIds.put(R.id.play_icon, 2);
    sViewsWithIds.put(R.id.label_text, 3);
    sViewsWithIds.put(R.id.title, 4);
  }

  /**
   * Starts with all bits set, so the binding reports pending work until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  public McdpgVideoOverlayRecommendationItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private McdpgVideoOverlayRecommendationItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts match the slots in sViewsWithIds: 3 is the label, 2 the play icon, 1 the thumbnail and
    // 4 the title.
    super(bindingComponent, root, 0, (TextView) bindings[3], (FloatingActionButton) bindings[2], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single dirty bit is enough here. requestRebind schedules executeBindings, which sets
        // the flags back to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
