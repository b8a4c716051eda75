/*
 * Holds the converter row's views: a FrameLayout root, a LinearLayout unit button, and two
 * TextViews for the input value and the unit name. bind resolves the three children by ID in
 * order. It either builds the holder or throws a NullPointerException naming the first child it
 * could not find. inflate creates the layout without attaching and adds it to the parent itself
 * when asked.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

public final class ItemConverterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnChangeUnit;

  @NonNull
  public final TextView txvInputValue;

  @NonNull
  public final TextView txvNameUnit;

  private ItemConverterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnChangeUnit, @NonNull TextView txvInputValue,
      @NonNull TextView txvNameUnit) {
    this.rootView = rootView;
    this.btnChangeUnit = btnChangeUnit;
    this.txvInputValue = txvInputValue;
    this.txvNameUnit = txvNameUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConverterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConverterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding to it happens below, and that step throws
    // if the parent is null.
    View root = inflater.inflate(R.layout.item_converter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConverterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the exception message after a break names the view that
    // was not found.
    missingId: {
      id = R.id.btnChangeUnit;
      LinearLayout btnChangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUnit == null) {
        break missingId;
      }

      id = R.id.txvInputValue;
      TextView txvInputValue = ViewBindings.findChildViewById(rootView, id);
      if (txvInputValue == null) {
        break missingId;
      }

      id = R.id.txvNameUnit;
      TextView txvNameUnit = ViewBindings.findChildViewById(rootView, id);
      if (txvNameUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemConverterLayoutBinding((FrameLayout) rootView, btnChangeUnit, txvInputValue,
          txvNameUnit);
    }
    // Reached only through a break. It turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
