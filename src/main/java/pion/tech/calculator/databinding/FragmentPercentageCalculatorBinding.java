/*
 * Wraps the inflated percentage calculator layout and holds a typed reference to each view the
 * screen uses, so callers never look views up by id themselves. Callers either call an inflate
 * method, which builds the view tree and hands it to bind, or call bind on a tree they already
 * have. bind finds every expected view under the root and passes them all to the private
 * constructor. If any view is absent, bind throws instead of returning a partly filled object, so
 * every public field of a returned instance is set.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Each instance is tied to one view tree, the one under rootView, and its fields are final, so
 * they cannot be repointed to another tree.
 */
public final class FragmentPercentageCalculatorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  @NonNull
  public final TextView btnAddition;

  @NonNull
  public final TextView btnCaret;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnDecimalPoint;

  /**
   * The delete key is an ImageView, not a TextView like the other keys, so text methods cannot be
   * called on it.
   */
  @NonNull
  public final ImageView btnDelChar;

  @NonNull
  public final TextView btnDivision;

  @NonNull
  public final TextView btnEqual;

  @NonNull
  public final TextView btnMultiplication;

  @NonNull
  public final TextView btnParentheses;

  @NonNull
  public final TextView btnPercent;

  @NonNull
  public final TextView btnSubtraction;

  /**
   * The one editable view on this screen; the keys shown above it are plain views.
   */
  @NonNull
  public final EditText edtInput;

  @NonNull
  public final HorizontalScrollView inputHorizontalScrollView;

  /**
   * The table that holds the key views. The keys are still found and stored one by one, not
   * reached through this table.
   */
  @NonNull
  public final TableLayout numberPad;

  @NonNull
  public final HorizontalScrollView resultHorizontalScrollView;

  @NonNull
  public final TextView txvResult;

  /**
   * Private, so bind is the only way to build an instance, and it only calls this once every
   * lookup has succeeded.
   */
  private FragmentPercentageCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btn0, @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3,
      @NonNull TextView btn4, @NonNull TextView btn5, @NonNull TextView btn6, @NonNull TextView btn7,
      @NonNull TextView btn8, @NonNull TextView btn9, @NonNull TextView btnAddition,
      @NonNull TextView btnCaret, @NonNull TextView btnClear, @NonNull TextView btnDecimalPoint,
      @NonNull ImageView btnDelChar, @NonNull TextView btnDivision, @NonNull TextView btnEqual,
      @NonNull TextView btnMultiplication, @NonNull TextView btnParentheses,
      @NonNull TextView btnPercent, @NonNull TextView btnSubtraction, @NonNull EditText edtInput,
      @NonNull HorizontalScrollView inputHorizontalScrollView, @NonNull TableLayout numberPad,
      @NonNull HorizontalScrollView resultHorizontalScrollView, @NonNull TextView txvResult) {
    this.rootView = rootView;
    this.btn0 = btn0;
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
    this.btnCaret = btnCaret;
    this.btnClear = btnClear;
    this.btnDecimalPoint = btnDecimalPoint;
    this.btnDelChar = btnDelChar;
    this.btnDivision = btnDivision;
    this.btnEqual = btnEqual;
    this.btnMultiplication = btnMultiplication;
    this.btnParentheses = btnParentheses;
    this.btnPercent = btnPercent;
    this.btnSubtraction = btnSubtraction;
    this.edtInput = edtInput;
    this.inputHorizontalScrollView = inputHorizontalScrollView;
    this.numberPad = numberPad;
    this.resultHorizontalScrollView = resultHorizontalScrollView;
    this.txvResult = txvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is returned unattached, and the inflater has no
   * parent from which to build the root's layout params.
   */
  @NonNull
  public static FragmentPercentageCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentPercentageCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards. The
    // parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_percentage_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by id among the descendants of rootView, in the order of the fields. The
   * first lookup that returns null ends the search.
   */
  @NonNull
  public static FragmentPercentageCalculatorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error message can name it.
    int id;
    // A break from this block skips the return and falls through to the throw below. The block is
    // the only path to a result.
    missingId: {
      id = R.id.btn0;
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      TextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      TextView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      TextView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      TextView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      TextView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnAddition;
      TextView btnAddition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddition == null) {
        break missingId;
      }

      id = R.id.btnCaret;
      TextView btnCaret = ViewBindings.findChildViewById(rootView, id);
      if (btnCaret == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnDecimalPoint;
      TextView btnDecimalPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimalPoint == null) {
        break missingId;
      }

      id = R.id.btnDelChar;
      // The lookup method is generic, so the declared type decides the type returned here; a view
      // of another type under this id would fail with a ClassCastException at this point.
      ImageView btnDelChar = ViewBindings.findChildViewById(rootView, id);
      if (btnDelChar == null) {
        break missingId;
      }

      id = R.id.btnDivision;
      TextView btnDivision = ViewBindings.findChildViewById(rootView, id);
      if (btnDivision == null) {
        break missingId;
      }

      id = R.id.btnEqual;
      TextView btnEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btnMultiplication;
      TextView btnMultiplication = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiplication == null) {
        break missingId;
      }

      id = R.id.btnParentheses;
      TextView btnParentheses = ViewBindings.findChildViewById(rootView, id);
      if (btnParentheses == null) {
        break missingId;
      }

      id = R.id.btnPercent;
      TextView btnPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPercent == null) {
        break missingId;
      }

      id = R.id.btnSubtraction;
      TextView btnSubtraction = ViewBindings.findChildViewById(rootView, id);
      if (btnSubtraction == null) {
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

      id = R.id.numberPad;
      TableLayout numberPad = ViewBindings.findChildViewById(rootView, id);
      if (numberPad == null) {
        break missingId;
      }

      id = R.id.resultHorizontalScrollView;
      HorizontalScrollView resultHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.txvResult;
      TextView txvResult = ViewBindings.findChildViewById(rootView, id);
      if (txvResult == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, so a root of any other type throws a ClassCastException even
      // when every child was found.
      return new FragmentPercentageCalculatorBinding((ConstraintLayout) rootView, btn0, btn1, btn2,
          btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAddition, btnCaret, btnClear,
          btnDecimalPoint, btnDelChar, btnDivision, btnEqual, btnMultiplication, btnParentheses,
          btnPercent, btnSubtraction, edtInput, inputHorizontalScrollView, numberPad,
          resultHorizontalScrollView, txvResult);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry. For
    // example, a missing delete key gives "Missing required view with ID:
    // pion.tech.calculator:id/btnDelChar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
