/*
 * Wraps the layout fragment_scientific in an object that holds a typed, non-null reference to each
 * of its sixteen buttons and labels plus the table that holds them. Both inflate overloads end in
 * bind, which looks up every required child by its ID in a fixed order and builds the binding only
 * when all are found. If any child is missing, bind throws instead of returning a partly filled
 * object. getRoot then gives callers the ConstraintLayout to use as the fragment's view.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

public final class FragmentScientificBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is private, so callers reach it only through
   * that accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn10Index;

  /**
   * Unlike its neighbours this is a plain TextView, so bind looks it up with that type and callers
   * get only TextView methods on it.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final AppCompatButton btnCos;

  @NonNull
  public final AppCompatButton btnCos1;

  @NonNull
  public final AppCompatButton btnDivisionRemain;

  @NonNull
  public final AppCompatButton btnE;

  @NonNull
  public final AppCompatButton btnEIndex;

  @NonNull
  public final AppCompatButton btnFactorial;

  @NonNull
  public final AppCompatButton btnLn;

  @NonNull
  public final AppCompatButton btnLog;

  @NonNull
  public final AppCompatButton btnPi;

  @NonNull
  public final AppCompatButton btnSin;

  @NonNull
  public final AppCompatButton btnSin1;

  @NonNull
  public final AppCompatButton btnSquare;

  @NonNull
  public final AppCompatButton btnTan;

  @NonNull
  public final AppCompatButton btnTan1;

  /**
   * The TableLayout is held as a container in its own right, alongside the buttons looked up
   * inside it.
   */
  @NonNull
  public final TableLayout tableLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every view
   * has been found. That makes every public field non-null for the object's whole life.
   */
  private FragmentScientificBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btn10Index, @NonNull TextView btnClose,
      @NonNull AppCompatButton btnCos, @NonNull AppCompatButton btnCos1,
      @NonNull AppCompatButton btnDivisionRemain, @NonNull AppCompatButton btnE,
      @NonNull AppCompatButton btnEIndex, @NonNull AppCompatButton btnFactorial,
      @NonNull AppCompatButton btnLn, @NonNull AppCompatButton btnLog,
      @NonNull AppCompatButton btnPi, @NonNull AppCompatButton btnSin,
      @NonNull AppCompatButton btnSin1, @NonNull AppCompatButton btnSquare,
      @NonNull AppCompatButton btnTan, @NonNull AppCompatButton btnTan1,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.btn10Index = btn10Index;
    this.btnClose = btnClose;
    this.btnCos = btnCos;
    this.btnCos1 = btnCos1;
    this.btnDivisionRemain = btnDivisionRemain;
    this.btnE = btnE;
    this.btnEIndex = btnEIndex;
    this.btnFactorial = btnFactorial;
    this.btnLn = btnLn;
    this.btnLog = btnLog;
    this.btnPi = btnPi;
    this.btnSin = btnSin;
    this.btnSin1 = btnSin1;
    this.btnSquare = btnSquare;
    this.btnTan = btnTan;
    this.btnTan1 = btnTan1;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root has no parent to resolve its layout parameters
   * against and is not attached anywhere.
   */
  @NonNull
  public static FragmentScientificBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScientificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters for the root, but
    // attachment is always false here and is done by hand below. That keeps the root in hand for
    // bind.
    View root = inflater.inflate(R.layout.fragment_scientific, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup and validation in bind apply to freshly inflated views just as they do to views
    // inflated elsewhere.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout. Lookups run in field order, so when several
   * views are missing, only the first one checked is reported.
   */
  @NonNull
  public static FragmentScientificBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Each step first stores the ID in id and only then searches. If the search fails, id still
      // names that view when control reaches the error path.
      id = R.id.btn10Index;
      AppCompatButton btn10Index = ViewBindings.findChildViewById(rootView, id);
      if (btn10Index == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCos;
      AppCompatButton btnCos = ViewBindings.findChildViewById(rootView, id);
      if (btnCos == null) {
        break missingId;
      }

      id = R.id.btnCos1;
      AppCompatButton btnCos1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCos1 == null) {
        break missingId;
      }

      id = R.id.btnDivisionRemain;
      AppCompatButton btnDivisionRemain = ViewBindings.findChildViewById(rootView, id);
      if (btnDivisionRemain == null) {
        break missingId;
      }

      id = R.id.btnE;
      AppCompatButton btnE = ViewBindings.findChildViewById(rootView, id);
      if (btnE == null) {
        break missingId;
      }

      id = R.id.btnEIndex;
      AppCompatButton btnEIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnEIndex == null) {
        break missingId;
      }

      id = R.id.btnFactorial;
      AppCompatButton btnFactorial = ViewBindings.findChildViewById(rootView, id);
      if (btnFactorial == null) {
        break missingId;
      }

      id = R.id.btnLn;
      AppCompatButton btnLn = ViewBindings.findChildViewById(rootView, id);
      if (btnLn == null) {
        break missingId;
      }

      id = R.id.btnLog;
      AppCompatButton btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btnPi;
      AppCompatButton btnPi = ViewBindings.findChildViewById(rootView, id);
      if (btnPi == null) {
        break missingId;
      }

      id = R.id.btnSin;
      AppCompatButton btnSin = ViewBindings.findChildViewById(rootView, id);
      if (btnSin == null) {
        break missingId;
      }

      id = R.id.btnSin1;
      AppCompatButton btnSin1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSin1 == null) {
        break missingId;
      }

      id = R.id.btnSquare;
      AppCompatButton btnSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.btnTan;
      AppCompatButton btnTan = ViewBindings.findChildViewById(rootView, id);
      if (btnTan == null) {
        break missingId;
      }

      id = R.id.btnTan1;
      AppCompatButton btnTan1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTan1 == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root view of any other type fails here with a
      // ClassCastException even when every child was found.
      return new FragmentScientificBinding((ConstraintLayout) rootView, btn10Index, btnClose,
          btnCos, btnCos1, btnDivisionRemain, btnE, btnEIndex, btnFactorial, btnLn, btnLog, btnPi,
          btnSin, btnSin1, btnSquare, btnTan, btnTan1, tableLayout);
    }
    // Reached only through a break. getResourceName turns the stored integer into a readable name
    // of the form package:type/entry, for example pion.tech.calculator:id/btnSin.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, rather than as a null
    // field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
