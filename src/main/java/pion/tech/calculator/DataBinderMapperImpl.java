/*
 * Maps Android data-binding layouts to binding classes. getDataBinder turns a layout resource id
 * into a local code from 1 to 14 through a static table. It then requires the view's tag to equal
 * that layout's string, such as "layout/fragment_home_0", before building the matching binding
 * implementation. getLayoutId goes the other way, from such a tag to the resource id, and
 * convertBrIdToString turns a binding-variable index into its name. All three tables are filled
 * once in static initialisers and only read afterwards, and collectDependencies names one further
 * mapper from the data-binding base adapters library.
 */
package pion.tech.calculator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pion.tech.calculator.databinding.FragmentChooseVersionBindingImpl;
import pion.tech.calculator.databinding.FragmentCurrencyConverterBindingImpl;
import pion.tech.calculator.databinding.FragmentDiscountCalculatorBindingImpl;
import pion.tech.calculator.databinding.FragmentDoubleCalculatorBindingImpl;
import pion.tech.calculator.databinding.FragmentHomeBindingImpl;
import pion.tech.calculator.databinding.FragmentOnboardBindingImpl;
import pion.tech.calculator.databinding.FragmentSavingCalculatorBindingImpl;
import pion.tech.calculator.databinding.FragmentTaxCalculatorBindingImpl;
import pion.tech.calculator.databinding.ItemConverterInDialogBindingImpl;
import pion.tech.calculator.databinding.ItemHomeTabBindingImpl;
import pion.tech.calculator.databinding.ItemLanguageBindingImpl;
import pion.tech.calculator.databinding.LayoutDoubleCalculatorView1BindingImpl;
import pion.tech.calculator.databinding.LayoutDoubleCalculatorView2BindingImpl;
import pion.tech.calculator.databinding.ViewPagerCurrecyConverterOneViewBindingImpl;

