package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

/**
 * Writes each converter's code (label, upper case) and name into the unnamed TextViews: slots 1
 * and 2 for firstConverter, slots 3 and 4 for secondConverter. The values, the rate and the flags
 * are set by the page's own code, so they are not bound here. Dirty bits: 0x1 firstConverter,
 * 0x2 secondConverter, 0x4 full refresh.
 */
public class ViewPagerCurrecyConverterOneViewBindingImpl extends ViewPagerCurrecyConverterOneViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed here; they
        // hold the root and the four tagged TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imvFlag1, 5);
        sViewsWithIds.put(R.id.txvFirstValue, 6);
        sViewsWithIds.put(R.id.txvRate, 7);
        sViewsWithIds.put(R.id.imvFlag2, 8);
        sViewsWithIds.put(R.id.txvSecondValue, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ViewPagerCurrecyConverterOneViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array length, slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPagerCurrecyConverterOneViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: ConverterModel is a plain data class, so only the setters
        // trigger a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the texts are written even if no converter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 5 is firstConverter and 20 is secondConverter. Unknown ids return false; a value of
        // another type throws ClassCastException.
        if (5 == variableId) {
            setFirstConverter((pion.tech.calculator.business.domain.ConverterModel) variable);
        }
        else if (20 == variableId) {
            setSecondConverter((pion.tech.calculator.business.domain.ConverterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstConverter(@Nullable pion.tech.calculator.business.domain.ConverterModel FirstConverter) {
        this.mFirstConverter = FirstConverter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setSecondConverter(@Nullable pion.tech.calculator.business.domain.ConverterModel SecondConverter) {
        this.mSecondConverter = SecondConverter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pion.tech.calculator.business.domain.ConverterModel firstConverter = mFirstConverter;
        pion.tech.calculator.business.domain.ConverterModel secondConverter = mSecondConverter;
        java.lang.String firstConverterLabel = null;
        java.lang.String firstConverterLabelToUpperCase = null;
        java.lang.String firstConverterName = null;
        java.lang.String secondConverterLabel = null;
        java.lang.String secondConverterLabelToUpperCase = null;
        java.lang.String secondConverterName = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null converter both texts stay null and the TextViews show nothing.
                if (firstConverter != null) {
                    // read firstConverter.label
                    firstConverterLabel = firstConverter.getLabel();
                    // read firstConverter.name
                    firstConverterName = firstConverter.getName();
                }
                if (firstConverterLabel != null) {
                    // read firstConverter.label.toUpperCase()
                    firstConverterLabelToUpperCase = firstConverterLabel.toUpperCase();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (secondConverter != null) {
                    // read secondConverter.label
                    secondConverterLabel = secondConverter.getLabel();
                    // read secondConverter.name
                    secondConverterName = secondConverter.getName();
                }
                if (secondConverterLabel != null) {
                    // read secondConverter.label.toUpperCase()
                    secondConverterLabelToUpperCase = secondConverterLabel.toUpperCase();
                }
        }
        // Each side is rewritten only when its own bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, firstConverterLabelToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, firstConverterName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, secondConverterLabelToUpperCase);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, secondConverterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstConverter
        flag 1 (0x2L): secondConverter
        flag 2 (0x4L): null
    flag mapping end*/
}
