/*
 * Binds the view_pager_home_favorite layout, which exposes only its ScrollView root; both inflate
 * overloads end in bind, and bind only checks for null and casts.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pion.tech.calculator.R;

public final class ViewPagerHomeFavoriteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ViewPagerHomeFavoriteBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerHomeFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHomeFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand, so a non-null parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_pager_home_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHomeFavoriteBinding bind(@NonNull View rootView) {
    // No child views are looked up, so the root itself is the only thing checked before the cast,
    // and the cast needs a ScrollView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPagerHomeFavoriteBinding((ScrollView) rootView);
  }
}
