/*
 * Implements the saving calculator binding. It turns the flat array of views from mapBindings into
 * the superclass fields and keeps two text views in step with the currency unit and label. Each
 * setter stores its value, ORs its bit into mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes a snapshot of the flags and writes only the text views whose
 * bit, or the invalidate-all bit, is set. The constructor calls invalidateAll, so the first pass
 * writes both views.
 */
package pion.tech.calculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

public class FragmentSavingCalculatorBindingImpl extends FragmentSavingCalculatorBinding  {

    /**
     * Null because this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, 3 through 16. Slots 0 to 2 are not listed
     * here: the root and the two text views that get bound values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.btnMore, 5);
        sViewsWithIds.put(R.id.txvDeposits, 6);
        sViewsWithIds.put(R.id.btnTypeTax1, 7);
        sViewsWithIds.put(R.id.txvRate, 8);
        sViewsWithIds.put(R.id.btnTypeTax2, 9);
        sViewsWithIds.put(R.id.txvMonth, 10);
        sViewsWithIds.put(R.id.txv1MonthProfit, 11);
        sViewsWithIds.put(R.id.titleTotalProfit, 12);
        sViewsWithIds.put(R.id.txvTotalProfit, 13);
        sViewsWithIds.put(R.id.txvTotalMoney, 14);
        sViewsWithIds.put(R.id.layoutAds, 15);
        sViewsWithIds.put(R.id.viewGroupAds, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSavingCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the length of the bindings array, one slot for each index 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSavingCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing observable is tracked. Each argument is the slot
        // from sViewsWithIds, for example bindings[4] is R.id.btn_back and becomes btnBack.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            );
        // The bound views are reached through the array, so their tags are cleared once found.
        // setRootTag then tags the root with this binding.
        this.btnCurrencyUnit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x4 alone already makes both masks in
                // executeBindings match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a value changed since the last executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 1 are the property ids this binding also passes to notifyPropertyChanged for unit
        // and label. An id not listed returns false, and a value that is not a String throws a
        // ClassCastException.
        if (2 == variableId) {
            setCurrencyUnit((String) variable);
        }
        else if (1 == variableId) {
            setCurrencyLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrencyUnit(@Nullable String CurrencyUnit) {
        this.mCurrencyUnit = CurrencyUnit;
        synchronized(this) {
            // The lock keeps this OR from being lost to the read and clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCurrencyLabel(@Nullable String CurrencyLabel) {
        this.mCurrencyLabel = CurrencyLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since there are no observed fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setter that runs during the writes
        // below sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CurrencyUnit = mCurrencyUnit;
        java.lang.String CurrencyLabel = mCurrencyLabel;

        // 0x5 is the unit bit 0x1 plus the invalidate bit 0x4. After only setCurrencyLabel, the
        // flags are 0x2: 0x2 & 0x5 is 0, so this write is skipped, while 0x2 & 0x6 is 2, so only
        // the label is written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCurrencyUnit, CurrencyUnit);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, CurrencyLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CurrencyUnit
        flag 1 (0x2L): CurrencyLabel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
