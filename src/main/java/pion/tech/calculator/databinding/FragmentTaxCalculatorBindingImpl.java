/*
 * Binds the tax calculator screen's views to five variables: four nullable Boolean flags and a
 * currency unit string. Each flag picks a percent-type or number-type label for one tax button.
 * Each setter stores its value, sets one bit in the shared dirty mask under the instance lock, and
 * asks for a rebind. executeBindings later takes and clears that mask and refreshes only the views
 * whose bits are set. The constructor resolves all 27 view slots once, clears the tags on the
 * bound views, and marks everything dirty so the first pass fills every text.
 */
package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

public class FragmentTaxCalculatorBindingImpl extends FragmentTaxCalculatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to bind through includes.
        sIncludes = null;
        // Maps layout view IDs to binding slots 6 to 26. Slots 1 to 5 are absent because those
        // bound views are found through their layout tags instead of by ID, and slot 0 holds the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.btnMore, 8);
        sViewsWithIds.put(R.id.txvAmount, 9);
        sViewsWithIds.put(R.id.txvTax1, 10);
        sViewsWithIds.put(R.id.txvTax2, 11);
        sViewsWithIds.put(R.id.txvTax3, 12);
        sViewsWithIds.put(R.id.txvTax4, 13);
        sViewsWithIds.put(R.id.txvTotalAmount, 14);
        sViewsWithIds.put(R.id.txvPercentTax1, 15);
        sViewsWithIds.put(R.id.txvAmountTax1, 16);
        sViewsWithIds.put(R.id.txvPercentTax2, 17);
        sViewsWithIds.put(R.id.txvAmountTax2, 18);
        sViewsWithIds.put(R.id.txvPercentTax3, 19);
        sViewsWithIds.put(R.id.txvAmountTax3, 20);
        sViewsWithIds.put(R.id.txvPercentTax4, 21);
        sViewsWithIds.put(R.id.txvAmountTax4, 22);
        sViewsWithIds.put(R.id.txvPercentTaxTotal, 23);
        sViewsWithIds.put(R.id.txvAmountTotalTax, 24);
        sViewsWithIds.put(R.id.layoutAds, 25);
        sViewsWithIds.put(R.id.viewGroupAds, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTaxCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 27-slot array, covering indices 0 to 26 to match the largest slot in the ID
        // table, and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTaxCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields and then the views in the order the superclass
        // constructor takes them. A cast throws ClassCastException if the layout's view in a slot
        // has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[26]
            );
        // Clears the lookup tags on the five bound text views now that their slots are resolved.
        this.btnCurrencyUnit.setTag(null);
        this.btnTypeTax1.setTag(null);
        this.btnTypeTax2.setTag(null);
        this.btnTypeTax3.setTag(null);
        this.btnTypeTax4.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones initial mask with only the invalidate-all bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask executeBindings tests (0x21, 0x22, 0x24, 0x28 and
                // 0x30), so one pass refreshes all five views.
                mDirtyFlags = 0x20L;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any variable change or invalidation is still waiting for a pass.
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
        // Property ID 11 is tax 1, 12 is tax 2, 13 is tax 3, 14 is tax 4 and 2 is the currency
        // unit. Any other ID changes nothing and returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (11 == variableId) {
            setIsTax1Percent((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setIsTax3Percent((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsTax4Percent((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setIsTax2Percent((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setCurrencyUnit((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsTax1Percent(@Nullable java.lang.Boolean IsTax1Percent) {
        // The field is written before the dirty bit is set, so the pass that sees the bit also
        // sees the new value.
        this.mIsTax1Percent = IsTax1Percent;
        synchronized(this) {
            // Tax 1 owns bit 0x1, tax 3 owns 0x2, tax 4 owns 0x4, tax 2 owns 0x8 and the currency
            // unit owns 0x10. The bits do not follow the tax numbers.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same ID that setVariable accepts, then schedules
        // the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setIsTax3Percent(@Nullable java.lang.Boolean IsTax3Percent) {
        this.mIsTax3Percent = IsTax3Percent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setIsTax4Percent(@Nullable java.lang.Boolean IsTax4Percent) {
        this.mIsTax4Percent = IsTax4Percent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIsTax2Percent(@Nullable java.lang.Boolean IsTax2Percent) {
        this.mIsTax2Percent = IsTax2Percent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setCurrencyUnit(@Nullable java.lang.String CurrencyUnit) {
        this.mCurrencyUnit = CurrencyUnit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, since the constructor passes zero local fields, so no
        // field change ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A setter that runs during this pass
        // therefore sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every variable once into locals so all views in this pass see the same values.
        java.lang.Boolean isTax1Percent = mIsTax1Percent;
        java.lang.Boolean isTax3Percent = mIsTax3Percent;
        java.lang.Boolean isTax4Percent = mIsTax4Percent;
        java.lang.Boolean isTax2Percent = mIsTax2Percent;
        java.lang.String currencyUnit = mCurrencyUnit;
        boolean isTax1PercentBoolean = false;
        boolean isTax3PercentBoolean = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsTax4PercentBtnBtnTypeTax4ResourcesStringTaxPercentTypeBtnBtnTypeTax4ResourcesStringTaxNumberType = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsTax1PercentBtnBtnTypeTax1ResourcesStringTaxPercentTypeBtnBtnTypeTax1ResourcesStringTaxNumberType = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsTax3PercentBtnBtnTypeTax3ResourcesStringTaxPercentTypeBtnBtnTypeTax3ResourcesStringTaxNumberType = null;
        boolean isTax4PercentBoolean = false;
        boolean isTax2PercentBoolean = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsTax2PercentBtnBtnTypeTax2ResourcesStringTaxPercentTypeBtnBtnTypeTax2ResourcesStringTaxNumberType = null;

        // Mask 0x21 is tax 1's bit plus invalidate-all. safeUnbox turns null into false, so a null
        // flag shows tax_number_type. For example, setIsTax1Percent(true) sets 0x1, this test
        // passes, and btnTypeTax1 gets tax_percent_type.
        if ((dirtyFlags & 0x21L) != 0) {
            // read isTax1Percent
            isTax1PercentBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTax1Percent);
            if((dirtyFlags & 0x21L) != 0) {
                if(isTax1PercentBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read isTax1Percent ? @string/tax_percent_type : @string/tax_number_type
            androidxDatabindingViewDataBindingSafeUnboxIsTax1PercentBtnBtnTypeTax1ResourcesStringTaxPercentTypeBtnBtnTypeTax1ResourcesStringTaxNumberType = ((isTax1PercentBoolean) ? (btnTypeTax1.getResources().getString(R.string.tax_percent_type)) : (btnTypeTax1.getResources().getString(R.string.tax_number_type)));
        }
        // Works like the tax 1 block but uses mask 0x22 for tax 3. Each label string is resolved
        // from its own button's resources.
        if ((dirtyFlags & 0x22L) != 0) {
            // read isTax3Percent
            isTax3PercentBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTax3Percent);
            if((dirtyFlags & 0x22L) != 0) {
                if(isTax3PercentBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read isTax3Percent ? @string/tax_percent_type : @string/tax_number_type
            androidxDatabindingViewDataBindingSafeUnboxIsTax3PercentBtnBtnTypeTax3ResourcesStringTaxPercentTypeBtnBtnTypeTax3ResourcesStringTaxNumberType = ((isTax3PercentBoolean) ? (btnTypeTax3.getResources().getString(R.string.tax_percent_type)) : (btnTypeTax3.getResources().getString(R.string.tax_number_type)));
        }
        // Works like the tax 1 block but uses mask 0x24 for tax 4.
        if ((dirtyFlags & 0x24L) != 0) {
            // read isTax4Percent
            isTax4PercentBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTax4Percent);
            if((dirtyFlags & 0x24L) != 0) {
                if(isTax4PercentBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // read isTax4Percent ? @string/tax_percent_type : @string/tax_number_type
            androidxDatabindingViewDataBindingSafeUnboxIsTax4PercentBtnBtnTypeTax4ResourcesStringTaxPercentTypeBtnBtnTypeTax4ResourcesStringTaxNumberType = ((isTax4PercentBoolean) ? (btnTypeTax4.getResources().getString(R.string.tax_percent_type)) : (btnTypeTax4.getResources().getString(R.string.tax_number_type)));
        }
        // Works like the tax 1 block but uses mask 0x28 for tax 2.
        if ((dirtyFlags & 0x28L) != 0) {
            // read isTax2Percent
            isTax2PercentBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTax2Percent);
            if((dirtyFlags & 0x28L) != 0) {
                if(isTax2PercentBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read isTax2Percent ? @string/tax_percent_type : @string/tax_number_type
            androidxDatabindingViewDataBindingSafeUnboxIsTax2PercentBtnBtnTypeTax2ResourcesStringTaxPercentTypeBtnBtnTypeTax2ResourcesStringTaxNumberType = ((isTax2PercentBoolean) ? (btnTypeTax2.getResources().getString(R.string.tax_percent_type)) : (btnTypeTax2.getResources().getString(R.string.tax_number_type)));
        }
        // A currency change or a full invalidation updates btnCurrencyUnit. For example,
        // setCurrencyUnit alone sets 0x10, which fails all four tax masks, so their labels stay as
        // they are.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCurrencyUnit, currencyUnit);
        }
        // Each label is written only under the same mask that computed it, so a string left null
        // by a skipped block is never written to a view.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTypeTax1, androidxDatabindingViewDataBindingSafeUnboxIsTax1PercentBtnBtnTypeTax1ResourcesStringTaxPercentTypeBtnBtnTypeTax1ResourcesStringTaxNumberType);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTypeTax2, androidxDatabindingViewDataBindingSafeUnboxIsTax2PercentBtnBtnTypeTax2ResourcesStringTaxPercentTypeBtnBtnTypeTax2ResourcesStringTaxNumberType);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTypeTax3, androidxDatabindingViewDataBindingSafeUnboxIsTax3PercentBtnBtnTypeTax3ResourcesStringTaxPercentTypeBtnBtnTypeTax3ResourcesStringTaxNumberType);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTypeTax4, androidxDatabindingViewDataBindingSafeUnboxIsTax4PercentBtnBtnTypeTax4ResourcesStringTaxPercentTypeBtnBtnTypeTax4ResourcesStringTaxNumberType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
