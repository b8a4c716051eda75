/*
 * Gives typed access to the nine required views of the dialog_unlock layout through final fields
 * on one object. Both inflate overloads end in bind, which finds every view by ID and is the only
 * caller of the private constructor. bind also works on a view tree inflated elsewhere. Once
 * built, an instance keeps the same view references and never changes.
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

public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBuyIap;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnWatchAd;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvFreeMessages;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRemainingMessages;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final TextView tvWatchAds;

  private DialogUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBuyIap,
      @NonNull ImageView btnClose, @NonNull LinearLayout btnWatchAd, @NonNull TextView tvBuyVip,
      @NonNull TextView tvFreeMessages, @NonNull TextView tvOr,
      @NonNull TextView tvRemainingMessages, @NonNull TextView tvUnlimited,
      @NonNull TextView tvWatchAds) {
    this.rootView = rootView;
    this.btnBuyIap = btnBuyIap;
    this.btnClose = btnClose;
    this.btnWatchAd = btnWatchAd;
    this.tvBuyVip = tvBuyVip;
    this.tvFreeMessages = tvFreeMessages;
    this.tvOr = tvOr;
    this.tvRemainingMessages = tvRemainingMessages;
    this.tvUnlimited = tvUnlimited;
    this.tvWatchAds = tvWatchAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no parent LayoutParams are applied, and parent
    // is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, while a non-null parent still supplies its LayoutParams; the addView below does the
    // attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the first view
    // not found; lookups run in field order and stop there. If btnBuyIap is found but btnClose is
    // not, id ends as R.id.btnClose and the exception names that view.
    missingId: {
      id = R.id.btnBuyIap;
      LinearLayout btnBuyIap = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyIap == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      LinearLayout btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.tvBuyVip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tvFreeMessages;
      TextView tvFreeMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeMessages == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvRemainingMessages;
      TextView tvRemainingMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMessages == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      id = R.id.tvWatchAds;
      TextView tvWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchAds == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogUnlockBinding((ConstraintLayout) rootView, btnBuyIap, btnClose, btnWatchAd,
          tvBuyVip, tvFreeMessages, tvOr, tvRemainingMessages, tvUnlimited, tvWatchAds);
    }
    // Reached only by a break; the ID becomes its full resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
