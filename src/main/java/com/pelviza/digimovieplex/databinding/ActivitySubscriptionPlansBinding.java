/*
 * Binds the activity_subscription_plans layout to typed view references. Both inflate overloads
 * build the tree from that layout and end in bind, which looks up ten child views by ID and passes
 * them, with the root, to the private constructor. bind either returns a fully filled instance or
 * throws, so every public field is non-null once an object exists. A caller that already holds an
 * inflated tree can call bind directly.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelviza.digimovieplex.R;

public final class ActivitySubscriptionPlansBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the layout's CoordinatorLayout root.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public view field is final, set once by the constructor, and refers to a view inside
     * the same tree as rootView.
     */
    @NonNull
    public final RecyclerView activitySubscriptionPlansRvHistory;

    @NonNull
    public final RecyclerView activitySubscriptionPlansRvPlans;

    @NonNull
    public final TextView activitySubscriptionTvPlanHistory;

    @NonNull
    public final Button btnOrders;

    @NonNull
    public final TextView btnSubscriptionCheck;

    @NonNull
    public final ImageButton icon;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final RelativeLayout skipLl;

    @NonNull
    public final LinearLayout tvPlanLayout;

    @NonNull
    public final TextView txtSkip;

    /**
     * Private so that instances come only from bind, after every argument has passed its null
     * check.
     */
    private ActivitySubscriptionPlansBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView activitySubscriptionPlansRvHistory,
            @NonNull RecyclerView activitySubscriptionPlansRvPlans,
            @NonNull TextView activitySubscriptionTvPlanHistory,
            @NonNull Button btnOrders,
            @NonNull TextView btnSubscriptionCheck,
            @NonNull ImageButton icon,
            @NonNull ImageView imgBanner,
            @NonNull RelativeLayout skipLl,
            @NonNull LinearLayout tvPlanLayout,
            @NonNull TextView txtSkip) {
        this.rootView = rootView;
        this.activitySubscriptionPlansRvHistory = activitySubscriptionPlansRvHistory;
        this.activitySubscriptionPlansRvPlans = activitySubscriptionPlansRvPlans;
        this.activitySubscriptionTvPlanHistory = activitySubscriptionTvPlanHistory;
        this.btnOrders = btnOrders;
        this.btnSubscriptionCheck = btnSubscriptionCheck;
        this.icon = icon;
        this.imgBanner = imgBanner;
        this.skipLl = skipLl;
        this.tvPlanLayout = tvPlanLayout;
        this.txtSkip = txtSkip;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, the same as inflate(inflater, null,
        // false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the inflated root rather than parent; attaching happens by hand
        // below.
        View root = inflater.inflate(R.layout.activity_subscription_plans, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionPlansBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // A break leaves this labelled block, skips the return and reaches the throw below.
        // Lookups run in field order and stop at the first miss, so only one missing ID is
        // reported even if several are absent.
        missingId: {
            id = R.id.activity_subscription_plans_rvHistory;
            RecyclerView activitySubscriptionPlansRvHistory = ViewBindings.findChildViewById(rootView, id);
            if (activitySubscriptionPlansRvHistory == null) {
                break missingId;
            }

            id = R.id.activity_subscription_plans_rvPlans;
            RecyclerView activitySubscriptionPlansRvPlans = ViewBindings.findChildViewById(rootView, id);
            if (activitySubscriptionPlansRvPlans == null) {
                break missingId;
            }

            id = R.id.activity_subscription_tvPlanHistory;
            TextView activitySubscriptionTvPlanHistory = ViewBindings.findChildViewById(rootView, id);
            if (activitySubscriptionTvPlanHistory == null) {
                break missingId;
            }

            id = R.id.btnOrders;
            // The lookup is generic and casts to the declared type, so a view with this ID but of
            // another class throws ClassCastException here instead of yielding null.
            Button btnOrders = ViewBindings.findChildViewById(rootView, id);
            if (btnOrders == null) {
                break missingId;
            }

            id = R.id.btnSubscriptionCheck;
            TextView btnSubscriptionCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscriptionCheck == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageButton icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.img_banner;
            ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.skip_ll;
            RelativeLayout skipLl = ViewBindings.findChildViewById(rootView, id);
            if (skipLl == null) {
                break missingId;
            }

            id = R.id.tv_Plan_layout;
            LinearLayout tvPlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanLayout == null) {
                break missingId;
            }

            id = R.id.txt_skip;
            TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
            if (txtSkip == null) {
                break missingId;
            }

            // The cast requires rootView to be a CoordinatorLayout; any other root type throws
            // ClassCastException.
            return new ActivitySubscriptionPlansBinding((CoordinatorLayout) rootView,
                    activitySubscriptionPlansRvHistory, activitySubscriptionPlansRvPlans,
                    activitySubscriptionTvPlanHistory, btnOrders, btnSubscriptionCheck, icon, imgBanner, skipLl,
                    tvPlanLayout, txtSkip);
        }
        // Example: if rvPlans is missing, id still equals
        // R.id.activity_subscription_plans_rvPlans, and getResourceName turns it into a
        // package:type/entry name ending in id/activity_subscription_plans_rvPlans for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
