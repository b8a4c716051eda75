/*
 * Holds typed references to each view in the fragment_percentage layout, so callers can read the
 * ten edit fields and write the five result texts without looking views up themselves. inflate
 * creates the layout and passes its root to bind. bind resolves each of twenty child ids in turn
 * and only then constructs the binding. If any id is absent, bind stops at the first miss and
 * throws a NullPointerException naming that resource, so a layout that drops or renames one of
 * these views fails at bind time rather than later.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Final and built only through bind, so every instance holds non-null references for all twenty
 * child views.
 */
public final class FragmentPercentageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final EditText edt1Number;

  @NonNull
  public final EditText edt1Percentage;

  @NonNull
  public final EditText edt2FirstNumber;

  @NonNull
  public final EditText edt2SecondNumber;

  @NonNull
  public final EditText edt3FirstNumber;

  @NonNull
  public final EditText edt3SecondNumber;

  @NonNull
  public final EditText edt4Number;

  @NonNull
  public final EditText edt4Percent;

  @NonNull
  public final EditText edt5Number;

  @NonNull
  public final EditText edt5Percent;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvResult1;

  @NonNull
  public final TextView txvResult2;

  @NonNull
  public final TextView txvResult3;

  @NonNull
  public final TextView txvResult4;

  @NonNull
  public final TextView txvResult5;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Private, and its only caller is bind, after bind has checked each argument for null.
   */
  private FragmentPercentageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnMore, @NonNull EditText edt1Number, @NonNull EditText edt1Percentage,
      @NonNull EditText edt2FirstNumber, @NonNull EditText edt2SecondNumber,
      @NonNull EditText edt3FirstNumber, @NonNull EditText edt3SecondNumber,
      @NonNull EditText edt4Number, @NonNull EditText edt4Percent, @NonNull EditText edt5Number,
      @NonNull EditText edt5Percent, @NonNull FrameLayout layoutAds,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txvResult1, @NonNull TextView txvResult2,
      @NonNull TextView txvResult3, @NonNull TextView txvResult4, @NonNull TextView txvResult5,
      @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.edt1Number = edt1Number;
    this.edt1Percentage = edt1Percentage;
    this.edt2FirstNumber = edt2FirstNumber;
    this.edt2SecondNumber = edt2SecondNumber;
    this.edt3FirstNumber = edt3FirstNumber;
    this.edt3SecondNumber = edt3SecondNumber;
    this.edt4Number = edt4Number;
    this.edt4Percent = edt4Percent;
    this.edt5Number = edt5Number;
    this.edt5Percent = edt5Percent;
    this.layoutAds = layoutAds;
    this.toolbar = toolbar;
    this.txvResult1 = txvResult1;
    this.txvResult2 = txvResult2;
    this.txvResult3 = txvResult3;
    this.txvResult4 = txvResult4;
    this.txvResult5 = txvResult5;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, no parent layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent is used only to build suitable layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_percentage, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPercentageBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block; reaching the return at its end without
    // a break is the only way to obtain a binding.
    missingId: {
      // The back button is looked up under R.id.btn_back, while the other views use camelCase ids.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // The ten EditText lookups run in five pairs; findChildViewById returns null when no child
      // of rootView carries the id, which stops the whole bind.
      id = R.id.edt1Number;
      EditText edt1Number = ViewBindings.findChildViewById(rootView, id);
      if (edt1Number == null) {
        break missingId;
      }

      id = R.id.edt1Percentage;
      EditText edt1Percentage = ViewBindings.findChildViewById(rootView, id);
      if (edt1Percentage == null) {
        break missingId;
      }

      id = R.id.edt2FirstNumber;
      EditText edt2FirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (edt2FirstNumber == null) {
        break missingId;
      }

      id = R.id.edt2SecondNumber;
      EditText edt2SecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (edt2SecondNumber == null) {
        break missingId;
      }

      id = R.id.edt3FirstNumber;
      EditText edt3FirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (edt3FirstNumber == null) {
        break missingId;
      }

      id = R.id.edt3SecondNumber;
      EditText edt3SecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (edt3SecondNumber == null) {
        break missingId;
      }

      id = R.id.edt4Number;
      EditText edt4Number = ViewBindings.findChildViewById(rootView, id);
      if (edt4Number == null) {
        break missingId;
      }

      id = R.id.edt4Percent;
      EditText edt4Percent = ViewBindings.findChildViewById(rootView, id);
      if (edt4Percent == null) {
        break missingId;
      }

      id = R.id.edt5Number;
      EditText edt5Number = ViewBindings.findChildViewById(rootView, id);
      if (edt5Number == null) {
        break missingId;
      }

      id = R.id.edt5Percent;
      EditText edt5Percent = ViewBindings.findChildViewById(rootView, id);
      if (edt5Percent == null) {
        break missingId;
      }

      // Here layoutAds is a FrameLayout, whereas the onboarding binding types its layoutAds as a
      // MaterialCardView.
      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      // The toolbar must be a ConstraintLayout; a view of another type under this id fails with a
      // ClassCastException at this assignment, before the null check.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The five result TextViews are checked in numeric order, so when several are missing the
      // exception names the first one missing in this order.
      id = R.id.txvResult1;
      TextView txvResult1 = ViewBindings.findChildViewById(rootView, id);
      if (txvResult1 == null) {
        break missingId;
      }

      id = R.id.txvResult2;
      TextView txvResult2 = ViewBindings.findChildViewById(rootView, id);
      if (txvResult2 == null) {
        break missingId;
      }

      id = R.id.txvResult3;
      TextView txvResult3 = ViewBindings.findChildViewById(rootView, id);
      if (txvResult3 == null) {
        break missingId;
      }

      id = R.id.txvResult4;
      TextView txvResult4 = ViewBindings.findChildViewById(rootView, id);
      if (txvResult4 == null) {
        break missingId;
      }

      id = R.id.txvResult5;
      TextView txvResult5 = ViewBindings.findChildViewById(rootView, id);
      if (txvResult5 == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty views were found.
      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must receive a view whose own type is
      // ConstraintLayout.
      return new FragmentPercentageBinding((ConstraintLayout) rootView, btnBack, btnMore,
          edt1Number, edt1Percentage, edt2FirstNumber, edt2SecondNumber, edt3FirstNumber,
          edt3SecondNumber, edt4Number, edt4Percent, edt5Number, edt5Percent, layoutAds, toolbar,
          txvResult1, txvResult2, txvResult3, txvResult4, txvResult5, viewGroupAds);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it can
    // itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
