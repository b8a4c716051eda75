/*
 * Gives typed access to the six required views of the fragment_ai_history_chat layout, including a
 * RecyclerView and two FrameLayouts, through final fields on one object. The inflate overloads
 * funnel into bind, which looks up each view by ID and alone calls the private constructor, so an
 * instance exists only when every view was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

public final class FragmentAiHistoryChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final FrameLayout viewGroupAds;

  private FragmentAiHistoryChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull FrameLayout layoutAds, @NonNull RecyclerView rcvHistory,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvHistory,
      @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutAds = layoutAds;
    this.rcvHistory = rcvHistory;
    this.toolbar = toolbar;
    this.tvHistory = tvHistory;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout bind received, the outermost view of this layout.
    return rootView;
  }

  @NonNull
  public static FragmentAiHistoryChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiHistoryChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. parent, when given, only
    // supplies LayoutParams, and addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_history_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiHistoryChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id, so breaking out leaves id set to the first view not
    // found, and no later view is searched; if rcvHistory is missing, id is R.id.rcvHistory.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.rcvHistory;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAiHistoryChatBinding((ConstraintLayout) rootView, btnBack, layoutAds,
          rcvHistory, toolbar, tvHistory, viewGroupAds);
    }
    // The ID is converted to its full resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
