/*
 * Wraps the add-item row, which has a FrameLayout root and one LinearLayout button. inflate
 * creates the layout and delegates to bind. bind finds the button by ID beneath the root and
 * throws a NullPointerException naming that ID when it is absent.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

public final class ItemAddConverterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAddItem;

  private ItemAddConverterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAddItem) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddConverterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddConverterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout parameters but no automatic attach. The parent is joined
    // below only on request, and that step throws if the parent is null.
    View root = inflater.inflate(R.layout.item_add_converter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddConverterLayoutBinding bind(@NonNull View rootView) {
    LinearLayout btnAddItem = ViewBindings.findChildViewById(rootView, R.id.btnAddItem);
    if (btnAddItem == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.btnAddItem)));
    }

    // The cast requires the layout's root to be a FrameLayout.
    return new ItemAddConverterLayoutBinding((FrameLayout) rootView, btnAddItem);
  }
}
