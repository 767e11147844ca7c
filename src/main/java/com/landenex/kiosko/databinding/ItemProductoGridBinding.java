/*
 * Holds the card root and six child views of the item_producto_grid layout: the product image,
 * name and price text, two badge text views and an inner LinearLayout. Callers then read them as
 * final fields. The inflate methods create the layout and pass its root to bind; bind can also
 * wrap a root inflated elsewhere. Missing children make bind throw.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.landenex.kiosko.R;

import unnamed.ViewLookup;

public final class ItemProductoGridBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView badgeCantidad;

  @NonNull
  public final TextView badgeStock;

  @NonNull
  public final LinearLayout contenedorProducto;

  @NonNull
  public final ImageView imagenProducto;

  @NonNull
  public final TextView nombreProducto;

  @NonNull
  public final TextView precioProducto;

  private ItemProductoGridBinding(@NonNull CardView rootView, @NonNull TextView badgeCantidad,
      @NonNull TextView badgeStock, @NonNull LinearLayout contenedorProducto,
      @NonNull ImageView imagenProducto, @NonNull TextView nombreProducto,
      @NonNull TextView precioProducto) {
    this.rootView = rootView;
    this.badgeCantidad = badgeCantidad;
    this.badgeStock = badgeStock;
    this.contenedorProducto = contenedorProducto;
    this.imagenProducto = imagenProducto;
    this.nombreProducto = nombreProducto;
    this.precioProducto = precioProducto;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemProductoGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card gets no parent-specific layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params. Attaching is
    // deferred to addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_producto_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductoGridBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, and each sets id first, so the block is left at the
    // first absent child while id still names it. The children found before that point are
    // discarded.
    missingId: {
      id = R.id.badgeCantidad;
      TextView badgeCantidad = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (badgeCantidad == null) {
        break missingId;
      }

      id = R.id.badgeStock;
      TextView badgeStock = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (badgeStock == null) {
        break missingId;
      }

      id = R.id.contenedorProducto;
      // The container is typed as LinearLayout, so the view found under this id has to be one, or
      // the cast fails.
      LinearLayout contenedorProducto = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (contenedorProducto == null) {
        break missingId;
      }

      id = R.id.imagenProducto;
      ImageView imagenProducto = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (imagenProducto == null) {
        break missingId;
      }

      id = R.id.nombreProducto;
      TextView nombreProducto = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (nombreProducto == null) {
        break missingId;
      }

      id = R.id.precioProducto;
      TextView precioProducto = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (precioProducto == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so bind only accepts roots of that type.
      return new ItemProductoGridBinding((CardView) rootView, badgeCantidad, badgeStock,
          contenedorProducto, imagenProducto, nombreProducto, precioProducto);
    }
    // For example, if badgeCantidad and badgeStock are both found but contenedorProducto is not,
    // id still holds R.id.contenedorProducto, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
