/*
 * Declares the holder for the language list item. It holds a rounded thumbnail, a linear layout
 * named mView and a bindable language model whose setter subclasses supply. Each inflate overload
 * ends in inflateInternal with the item_language layout, and each bind overload ends in the base
 * bind with that same layout id. The default binding component is used unless one is passed in.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.calculator.R;
import pion.tech.colorscreen.framework.presentation.language.adapter.LanguageSettingModel;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imvThumbnail;

  @NonNull
  public final LinearLayout mView;

  /**
   * Read through getLanguage. It is null until setLanguage is called with a model, and again after
   * setLanguage(null).
   */
  @Bindable
  protected LanguageSettingModel mLanguage;

  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imvThumbnail, LinearLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvThumbnail = imvThumbnail;
    this.mView = mView;
  }

  public abstract void setLanguage(@Nullable LanguageSettingModel Language);

  @Nullable
  public LanguageSettingModel getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is left to inflateInternal through attachToRoot, so no manual addView is done
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is returned unattached.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast narrows the result to this
    // holder type.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
