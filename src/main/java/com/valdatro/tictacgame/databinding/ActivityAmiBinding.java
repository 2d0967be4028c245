/*
 * Binds the activity_ami layout to typed fields: an AdView, a run of buttons and the resAmis text
 * view. Both inflate methods build the view tree and pass its root to bind. bind checks each child
 * in turn and builds the object only when every one exists, so fields of a returned instance are
 * non-null. The first missing child ends binding with a NullPointerException that names its
 * resource id.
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

public final class ActivityAmiBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(); it must be a RelativeLayout, because bind casts the root
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adViewAMI;

  @NonNull
  public final Button bt1;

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
  public final Button button10;

  @NonNull
  public final TextView resAmis;

  /**
   * The parameter order must match the argument order in bind; most parameters are Buttons, so a
   * swapped pair would still compile and would bind the wrong buttons to the wrong fields.
   */
  private ActivityAmiBinding(@NonNull RelativeLayout rootView, @NonNull AdView adViewAMI,
      @NonNull Button bt1, @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4,
      @NonNull Button bt5, @NonNull Button bt6, @NonNull Button bt7, @NonNull Button bt8,
      @NonNull Button bt9, @NonNull Button button10, @NonNull TextView resAmis) {
    this.rootView = rootView;
    this.adViewAMI = adViewAMI;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.button10 = button10;
    this.resAmis = resAmis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for example to pass getRoot() to
    // setContentView afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of parent, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_ami, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block bypasses the return, so control reaches the error code
    // with id set to the view that was not found.
    missingId: {
      id = R.id.adViewAMI;
      // Lookups run in this fixed order, and only the first missing view is reported.
      AdView adViewAMI = rootView.findViewById(R.id.adViewAMI);
      if (adViewAMI == null) {
        break missingId;
      }

      id = R.id.bt1;
      Button bt1 = rootView.findViewById(R.id.bt1);
      if (bt1 == null) {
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

      id = R.id.button10;
      Button button10 = rootView.findViewById(R.id.button10);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.res_amis;
      TextView resAmis = rootView.findViewById(R.id.res_amis);
      if (resAmis == null) {
        break missingId;
      }

      // Only reached once all the lookups above have returned non-null views.
      return new ActivityAmiBinding((RelativeLayout) rootView, adViewAMI, bt1, bt2, bt3, bt4, bt5,
          bt6, bt7, bt8, bt9, button10, resAmis);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
