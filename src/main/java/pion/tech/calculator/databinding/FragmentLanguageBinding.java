/*
 * Wraps an inflated fragment_language layout in a holder of its views. Both inflate overloads
 * inflate the layout without attaching it and attach it only when asked. They then call bind,
 * which looks up the seven required children by ID and builds the holder, whose getRoot returns
 * the ConstraintLayout root. bind checks the children in field order and throws
 * NullPointerException naming the first one it cannot find, so a caller gets either every view or
 * an exception.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

/**
 * Holds the views of R.layout.fragment_language. txvStep and backContainer share the toolbar's
 * start; the fragment shows one of them depending on where the screen was opened from.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to ConstraintLayout only after all seven children are found,
   * so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvStep;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull ImageView btnBack, @NonNull TextView btnOk,
      @NonNull FrameLayout layoutAds, @NonNull RecyclerView rcvLanguage,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txvStep) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.layoutAds = layoutAds;
    this.rcvLanguage = rcvLanguage;
    this.toolbar = toolbar;
    this.txvStep = txvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated root rather than the
    // parent; the parent still supplies layout params, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; with null this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.backContainer;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvStep;
      TextView txvStep = ViewBindings.findChildViewById(rootView, id);
      if (txvStep == null) {
        break missingId;
      }

      // layoutAds must stay a direct child of this ConstraintLayout: BaseAds casts its layout
      // params to ConstraintLayout.LayoutParams to set the ad's ratio.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, backContainer, btnBack,
          btnOk, layoutAds, rcvLanguage, toolbar, txvStep);
    }
    // getResourceName turns the last ID assigned before the break into its full resource name,
    // which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
