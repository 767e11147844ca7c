/*
 * Holds the root of the item_ticket layout and its six required children: three image buttons and
 * three text views. Callers attach listeners and set text through final fields instead of
 * searching the hierarchy. The inflate methods create the layout and pass the root to bind, and
 * bind can also wrap a root inflated elsewhere. If any child is missing, bind throws instead of
 * returning a partial binding.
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

import unnamed.ViewLookup;

public final class ItemTicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton botonAumentar;

  @NonNull
  public final ImageButton botonDisminuir;

  @NonNull
  public final ImageButton botonEliminarLinea;

  @NonNull
  public final TextView cantidadTicket;

  @NonNull
  public final TextView nombreProductoTicket;

  @NonNull
  public final TextView subtotalTicket;

  private ItemTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageButton botonAumentar,
      @NonNull ImageButton botonDisminuir, @NonNull ImageButton botonEliminarLinea,
      @NonNull TextView cantidadTicket, @NonNull TextView nombreProductoTicket,
      @NonNull TextView subtotalTicket) {
    this.rootView = rootView;
    this.botonAumentar = botonAumentar;
    this.botonDisminuir = botonDisminuir;
    this.botonEliminarLinea = botonEliminarLinea;
    this.cantidadTicket = cantidadTicket;
    this.nombreProductoTicket = nombreProductoTicket;
    this.subtotalTicket = subtotalTicket;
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
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no container-specific layout params and remains
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attach forced to false. The
    // conditional addView then performs the attachment, so the same path serves both cases.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    int id;
    // The three buttons are looked up first, then the three text views. Every step writes its id
    // before searching, so a null result leaves id pointing at the absent child when control
    // breaks out.
    missingId: {
      id = R.id.botonAumentar;
      ImageButton botonAumentar = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (botonAumentar == null) {
        break missingId;
      }

      id = R.id.botonDisminuir;
      ImageButton botonDisminuir = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (botonDisminuir == null) {
        break missingId;
      }

      // This button is required like the other two. A layout without it fails here, even if the
      // quantity and subtotal views exist.
      id = R.id.botonEliminarLinea;
      ImageButton botonEliminarLinea = (ImageButton) ViewLookup.findChildViewById(rootView, id);
      if (botonEliminarLinea == null) {
        break missingId;
      }

      id = R.id.cantidadTicket;
      TextView cantidadTicket = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (cantidadTicket == null) {
        break missingId;
      }

      id = R.id.nombreProductoTicket;
      TextView nombreProductoTicket = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (nombreProductoTicket == null) {
        break missingId;
      }

      id = R.id.subtotalTicket;
      TextView subtotalTicket = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (subtotalTicket == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views. The root must also be a
      // LinearLayout, or this cast fails.
      return new ItemTicketBinding((LinearLayout) rootView, botonAumentar, botonDisminuir,
          botonEliminarLinea, cantidadTicket, nombreProductoTicket, subtotalTicket);
    }
    // For example, if the buttons and cantidadTicket are found but nombreProductoTicket is not, id
    // equals R.id.nombreProductoTicket, and that resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
