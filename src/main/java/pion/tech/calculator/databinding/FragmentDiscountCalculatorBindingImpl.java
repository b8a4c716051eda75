/*
 * Keeps a bit mask of which of its two strings changed, and on the next binding pass writes only
 * those strings into their text views. A setter stores its value, sets its bit and requests a
 * rebind. executeBindings takes a copy of the mask, clears it under the object's lock, then
 * updates btnCurrencyUnit from the currency unit and an id-less TextView from the currency label.
 * Views are looked up through a slot array filled by mapBindings, so the slot numbers in the
 * static table and in the private constructor must match. invalidateAll sets a separate bit that
 * makes both texts update.
 */
package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pion.tech.calculator.R;

@Keep
public class FragmentDiscountCalculatorBindingImpl extends FragmentDiscountCalculatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no nested layouts.
        sIncludes = null;
        // Maps each view that has an id to its slot in the bindings array; slots 0 to 2 are absent
        // here, and the constructor reads them from the same array and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.btnMore, 5);
        sViewsWithIds.put(R.id.txvOriginalPrice, 6);
        sViewsWithIds.put(R.id.txvDiscountRate, 7);
        sViewsWithIds.put(R.id.txvVatTax, 8);
        sViewsWithIds.put(R.id.txvDiscountAmount, 9);
        sViewsWithIds.put(R.id.txvVatAmount, 10);
        sViewsWithIds.put(R.id.txvFinalPrice, 11);
        sViewsWithIds.put(R.id.layoutAds, 12);
        sViewsWithIds.put(R.id.viewGroupAds, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The currency label text view; it has no id, so this binding is the only handle on it.
     */
    @NonNull
    private final TextView mboundView2;

    // Properties
    private long mDirtyFlags = -1L;

    public FragmentDiscountCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 14 slots, indices 0 through
        // 13, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentDiscountCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each cast takes the slot given by sViewsWithIds, for example
        // btnBack from slot 4 because R.id.btn_back maps to 4.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[4]
              , (android.widget.TextView) bindings[1]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.FrameLayout) bindings[12]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
              , (android.widget.TextView) bindings[9]
              , (android.widget.TextView) bindings[7]
              , (android.widget.TextView) bindings[11]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[10]
              , (android.widget.TextView) bindings[8]
              , (android.widget.FrameLayout) bindings[13]
            );
        // These tags served only to find the views during mapBindings; clearing them leaves the
        // views untagged afterwards.
        this.btnCurrencyUnit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it
        // again.
        setRootTag(root);
        // Comes last because the pass it schedules reads btnCurrencyUnit and mboundView2, which
        // are assigned just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits inside both masks that executeBindings tests (0x5 and 0x6), so both texts
            // are rewritten; replacing the mask instead of OR-ing is enough because 0x4 already
            // covers every update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value the mask starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCurrencyUnit((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setCurrencyLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrencyUnit(@Nullable String CurrencyUnit) {
        // Steps: store the value, set bit 0x1, notify listeners of property 2, then schedule a
        // rebind that later copies the value into btnCurrencyUnit.
        this.mCurrencyUnit = CurrencyUnit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setCurrencyLabel(@Nullable String CurrencyLabel) {
        // Same steps as setCurrencyUnit, but with bit 0x2 and property 1, feeding mboundView2.
        this.mCurrencyLabel = CurrencyLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered here, so this has nothing to react to and reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under the lock, so a setter that runs during this pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currencyUnit = mCurrencyUnit;
        java.lang.String currencyLabel = mCurrencyLabel;
        // 0x5 combines the unit bit 0x1 and the invalidate bit 0x4; after only setCurrencyLabel
        // the mask is 0x2, 0x2 & 0x5 is 0, and btnCurrencyUnit is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.btnCurrencyUnit, currencyUnit);
        }
        // 0x6 combines the label bit 0x2 and the invalidate bit 0x4; the first pass sees the
        // starting mask of -1L, so both this test and the one above pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, currencyLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): CurrencyUnit
        flag 1 (0x2L): CurrencyLabel
        flag 2 (0x4L): null
    flag mapping end*/
}
