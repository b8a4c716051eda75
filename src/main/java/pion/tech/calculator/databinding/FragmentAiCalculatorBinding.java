/*
 * Gives typed access to the eighteen required views of the fragment_ai_calculator layout through
 * final fields on one object, among them an input field, a RecyclerView and a RoundedImageView.
 * Both inflate overloads end in bind, which finds each view by ID below the root and alone calls
 * the private constructor. bind can also wrap a view tree inflated elsewhere. Several IDs, such as
 * toolbar, layoutAds and viewGroupAds, share names with other layouts and so share the same R.id
 * value, which is harmless because each binding searches only its own root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import pion.tech.calculator.R;

/**
 * Every public field is non-null once an instance exists, because bind throws rather than build
 * one while any lookup fails.
 */
public final class FragmentAiCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivChooseVersion;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final RoundedImageView ivReview;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivUnChooseImage;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutFreeMessage;

  @NonNull
  public final ConstraintLayout layoutInputQuestion;

  @NonNull
  public final RecyclerView rcvChat;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLoadAnswer;

  @NonNull
  public final TextView tvRemainingMessages;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final FrameLayout viewGroupAds;

  private FragmentAiCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnHome, @NonNull EditText edtInput, @NonNull ImageView ivChooseVersion,
      @NonNull ImageView ivHistory, @NonNull ImageView ivImage, @NonNull ImageView ivInformation,
      @NonNull RoundedImageView ivReview, @NonNull ImageView ivSend,
      @NonNull ImageView ivUnChooseImage, @NonNull FrameLayout layoutAds,
      @NonNull ConstraintLayout layoutFreeMessage, @NonNull ConstraintLayout layoutInputQuestion,
      @NonNull RecyclerView rcvChat, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvLoadAnswer, @NonNull TextView tvRemainingMessages,
      @NonNull TextView tvUnlock, @NonNull FrameLayout viewGroupAds) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.edtInput = edtInput;
    this.ivChooseVersion = ivChooseVersion;
    this.ivHistory = ivHistory;
    this.ivImage = ivImage;
    this.ivInformation = ivInformation;
    this.ivReview = ivReview;
    this.ivSend = ivSend;
    this.ivUnChooseImage = ivUnChooseImage;
    this.layoutAds = layoutAds;
    this.layoutFreeMessage = layoutFreeMessage;
    this.layoutInputQuestion = layoutInputQuestion;
    this.rcvChat = rcvChat;
    this.toolbar = toolbar;
    this.tvLoadAnswer = tvLoadAnswer;
    this.tvRemainingMessages = tvRemainingMessages;
    this.tvUnlock = tvUnlock;
    this.viewGroupAds = viewGroupAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout of the layout, the same view bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentAiCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent LayoutParams are applied, and the false flag keeps the null
    // parent from being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root while a non-null
    // parent still shapes its LayoutParams. Attaching is done by addView, which requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCalculatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id holding the
    // first missing view's ID, and later views are not searched. For instance, if btn_home is
    // found but edtInput is absent, id stays R.id.edtInput and the message names edtInput.
    missingId: {
      // The field is btnHome but the layout ID is btn_home, so renaming either side needs care; a
      // missing view is reported as btn_home.
      id = R.id.btn_home;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.ivChooseVersion;
      ImageView ivChooseVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseVersion == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivInformation;
      ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.ivReview;
      // The result is cast to RoundedImageView from the roundedimageview library; a view with this
      // ID of any other type raises ClassCastException.
      RoundedImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivUnChooseImage;
      ImageView ivUnChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUnChooseImage == null) {
        break missingId;
      }

      id = R.id.layoutAds;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutFreeMessage;
      ConstraintLayout layoutFreeMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeMessage == null) {
        break missingId;
      }

      id = R.id.layoutInputQuestion;
      ConstraintLayout layoutInputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputQuestion == null) {
        break missingId;
      }

      id = R.id.rcvChat;
      RecyclerView rcvChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLoadAnswer;
      TextView tvLoadAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadAnswer == null) {
        break missingId;
      }

      id = R.id.tvRemainingMessages;
      TextView tvRemainingMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMessages == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.viewGroupAds;
      FrameLayout viewGroupAds = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupAds == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new FragmentAiCalculatorBinding((ConstraintLayout) rootView, btnHome, edtInput,
          ivChooseVersion, ivHistory, ivImage, ivInformation, ivReview, ivSend, ivUnChooseImage,
          layoutAds, layoutFreeMessage, layoutInputQuestion, rcvChat, toolbar, tvLoadAnswer,
          tvRemainingMessages, tvUnlock, viewGroupAds);
    }
    // Only reached via a break; the numeric ID is turned into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
