/*
 * Holds typed references to the views of the fragment_basic_calculator layout. The inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up each required
 * child by id, in a fixed order, and fails with a NullPointerException naming the first id it
 * cannot find. When every lookup succeeds, bind wraps the root and the found views in a new
 * instance whose fields never change afterwards. Callers reach views through the public fields and
 * hand getRoot to the host that displays the layout.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

/**
 * Because the constructor is private, instances come only from bind, directly or through inflate,
 * so every non-null reference here has already been checked against the layout.
 */
public final class FragmentBasicCalculatorBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it to ConstraintLayout; a layout whose root is
   * another type fails with a ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn0 and btn00 are TextViews, while the digit keys 1 to 9 are ConstraintLayouts, so code that
   * treats all digit keys alike can only rely on the shared View type.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn00;

  @NonNull
  public final ConstraintLayout btn1;

  @NonNull
  public final ConstraintLayout btn2;

  @NonNull
  public final ConstraintLayout btn3;

  @NonNull
  public final ConstraintLayout btn4;

  @NonNull
  public final ConstraintLayout btn5;

  @NonNull
  public final ConstraintLayout btn6;

  @NonNull
  public final ConstraintLayout btn7;

  @NonNull
  public final ConstraintLayout btn8;

  @NonNull
  public final ConstraintLayout btn9;

  @NonNull
  public final ConstraintLayout btnAddition;

  /**
   * Filled from R.id.btn_back, the only id in this class written with an underscore, so its field
   * name and id name differ.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCaret;

  @NonNull
  public final ConstraintLayout btnClear;

  @NonNull
  public final ConstraintLayout btnDecimalPoint;

  @NonNull
  public final ConstraintLayout btnDelChar;

  @NonNull
  public final ConstraintLayout btnDivision;

  @NonNull
  public final ConstraintLayout btnEqual;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ConstraintLayout btnMultiplication;

  @NonNull
  public final ImageView btnParentheses;

  @NonNull
  public final ConstraintLayout btnPercent;

  @NonNull
  public final ImageView btnScientific;

  @NonNull
  public final ConstraintLayout btnSubtraction;

  @NonNull
  public final ImageView btnUndo;

  /**
   * The one editable view here; the other text outputs, such as txvResult, are plain TextViews.
   */
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final HorizontalScrollView inputHorizontalScrollView;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final TableLayout numberPad;

  @NonNull
  public final HorizontalScrollView resultDisplayHorizontalScrollView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txvResult;

  @NonNull
  public final FrameLayout viewGroupAds;

  /**
   * Every parameter maps to the field of the same name in the same order, and bind passes them by
   * position. Many neighbouring parameters share a type, so two swapped arguments still compile
   * and silently bind one field to the wrong view.
   */
  private FragmentBasicCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn0,
      @NonNull TextView btn00, @NonNull ConstraintLayout btn1, @NonNull ConstraintLayout btn2,
      @NonNull ConstraintLayout btn3, @NonNull ConstraintLayout btn4,
      @NonNull ConstraintLayout btn5, @NonNull ConstraintLayout btn6,
      @NonNull ConstraintLayout btn7, @NonNull ConstraintLayout btn8,
      @NonNull ConstraintLayout btn9, @NonNull ConstraintLayout btnAddition,
      @NonNull ImageView btnBack, @NonNull ImageView btnCaret, @NonNull ConstraintLayout btnClear,
      @NonNull ConstraintLayout btnDecimalPoint, @NonNull ConstraintLayout btnDelChar,
      @NonNull ConstraintLayout btnDivision, @NonNull ConstraintLayout btnEqual,
      @NonNull ImageView btnMore, @NonNull ConstraintLayout btnMultiplication,
      @NonNull ImageView btnParentheses, @NonNull ConstraintLayout btnPercent,
      @NonNull ImageView btnScientific, @NonNull ConstraintLayout btnSubtraction,
      @NonNull ImageView btnUndo, @NonNull EditText edtInput,
      @NonNull HorizontalScrollView inputHorizontalScrollView, @NonNull FrameLayout layoutAds,
      @NonNull TableLayout numberPad, @NonNull HorizontalScrollView resultDisplayHorizontalScrollView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txvResult,
      @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn00 = btn00;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAddition = btnAddition;
    this.btnBack = btnBack;
    this.btnCaret = btnCaret;
    this.btnClear = btnClear;
    this.btnDecimalPoint = btnDecimalPoint;
    this.btnDelChar = btnDelChar;
    this.btnDivision = btnDivision;
    this.btnEqual = btnEqual;
    this.btnMore = btnMore;
    this.btnMultiplication = btnMultiplication;
    this.btnParentheses = btnParentheses;
    this.btnPercent = btnPercent;
    this.btnScientific = btnScientific;
    this.btnSubtraction = btnSubtraction;
    this.btnUndo = btnUndo;
    this.edtInput = edtInput;
    this.inputHorizontalScrollView = inputHorizontalScrollView;
    this.layoutAds = layoutAds;
    this.numberPad = numberPad;
    this.resultDisplayHorizontalScrollView = resultDisplayHorizontalScrollView;
    this.toolbar = toolbar;
    this.txvResult = txvResult;
    this.viewGroupAds = viewGroupAds;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater creates no LayoutParams from the root tag's
    // layout attributes; the caller must supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent. Any attaching happens in the addView step below.
    View root = inflater.inflate(R.layout.fragment_basic_calculator, parent, false);
    // When attachToParent is true, parent must be non-null, because the addView call dereferences
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id looked up below as a descendant, in practice the root of
   * fragment_basic_calculator. Any other view makes the first lookup return null and ends in the
   * exception at the bottom.
   */
  @NonNull
  public static FragmentBasicCalculatorBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break the failure path knows exactly
    // which view was absent.
    int id;
    // A labeled block lets each failed lookup jump straight to the error path with a single break.
    // The return statement at the end of the block runs only when all lookups succeeded.
    missingId: {
      id = R.id.btn0;
      // findChildViewById searches beneath rootView by id. The lookup order sets which id is
      // reported: if both btn0 and btnUndo were missing, the message names btn0, because it is
      // checked first.
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn00;
      TextView btn00 = ViewBindings.findChildViewById(rootView, id);
      if (btn00 == null) {
        break missingId;
      }

      id = R.id.btn1;
      ConstraintLayout btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      ConstraintLayout btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      ConstraintLayout btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      ConstraintLayout btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      ConstraintLayout btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      ConstraintLayout btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      ConstraintLayout btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      ConstraintLayout btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      ConstraintLayout btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnAddition;
      ConstraintLayout btnAddition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddition == null) {
        break missingId;
      }

      // Uses the underscore id btn_back, although the field and local variable are named btnBack.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCaret;
      ImageView btnCaret = ViewBindings.findChildViewById(rootView, id);
      if (btnCaret == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ConstraintLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDecimalPoint;
      ConstraintLayout btnDecimalPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimalPoint == null) {
        break missingId;
      }

      id = R.id.btnDelChar;
      ConstraintLayout btnDelChar = ViewBindings.findChildViewById(rootView, id);
      if (btnDelChar == null) {
        break missingId;
      }

      id = R.id.btnDivision;
      ConstraintLayout btnDivision = ViewBindings.findChildViewById(rootView, id);
      if (btnDivision == null) {
        break missingId;
      }

      id = R.id.btnEqual;
      ConstraintLayout btnEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnMultiplication;
      ConstraintLayout btnMultiplication = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiplication == null) {
        break missingId;
      }

      id = R.id.btnParentheses;
      ImageView btnParentheses = ViewBindings.findChildViewById(rootView, id);
      if (btnParentheses == null) {
        break missingId;
      }

      id = R.id.btnPercent;
      ConstraintLayout btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = R.id.btnScientific;
      ImageView btnScientific = ViewBindings.findChildViewById(rootView, id);
      if (btnScientific == null) {
        break missingId;
      }

      id = R.id.btnSubtraction;
      ConstraintLayout btnSubtraction = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtraction == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.inputHorizontalScrollView;
      HorizontalScrollView inputHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (inputHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.numberPad;
      TableLayout numberPad = ViewBindings.findChildViewById(rootView, id);
      if (numberPad == null) {
        break missingId;
      }

      id = R.id.resultDisplayHorizontalScrollView;
      HorizontalScrollView resultDisplayHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultDisplayHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // The cast assumes the layout's root tag is a ConstraintLayout; every child argument is
      // known to be non-null here, because each null already broke out of the block.
      return new FragmentBasicCalculatorBinding((ConstraintLayout) rootView, btn0, btn00, btn1,
          btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAddition, btnBack, btnCaret, btnClear,
          btnDecimalPoint, btnDelChar, btnDivision, btnEqual, btnMore, btnMultiplication,
          btnParentheses, btnPercent, btnScientific, btnSubtraction, btnUndo, edtInput,
          inputHorizontalScrollView, layoutAds, numberPad, resultDisplayHorizontalScrollView,
          toolbar, txvResult, viewGroupAds);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // pion.tech.calculator:id/btn0, so the message names the view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the caller gets a clear message naming the missing id,
    // instead of a later null dereference in code that reads the binding's fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
