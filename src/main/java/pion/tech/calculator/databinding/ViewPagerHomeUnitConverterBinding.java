/*
 * Binds the view_pager_home_unit_converter layout to typed references to seventeen of its views,
 * held in public final fields, with the ScrollView root kept private behind getRoot. Eleven of
 * those views are btn*Converter rows. The rest are lastCalculateView, txvCurrentRate and two
 * pairs: layoutAds with viewGroupAds, and layoutAds2 with viewGroupAds2. Both inflate overloads
 * inflate the layout and hand it to bind, which can also be called on an existing view. bind looks
 * up all seventeen ids in a fixed order and builds the binding only when none is missing, so no
 * field on a constructed instance is null.
 */
package pion.tech.calculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

public final class ViewPagerHomeUnitConverterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ScrollView, so the layout's root element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAreaConverter;

  @NonNull
  public final LinearLayout btnEnergyConverter;

  @NonNull
  public final LinearLayout btnFuelConverter;

  @NonNull
  public final LinearLayout btnLengthConverter;

  @NonNull
  public final LinearLayout btnMassConverter;

  @NonNull
  public final LinearLayout btnPowerConverter;

  @NonNull
  public final LinearLayout btnPressureConverter;

  @NonNull
  public final LinearLayout btnSpeedConverter;

  @NonNull
  public final LinearLayout btnTemperatureConverter;

  @NonNull
  public final LinearLayout btnTimesConverter;

  @NonNull
  public final LinearLayout btnVolumeConverter;

  @NonNull
  public final LinearLayout lastCalculateView;

  @NonNull
  public final CardView layoutAds;

  @NonNull
  public final CardView layoutAds2;

  @NonNull
  public final TextView txvCurrentRate;

  @NonNull
  public final FrameLayout viewGroupAds;

  @NonNull
  public final FrameLayout viewGroupAds2;

  /**
   * Private; bind is the only caller, passing the seventeen views in parameter order after
   * checking each one for null.
   */
  private ViewPagerHomeUnitConverterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout btnAreaConverter, @NonNull LinearLayout btnEnergyConverter,
      @NonNull LinearLayout btnFuelConverter, @NonNull LinearLayout btnLengthConverter,
      @NonNull LinearLayout btnMassConverter, @NonNull LinearLayout btnPowerConverter,
      @NonNull LinearLayout btnPressureConverter, @NonNull LinearLayout btnSpeedConverter,
      @NonNull LinearLayout btnTemperatureConverter, @NonNull LinearLayout btnTimesConverter,
      @NonNull LinearLayout btnVolumeConverter, @NonNull LinearLayout lastCalculateView,
      @NonNull CardView layoutAds, @NonNull CardView layoutAds2, @NonNull TextView txvCurrentRate,
      @NonNull FrameLayout viewGroupAds, @NonNull FrameLayout viewGroupAds2) {
    this.rootView = rootView;
    this.btnAreaConverter = btnAreaConverter;
    this.btnEnergyConverter = btnEnergyConverter;
    this.btnFuelConverter = btnFuelConverter;
    this.btnLengthConverter = btnLengthConverter;
    this.btnMassConverter = btnMassConverter;
    this.btnPowerConverter = btnPowerConverter;
    this.btnPressureConverter = btnPressureConverter;
    this.btnSpeedConverter = btnSpeedConverter;
    this.btnTemperatureConverter = btnTemperatureConverter;
    this.btnTimesConverter = btnTimesConverter;
    this.btnVolumeConverter = btnVolumeConverter;
    this.lastCalculateView = lastCalculateView;
    this.layoutAds = layoutAds;
    this.layoutAds2 = layoutAds2;
    this.txvCurrentRate = txvCurrentRate;
    this.viewGroupAds = viewGroupAds;
    this.viewGroupAds2 = viewGroupAds2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerHomeUnitConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerHomeUnitConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added to parent by hand
    // afterwards, so parent must be non-null when attachToParent is true. Passing parent still
    // lets the inflater give the root layout params suited to it.
    View root = inflater.inflate(R.layout.view_pager_home_unit_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerHomeUnitConverterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first missing id ends the search, and checks follow field order. If layoutAds2 and
    // viewGroupAds2 are both absent, id holds R.id.layoutAds2 when the block is left, so the
    // message names that view and not the later one.
    missingId: {
      id = R.id.btnAreaConverter;
      // findChildViewById searches only beneath rootView. Ids used by other home pages too, such
      // as lastCalculateView or layoutAds, therefore resolve to this layout's own views.
      LinearLayout btnAreaConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaConverter == null) {
        break missingId;
      }

      id = R.id.btnEnergyConverter;
      LinearLayout btnEnergyConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnergyConverter == null) {
        break missingId;
      }

      id = R.id.btnFuelConverter;
      LinearLayout btnFuelConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelConverter == null) {
        break missingId;
      }

      id = R.id.btnLengthConverter;
      LinearLayout btnLengthConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnLengthConverter == null) {
        break missingId;
      }

      id = R.id.btnMassConverter;
      LinearLayout btnMassConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnMassConverter == null) {
        break missingId;
      }

      id = R.id.btnPowerConverter;
      LinearLayout btnPowerConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnPowerConverter == null) {
        break missingId;
      }

      id = R.id.btnPressureConverter;
      LinearLayout btnPressureConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnPressureConverter == null) {
        break missingId;
      }

      id = R.id.btnSpeedConverter;
      LinearLayout btnSpeedConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedConverter == null) {
        break missingId;
      }

      id = R.id.btnTemperatureConverter;
      LinearLayout btnTemperatureConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnTemperatureConverter == null) {
        break missingId;
      }

      id = R.id.btnTimesConverter;
      LinearLayout btnTimesConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnTimesConverter == null) {
        break missingId;
      }

      id = R.id.btnVolumeConverter;
      LinearLayout btnVolumeConverter = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeConverter == null) {
        break missingId;
      }

      id = R.id.lastCalculateView;
      LinearLayout lastCalculateView = ViewBindings.findChildViewById(rootView, id);
      if (lastCalculateView == null) {
        break missingId;
      }

      // layoutAds and layoutAds2 are separate ids, each checked on its own. Removing either pair
      // from the layout makes bind throw, even if the other pair is present.
      id = R.id.layoutAds;
      CardView layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutAds2;
      CardView layoutAds2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds2 == null) {
        break missingId;
      }

      id = R.id.txvCurrentRate;
      TextView txvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (txvCurrentRate == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      id = R.id.viewGroupAds2;
      FrameLayout viewGroupAds2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds2 == null) {
        break missingId;
      }

      // Twelve arguments are LinearLayouts, so two of them could be swapped without a compile
      // error and would then bind the wrong views. The order must match the constructor exactly.
      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new ViewPagerHomeUnitConverterBinding((ScrollView) rootView, btnAreaConverter,
          btnEnergyConverter, btnFuelConverter, btnLengthConverter, btnMassConverter,
          btnPowerConverter, btnPressureConverter, btnSpeedConverter, btnTemperatureConverter,
          btnTimesConverter, btnVolumeConverter, lastCalculateView, layoutAds, layoutAds2,
          txvCurrentRate, viewGroupAds, viewGroupAds2);
    }
    // Converts the numeric id of the first missing view into its package:type/name resource
    // string, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
