/*
 * Binds the activity_collection layout: a LinearLayout root holding a RecyclerView and an included
 * header whose views are reached through a nested WidgetHeaderToolbarBinding. inflate creates the
 * tree and defers to bind. bind finds the list first, then finds the widget view and hands it to
 * the nested binding's bind. The object is built only if both steps succeed.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView activityCollectionRvList;

    /**
     * A nested binding, not a view. Callers reach the header's views through it.
     */
    @NonNull
    public final WidgetHeaderToolbarBinding widget;

    private ActivityCollectionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView activityCollectionRvList,
            @NonNull WidgetHeaderToolbarBinding widget) {
        this.rootView = rootView;
        this.activityCollectionRvList = activityCollectionRvList;
        this.widget = widget;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens through the explicit
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out with id set to the ID just tried, skipping the return and
        // reaching the error path.
        missingId: {
            id = R.id.activity_collection_rvList;
            RecyclerView activityCollectionRvList = ViewBindings.findChildViewById(rootView, id);
            if (activityCollectionRvList == null) {
                break missingId;
            }

            id = R.id.widget;
            // Typed as View because it is only handed on to the nested binding and is not stored
            // itself.
            View widget = ViewBindings.findChildViewById(rootView, id);
            if (widget == null) {
                break missingId;
            }
            // Runs only after the widget view is found. Any exception the nested bind throws
            // passes up and no ActivityCollectionBinding is built.
            WidgetHeaderToolbarBinding binding_widget = WidgetHeaderToolbarBinding.bind(widget);

            // The cast requires a LinearLayout root, or it throws ClassCastException.
            return new ActivityCollectionBinding((LinearLayout) rootView,
                    activityCollectionRvList, binding_widget);
        }
        // Example: if the widget view is absent, id holds R.id.widget, and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
