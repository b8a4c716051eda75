/*
 * Binds the views of one chat-message row. inflate builds the view tree from view_item_chat
 * without attaching it, then bind looks up the three required children by id and wraps them with
 * the LinearLayout root. getRoot returns that root for the caller to attach or hand to an adapter.
 * If a child is missing, bind throws NullPointerException naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pion.tech.calculator.R;

/**
 * Holds the views of view_item_chat, one chat message. layoutContent is the bubble; it sits
 * directly in the LinearLayout root, so its layout params are LinearLayout.LayoutParams.
 */
public final class ViewItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvChat;

  private ViewItemChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvChat) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.layoutContent = layoutContent;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and because attachToParent
    // is false, the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a RecyclerView attaches item views itself.
    View root = inflater.inflate(R.layout.view_item_chat, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChatBinding bind(@NonNull View rootView) {
    // Lookups run in field order: ivQuestion, layoutContent, tvChat. id keeps the id last looked
    // up, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewItemChatBinding((LinearLayout) rootView, ivQuestion, layoutContent, tvChat);
    }
    // getResourceName turns the integer id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
