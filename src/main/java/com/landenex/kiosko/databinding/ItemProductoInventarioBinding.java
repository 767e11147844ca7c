/*
 * Holds the root and four child views of the item_producto_inventario layout: an image, two text
 * views and a generic view kept as a low-stock marker. Callers reach each one through a final
 * field. The inflate methods create the layout and call bind, and bind also accepts a root
 * inflated elsewhere. It insists on all four children and throws if one is missing.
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

import com.landenex.kiosko.R;

import unnamed.ViewLookup;

public final class ItemProductoInventarioBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detalleProductoInv;

  @NonNull
  public final ImageView imagenProductoInv;

  /**
   * Typed as plain View rather than a widget, so callers can only use generic View operations on
   * it, such as visibility or background.
   */
  @NonNull
  public final View indicadorStockBajo;

  @NonNull
  public final TextView nombreProductoInv;

  private ItemProductoInventarioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detalleProductoInv, @NonNull ImageView imagenProductoInv,
      @NonNull View indicadorStockBajo, @NonNull TextView nombreProductoInv) {
    this.rootView = rootView;
    this.detalleProductoInv = detalleProductoInv;
    this.imagenProductoInv = imagenProductoInv;
    this.indicadorStockBajo = indicadorStockBajo;
    this.nombreProductoInv = nombreProductoInv;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemProductoInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductoInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The root is attached by addView afterwards,
    // and only on request.
    View root = inflater.inflate(R.layout.item_producto_inventario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductoInventarioBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the child being sought. A null result breaks out of the
    // block with id still holding the missing child's id, which the message below uses.
    missingId: {
      id = R.id.detalleProductoInv;
      TextView detalleProductoInv = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (detalleProductoInv == null) {
        break missingId;
      }

      id = R.id.imagenProductoInv;
      ImageView imagenProductoInv = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (imagenProductoInv == null) {
        break missingId;
      }

      id = R.id.indicadorStockBajo;
      // No cast is applied, so any view type under this id satisfies the binding.
      View indicadorStockBajo = ViewLookup.findChildViewById(rootView, id);
      if (indicadorStockBajo == null) {
        break missingId;
      }

      id = R.id.nombreProductoInv;
      TextView nombreProductoInv = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (nombreProductoInv == null) {
        break missingId;
      }

      // Succeeds only when rootView is a LinearLayout; any other root type fails this cast.
      return new ItemProductoInventarioBinding((LinearLayout) rootView, detalleProductoInv,
          imagenProductoInv, indicadorStockBajo, nombreProductoInv);
    }
    // Turns the numeric id into its resource name, for example the name of indicadorStockBajo when
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
