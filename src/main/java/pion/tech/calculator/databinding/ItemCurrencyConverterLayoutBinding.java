/*
 * Holds typed references to the four views of the currency converter item: a frame root, a button
 * row for changing the unit, a rounded flag image and two text views. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up each child by id in a fixed order.
 * The holder is built only when every child is found; otherwise bind throws, naming the first id
 * that is absent.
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

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.calculator.R;

public final class ItemCurrencyConverterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final, so callers reach the views directly, and each is non-null once bind has
   * returned.
   */
  @NonNull
  public final LinearLayout btnChangeUnit;

  @NonNull
  public final RoundedImageView imvFlag;

  @NonNull
  public final TextView txvInputValue;

  @NonNull
  public final TextView txvNameUnit;

  private ItemCurrencyConverterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnChangeUnit, @NonNull RoundedImageView imvFlag,
      @NonNull TextView txvInputValue, @NonNull TextView txvNameUnit) {
    this.rootView = rootView;
    this.btnChangeUnit = btnChangeUnit;
    this.imvFlag = imvFlag;
    this.txvInputValue = txvInputValue;
    this.txvNameUnit = txvNameUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyConverterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyConverterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attach is forced to false. Attaching happens
    // by hand below, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_currency_converter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyConverterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.btnChangeUnit;
      LinearLayout btnChangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUnit == null) {
        break missingId;
      }

      id = R.id.imvFlag;
      RoundedImageView imvFlag = ViewBindings.findChildViewById(rootView, id);
      if (imvFlag == null) {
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

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemCurrencyConverterLayoutBinding((FrameLayout) rootView, btnChangeUnit, imvFlag,
          txvInputValue, txvNameUnit);
    }
    // Turns the numeric id of the absent view into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