/**
 * Every public method below overrides one of DataBinderMapper's lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder relies on that 0 to mean the layout is not one of these fourteen.
   */
  private static final int LAYOUT_FRAGMENTCHOOSEVERSION = 1;

  private static final int LAYOUT_FRAGMENTCURRENCYCONVERTER = 2;

  private static final int LAYOUT_FRAGMENTDISCOUNTCALCULATOR = 3;

  private static final int LAYOUT_FRAGMENTDOUBLECALCULATOR = 4;

  private static final int LAYOUT_FRAGMENTHOME = 5;

  private static final int LAYOUT_FRAGMENTONBOARD = 6;

  private static final int LAYOUT_FRAGMENTSAVINGCALCULATOR = 7;

  private static final int LAYOUT_FRAGMENTTAXCALCULATOR = 8;

  private static final int LAYOUT_ITEMCONVERTERINDIALOG = 9;

  private static final int LAYOUT_ITEMHOMETAB = 10;

  private static final int LAYOUT_ITEMLANGUAGE = 11;

  private static final int LAYOUT_LAYOUTDOUBLECALCULATORVIEW1 = 12;

  private static final int LAYOUT_LAYOUTDOUBLECALCULATORVIEW2 = 13;

  private static final int LAYOUT_VIEWPAGERCURRECYCONVERTERONEVIEW = 14;

  /**
   * Keys are R.layout resource ids and values are the local codes above; its capacity of 14
   * matches the fourteen puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Translating resource ids to the dense codes 1 to 14 lets getDataBinder switch on the private
    // constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_version, LAYOUT_FRAGMENTCHOOSEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_currency_converter, LAYOUT_FRAGMENTCURRENCYCONVERTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_calculator, LAYOUT_FRAGMENTDISCOUNTCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_double_calculator, LAYOUT_FRAGMENTDOUBLECALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboard, LAYOUT_FRAGMENTONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saving_calculator, LAYOUT_FRAGMENTSAVINGCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_calculator, LAYOUT_FRAGMENTTAXCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_converter_in_dialog, LAYOUT_ITEMCONVERTERINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_double_calculator_view_1, LAYOUT_LAYOUTDOUBLECALCULATORVIEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_double_calculator_view_2, LAYOUT_LAYOUTDOUBLECALCULATORVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pager_currecy_converter_one_view, LAYOUT_VIEWPAGERCURRECYCONVERTERONEVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call holding one new base adapters mapper; the capacity of 1 fits
    // that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a new binding for a known layout with the right tag, null for an unknown layoutId, and
   * throws for a known layout whose tag is missing or wrong. For example, R.layout.fragment_home
   * maps to code 5, so a view tagged "layout/fragment_home_0" yields a new
   * FragmentHomeBindingImpl, while the same view tagged "layout/item_language_0" throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0, which fails the positive check and skips straight
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // need no tag at all.
      final Object tag = view.getTag();
      // A known layout without a root tag is an error, not an unknown layout, so it throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns or throws, so a known code never reaches the null return; equals
      // also makes a non-String tag fail the check.
      switch(localizedLayoutId) {
        // Every case mirrors this one: the expected tag is the same key that InnerLayoutIdLookup
        // maps back to this case's resource id.
        case  LAYOUT_FRAGMENTCHOOSEVERSION: {
          if ("layout/fragment_choose_version_0".equals(tag)) {
            return new FragmentChooseVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENCYCONVERTER: {
          if ("layout/fragment_currency_converter_0".equals(tag)) {
            return new FragmentCurrencyConverterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_currency_converter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNTCALCULATOR: {
          if ("layout/fragment_discount_calculator_0".equals(tag)) {
            return new FragmentDiscountCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUBLECALCULATOR: {
          if ("layout/fragment_double_calculator_0".equals(tag)) {
            return new FragmentDoubleCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARD: {
          if ("layout/fragment_onboard_0".equals(tag)) {
            return new FragmentOnboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVINGCALCULATOR: {
          if ("layout/fragment_saving_calculator_0".equals(tag)) {
            return new FragmentSavingCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saving_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXCALCULATOR: {
          if ("layout/fragment_tax_calculator_0".equals(tag)) {
            return new FragmentTaxCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERTERINDIALOG: {
          if ("layout/item_converter_in_dialog_0".equals(tag)) {
            return new ItemConverterInDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_converter_in_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETAB: {
          if ("layout/item_home_tab_0".equals(tag)) {
            return new ItemHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOUBLECALCULATORVIEW1: {
          if ("layout/layout_double_calculator_view_1_0".equals(tag)) {
            return new LayoutDoubleCalculatorView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_double_calculator_view_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOUBLECALCULATORVIEW2: {
          if ("layout/layout_double_calculator_view_2_0".equals(tag)) {
            return new LayoutDoubleCalculatorView2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_double_calculator_view_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGERCURRECYCONVERTERONEVIEW: {
          if ("layout/view_pager_currecy_converter_one_view_0".equals(tag)) {
            return new ViewPagerCurrecyConverterOneViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pager_currecy_converter_one_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Array form of getDataBinder: a null or empty array returns null, and otherwise only views[0]
   * has its tag read and checked for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known layout whose first view is tagged falls through
      // and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: "layout/item_language_0" gives R.layout.item_language, and a
   * null or unlisted tag gives 0, the same value the forward table uses for absence.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is tested for null before unboxing because HashMap.get returns null for a
    // missing key and unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the index up in InnerBrLookup, so 8 gives "isSelect" and 21 gives "tabName"; an index
   * with no entry, such as 22, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nesting the table in its own class delays its static initialiser until convertBrIdToString
   * first touches sKeys. Index 0 holds "_all" and 1 to 21 hold the variable names in alphabetical
   * order, 22 entries in all, matching the capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currencyLabel");
      sKeys.put(2, "currencyUnit");
      sKeys.put(3, "currentMode");
      sKeys.put(4, "currentPos");
      sKeys.put(5, "firstConverter");
      sKeys.put(6, "giaGach");
      sKeys.put(7, "giaThat");
      sKeys.put(8, "isSelect");
      sKeys.put(9, "isSelected");
      sKeys.put(10, "isShowCalculator");
      sKeys.put(11, "isTax1Percent");
      sKeys.put(12, "isTax2Percent");
      sKeys.put(13, "isTax3Percent");
      sKeys.put(14, "isTax4Percent");
      sKeys.put(15, "language");
      sKeys.put(16, "mode");
      sKeys.put(17, "nameConverter");
      sKeys.put(18, "rate1");
      sKeys.put(19, "rate2");
      sKeys.put(20, "secondConverter");
      sKeys.put(21, "tabName");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, holding fourteen tag-to-resource-id pairs; like
   * InnerBrLookup it is initialised on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Keys must stay identical to the strings compared in getDataBinder, or a tag this table
      // resolves would then be rejected by the binder lookup.
      sKeys.put("layout/fragment_choose_version_0", pion.tech.calculator.R.layout.fragment_choose_version);
      sKeys.put("layout/fragment_currency_converter_0", pion.tech.calculator.R.layout.fragment_currency_converter);
      sKeys.put("layout/fragment_discount_calculator_0", pion.tech.calculator.R.layout.fragment_discount_calculator);
      sKeys.put("layout/fragment_double_calculator_0", pion.tech.calculator.R.layout.fragment_double_calculator);
      sKeys.put("layout/fragment_home_0", pion.tech.calculator.R.layout.fragment_home);
      sKeys.put("layout/fragment_onboard_0", pion.tech.calculator.R.layout.fragment_onboard);
      sKeys.put("layout/fragment_saving_calculator_0", pion.tech.calculator.R.layout.fragment_saving_calculator);
      sKeys.put("layout/fragment_tax_calculator_0", pion.tech.calculator.R.layout.fragment_tax_calculator);
      sKeys.put("layout/item_converter_in_dialog_0", pion.tech.calculator.R.layout.item_converter_in_dialog);
      sKeys.put("layout/item_home_tab_0", pion.tech.calculator.R.layout.item_home_tab);
      sKeys.put("layout/item_language_0", pion.tech.calculator.R.layout.item_language);
      sKeys.put("layout/layout_double_calculator_view_1_0", pion.tech.calculator.R.layout.layout_double_calculator_view_1);
      sKeys.put("layout/layout_double_calculator_view_2_0", pion.tech.calculator.R.layout.layout_double_calculator_view_2);
      sKeys.put("layout/view_pager_currecy_converter_one_view_0", pion.tech.calculator.R.layout.view_pager_currecy_converter_one_view);
    }
  }
}
