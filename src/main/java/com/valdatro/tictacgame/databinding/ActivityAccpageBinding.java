/*
 * Gives typed access to the views of the activity_accpage layout, so callers do not repeat
 * findViewById calls. Both inflate methods build the view tree from that layout and pass its root
 * to bind. bind looks up each required child by id and calls the private constructor only if every
 * lookup succeeds. If a child is missing, binding stops with a NullPointerException naming the
 * first id that was not found, so a built instance never holds a null view field. Callers usually
 * pass getRoot() to setContentView and then work through the fields.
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

public final class ActivityAccpageBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, so a layout whose root has
   * another type fails with a ClassCastException instead.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Set;

  @NonNull
  public final Button Set3;

  @NonNull
  public final Button Set5;

  @NonNull
  public final AdView adViewACCPAGE;

  @NonNull
  public final Button btnConcentration;

  @NonNull
  public final Button btnCouleur;

  @NonNull
  public final Button btnVISAGE;

  @NonNull
  public final TextView choix;

  @NonNull
  public final Button intele;

  @NonNull
  public final Button paramm;

  @NonNull
  public final Button pomban;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAccpageBinding(@NonNull RelativeLayout rootView, @NonNull Button Set,
      @NonNull Button Set3, @NonNull Button Set5, @NonNull AdView adViewACCPAGE,
      @NonNull Button btnConcentration, @NonNull Button btnCouleur, @NonNull Button btnVISAGE,
      @NonNull TextView choix, @NonNull Button intele, @NonNull Button paramm,
      @NonNull Button pomban) {
    this.rootView = rootView;
    this.Set = Set;
    this.Set3 = Set3;
    this.Set5 = Set5;
    this.adViewACCPAGE = adViewACCPAGE;
    this.btnConcentration = btnConcentration;
    this.btnCouleur = btnCouleur;
    this.btnVISAGE = btnVISAGE;
    this.choix = choix;
    this.intele = intele;
    this.paramm = paramm;
    this.pomban = pomban;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached; the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, LayoutInflater returns the layout's own root rather than parent, which is
    // the view bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_accpage, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccpageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the return and falls through to the error code
    // below, where id still holds the id of the view that was not found.
    missingId: {
      id = R.id.Set;
      // findViewById searches rootView and its descendants; the first null ends binding, so the
      // lookups after it are never attempted.
      Button Set = rootView.findViewById(R.id.Set);
      if (Set == null) {
        break missingId;
      }

      id = R.id.Set3;
      Button Set3 = rootView.findViewById(R.id.Set3);
      if (Set3 == null) {
        break missingId;
      }

      id = R.id.Set5;
      Button Set5 = rootView.findViewById(R.id.Set5);
      if (Set5 == null) {
        break missingId;
      }

      id = R.id.adViewACCPAGE;
      AdView adViewACCPAGE = rootView.findViewById(R.id.adViewACCPAGE);
      if (adViewACCPAGE == null) {
        break missingId;
      }

      id = R.id.btn_Concentration;
      Button btnConcentration = rootView.findViewById(R.id.btn_Concentration);
      if (btnConcentration == null) {
        break missingId;
      }

      id = R.id.btn_Couleur;
      Button btnCouleur = rootView.findViewById(R.id.btn_Couleur);
      if (btnCouleur == null) {
        break missingId;
      }

      id = R.id.btn_VISAGE;
      Button btnVISAGE = rootView.findViewById(R.id.btn_VISAGE);
      if (btnVISAGE == null) {
        break missingId;
      }

      id = R.id.choix;
      TextView choix = rootView.findViewById(R.id.choix);
      if (choix == null) {
        break missingId;
      }

      id = R.id.intele;
      Button intele = rootView.findViewById(R.id.intele);
      if (intele == null) {
        break missingId;
      }

      id = R.id.paramm;
      Button paramm = rootView.findViewById(R.id.paramm);
      if (paramm == null) {
        break missingId;
      }

      id = R.id.pomban;
      Button pomban = rootView.findViewById(R.id.pomban);
      if (pomban == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded.
      return new ActivityAccpageBinding((RelativeLayout) rootView, Set, Set3, Set5,
          adViewACCPAGE, btnConcentration, btnCouleur, btnVISAGE, choix, intele, paramm, pomban);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing Set view
    // is reported by a name ending in id/Set rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
