/*
 * Binds view_pager_currecy_converter_list_view, whose FrameLayout root wraps a single
 * RecyclerView. Both inflate overloads inflate the layout detached, attach it on request and then
 * call bind. With only one lookup, bind checks it directly instead of using a labelled block.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

/**
 * Holds the one required child of view_pager_currecy_converter_list_view, the list page of the
 * currency converter.
 */
public final class ViewPagerCurrecyConverterListViewBinding implements ViewBinding {
  /**
   * getRoot returns this FrameLayout; the list itself is recyclerView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewPagerCurrecyConverterListViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerCurrecyConverterListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerCurrecyConverterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, not the parent.
    View root = inflater.inflate(R.layout.view_pager_currecy_converter_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerCurrecyConverterListViewBinding bind(@NonNull View rootView) {
    // If recyclerView is absent, the exception names its resource id.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }

    // The FrameLayout cast runs only after recyclerView is found, so a root of another type fails
    // with ClassCastException rather than the missing-view error.
    return new ViewPagerCurrecyConverterListViewBinding((FrameLayout) rootView, recyclerView);
  }
}
