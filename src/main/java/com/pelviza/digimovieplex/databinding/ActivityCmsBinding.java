/*
 * Binds the activity_cms layout: a CoordinatorLayout root with a content text view, a back button
 * and a title text view. inflate creates the tree and passes it to bind. bind finds the three
 * children in a fixed order and throws, naming the missing resource, if any one is absent.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityCmsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView activityCmsTvContent;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final TextView tvTitle;

    private ActivityCmsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView activityCmsTvContent, @NonNull ImageButton backBtn,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.activityCmsTvContent = activityCmsTvContent;
        this.backBtn = backBtn;
        // All four references are set once here and stay fixed for the life of the object.
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params; whether the view is attached is decided by
        // attachToParent on the next lines.
        View root = inflater.inflate(R.layout.activity_cms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCmsBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at the ID it was searching for and breaks out of this block
        // straight to the throw.
        missingId: {
            id = R.id.activity_cms_tvContent;
            TextView activityCmsTvContent = ViewBindings.findChildViewById(rootView, id);
            if (activityCmsTvContent == null) {
                break missingId;
            }

            // backBtn and tvTitle use IDs without a layout prefix, and the contact layout's
            // binding looks up the same two IDs. Each binding searches only under its own root, so
            // the shared IDs do not collide.
            id = R.id.backBtn;
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
            return new ActivityCmsBinding((CoordinatorLayout) rootView, activityCmsTvContent,
                    backBtn, tvTitle);
        }
        // Example: with backBtn absent, id is R.id.backBtn, and its full resource name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
