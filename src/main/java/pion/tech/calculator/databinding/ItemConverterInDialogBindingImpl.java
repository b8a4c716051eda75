/*
 * Implements the converter dialog row. The name variable sets the TextView text, and the selected
 * flag picks the select or unselect drawable for the ImageView. Setters store a value, set its
 * dirty bit under the instance lock and schedule a rebind. executeBindings takes and clears the
 * bits and updates only the matching views. The constructor marks everything dirty so the first
 * pass sets both views.
 */
package pion.tech.calculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

public class ItemConverterInDialogBindingImpl extends ItemConverterInDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by ID. Slots 0 to 2 are filled from the bound views' layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemConverterInDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 is the FrameLayout root, 1 is the TextView and 2 is the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemConverterInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the lookup tags once each slot is held in a field.
        this.mView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is invalidate-all. It is part of both masks 0x5 and 0x6, so a full pass
                // updates both the text and the image.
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
        // Property ID 17 is the name and 8 is the selected flag. Any other ID changes nothing and
        // returns false.
        if (17 == variableId) {
            setNameConverter((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setIsSelect((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNameConverter(@Nullable java.lang.String NameConverter) {
        this.mNameConverter = NameConverter;
        synchronized(this) {
            // The name owns bit 0x1 and the selected flag owns 0x2. The value is stored before the
            // bit, so a pending pass reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setIsSelect(@Nullable java.lang.Boolean IsSelect) {
        this.mIsSelect = IsSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so setter calls during the pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameConverter = mNameConverter;
        java.lang.Boolean isSelect = mIsSelect;
        android.graphics.drawable.Drawable roundTriangle = null;
        boolean isSelectBoolean = false;

        // safeUnbox maps null to false, so a null or false flag shows ic_converter_unselect and
        // true shows ic_converter_select. The drawable is resolved through AppCompatResources with
        // the image view's context.
        if ((dirtyFlags & 0x6L) != 0) {
            // read isSelect
            isSelectBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelect);
            if((dirtyFlags & 0x6L) != 0) {
                if(isSelectBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read isSelect ? @drawable/ic_converter_select : @drawable/ic_converter_unselect
            roundTriangle = ((isSelectBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_converter_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_converter_unselect)));
        }
        // Mask 0x5 covers a name change or a full pass. For example, setIsSelect alone sets 0x2,
        // which fails this mask, so the text stays as is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nameConverter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, roundTriangle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
