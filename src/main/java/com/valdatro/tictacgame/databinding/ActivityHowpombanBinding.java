/*
 * Binds the activity_howpomban layout to three typed fields: an AdView, the howtext text view and
 * an ImageView. bind finds each by id, and inflate builds the layout before calling bind. Any
 * absent view ends binding with a NullPointerException that names its id.
 */
package com.valdatro.tictacgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.valdatro.tictacgame.R;

public final class ActivityHowpombanBinding implements ViewBinding {
  /**
   * Root returned by getRoot(); bind casts it to RelativeLayout, so it must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adViewHOW;

  @NonNull
  public final TextView howtext;

  @NonNull
  public final ImageView imageView;

  private ActivityHowpombanBinding(@NonNull RelativeLayout rootView, @NonNull AdView adViewHOW,
      @NonNull TextView howtext, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.adViewHOW = adViewHOW;
    this.howtext = howtext;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowpombanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowpombanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the layout root is returned instead of parent; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_howpomban, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowpombanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the constructor and reaches the error code with id naming the missing view.
    missingId: {
      id = R.id.adViewHOW;
      AdView adViewHOW = rootView.findViewById(R.id.adViewHOW);
      if (adViewHOW == null) {
        break missingId;
      }

      id = R.id.howtext;
      TextView howtext = rootView.findViewById(R.id.howtext);
      if (howtext == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivityHowpombanBinding((RelativeLayout) rootView, adViewHOW, howtext, imageView);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
