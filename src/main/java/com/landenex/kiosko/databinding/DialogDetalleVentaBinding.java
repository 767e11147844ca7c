/*
 * Binds the dialog_detalle_venta layout to a RecyclerView and two TextViews. inflate builds the
 * tree, attaching it only when asked, and passes it to bind. bind resolves the three views in the
 * order recyclerDetalleVenta, tituloDetalleVenta, totalDetalleVenta under the root and wraps them
 * with the root, cast to LinearLayout. A returned binding always holds all three views; a missing
 * one raises a NullPointerException that names it.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;

import unnamed.ViewLookup;

/**
 * Enlace de vista para el layout dialog_detalle_venta.
 */
public final class DialogDetalleVentaBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerDetalleVenta;

    /**
     * tituloDetalleVenta and totalDetalleVenta share the TextView type, so the private
     * constructor's second and third view arguments could be swapped without a compile error.
     */
    public final TextView tituloDetalleVenta;

    public final TextView totalDetalleVenta;

    public static DialogDetalleVentaBinding inflate(LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

    public View getRoot() {
            return getRootLayout();
        }

    /**
     * attachToRoot is always false in the inflater call, so the returned view is the layout root,
     * not parent. Attachment happens afterwards with addView, which needs a non-null parent when
     * attachToParent is true.
     */
    public static DialogDetalleVentaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
                            View root = inflater.inflate(R.layout.dialog_detalle_venta, parent, false);
                            if (attachToParent) {
                                parent.addView(root);
                            }
                            return bind(root);
                        }

    public LinearLayout getRootLayout() {
                        return rootView;
                    }

    private DialogDetalleVentaBinding(LinearLayout rootView,
            RecyclerView recyclerDetalleVenta, TextView tituloDetalleVenta,
            TextView totalDetalleVenta) {
                    this.rootView = rootView;
                    this.recyclerDetalleVenta = recyclerDetalleVenta;
                    this.tituloDetalleVenta = tituloDetalleVenta;
                    this.totalDetalleVenta = totalDetalleVenta;
                }

    public static DialogDetalleVentaBinding bind(View rootView) {
                        int id;
                        // If recyclerDetalleVenta is found but tituloDetalleVenta is not, id stays
                        // at R.id.tituloDetalleVenta. totalDetalleVenta is then never looked up,
                        // and the message names tituloDetalleVenta.
                        missingId: {
                            id = R.id.recyclerDetalleVenta;
                            RecyclerView recyclerDetalleVenta = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
                            if (recyclerDetalleVenta == null) {
                                break missingId;
                            }

                            id = R.id.tituloDetalleVenta;
                            TextView tituloDetalleVenta = (TextView) ViewLookup.findChildViewById(rootView, id);
                            if (tituloDetalleVenta == null) {
                                break missingId;
                            }

                            id = R.id.totalDetalleVenta;
                            TextView totalDetalleVenta = (TextView) ViewLookup.findChildViewById(rootView, id);
                            if (totalDetalleVenta == null) {
                                break missingId;
                            }

                            return new DialogDetalleVentaBinding((LinearLayout) rootView,
                                    recyclerDetalleVenta, tituloDetalleVenta, totalDetalleVenta);
                        }
                        String missingId = rootView.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
}
