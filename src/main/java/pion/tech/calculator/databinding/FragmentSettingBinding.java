/*
 * Binds the layout fragment_setting: it finds the back image, four LinearLayout rows, the toolbar
 * and two text labels, and keeps each in a typed, non-null field. The inflate overloads inflate
 * the layout and pass its root to bind. bind checks each ID in order and either builds the object
 * or throws, naming the first view it could not find. The root is exposed through getRoot.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, not a button class, so any click handling is set on it as a plain View.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * This and the next three rows are LinearLayout containers looked up as whole rows, so a
   * listener on one covers everything inside it.
   */
  @NonNull
  public final LinearLayout btnDeveloper;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnPolicy;

  @NonNull
  public final LinearLayout btnResetIap;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, held in its own field so it can be
   * reached directly.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvSetupAppName;

  @NonNull
  public final TextView txvVersion;

  /**
   * Only bind calls this, and only once all eight views are non-null.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnDeveloper, @NonNull LinearLayout btnLanguage,
      @NonNull LinearLayout btnPolicy, @NonNull LinearLayout btnResetIap,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txvSetupAppName,
      @NonNull TextView txvVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeveloper = btnDeveloper;
    this.btnLanguage = btnLanguage;
    this.btnPolicy = btnPolicy;
    this.btnResetIap = btnResetIap;
    this.toolbar = toolbar;
    this.txvSetupAppName = txvSetupAppName;
    this.txvVersion = txvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is handled afterwards, and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first null lookup breaks out of the labelled block, and no
   * FragmentSettingBinding is created.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeveloper;
      LinearLayout btnDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (btnDeveloper == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnResetIap;
      LinearLayout btnResetIap = ViewBindings.findChildViewById(rootView, id);
      if (btnResetIap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvSetupAppName;
      TextView txvSetupAppName = ViewBindings.findChildViewById(rootView, id);
      if (txvSetupAppName == null) {
        break missingId;
      }

      id = R.id.txvVersion;
      TextView txvVersion = ViewBindings.findChildViewById(rootView, id);
      if (txvVersion == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout. Otherwise this throws
      // ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnBack, btnDeveloper,
          btnLanguage, btnPolicy, btnResetIap, toolbar, txvSetupAppName, txvVersion);
    }
    // id holds the last ID tried, which is the missing one. It is turned into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
