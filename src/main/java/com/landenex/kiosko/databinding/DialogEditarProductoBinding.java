/*
 * Wraps the dialog_editar_producto layout by inflating it or taking an already inflated tree,
 * finding eight child views by ID, and exposing them as final public fields next to the ScrollView
 * root. Both inflate overloads end in bind, so every instance comes from bind and holds references
 * that were checked to exist. An ID that cannot be found stops construction with an exception, so
 * no partial object is returned. Callers then read the name, category and minimum-stock fields and
 * attach listeners to the buttons through these fields.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landenex.kiosko.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

/**
 * Binding de dialog_editar_producto.xml.
 * Contiene: nombre, categoría, stock mínimo, imagen, botón eliminar.
 */
public final class DialogEditarProductoBinding {

    /**
     * Root of the tree. bind casts the view it receives to ScrollView, so the layout's top element
     * must be a ScrollView or bind fails with ClassCastException.
     */
    @NonNull private final ScrollView rootView;

    /**
     * Each view field is set once in the constructor from a lookup that bind has already checked,
     * so none of them is null while the instance exists.
     */
    public final Button                   botonEliminarProducto;
    public final Button                   botonGestionarCategoriasEditar;
    public final Button                   botonNuevaCategoriaEditar;
    public final Button                   botonSeleccionarImagenEditar;
    public final MaterialAutoCompleteTextView campoCategoriaEditar;
    public final TextInputEditText         campoNombreEditar;
    public final TextInputEditText         campoStockMinimoEditar;
    public final ImageView                imagenPreviewEditar;

    /**
     * Private, so the only way to build an instance is through bind, which has already verified
     * every argument.
     */
    private DialogEditarProductoBinding(
            @NonNull ScrollView rootView,
            @NonNull Button botonEliminarProducto,
            @NonNull Button botonGestionarCategoriasEditar,
            @NonNull Button botonNuevaCategoriaEditar,
            @NonNull Button botonSeleccionarImagenEditar,
            @NonNull MaterialAutoCompleteTextView campoCategoriaEditar,
            @NonNull TextInputEditText campoNombreEditar,
            @NonNull TextInputEditText campoStockMinimoEditar,
            @NonNull ImageView imagenPreviewEditar) {
        this.rootView                      = rootView;
        this.botonEliminarProducto         = botonEliminarProducto;
        this.botonGestionarCategoriasEditar = botonGestionarCategoriasEditar;
        this.botonNuevaCategoriaEditar     = botonNuevaCategoriaEditar;
        this.botonSeleccionarImagenEditar  = botonSeleccionarImagenEditar;
        this.campoCategoriaEditar          = campoCategoriaEditar;
        this.campoNombreEditar             = campoNombreEditar;
        this.campoStockMinimoEditar        = campoStockMinimoEditar;
        this.imagenPreviewEditar           = imagenPreviewEditar;
    }

    @NonNull public ScrollView getRoot() { return rootView; }

    /**
     * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
     * from a container.
     */
    @NonNull
    public static DialogEditarProductoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach forced to false, so the inflater uses parent only to build layout
     * params, then adds the root with addView when asked. attachToParent true therefore requires a
     * non-null parent.
     */
    @NonNull
    public static DialogEditarProductoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_editar_producto, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Finds the views one at a time in a fixed order and reuses the id variable so the failing ID
     * goes into the exception. Example: if campoCategoriaEditar is absent, the four button lookups
     * before it succeed, and the method throws naming that ID before it looks for the remaining
     * three views. A view found under an ID but of a different class causes ClassCastException at
     * its cast.
     */
    @NonNull
    public static DialogEditarProductoBinding bind(@NonNull View rootView) {
        int id = R.id.botonEliminarProducto;
        Button botonEliminarProducto = (Button) ViewLookup.findChildViewById(rootView, id);
        if (botonEliminarProducto == null) throw missing(rootView, id);

        id = R.id.botonGestionarCategoriasEditar;
        Button botonGestionarCategoriasEditar = (Button) ViewLookup.findChildViewById(rootView, id);
        if (botonGestionarCategoriasEditar == null) throw missing(rootView, id);

        id = R.id.botonNuevaCategoriaEditar;
        Button botonNuevaCategoriaEditar = (Button) ViewLookup.findChildViewById(rootView, id);
        if (botonNuevaCategoriaEditar == null) throw missing(rootView, id);

        id = R.id.botonSeleccionarImagenEditar;
        Button botonSeleccionarImagenEditar = (Button) ViewLookup.findChildViewById(rootView, id);
        if (botonSeleccionarImagenEditar == null) throw missing(rootView, id);

        id = R.id.campoCategoriaEditar;
        MaterialAutoCompleteTextView campoCategoriaEditar =
                (MaterialAutoCompleteTextView) ViewLookup.findChildViewById(rootView, id);
        if (campoCategoriaEditar == null) throw missing(rootView, id);

        id = R.id.campoNombreEditar;
        TextInputEditText campoNombreEditar = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
        if (campoNombreEditar == null) throw missing(rootView, id);

        id = R.id.campoStockMinimoEditar;
        TextInputEditText campoStockMinimoEditar = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
        if (campoStockMinimoEditar == null) throw missing(rootView, id);

        id = R.id.imagenPreviewEditar;
        ImageView imagenPreviewEditar = (ImageView) ViewLookup.findChildViewById(rootView, id);
        if (imagenPreviewEditar == null) throw missing(rootView, id);

        return new DialogEditarProductoBinding(
                (ScrollView) rootView,
                botonEliminarProducto,
                botonGestionarCategoriasEditar,
                botonNuevaCategoriaEditar,
                botonSeleccionarImagenEditar,
                campoCategoriaEditar,
                campoNombreEditar,
                campoStockMinimoEditar,
                imagenPreviewEditar);
    }

    /**
     * Builds the exception for a missing view but does not throw it; callers throw it.
     * getResourceName turns the int ID into its full resource name for the message. It throws
     * Resources.NotFoundException instead if the ID is unknown to the resources.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
