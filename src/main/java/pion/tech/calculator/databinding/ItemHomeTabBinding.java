package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

/**
 * Base binding for item_home_tab. It holds the ConstraintLayout root mView, and isSelected and
 * tabName are its bindable variables.
 */
public abstract class ItemHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mView;

  /**
   * Both stay null until set. The implementation unboxes isSelected with safeUnbox, so null reads
   * as not selected.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected String mTabName;

  protected ItemHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mView = mView;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setTabName(@Nullable String tabName);

  @Nullable
  public String getTabName() {
    return mTabName;
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate. The binding returned is the one
    // matched to item_home_tab.
    return ViewDataBinding.<ItemHomeTabBinding>inflateInternal(inflater, R.layout.item_home_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This never attaches, so the caller has to add the returned root to a parent.
    return ViewDataBinding.<ItemHomeTabBinding>inflateInternal(inflater, R.layout.item_home_tab, null, false, component);
  }

  public static ItemHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_home_tab, or the cast to this type fails.
    return (ItemHomeTabBinding)bind(component, view, R.layout.item_home_tab);
  }
}
