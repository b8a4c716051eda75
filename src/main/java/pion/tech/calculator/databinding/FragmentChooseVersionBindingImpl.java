package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pion.tech.calculator.R;

/**
 * Shows which version is chosen and the two prices. Slots 1 and 2 are the Basic and Premium
 * choices, selected by mode; slot 3 is the usual price giaGach, drawn struck through; slot 4 is the
 * real price giaThat. Dirty bits: 0x1 giaGach, 0x2 giaThat, 0x4 mode, 0x8 full refresh.
 */
public class FragmentChooseVersionBindingImpl extends FragmentChooseVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view id to slot in the bindings array. Slots 0 to 4 are absent here because they
        // are found by tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.txvTitle, 6);
        sViewsWithIds.put(R.id.tabModeContainer, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.priceContainer, 11);
        sViewsWithIds.put(R.id.btnApply, 12);
        sViewsWithIds.put(R.id.txvPolicy, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    // Properties
    private long mDirtyFlags = -1L;

    public FragmentChooseVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, indices 0 to 13. It must exceed the highest index used below (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentChooseVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is watched. The casts keep the superclass
        // constructor's parameter order; each index must match the slot given above for that view.
        super(bindingComponent, root, 0
              , (android.widget.TextView) bindings[12]
              , (android.widget.FrameLayout) bindings[1]
              , (android.widget.FrameLayout) bindings[2]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
              , (android.widget.LinearLayout) bindings[11]
              , (android.widget.LinearLayout) bindings[7]
              , (android.widget.TextView) bindings[9]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (android.widget.TextView) bindings[13]
              , (android.widget.TextView) bindings[6]
              , (android.view.View) bindings[10]
            );
        // Clears the tags that were used to locate the views, leaving them free for other uses.
        this.btnBasicVersion.setTag(null);
        this.btnPremiumVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts dirty so the first executeBindings strikes the usual price through and marks the
        // choice, even while no variable is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the "everything" bit. Every mask in executeBindings (0x9, 0xA, 0xC, 0x8)
            // includes it.
            mDirtyFlags = 0x8L;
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
        // Ids 6, 7 and 16 match the ids passed to notifyPropertyChanged in the setters. Any other
        // id returns false; a value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setGiaGach((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setGiaThat((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setMode((pion.tech.calculator.framework.presentation.chooseversion.ChooseVersionFragment.VersionMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiaGach(@Nullable String GiaGach) {
        this.mGiaGach = GiaGach;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setGiaThat(@Nullable String GiaThat) {
        this.mGiaThat = GiaThat;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setMode(@Nullable pion.tech.calculator.framework.presentation.chooseversion.ChooseVersionFragment.VersionMode Mode) {
        // The field is written before the flag, so the pending rebind reads the new value.
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        java.lang.String giaGach = mGiaGach;
        java.lang.String giaThat = mGiaThat;
        pion.tech.calculator.framework.presentation.chooseversion.ChooseVersionFragment.VersionMode mode = mMode;
        boolean modeVersionModeBASICMODE = false;
        boolean modeVersionModePREMIUMMODE = false;

        // Mode bit 0x4 or the full-refresh bit 0x8. A null mode selects neither choice.
        if ((dirtyFlags & 0xcL) != 0) {

                // read mode == VersionMode.BASIC_MODE
                modeVersionModeBASICMODE = (mode) == (pion.tech.calculator.framework.presentation.chooseversion.ChooseVersionFragment.VersionMode.BASIC_MODE);
                // read mode == VersionMode.PREMIUM_MODE
                modeVersionModePREMIUMMODE = (mode) == (pion.tech.calculator.framework.presentation.chooseversion.ChooseVersionFragment.VersionMode.PREMIUM_MODE);
        }
        // Only a full refresh: the strike-through is a constant expression.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG | android.graphics.Paint.ANTI_ALIAS_FLAG);
        }
        // A null price (product not found) clears the text.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, giaGach);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, giaThat);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setSelected reaches the texts inside each choice; the chosen one turns blue with
            // white text, the other stays white with dark text.
            this.btnBasicVersion.setSelected(modeVersionModeBASICMODE);
            this.btnPremiumVersion.setSelected(modeVersionModePREMIUMMODE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): giaGach
        flag 1 (0x2L): giaThat
        flag 2 (0x4L): mode
        flag 3 (0x8L): null
    flag mapping end*/
}
