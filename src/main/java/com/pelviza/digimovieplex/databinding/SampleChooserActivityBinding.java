/*
 * Binds the sample chooser layout, a LinearLayout holding one ExpandableListView. Inflate loads
 * the layout, and bind looks up the list and throws a NullPointerException naming its id when it
 * is absent.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class SampleChooserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView sampleList;

  private SampleChooserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView sampleList) {
    this.rootView = rootView;
    this.sampleList = sampleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleChooserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root neither gets container layout params nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleChooserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root params suited to that parent;
    // addView then runs only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sample_chooser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleChooserActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sample_list;
      ExpandableListView sampleList = ViewBindings.findChildViewById(rootView, id);
      if (sampleList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the list was
      // found.
      return new SampleChooserActivityBinding((LinearLayout) rootView, sampleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
