/*
 * Binds two variables onto a tab item whose root is a constraint layout: a tab name and a nullable
 * Boolean selection flag. The name goes to a text view, and the flag picks that text's colour and
 * whether a second view is visible. Each setter stores its value, sets a dirty bit under the
 * object's lock, notifies listeners and requests a rebind. executeBindings later takes and clears
 * the bits and rewrites only the views whose inputs changed.
 */
package pion.tech.calculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pion.tech.calculator.R;

public class ItemHomeTabBindingImpl extends ItemHomeTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;

    // dirty flags: 0x1L isSelected, 0x2L tabName, 0x4L rebind everything
    private long mDirtyFlags = -1L;
    public ItemHomeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots, which the private constructor casts to the root, the text
        // view and the indicator view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemHomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the three views once they are held in fields; setRootTag then links
        // the root to this binding.
        this.mView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x4 bit alone matches both masks below, so every
                // view is rewritten.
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
        // Any id other than 9 or 21 is ignored and reported back as false.
        if (9 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setTabName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTabName(@Nullable java.lang.String TabName) {
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter running during this pass sets its bit again
        // and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String tabName = mTabName;
        int colorSelect = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        int viewColorSelect = 0;

        // Mask 0x5 means the isSelected bit or rebind-all. A null Boolean unboxes to false, so
        // null looks the same as false: white text and an INVISIBLE indicator. True gives blue
        // text and a VISIBLE indicator.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected) ? View.VISIBLE:View.INVISIBLE
                viewColorSelect = (androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected) ? @color/blue:@color/white
                colorSelect = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (getColorFromResource(mboundView1, R.color.blue)) : (getColorFromResource(mboundView1, R.color.white)));
        }
        // Mask 0x6 means tabName or rebind-all, so a change to the selection alone leaves the text
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tabName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setTextColor(colorSelect);
            this.mboundView2.setVisibility(viewColorSelect);
        }
    }
}
