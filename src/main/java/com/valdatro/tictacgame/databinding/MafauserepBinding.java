/*
 * Wraps the mafauserep layout, whose root view is a RelativeLayout that serves both as getRoot()
 * and as the marelativeFausse field. Each inflate path inflates without attaching, adds the view
 * to the parent itself when asked, and then passes the root to bind.
 */
package com.valdatro.tictacgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdatro.tictacgame.R;

public final class MafauserepBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout marelativeFausse;

    private MafauserepBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout marelativeFausse) {
        this.rootView = rootView;
        // Same object as rootView, because bind passes one view for both.
        this.marelativeFausse = marelativeFausse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MafauserepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MafauserepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root rather than the parent, though a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.mafauserep, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MafauserepBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a RelativeLayout.
        RelativeLayout marelativeFausse = (RelativeLayout) rootView;

        return new MafauserepBinding((RelativeLayout) rootView, marelativeFausse);
    }
}
