/*
 * Owns two nested bindings and passes lifecycle owner, invalidation and pending-work checks on to
 * them. mapBindings fills a 9-slot array using two tables: the include table puts the two included
 * layouts, which sit inside the LinearLayout at slot 1, into slots 2 and 3, and the id table
 * covers slots 4 to 8. The nested bindings are observed fields 0 and 1, so a change in either sets
 * bit 0x1 or 0x2 through onFieldChange. executeBindings has no variables of its own to write; it
 * clears its mask and runs whatever binding work view1 and view2 have waiting.
 */
package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pion.tech.calculator.R;

@Keep
public class FragmentDoubleCalculatorBindingImpl extends FragmentDoubleCalculatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 9 slots. setIncludes(1, ...) places both includes inside the view at slot
        // 1, the first layout in slot 2 and the second in slot 3; the three arrays are matched by
        // position.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_double_calculator_view_1", "layout_double_calculator_view_2"},
            new int[] {2,3},
            new int[] {R.layout.layout_double_calculator_view_1,
                R.layout.layout_double_calculator_view_2});
        // Id slots start at 4 so they do not overlap the root, container and include slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.btnMore, 6);
        sViewsWithIds.put(R.id.layoutAds, 7);
        sViewsWithIds.put(R.id.viewGroupAds, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    // Properties
    private long mDirtyFlags = -1L;

    public FragmentDoubleCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one for each index from 0 through 8 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDoubleCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, view1 and view2, which onFieldChange receives as local field ids 0
        // and 1.
        super(bindingComponent, root, 2
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.FrameLayout) bindings[7]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
              , (pion.tech.calculator.databinding.LayoutDoubleCalculatorView1Binding) bindings[2]
              , (pion.tech.calculator.databinding.LayoutDoubleCalculatorView2Binding) bindings[3]
              , (android.widget.FrameLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each nested binding as contained in this one; this must come after the super
        // call, which assigns view1 and view2.
        setContainedBinding(this.view1);
        setContainedBinding(this.view2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets this binding's invalidate bit and also invalidates both nested bindings, so
            // every view in the included layouts is rebound too.
            mDirtyFlags = 0x4L;
        }
        view1.invalidateAll();
        view2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either nested binding has any, checked in that
        // order and stopping at the first hit.
        if (view1.hasPendingBindings()) {
            return true;
        }
        if (view2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        view1.setLifecycleOwner(lifecycleOwner);
        view2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the order of the observed fields; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeView1((pion.tech.calculator.databinding.LayoutDoubleCalculatorView1Binding) object, fieldId);
            case 1 :
                return onChangeView2((pion.tech.calculator.databinding.LayoutDoubleCalculatorView2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Setting bit 0x1 and returning true reports the change so a rebind follows; any other fieldId
     * is ignored and returns false.
     */
    private boolean onChangeView1(LayoutDoubleCalculatorView1Binding View1, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors onChangeView1 for view2, using bit 0x2.
     */
    private boolean onChangeView2(LayoutDoubleCalculatorView2Binding View2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared without being read, because no bit here chooses any work of this
        // binding's own.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a nested binding's pending work, view1 before view2.
        executeBindingsOn(view1);
        executeBindingsOn(view2);
    }
    /* flag mapping
        flag 0 (0x1L): View1
        flag 1 (0x2L): View2
        flag 2 (0x4L): null
    flag mapping end*/
}
