/*
 * Binds one row of the item_detalle_venta layout: three TextViews under a LinearLayout root.
 * Inflation follows the same path as the other bindings and ends in bind, which returns a binding
 * only when every lookup succeeds.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landenex.kiosko.R;

import unnamed.ViewLookup;

public final class ItemDetalleVentaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cantidadDetalle;

  @NonNull
  public final TextView nombreProductoDetalle;

  @NonNull
  public final TextView subtotalDetalle;

  private ItemDetalleVentaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cantidadDetalle, @NonNull TextView nombreProductoDetalle,
      @NonNull TextView subtotalDetalle) {
    this.rootView = rootView;
    this.cantidadDetalle = cantidadDetalle;
    this.nombreProductoDetalle = nombreProductoDetalle;
    this.subtotalDetalle = subtotalDetalle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetalleVentaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it. bind runs
   * after attaching, so a failed bind leaves the row already added to the parent.
   */
  @NonNull
  public static ItemDetalleVentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detalle_venta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cantidadDetalle, nombreProductoDetalle and subtotalDetalle in that order and breaks at
   * the first one missing. For example, if only subtotalDetalle is absent, both earlier lookups
   * succeed and the exception names subtotalDetalle.
   */
  @NonNull
  public static ItemDetalleVentaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cantidadDetalle;
      TextView cantidadDetalle = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (cantidadDetalle == null) {
        break missingId;
      }

      id = R.id.nombreProductoDetalle;
      TextView nombreProductoDetalle = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (nombreProductoDetalle == null) {
        break missingId;
      }

      id = R.id.subtotalDetalle;
      TextView subtotalDetalle = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (subtotalDetalle == null) {
        break missingId;
      }

      // The root cast requires item_detalle_venta to have a LinearLayout as its top element.
      return new ItemDetalleVentaBinding((LinearLayout) rootView, cantidadDetalle,
          nombreProductoDetalle, subtotalDetalle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
