/*
 * Wraps the activity_chrome_cast layout, whose only reference is its ConstraintLayout root, so
 * bind does no child lookups and only checks and casts the view it receives.
 */
package com.pelviza.digimovieplex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviza.digimovieplex.R;

public final class ActivityChromeCastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityChromeCastBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChromeCastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChromeCastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chrome_cast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChromeCastBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would touch rootView. A null cast succeeds in Java,
        // so without this check bind would return an object holding a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of any type other than ConstraintLayout makes this cast throw
        // ClassCastException.
        return new ActivityChromeCastBinding((ConstraintLayout) rootView);
    }
}
