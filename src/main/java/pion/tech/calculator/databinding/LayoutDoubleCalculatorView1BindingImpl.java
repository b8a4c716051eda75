/*
 * Looks up the views of layout_double_calculator_view_1 once and switches three containers between
 * two states from the single isShowCalculator Boolean. The public constructor fills a 32-slot
 * array through mapBindings, using the id table in sViewsWithIds. The private constructor hands
 * those slots to the superclass fields. setIsShowCalculator and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind; executeBindings then takes and clears the bits and applies the
 * visibilities. True shows numberPad and hides btnContainer and textContainer; false or null does
 * the reverse.
 */
package pion.tech.calculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pion.tech.calculator.R;

public class LayoutDoubleCalculatorView1BindingImpl extends LayoutDoubleCalculatorView1Binding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the private constructor reads the
     * slots back by the same numbers, so a slot changed here must change there too; for example
     * R.id.btn0 goes to slot 28, which is the first view argument passed up.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inputHorizontalScrollView, 4);
        sViewsWithIds.put(R.id.edtInput, 5);
        sViewsWithIds.put(R.id.resultHorizontalScrollView, 6);
        sViewsWithIds.put(R.id.txvResult, 7);
        sViewsWithIds.put(R.id.btnClearResult, 8);
        sViewsWithIds.put(R.id.btnCalculator, 9);
        sViewsWithIds.put(R.id.btnUndo, 10);
        sViewsWithIds.put(R.id.btn7, 11);
        sViewsWithIds.put(R.id.btn8, 12);
        sViewsWithIds.put(R.id.btn9, 13);
        sViewsWithIds.put(R.id.btnDelChar, 14);
        sViewsWithIds.put(R.id.btnClear, 15);
        sViewsWithIds.put(R.id.btn4, 16);
        sViewsWithIds.put(R.id.btn5, 17);
        sViewsWithIds.put(R.id.btn6, 18);
        sViewsWithIds.put(R.id.btnCaret, 19);
        sViewsWithIds.put(R.id.btnMultiplication, 20);
        sViewsWithIds.put(R.id.btnDivision, 21);
        sViewsWithIds.put(R.id.btn1, 22);
        sViewsWithIds.put(R.id.btn2, 23);
        sViewsWithIds.put(R.id.btn3, 24);
        sViewsWithIds.put(R.id.btnParentheses, 25);
        sViewsWithIds.put(R.id.btnAddition, 26);
        sViewsWithIds.put(R.id.btnSubtraction, 27);
        sViewsWithIds.put(R.id.btn0, 28);
        sViewsWithIds.put(R.id.btnDecimalPoint, 29);
        sViewsWithIds.put(R.id.btnPercent, 30);
        sViewsWithIds.put(R.id.btnEqual, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 32 is the array length: slots 0 to 3 for the root and the three driven containers, plus the
     * 28 id entries in slots 4 to 31.
     */
    public LayoutDoubleCalculatorView1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching parameter; the order must match the superclass
     * signature exactly, since a swap would store the wrong view or fail the cast, and 0 means no
     * observable fields are tracked.
     */
    private LayoutDoubleCalculatorView1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.TableLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the four views held here, then setRootTag records this binding on the
        // root view.
        this.btnContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberPad.setTag(null);
        this.textContainer.setTag(null);
        setRootTag(root);
        // Forces a first pass even if isShowCalculator is never set; with null unboxed as false,
        // textContainer and btnContainer start visible and numberPad gone.
        invalidateAll();
    }

    /**
     * Overwrites all flags with bit 1 instead of OR-ing it in, which still reaches the visibility
     * code because executeBindings tests bits 0 and 1 together.
     */
    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class is made under this instance lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, including the all-ones starting value; this binding has no
     * child bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry keyed by variable id: only 10 is handled, other ids leave state unchanged and
     * return false, and a non-Boolean value fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of isShowCalculator
        if (10 == variableId) {
            setIsShowCalculator((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No equality check, so setting the same value again still marks bit 0 and asks for a rebind;
     * the views change only when executeBindings runs.
     */
    @Override
    public void setIsShowCalculator(@Nullable java.lang.Boolean IsShowCalculator) {
        this.mIsShowCalculator = IsShowCalculator;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No field is observed (the field count is 0), so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter that runs during this pass sets a
        // fresh bit and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowCalculator = mIsShowCalculator;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowCalculator = false;
        int isShowCalculatorViewGONEViewVISIBLE = 0;
        int isShowCalculatorViewGONEViewVISIBLE1 = 0;

        // Mask 0x3 joins bit 0 (isShowCalculator) and bit 1 (invalidateAll); the all-ones starting
        // value also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCalculator)
                androidxDatabindingViewDataBindingSafeUnboxIsShowCalculator = androidx.databinding.ViewDataBinding.safeUnbox(isShowCalculator);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowCalculator) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCalculator) ? View.GONE : View.VISIBLE
            isShowCalculatorViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxIsShowCalculator) ? View.GONE : View.VISIBLE;
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCalculator) ? View.VISIBLE : View.GONE
            isShowCalculatorViewGONEViewVISIBLE1 = (androidxDatabindingViewDataBindingSafeUnboxIsShowCalculator) ? View.VISIBLE : View.GONE;
        }
        // Worked case: true gives GONE (8) to btnContainer and textContainer and VISIBLE (0) to
        // numberPad; false or null swaps them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnContainer.setVisibility(isShowCalculatorViewGONEViewVISIBLE);
            this.numberPad.setVisibility(isShowCalculatorViewGONEViewVISIBLE1);
            this.textContainer.setVisibility(isShowCalculatorViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isShowCalculator
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
