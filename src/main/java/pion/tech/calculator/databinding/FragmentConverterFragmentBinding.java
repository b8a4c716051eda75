/*
 * Turns the converter screen's layout into a holder of typed view references, with no data-binding
 * variables or observers. inflate builds the view tree and passes its root to bind. bind finds
 * each required view by id below that root, in a fixed order, and either returns the holder or
 * throws, naming the first view it could not find. The holder only keeps references and never
 * changes the views.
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

/**
 * Holds the required views of fragment_converter_fragment, the unit converter screen. Every field
 * is non-null because bind throws if any id is absent.
 */
public final class FragmentConverterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The screen title. The layout shows the length converter title until the fragment sets the
   * title of the chosen category.
   */
  @NonNull
  public final TextView txvNameScreen;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentConverterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull FrameLayout layoutAds,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView txvNameScreen, @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutAds = layoutAds;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txvNameScreen = txvNameScreen;
    this.viewGroupAds = viewGroupAds;
  }

  /**
   * Returns the layout's own root, not the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConverterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConverterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned root is the
    // layout's root rather than the parent, while a non-null parent still supplies layout params.
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_converter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConverterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so the exception names the first missing view in check order. For example, if
    // btnBack is found but layoutAds is not, id is R.id.layoutAds and the message ends with that
    // id's resource name.
    missingId: {
      // The layout id is btn_back while the field is btnBack.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvNameScreen;
      TextView txvNameScreen = ViewBindings.findChildViewById(rootView, id);
      if (txvNameScreen == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new FragmentConverterFragmentBinding((ConstraintLayout) rootView, btnBack, layoutAds,
          recyclerView, toolbar, txvNameScreen, viewGroupAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
