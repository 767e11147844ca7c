/*
 * Binds the dialog_entrada_producto layout, a LinearLayout holding a product-name label plus
 * editable quantity and price fields, into an object with final view fields. inflate builds the
 * view tree and passes it to bind. bind looks up the three children and throws an exception if any
 * of them is absent.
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
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

/**
 * Binding de dialog_entrada_producto.xml.
 * Campos editables: cantidad y precio.
 */
public final class DialogEntradaProductoBinding {

    /**
     * Cast from the view given to bind, so the layout's root must be a LinearLayout.
     */
    @NonNull private final LinearLayout rootView;

    public final TextInputEditText campoCantidadEntrada;
    public final TextInputEditText campoPrecioEntrada;
    public final TextView          textoNombreProductoEntrada;

    private DialogEntradaProductoBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextInputEditText campoCantidadEntrada,
            @NonNull TextInputEditText campoPrecioEntrada,
            @NonNull TextView textoNombreProductoEntrada) {
        this.rootView                  = rootView;
        this.campoCantidadEntrada      = campoCantidadEntrada;
        this.campoPrecioEntrada        = campoPrecioEntrada;
        this.textoNombreProductoEntrada = textoNombreProductoEntrada;
    }

    @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static DialogEntradaProductoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater with attach set to false, so it only supplies layout
     * params. Attaching happens afterwards with addView, which needs a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static DialogEntradaProductoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_entrada_producto, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks campoCantidadEntrada, then campoPrecioEntrada, then textoNombreProductoEntrada. The
     * first one not found ends the method with the exception from missing, so a returned binding
     * always holds all three views.
     */
    @NonNull
    public static DialogEntradaProductoBinding bind(@NonNull View v) {
        int id = R.id.campoCantidadEntrada;
        TextInputEditText campoCantidadEntrada = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoCantidadEntrada == null) throw missing(v, id);

        id = R.id.campoPrecioEntrada;
        TextInputEditText campoPrecioEntrada = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoPrecioEntrada == null) throw missing(v, id);

        id = R.id.textoNombreProductoEntrada;
        TextView textoNombreProductoEntrada = (TextView) ViewLookup.findChildViewById(v, id);
        if (textoNombreProductoEntrada == null) throw missing(v, id);

        return new DialogEntradaProductoBinding(
                (LinearLayout) v,
                campoCantidadEntrada,
                campoPrecioEntrada,
                textoNombreProductoEntrada);
    }

    /**
     * Converts id to its resource name for the error text. If id is not a known resource, it
     * throws Resources.NotFoundException instead.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View v, int id) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }
}
