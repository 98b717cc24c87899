/*
 * Binds the activity_terms_condition layout, whose root is a LinearLayout, to typed references for
 * three child views: a NestedScrollView, a CoordinatorLayout and a TextView. The inflate overloads
 * build that tree and hand it to bind. bind finds each child by ID and throws on the first missing
 * one instead of returning a partly filled object.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivityTermsConditionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView activityTermConditionScrlParent;

    /**
     * This CoordinatorLayout is a child found by ID, not the root; getRoot returns the
     * LinearLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView toscontent;

    private ActivityTermsConditionBinding(
            @NonNull LinearLayout rootView,
            @NonNull NestedScrollView activityTermConditionScrlParent,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView toscontent) {
        this.rootView = rootView;
        this.activityTermConditionScrlParent = activityTermConditionScrlParent;
        this.coordinatorLayout = coordinatorLayout;
        this.toscontent = toscontent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but not attached, so the returned view is
        // the layout root; addView below attaches it only on request.
        View root = inflater.inflate(R.layout.activity_terms_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsConditionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, and a null result breaks out to the throw with id naming the
        // missing view. For example, id is R.id.coordinator_layout if only that view is absent.
        missingId: {
            id = R.id.activity_term_condition_scrlParent;
            NestedScrollView activityTermConditionScrlParent = ViewBindings.findChildViewById(rootView, id);
            if (activityTermConditionScrlParent == null) {
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.toscontent;
            TextView toscontent = ViewBindings.findChildViewById(rootView, id);
            if (toscontent == null) {
                break missingId;
            }

            // rootView must be a LinearLayout here, or the cast throws ClassCastException.
            return new ActivityTermsConditionBinding((LinearLayout) rootView, activityTermConditionScrlParent,
                    coordinatorLayout, toscontent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
