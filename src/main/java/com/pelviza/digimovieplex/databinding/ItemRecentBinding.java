/*
 * Binds the item_recent layout, a LinearLayout root with one TextView. inflate builds and
 * optionally attaches the tree, then calls bind. bind returns a holder once the text view is found
 * and throws otherwise.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ItemRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRecentTvKey;

  private ItemRecentBinding(@NonNull LinearLayout rootView, @NonNull TextView itemRecentTvKey) {
    this.rootView = rootView;
    this.itemRecentTvKey = itemRecentTvKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this step, since attachToRoot is false.
    View root = inflater.inflate(R.layout.item_recent, parent, false);
    // A true flag with a null parent throws from addView, because the parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_recent_tvKey;
      // The search covers the root's descendants; a view with this id that is not a TextView fails
      // on assignment with ClassCastException.
      TextView itemRecentTvKey = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentTvKey == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemRecentBinding((LinearLayout) rootView, itemRecentTvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
