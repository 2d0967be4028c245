/*
 * Binds the activity_avance layout: the Set button, an AdView, buttons bt1 to bt16 and the
 * txtResult text view. inflate creates the views from the layout and passes the root to bind. bind
 * finds each child by id, stops at the first one that is absent, and throws a NullPointerException
 * naming it. Only when all are present does bind call the private constructor, which stores the
 * views in public final fields for callers to use directly.
 */
package com.valdatro.tictacgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.valdatro.tictacgame.R;

public final class ActivityAvanceBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot() returns it, and bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Set;

  @NonNull
  public final AdView adViewAVANCCEE;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt10;

  @NonNull
  public final Button bt11;

  @NonNull
  public final Button bt12;

  @NonNull
  public final Button bt13;

  @NonNull
  public final Button bt14;

  @NonNull
  public final Button bt15;

  @NonNull
  public final Button bt16;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  @NonNull
  public final TextView txtResult;

  /**
   * Arguments arrive in bind's lookup order, with bt10 to bt16 before bt2; because they are all
   * Buttons, a mistake in this order would compile and silently attach views to the wrong fields.
   */
  private ActivityAvanceBinding(@NonNull RelativeLayout rootView, @NonNull Button Set,
      @NonNull AdView adViewAVANCCEE, @NonNull Button bt1, @NonNull Button bt10,
      @NonNull Button bt11, @NonNull Button bt12, @NonNull Button bt13, @NonNull Button bt14,
      @NonNull Button bt15, @NonNull Button bt16, @NonNull Button bt2, @NonNull Button bt3,
      @NonNull Button bt4, @NonNull Button bt5, @NonNull Button bt6, @NonNull Button bt7,
      @NonNull Button bt8, @NonNull Button bt9, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.Set = Set;
    this.adViewAVANCCEE = adViewAVANCCEE;
    this.bt1 = bt1;
    this.bt10 = bt10;
    this.bt11 = bt11;
    this.bt12 = bt12;
    this.bt13 = bt13;
    this.bt14 = bt14;
    this.bt15 = bt15;
    this.bt16 = bt16;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views without a parent and without attaching them; layout params from a container
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes LayoutInflater return the layout's root, not parent, which is what
    // bind and getRoot() need; a non-null parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_avance, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block leaves id set to the lookup that failed and skips the
    // constructor call.
    missingId: {
      id = R.id.Set;
      // Each findViewById searches rootView and all its descendants for the id.
      Button Set = rootView.findViewById(R.id.Set);
      if (Set == null) {
        break missingId;
      }

      id = R.id.adViewAVANCCEE;
      AdView adViewAVANCCEE = rootView.findViewById(R.id.adViewAVANCCEE);
      if (adViewAVANCCEE == null) {
        break missingId;
      }

      id = R.id.bt1;
      Button bt1 = rootView.findViewById(R.id.bt1);
      if (bt1 == null) {
        break missingId;
      }

      // bt10 is looked up before bt2, so if both bt2 and bt10 are missing, the exception names
      // bt10, the first failure in this order.
      id = R.id.bt10;
      Button bt10 = rootView.findViewById(R.id.bt10);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt11;
      Button bt11 = rootView.findViewById(R.id.bt11);
      if (bt11 == null) {
        break missingId;
      }

      id = R.id.bt12;
      Button bt12 = rootView.findViewById(R.id.bt12);
      if (bt12 == null) {
        break missingId;
      }

      id = R.id.bt13;
      Button bt13 = rootView.findViewById(R.id.bt13);
      if (bt13 == null) {
        break missingId;
      }

      id = R.id.bt14;
      Button bt14 = rootView.findViewById(R.id.bt14);
      if (bt14 == null) {
        break missingId;
      }

      id = R.id.bt15;
      Button bt15 = rootView.findViewById(R.id.bt15);
      if (bt15 == null) {
        break missingId;
      }

      id = R.id.bt16;
      Button bt16 = rootView.findViewById(R.id.bt16);
      if (bt16 == null) {
        break missingId;
      }

      id = R.id.bt2;
      Button bt2 = rootView.findViewById(R.id.bt2);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      Button bt3 = rootView.findViewById(R.id.bt3);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      Button bt4 = rootView.findViewById(R.id.bt4);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt5;
      Button bt5 = rootView.findViewById(R.id.bt5);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt6;
      Button bt6 = rootView.findViewById(R.id.bt6);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt7;
      Button bt7 = rootView.findViewById(R.id.bt7);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt8;
      Button bt8 = rootView.findViewById(R.id.bt8);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt9;
      Button bt9 = rootView.findViewById(R.id.bt9);
      if (bt9 == null) {
        break missingId;
      }

      // Last lookup; a missing txt_result view is reported only when every earlier view was found.
      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(R.id.txt_result);
      if (txtResult == null) {
        break missingId;
      }

      // Runs only after every lookup above succeeded; casting a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityAvanceBinding((RelativeLayout) rootView, Set, adViewAVANCCEE, bt1, bt10,
          bt11, bt12, bt13, bt14, bt15, bt16, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, txtResult);
    }
    // getResourceName maps the int id to a package:type/entry name, so the message shows the
    // layout id, for example one ending in id/bt10, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
