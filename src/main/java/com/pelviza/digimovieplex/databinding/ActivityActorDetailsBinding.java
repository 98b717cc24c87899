/*
 * Holds direct references to the views of the activity_actor_details layout: a ConstraintLayout
 * root and five child views, two images, a list and two text views. Callers either use inflate,
 * which builds the view tree and passes it to bind, or call bind on a tree they already have. bind
 * looks up each child by ID once and fails at once if any child is absent, so a built object never
 * holds a null view. The references are final and never change after construction.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityActorDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView activityActorIvActorImage;

    @NonNull
    public final ImageView activityActorIvBack;

    @NonNull
    public final RecyclerView activityActorRvVideoDetails;

    @NonNull
    public final TextView activityActorTvName;

    @NonNull
    public final TextView activityActorTvType;

    private ActivityActorDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView activityActorIvActorImage, @NonNull ImageView activityActorIvBack,
            @NonNull RecyclerView activityActorRvVideoDetails, @NonNull TextView activityActorTvName,
            @NonNull TextView activityActorTvType) {
        this.rootView = rootView;
        this.activityActorIvActorImage = activityActorIvActorImage;
        this.activityActorIvBack = activityActorIvBack;
        this.activityActorRvVideoDetails = activityActorRvVideoDetails;
        this.activityActorTvName = activityActorTvName;
        this.activityActorTvType = activityActorTvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActorDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater builds LayoutParams that
        // suit the parent's type. Attaching is left to the explicit addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_actor_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActorDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the ID just
        // tried. That skips the constructor call and reaches the throw, so the first missing view
        // in this order is the one reported.
        missingId: {
            id = R.id.activity_actor_ivActorImage;
            ImageView activityActorIvActorImage = ViewBindings.findChildViewById(rootView, id);
            if (activityActorIvActorImage == null) {
                break missingId;
            }

            id = R.id.activity_actor_ivBack;
            ImageView activityActorIvBack = ViewBindings.findChildViewById(rootView, id);
            if (activityActorIvBack == null) {
                break missingId;
            }

            id = R.id.activity_actor_rvVideoDetails;
            RecyclerView activityActorRvVideoDetails = ViewBindings.findChildViewById(rootView, id);
            if (activityActorRvVideoDetails == null) {
                break missingId;
            }

            id = R.id.activity_actor_tvName;
            TextView activityActorTvName = ViewBindings.findChildViewById(rootView, id);
            if (activityActorTvName == null) {
                break missingId;
            }

            id = R.id.activity_actor_tvType;
            TextView activityActorTvType = ViewBindings.findChildViewById(rootView, id);
            if (activityActorTvType == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityActorDetailsBinding((ConstraintLayout) rootView,
                    activityActorIvActorImage, activityActorIvBack, activityActorRvVideoDetails,
                    activityActorTvName, activityActorTvType);
        }
        // Example: if activity_actor_tvName is absent, id still holds R.id.activity_actor_tvName,
        // and the message ends with that resource's full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
