/*
 * Binds R.layout.fragment_dialog_device_un_identify, a RelativeLayout root holding two text views,
 * tvMessage and tvOkSubmit. inflate produces the view tree and hands it to bind. bind resolves
 * tvMessage, then tvOkSubmit, and throws a NullPointerException with the resource name of the
 * first one missing, so a returned instance has both fields set.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class FragmentDialogDeviceUnIdentifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOkSubmit;

  private FragmentDialogDeviceUnIdentifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvOkSubmit) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvOkSubmit = tvOkSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDeviceUnIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDeviceUnIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_device_un_identify, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDeviceUnIdentifyBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tvMessage is found but tvOkSubmit is not, id already holds R.id.tvOkSubmit when
    // the break happens, so the message names tvOkSubmit.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOkSubmit;
      TextView tvOkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvOkSubmit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentDialogDeviceUnIdentifyBinding((RelativeLayout) rootView, tvMessage,
          tvOkSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
