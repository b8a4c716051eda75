/*
 * Holds a typed field for each view of layout_double_calculator_view_1 and the isShowCalculator
 * variable, so callers reach widgets through fields instead of lookups. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. The bind overloads wrap a view that
 * was already inflated from it. When no component is passed, the default one from DataBindingUtil
 * is used. The concrete subclass supplies setIsShowCalculator and the rebinding; this class only
 * stores the views and the last value set.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pion.tech.calculator.R;

/**
 * Abstract so the subclass can supply setIsShowCalculator and the rebinding; every view field is
 * final and set once in the constructor, and the only mutable state here is mIsShowCalculator.
 */
public abstract class LayoutDoubleCalculatorView1Binding extends ViewDataBinding {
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
  public final ImageView btnCalculator;

  @NonNull
  public final TextView btnCaret;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView btnClearResult;

  /**
   * Shown when isShowCalculator is false or null and hidden when it is true, as the subclass
   * applies it; textContainer follows the same rule.
   */
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextView btnDecimalPoint;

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

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final HorizontalScrollView inputHorizontalScrollView;

  /**
   * Follows the opposite rule to btnContainer: visible only while isShowCalculator is true.
   */
  @NonNull
  public final TableLayout numberPad;

  @NonNull
  public final HorizontalScrollView resultHorizontalScrollView;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView txvResult;

  /**
   * Last value passed to setIsShowCalculator, null until then; the subclass unboxes null as false
   * when it rebinds.
   */
  @Bindable
  protected Boolean mIsShowCalculator;

  /**
   * Receives the views already looked up by the subclass, in this exact parameter order, and
   * stores each once; _localFieldCount goes to ViewDataBinding unchanged, and the subclass passes
   * 0.
   */
  protected LayoutDoubleCalculatorView1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btn0, TextView btn1, TextView btn2, TextView btn3,
      TextView btn4, TextView btn5, TextView btn6, TextView btn7, TextView btn8, TextView btn9,
      TextView btnAddition, ImageView btnCalculator, TextView btnCaret, TextView btnClear,
      ImageView btnClearResult, LinearLayout btnContainer, TextView btnDecimalPoint,
      ImageView btnDelChar, TextView btnDivision, TextView btnEqual, TextView btnMultiplication,
      TextView btnParentheses, TextView btnPercent, TextView btnSubtraction, ImageView btnUndo,
      EditText edtInput, HorizontalScrollView inputHorizontalScrollView, TableLayout numberPad,
      HorizontalScrollView resultHorizontalScrollView, LinearLayout textContainer, TextView txvResult) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.btnCalculator = btnCalculator;
    this.btnCaret = btnCaret;
    this.btnClear = btnClear;
    this.btnClearResult = btnClearResult;
    this.btnContainer = btnContainer;
    this.btnDecimalPoint = btnDecimalPoint;
    this.btnDelChar = btnDelChar;
    this.btnDivision = btnDivision;
    this.btnEqual = btnEqual;
    this.btnMultiplication = btnMultiplication;
    this.btnParentheses = btnParentheses;
    this.btnPercent = btnPercent;
    this.btnSubtraction = btnSubtraction;
    this.btnUndo = btnUndo;
    this.edtInput = edtInput;
    this.inputHorizontalScrollView = inputHorizontalScrollView;
    this.numberPad = numberPad;
    this.resultHorizontalScrollView = resultHorizontalScrollView;
    this.textContainer = textContainer;
    this.txvResult = txvResult;
  }

  public abstract void setIsShowCalculator(@Nullable Boolean isShowCalculator);

  /**
   * Returns the stored value, not the current visibility of any view, so it can be null and can
   * run ahead of the screen until the pending rebind runs.
   */
  @Nullable
  public Boolean getIsShowCalculator() {
    return mIsShowCalculator;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static LayoutDoubleCalculatorView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the one-argument form, but the caller can give a parent whose layout params apply and
   * choose whether the new view is attached to it.
   */
  @NonNull
  public static LayoutDoubleCalculatorView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDoubleCalculatorView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload; inflateInternal inflates
    // layout_double_calculator_view_1 and returns its binding, cast to this type.
    return ViewDataBinding.<LayoutDoubleCalculatorView1Binding>inflateInternal(inflater, R.layout.layout_double_calculator_view_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDoubleCalculatorView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDoubleCalculatorView1Binding>inflateInternal(inflater, R.layout.layout_double_calculator_view_1, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static LayoutDoubleCalculatorView1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDoubleCalculatorView1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view.
    return (LayoutDoubleCalculatorView1Binding)bind(component, view, R.layout.layout_double_calculator_view_1);
  }
}
