/*
 * Binds one row of the item_conteo_producto layout: two text inputs, two labels and an ImageButton
 * under a LinearLayout root. Both inflate overloads end in bind, which builds the binding only
 * after all five lookups succeed.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landenex.kiosko.R;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

/**
 * Each inflated row needs its own binding, because the fields are final and point at the views of
 * a single inflation.
 */
public final class ItemConteoProductoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton botonEliminarProductoConteo;

  @NonNull
  public final TextInputEditText campoCantidadContada;

  @NonNull
  public final TextInputEditText campoPrecioVentaConteo;

  @NonNull
  public final TextView detalleProductoConteo;

  @NonNull
  public final TextView nombreProductoConteo;

  private ItemConteoProductoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton botonEliminarProductoConteo,
      @NonNull TextInputEditText campoCantidadContada,
      @NonNull TextInputEditText campoPrecioVentaConteo, @NonNull TextView detalleProductoConteo,
      @NonNull TextView nombreProductoConteo) {
    this.rootView = rootView;
    this.botonEliminarProductoConteo = botonEliminarProductoConteo;
    this.campoCantidadContada = campoCantidadContada;
    this.campoPrecioVentaConteo = campoPrecioVentaConteo;
    this.detalleProductoConteo = detalleProductoConteo;
    this.nombreProductoConteo = nombreProductoConteo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConteoProductoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The parent is always passed to the
   * inflater so the row's LayoutParams come from it, even when the row is not attached.
   */
  @NonNull
  public static ItemConteoProductoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conteo_producto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five ids in alphabetical order and stops at the first null. For example, a row
   * lacking campoPrecioVentaConteo throws naming that id, even if detalleProductoConteo is missing
   * too. A view present with the wrong class throws ClassCastException at its cast instead.
   */
  @NonNull
  public static ItemConteoProductoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.botonEliminarProductoConteo;
      ImageButton botonEliminarProductoConteo = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (botonEliminarProductoConteo == null) {
        break missingId;
      }

      id = R.id.campoCantidadContada;
      TextInputEditText campoCantidadContada = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (campoCantidadContada == null) {
        break missingId;
      }

      id = R.id.campoPrecioVentaConteo;
      TextInputEditText campoPrecioVentaConteo = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
      if (campoPrecioVentaConteo == null) {
        break missingId;
      }

      id = R.id.detalleProductoConteo;
      TextView detalleProductoConteo = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (detalleProductoConteo == null) {
        break missingId;
      }

      id = R.id.nombreProductoConteo;
      TextView nombreProductoConteo = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (nombreProductoConteo == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemConteoProductoBinding((LinearLayout) rootView, botonEliminarProductoConteo,
          campoCantidadContada, campoPrecioVentaConteo, detalleProductoConteo, nombreProductoConteo);
    }
    // getResourceName turns the id held at the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
