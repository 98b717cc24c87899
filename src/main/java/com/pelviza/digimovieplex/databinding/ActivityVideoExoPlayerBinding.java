/*
 * Binds the activity_video_exo_player layout, rooted in a LinearLayout, to the one ExoPlayer UI
 * PlayerView it holds. inflate builds the tree and defers to bind, which throws when that view is
 * missing.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoExoPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null once constructed, as bind refuses to build an instance without it.
     */
    @NonNull
    public final PlayerView exoPlayer;

    private ActivityVideoExoPlayerBinding(
            @NonNull LinearLayout rootView,
            @NonNull PlayerView exoPlayer) {
        this.rootView = rootView;
        this.exoPlayer = exoPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoExoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_exo_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoExoPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.exo_player;
            // The generic lookup casts to PlayerView, so a view with this ID of another class
            // fails with ClassCastException rather than reaching the null check.
            PlayerView exoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (exoPlayer == null) {
                break missingId;
            }

            return new ActivityVideoExoPlayerBinding((LinearLayout) rootView, exoPlayer);
        }
        // Only R.id.exo_player can be in id here, since it is the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
