/*
 * Binds the activity_album_details layout: a CoordinatorLayout root, eight child views, and a
 * nested LayoutAudioControlBinding built from the audioControls view. inflate builds the tree and
 * defers to bind. bind resolves the children in a fixed order, hands the audioControls view to the
 * nested binding's bind, and only then builds this object. A missing child ends the lookup and
 * raises an exception that names its resource ID. Any exception the nested bind raises is passed
 * up unchanged, so a failure inside the audio control layout also stops construction.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityAlbumDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView activityAlbumDetailsIvPoster;

    @NonNull
    public final LinearLayout activityAlbumDetailsLlAudioPlayerContainer;

    @NonNull
    public final NestedScrollView activityAlbumDetailsNsvScroll;

    @NonNull
    public final RelativeLayout activityAlbumDetailsRlPoster;

    @NonNull
    public final RecyclerView activityAlbumDetailsRvSongs;

    @NonNull
    public final TextView activityAlbumDetailsTvAlbumName;

    @NonNull
    public final TextView activityAlbumDetailsTvTotal;

    /**
     * A binding object rather than a View. Its views are reached through this object's own fields,
     * not through this class.
     */
    @NonNull
    public final LayoutAudioControlBinding audioControls;

    /**
     * The field shares its name with its type, so code in this class that says constraintLayout
     * means this view, not the class.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    private ActivityAlbumDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView activityAlbumDetailsIvPoster,
            @NonNull LinearLayout activityAlbumDetailsLlAudioPlayerContainer,
            @NonNull NestedScrollView activityAlbumDetailsNsvScroll,
            @NonNull RelativeLayout activityAlbumDetailsRlPoster,
            @NonNull RecyclerView activityAlbumDetailsRvSongs,
            @NonNull TextView activityAlbumDetailsTvAlbumName,
            @NonNull TextView activityAlbumDetailsTvTotal,
            @NonNull LayoutAudioControlBinding audioControls,
            @NonNull ConstraintLayout constraintLayout) {
        this.rootView = rootView;
        this.activityAlbumDetailsIvPoster = activityAlbumDetailsIvPoster;
        this.activityAlbumDetailsLlAudioPlayerContainer = activityAlbumDetailsLlAudioPlayerContainer;
        this.activityAlbumDetailsNsvScroll = activityAlbumDetailsNsvScroll;
        this.activityAlbumDetailsRlPoster = activityAlbumDetailsRlPoster;
        this.activityAlbumDetailsRvSongs = activityAlbumDetailsRvSongs;
        this.activityAlbumDetailsTvAlbumName = activityAlbumDetailsTvAlbumName;
        this.activityAlbumDetailsTvTotal = activityAlbumDetailsTvTotal;
        this.audioControls = audioControls;
        this.constraintLayout = constraintLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout that bind received, so adding it to a window shows
        // every view held by this object.
        return rootView;
    }

    @NonNull
    public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no container: no parent-based layout params are made and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the parent only shapes the LayoutParams. The optional
        // addView below does the attaching, and it relies on parent being non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_album_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks out of this block with id holding the ID that failed. Control
        // then skips the return and falls through to the error path at the end of the method.
        missingId: {
            id = R.id.activity_album_details_ivPoster;
            ImageView activityAlbumDetailsIvPoster = ViewBindings.findChildViewById(rootView, id);
            if (activityAlbumDetailsIvPoster == null) {
                break missingId;
            }

            id = R.id.activity_album_details_llAudioPlayerContainer;
            LinearLayout activityAlbumDetailsLlAudioPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityAlbumDetailsLlAudioPlayerContainer == null) {
                break missingId;
            }

            id = R.id.activity_album_details_nsvScroll;
            NestedScrollView activityAlbumDetailsNsvScroll = ViewBindings.findChildViewById(rootView, id);
            if (activityAlbumDetailsNsvScroll == null) {
                break missingId;
            }

            id = R.id.activity_album_details_rlPoster;
            RelativeLayout activityAlbumDetailsRlPoster = ViewBindings.findChildViewById(rootView, id);
            if (activityAlbumDetailsRlPoster == null) {
                break missingId;
            }

            id = R.id.activity_album_details_rvSongs;
            RecyclerView activityAlbumDetailsRvSongs = ViewBindings.findChildViewById(rootView, id);
            if (activityAlbumDetailsRvSongs == null) {
                break missingId;
            }

            id = R.id.activity_album_details_tvAlbumName;
            TextView activityAlbumDetailsTvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (activityAlbumDetailsTvAlbumName == null) {
                break missingId;
            }

            id = R.id.activity_album_details_tvTotal;
            TextView activityAlbumDetailsTvTotal = ViewBindings.findChildViewById(rootView, id);
            if (activityAlbumDetailsTvTotal == null) {
                break missingId;
            }

            id = R.id.audioControls;
            // Fetched as a plain View because it is not stored directly. It is only passed to the
            // nested binding's bind.
            View audioControls = ViewBindings.findChildViewById(rootView, id);
            if (audioControls == null) {
                break missingId;
            }
            // The nested bind runs before the constraintLayout lookup. If it throws, the
            // constraintLayout ID is never checked and the reported failure comes from the audio
            // control layout.
            LayoutAudioControlBinding binding_audioControls = LayoutAudioControlBinding.bind(audioControls);

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; the two TextViews share a
            // type, so swapping them would still compile but wire each field to the other view.
            return new ActivityAlbumDetailsBinding((CoordinatorLayout) rootView,
                    activityAlbumDetailsIvPoster, activityAlbumDetailsLlAudioPlayerContainer,
                    activityAlbumDetailsNsvScroll, activityAlbumDetailsRlPoster,
                    activityAlbumDetailsRvSongs, activityAlbumDetailsTvAlbumName,
                    activityAlbumDetailsTvTotal, binding_audioControls, constraintLayout);
        }
        // Example: if activity_album_details_rvSongs is absent, the first four lookups succeed, id
        // stays at R.id.activity_album_details_rvSongs, and the exception message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
