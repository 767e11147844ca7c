/*
 * Gives typed access to the four working views of the fragment_venta layout under a
 * CoordinatorLayout root. The inflate overloads and bind follow the same path as the other
 * bindings: inflate without attaching, attach explicitly if asked, then bind. A binding is built
 * only after every lookup succeeds.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

public final class FragmentVentaBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText campoBusqueda;

  @NonNull
  public final ChipGroup chipGroupCategorias;

  @NonNull
  public final MaterialButton fabTicket;

  @NonNull
  public final RecyclerView recyclerProductos;

  private FragmentVentaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText campoBusqueda, @NonNull ChipGroup chipGroupCategorias,
      @NonNull MaterialButton fabTicket, @NonNull RecyclerView recyclerProductos) {
    this.rootView = rootView;
    this.campoBusqueda = campoBusqueda;
    this.chipGroupCategorias = chipGroupCategorias;
    this.fabTicket = fabTicket;
    this.recyclerProductos = recyclerProductos;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   * Otherwise the parent is used only to build the root's LayoutParams.
   */
  @NonNull
  public static FragmentVentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_venta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in the order campoBusqueda, chipGroupCategorias, fabTicket,
   * recyclerProductos. The first one missing decides the message; for example, a layout lacking
   * both fabTicket and recyclerProductos reports only fabTicket.
   */
  @NonNull
  public static FragmentVentaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campoBusqueda;
      TextInputEditText campoBusqueda = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (campoBusqueda == null) {
        break missingId;
      }

      id = R.id.chipGroupCategorias;
      ChipGroup chipGroupCategorias = (ChipGroup) ViewLookup.findChildViewById(rootView, id);
      if (chipGroupCategorias == null) {
        break missingId;
      }

      id = R.id.fabTicket;
      MaterialButton fabTicket = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
      if (fabTicket == null) {
        break missingId;
      }

      id = R.id.recyclerProductos;
      RecyclerView recyclerProductos = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (recyclerProductos == null) {
        break missingId;
      }

      // The root cast requires the top element of fragment_venta to be a CoordinatorLayout; any
      // other root type throws ClassCastException here.
      return new FragmentVentaBinding((CoordinatorLayout) rootView, campoBusqueda,
          chipGroupCategorias, fabTicket, recyclerProductos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
