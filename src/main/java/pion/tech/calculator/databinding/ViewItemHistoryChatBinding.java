/*
 * Holds the views of one view_item_history_chat row under a FrameLayout root. The inflate
 * overloads all end in bind, which finds ivTrash, layoutItem and tvName by ID. It either returns a
 * holder with all three or throws NullPointerException naming the missing one.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

/**
 * Holds the three required children of view_item_history_chat, one saved chat. layoutItem is the
 * row that takes clicks and the alternating background colour.
 */
public final class ViewItemHistoryChatBinding implements ViewBinding {
  /**
   * getRoot returns this outer FrameLayout, so layoutItem sits inside it rather than being the
   * root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvName;

  private ViewItemHistoryChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTrash,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTrash = ivTrash;
    this.layoutItem = layoutItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemHistoryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the row itself; attaching, when
    // asked, happens on the next line.
    View root = inflater.inflate(R.layout.view_item_history_chat, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemHistoryChatBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order, and the first one that is missing is the one reported.
    missingId: {
      id = R.id.ivTrash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the three lookups, so a missing child is reported before
      // any type mismatch in the root.
      return new ViewItemHistoryChatBinding((FrameLayout) rootView, ivTrash, layoutItem, tvName);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
