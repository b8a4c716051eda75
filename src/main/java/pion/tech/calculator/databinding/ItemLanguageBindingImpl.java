/*
 * Fills the language item from one model: its country name goes to a text view, and its selected
 * flag chooses between a selected and an unselected drawable for an image view. setLanguage stores
 * the model, sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings
 * consumes the bits and reads the model only at that moment. With no observed fields and
 * onFieldChange returning false, later changes inside the same model appear only after another
 * setLanguage or invalidateAll.
 */
package pion.tech.calculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pion.tech.calculator.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imvThumbnail, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    // dirty flags: 0x1L language, 0x2L rebind everything
    private long mDirtyFlags = -1L;
    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Construction clears the view tags and ends in invalidateAll, so the first pass fills
        // both views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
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
        // Only variable id 15 is taken; for any other id nothing changes and false is returned.
        if (15 == variableId) {
            setLanguage((pion.tech.colorscreen.framework.presentation.language.adapter.LanguageSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(@Nullable pion.tech.colorscreen.framework.presentation.language.adapter.LanguageSettingModel Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setLanguage arriving during this pass triggers a
        // fresh pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pion.tech.colorscreen.framework.presentation.language.adapter.LanguageSettingModel language = mLanguage;
        java.lang.String languageNameCountry = null;
        boolean languageIsSelected = false;
        android.graphics.drawable.Drawable languageIsSelectedMboundView2AndroidxAppcompatContentResAppCompatResourcesGetDrawableMboundView2ContextRDrawableIcLanguageSelectMboundView2ContextRDrawableIcLanguageUnselect = null;

        // Mask 0x3 means the language bit or rebind-all. With a null model the name stays null and
        // the flag false, so the text is set to null and ic_language_unselect is shown. A model
        // whose isSelected is true gets ic_language_select instead.
        if ((dirtyFlags & 0x3L) != 0) {
                if (language != null) {
                    // read language.nameCountry
                    languageNameCountry = language.getNameCountry();
                    // read language.isSelected
                    languageIsSelected = language.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(languageIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read language.isSelected ? @drawable/ic_language_select:@drawable/ic_language_unselect
                languageIsSelectedMboundView2AndroidxAppcompatContentResAppCompatResourcesGetDrawableMboundView2ContextRDrawableIcLanguageSelectMboundView2ContextRDrawableIcLanguageUnselect = languageIsSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_language_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_language_unselect);
        }
        // Both views are written whenever either bit is set, since the name and the drawable come
        // from the same model.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, languageNameCountry);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, languageIsSelectedMboundView2AndroidxAppcompatContentResAppCompatResourcesGetDrawableMboundView2ContextRDrawableIcLanguageSelectMboundView2ContextRDrawableIcLanguageUnselect);
        }
    }
}
