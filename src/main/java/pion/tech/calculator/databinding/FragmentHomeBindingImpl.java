package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

/**
 * Index 0 of the bindings array is the root. Indexes 1 to 3 are the tab buttons, found by their
 * binding tags because an expression sets their selected state. Indexes 4 to 10 are the id'd
 * views in sViewsWithIds.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These indexes must match the casts in the private constructor. Keep them in step when
        // ids are added or removed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.txvTitle, 5);
        sViewsWithIds.put(R.id.btnSetting, 6);
        sViewsWithIds.put(R.id.tabContainer, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.layoutAds, 9);
        sViewsWithIds.put(R.id.viewGroupAds, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, indexes 0 through 10. It must exceed the largest
        // index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked and onFieldChange always
        // returns false. The casts follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Clears the tags the layout used to mark these views for binding.
        this.btnFinancial.setTag(null);
        this.btnMath.setTag(null);
        this.btnUnit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs even if currentMode is never set, leaving no tab selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 3 is the variable id for currentMode, the same id passed to notifyPropertyChanged.
        if (3 == variableId) {
            setCurrentMode((pion.tech.calculator.framework.presentation.home.HomeFragment.HomeMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentMode(@Nullable pion.tech.calculator.framework.presentation.home.HomeFragment.HomeMode CurrentMode) {
        // The value is stored before the flag is raised, so a pass that sees 0x1 always reads the
        // new value.
        this.mCurrentMode = CurrentMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock. A setCurrentMode call made during this pass
        // raises 0x1 again, and another pass follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pion.tech.calculator.framework.presentation.home.HomeFragment.HomeMode currentMode = mCurrentMode;
        boolean currentModeHomeModeMATH = false;
        boolean currentModeHomeModeFINANCIAL = false;
        boolean currentModeHomeModeUNIT = false;

        // 0x3 means currentMode changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                // read currentMode == HomeMode.MATH
                currentModeHomeModeMATH = (currentMode) == (pion.tech.calculator.framework.presentation.home.HomeFragment.HomeMode.MATH);
                // read currentMode == HomeMode.FINANCIAL
                currentModeHomeModeFINANCIAL = (currentMode) == (pion.tech.calculator.framework.presentation.home.HomeFragment.HomeMode.FINANCIAL);
                // read currentMode == HomeMode.UNIT
                currentModeHomeModeUNIT = (currentMode) == (pion.tech.calculator.framework.presentation.home.HomeFragment.HomeMode.UNIT);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The selected tab takes the blue fill and white text of its background and text
            // colour selectors; the other two stay light grey with dark text.
            this.btnMath.setSelected(currentModeHomeModeMATH);
            this.btnFinancial.setSelected(currentModeHomeModeFINANCIAL);
            this.btnUnit.setSelected(currentModeHomeModeUNIT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentMode
        flag 1 (0x2L): null
    flag mapping end*/
}
