/*
 * Gives typed access to the currency unit item, whose frame root holds a label, a linear layout
 * and a text view. Inflating goes through bind, which checks the three children in the order
 * label, mLayout, text. It throws for the first one not found, so a holder that is built always
 * has all three.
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

public final class ItemCurrencyUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout mLayout;

  @NonNull
  public final TextView text;

  private ItemCurrencyUnitBinding(@NonNull FrameLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout mLayout, @NonNull TextView text) {
    this.rootView = rootView;
    this.label = label;
    this.mLayout = mLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; with attachToParent true and a null parent,
    // addView fails.
    View root = inflater.inflate(R.layout.item_currency_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyUnitBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.mLayout;
      LinearLayout mLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a FrameLayout or the cast
      // throws.
      return new ItemCurrencyUnitBinding((FrameLayout) rootView, label, mLayout, text);
    }
    // Example: if label is found but mLayout is not, id still holds R.id.mLayout, and the message
    // carries that name even if text is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
