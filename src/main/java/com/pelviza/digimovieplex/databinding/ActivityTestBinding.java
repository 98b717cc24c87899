/*
 * Binds the activity_test layout, rooted in a ConstraintLayout, to an ImageView and a SeekBar
 * found by ID. inflate builds the tree and defers to bind, which either returns an instance with
 * both views set or throws naming the missing one.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView activityTestPlay;

    @NonNull
    public final SeekBar activityTestSeekBar;

    private ActivityTestBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView activityTestPlay,
            @NonNull SeekBar activityTestSeekBar) {
        this.rootView = rootView;
        this.activityTestPlay = activityTestPlay;
        this.activityTestSeekBar = activityTestSeekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, so if both views are absent only R.id.activity_test_play is
        // reported; the seek bar check runs only after the play view was found.
        missingId: {
            id = R.id.activity_test_play;
            ImageView activityTestPlay = ViewBindings.findChildViewById(rootView, id);
            if (activityTestPlay == null) {
                break missingId;
            }

            id = R.id.activity_test_seekBar;
            SeekBar activityTestSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (activityTestSeekBar == null) {
                break missingId;
            }

            // Succeeds only when rootView is a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ActivityTestBinding((ConstraintLayout) rootView, activityTestPlay, activityTestSeekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
