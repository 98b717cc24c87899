/*
 * Binds the activity_video_player_simple_exo layout, rooted in a RelativeLayout, to eighteen child
 * views found by ID. Among them are an ExoPlayer UI PlayerView, two RecyclerViews and two
 * ProgressBars. Both inflate overloads build the tree and pass it to bind, which looks each child
 * up in a fixed order and hands all of them, with the root, to the private constructor. bind never
 * returns a partial object: the first missing ID ends the lookups and is reported in a
 * NullPointerException, so every public field is non-null on any instance.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPlayerSimpleExoBinding implements ViewBinding {
    /**
     * The root of the bound tree, private and reachable through getRoot; distinct from the
     * RelativeLayout field below.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton activityVideoPlayIbBack;

    @NonNull
    public final ImageView activityVideoPlayerIvCastBack;

    @NonNull
    public final LinearLayout activityVideoPlayerLlArtist;

    @NonNull
    public final ProgressBar activityVideoPlayerPbProgress;

    /**
     * Another RelativeLayout, but found among the children by its own ID, so it is never the same
     * object as rootView.
     */
    @NonNull
    public final RelativeLayout activityVideoPlayerRlProgress;

    @NonNull
    public final RecyclerView activityVideoPlayerRvArtist;

    @NonNull
    public final RecyclerView activityVideoPlayerRvCast;

    @NonNull
    public final TextView activityVideoPlayerTvCountDown;

    @NonNull
    public final TextView activityVideoPlayerTvNext;

    @NonNull
    public final TextView activityVideoPlayerTvNextIn;

    @NonNull
    public final TextView activityVideoPlayerTvVideoNameCast;

    @NonNull
    public final TextView activityVideoPlayerTvWatchCredit;

    @NonNull
    public final TextView activityVideoPlayerTvskip;

    @NonNull
    public final PlayerView exoPlayerView;

    @NonNull
    public final ImageView ivCromeCastBack;

    @NonNull
    public final LinearLayout lCast;

    /**
     * A second ProgressBar with its own ID, separate from activityVideoPlayerPbProgress; the two
     * are looked up independently.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Declared as plain View, so any view class with this ID satisfies bind; only View methods are
     * available without a cast.
     */
    @NonNull
    public final View vMain;

    /**
     * Private so that instances come only from bind. The parameter order matches the field order
     * and must stay in step with the call in bind.
     */
    private ActivityVideoPlayerSimpleExoBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton activityVideoPlayIbBack,
            @NonNull ImageView activityVideoPlayerIvCastBack,
            @NonNull LinearLayout activityVideoPlayerLlArtist,
            @NonNull ProgressBar activityVideoPlayerPbProgress,
            @NonNull RelativeLayout activityVideoPlayerRlProgress,
            @NonNull RecyclerView activityVideoPlayerRvArtist,
            @NonNull RecyclerView activityVideoPlayerRvCast,
            @NonNull TextView activityVideoPlayerTvCountDown,
            @NonNull TextView activityVideoPlayerTvNext,
            @NonNull TextView activityVideoPlayerTvNextIn,
            @NonNull TextView activityVideoPlayerTvVideoNameCast,
            @NonNull TextView activityVideoPlayerTvWatchCredit,
            @NonNull TextView activityVideoPlayerTvskip,
            @NonNull PlayerView exoPlayerView,
            @NonNull ImageView ivCromeCastBack,
            @NonNull LinearLayout lCast,
            @NonNull ProgressBar progressBar,
            @NonNull View vMain) {
        this.rootView = rootView;
        this.activityVideoPlayIbBack = activityVideoPlayIbBack;
        this.activityVideoPlayerIvCastBack = activityVideoPlayerIvCastBack;
        this.activityVideoPlayerLlArtist = activityVideoPlayerLlArtist;
        this.activityVideoPlayerPbProgress = activityVideoPlayerPbProgress;
        this.activityVideoPlayerRlProgress = activityVideoPlayerRlProgress;
        this.activityVideoPlayerRvArtist = activityVideoPlayerRvArtist;
        this.activityVideoPlayerRvCast = activityVideoPlayerRvCast;
        this.activityVideoPlayerTvCountDown = activityVideoPlayerTvCountDown;
        this.activityVideoPlayerTvNext = activityVideoPlayerTvNext;
        this.activityVideoPlayerTvNextIn = activityVideoPlayerTvNextIn;
        this.activityVideoPlayerTvVideoNameCast = activityVideoPlayerTvVideoNameCast;
        this.activityVideoPlayerTvWatchCredit = activityVideoPlayerTvWatchCredit;
        this.activityVideoPlayerTvskip = activityVideoPlayerTvskip;
        this.exoPlayerView = exoPlayerView;
        this.ivCromeCastBack = ivCromeCastBack;
        this.lCast = lCast;
        this.progressBar = progressBar;
        this.vMain = vMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout on every call; it is the parent of every bound child.
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayerSimpleExoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout params and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayerSimpleExoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflater returns the layout root instead of
        // parent, while parent still supplies layout params; attaching is left to the check below.
        View root = inflater.inflate(R.layout.activity_video_player_simple_exo, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPlayerSimpleExoBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the ID of the view that was not
        // found.
        int id;
        // Breaking out of this labelled block skips the return and falls to the throw. Lookups
        // stop at the first miss, so with several views absent only the earliest in this order is
        // reported, for example activity_video_play_ibBack before vMain.
        missingId: {
            id = R.id.activity_video_play_ibBack;
            // The generic lookup casts to the declared type, so a view with the right ID but
            // another class throws ClassCastException here rather than giving null.
            ImageButton activityVideoPlayIbBack = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayIbBack == null) {
                break missingId;
            }

            id = R.id.activity_video_player_ivCastBack;
            ImageView activityVideoPlayerIvCastBack = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerIvCastBack == null) {
                break missingId;
            }

            id = R.id.activity_video_player_llArtist;
            LinearLayout activityVideoPlayerLlArtist = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerLlArtist == null) {
                break missingId;
            }

            id = R.id.activity_video_player_pbProgress;
            ProgressBar activityVideoPlayerPbProgress = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerPbProgress == null) {
                break missingId;
            }

            id = R.id.activity_video_player_rlProgress;
            RelativeLayout activityVideoPlayerRlProgress = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerRlProgress == null) {
                break missingId;
            }

            id = R.id.activity_video_player_rvArtist;
            RecyclerView activityVideoPlayerRvArtist = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerRvArtist == null) {
                break missingId;
            }

            id = R.id.activity_video_player_rvCast;
            RecyclerView activityVideoPlayerRvCast = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerRvCast == null) {
                break missingId;
            }

            id = R.id.activity_video_player_tvCountDown;
            TextView activityVideoPlayerTvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerTvCountDown == null) {
                break missingId;
            }

            id = R.id.activity_video_player_tvNext;
            TextView activityVideoPlayerTvNext = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerTvNext == null) {
                break missingId;
            }

            id = R.id.activity_video_player_tvNextIn;
            TextView activityVideoPlayerTvNextIn = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerTvNextIn == null) {
                break missingId;
            }

            id = R.id.activity_video_player_tvVideoNameCast;
            TextView activityVideoPlayerTvVideoNameCast = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerTvVideoNameCast == null) {
                break missingId;
            }

            id = R.id.activity_video_player_tvWatchCredit;
            TextView activityVideoPlayerTvWatchCredit = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerTvWatchCredit == null) {
                break missingId;
            }

            id = R.id.activity_video_player_tvskip;
            TextView activityVideoPlayerTvskip = ViewBindings.findChildViewById(rootView, id);
            if (activityVideoPlayerTvskip == null) {
                break missingId;
            }

            id = R.id.exo_player_view;
            // Found the same way as any other child; no player is created or configured here.
            PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (exoPlayerView == null) {
                break missingId;
            }

            id = R.id.ivCromeCastBack;
            ImageView ivCromeCastBack = ViewBindings.findChildViewById(rootView, id);
            if (ivCromeCastBack == null) {
                break missingId;
            }

            id = R.id.lCast;
            LinearLayout lCast = ViewBindings.findChildViewById(rootView, id);
            if (lCast == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.vMain;
            // The last check: reaching the return below means all eighteen lookups succeeded.
            View vMain = ViewBindings.findChildViewById(rootView, id);
            if (vMain == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout for this cast; any other root throws
            // ClassCastException.
            return new ActivityVideoPlayerSimpleExoBinding((RelativeLayout) rootView, activityVideoPlayIbBack,
                    activityVideoPlayerIvCastBack, activityVideoPlayerLlArtist, activityVideoPlayerPbProgress,
                    activityVideoPlayerRlProgress, activityVideoPlayerRvArtist, activityVideoPlayerRvCast,
                    activityVideoPlayerTvCountDown, activityVideoPlayerTvNext, activityVideoPlayerTvNextIn,
                    activityVideoPlayerTvVideoNameCast, activityVideoPlayerTvWatchCredit, activityVideoPlayerTvskip,
                    exoPlayerView, ivCromeCastBack, lCast, progressBar, vMain);
        }
        // Example: if only lCast is absent, the first fifteen lookups succeed and the sixteenth
        // breaks with id equal to R.id.lCast. getResourceName then gives a package:type/entry name
        // ending in id/lCast for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
