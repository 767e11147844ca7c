/*
 * Holds the root and three text views of the item_historial_evento layout, so callers set an
 * entry's fields through final references instead of looking views up themselves. The inflate
 * methods create the layout and hand it to bind; bind can also wrap a root that was inflated
 * elsewhere. Every child is required, and bind fails at once if any is absent.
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

public final class ItemHistorialEventoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textoDetalleEvento;

  @NonNull
  public final TextView textoFechaEvento;

  @NonNull
  public final TextView textoTipoEvento;

  private ItemHistorialEventoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textoDetalleEvento, @NonNull TextView textoFechaEvento,
      @NonNull TextView textoTipoEvento) {
    this.rootView = rootView;
    this.textoDetalleEvento = textoDetalleEvento;
    this.textoFechaEvento = textoFechaEvento;
    this.textoTipoEvento = textoTipoEvento;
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
  public static ItemHistorialEventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorialEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but forcing attach to false lets the inflater build layout params that
    // suit that parent; attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.item_historial_evento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorialEventoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so leaving the block on a null result keeps the
    // missing child's id for the message. The final cast requires rootView to be a LinearLayout.
    missingId: {
      id = R.id.textoDetalleEvento;
      TextView textoDetalleEvento = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (textoDetalleEvento == null) {
        break missingId;
      }

      id = R.id.textoFechaEvento;
      TextView textoFechaEvento = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (textoFechaEvento == null) {
        break missingId;
      }

      id = R.id.textoTipoEvento;
      TextView textoTipoEvento = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (textoTipoEvento == null) {
        break missingId;
      }

      return new ItemHistorialEventoBinding((LinearLayout) rootView, textoDetalleEvento,
          textoFechaEvento, textoTipoEvento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
