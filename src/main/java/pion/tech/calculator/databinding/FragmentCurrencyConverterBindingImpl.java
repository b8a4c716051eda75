package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;
import pion.tech.calculator.framework.presentation.currencyconverter.CurrencyConverterFragment;

/**
 * Marks the button of the current mode as selected: btnListView (slot 1) for LIST_VIEW_MODE and
 * btnOneView (slot 2) for ONE_VIEW_MODE. The layout's selector backgrounds and text colours show
 * the selected state. Dirty bits: 0x1 mode, 0x2 full refresh.
 */
public class FragmentCurrencyConverterBindingImpl extends FragmentCurrencyConverterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view id to slot in the bindings array. Slots 0 to 2 are absent here because they
        // are found by tag: the root, btnListView and btnOneView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.btnRefresh, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.layoutAds, 7);
        sViewsWithIds.put(R.id.viewGroupAds, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // Properties
    private long mDirtyFlags = -1L;

    public FragmentCurrencyConverterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, indices 0 to 8. It must exceed the highest index used above (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCurrencyConverterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched. Each cast index must match the slot
        // given above for that view.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[4]
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[2]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.FrameLayout) bindings[7]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (android.widget.FrameLayout) bindings[8]
              , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the tags that were used to locate the views, leaving them free for other uses.
        this.btnListView.setTag(null);
        this.btnOneView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first executeBindings writes both buttons, even while mode is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the "everything" bit; the mask in executeBindings (0x3) includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of mode. Any other id returns false. A value of another type throws
        // ClassCastException.
        if (16 == variableId) {
            setMode((pion.tech.calculator.framework.presentation.currencyconverter.CurrencyConverterFragment.CurrencyConverterMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(@Nullable CurrencyConverterFragment.CurrencyConverterMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one block means a setter running after this point sets a
            // fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pion.tech.calculator.framework.presentation.currencyconverter.CurrencyConverterFragment.CurrencyConverterMode mode = mMode;
        boolean modeLISTVIEWMODE = false;
        boolean modeONEVIEWMODE = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // read mode == CurrencyConverterMode.LIST_VIEW_MODE
                modeLISTVIEWMODE = (mode) == (pion.tech.calculator.framework.presentation.currencyconverter.CurrencyConverterFragment.CurrencyConverterMode.LIST_VIEW_MODE);
                // read mode == CurrencyConverterMode.ONE_VIEW_MODE
                modeONEVIEWMODE = (mode) == (pion.tech.calculator.framework.presentation.currencyconverter.CurrencyConverterFragment.CurrencyConverterMode.ONE_VIEW_MODE);
        }
        // With a null mode neither button is selected.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnListView.setSelected(modeLISTVIEWMODE);
            this.btnOneView.setSelected(modeONEVIEWMODE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): null
    flag mapping end*/
}
