/*
 * Holds the views of the dialog_progreso layout: a LinearProgressIndicator and two text views for
 * status and detail, under a LinearLayout root. Instances come only from bind, reached directly or
 * through either inflate overload. Every field is checked for null before the constructor runs, so
 * callers can update the bar and the texts without their own null checks.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import unnamed.ViewLookup;

/**
 * Binding de dialog_progreso.xml.
 * Barra de progreso con textos de estado y detalle.
 */
public final class DialogProgresoBinding {

    /**
     * Taken from the view passed to bind and cast to LinearLayout, so the layout's root element
     * must be of that type.
     */
    @NonNull private final LinearLayout rootView;

    public final LinearProgressIndicator barraProgreso;
    public final TextView                textoProgresoDetalle;
    public final TextView                textoProgresoEstado;

    /**
     * Private, so only bind can build an instance, and only after all three lookups have
     * succeeded.
     */
    private DialogProgresoBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearProgressIndicator barraProgreso,
            @NonNull TextView textoProgresoDetalle,
            @NonNull TextView textoProgresoEstado) {
        this.rootView                = rootView;
        this.barraProgreso           = barraProgreso;
        this.textoProgresoDetalle    = textoProgresoDetalle;
        this.textoProgresoEstado     = textoProgresoEstado;
    }

    @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static DialogProgresoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent with attach false, so it only derives layout params from it.
     * The root is then added with addView when attachToParent is true, which needs a non-null
     * parent.
     */
    @NonNull
    public static DialogProgresoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_progreso, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up barraProgreso, textoProgresoDetalle and textoProgresoEstado in that order. The
     * first null result throws the exception from missing, naming the ID held in id at that
     * moment, and no later lookup runs.
     */
    @NonNull
    public static DialogProgresoBinding bind(@NonNull View rootView) {
        int id = R.id.barraProgreso;
        LinearProgressIndicator barraProgreso = (LinearProgressIndicator) ViewLookup.findChildViewById(rootView, id);
        if (barraProgreso == null) throw missing(rootView, id);

        id = R.id.textoProgresoDetalle;
        TextView textoProgresoDetalle = (TextView) ViewLookup.findChildViewById(rootView, id);
        if (textoProgresoDetalle == null) throw missing(rootView, id);

        id = R.id.textoProgresoEstado;
        TextView textoProgresoEstado = (TextView) ViewLookup.findChildViewById(rootView, id);
        if (textoProgresoEstado == null) throw missing(rootView, id);

        return new DialogProgresoBinding(
                (LinearLayout) rootView,
                barraProgreso,
                textoProgresoDetalle,
                textoProgresoEstado);
    }

    /**
     * Builds the message from the full resource name of id. Resources.getResourceName throws
     * NotFoundException if the ID does not exist.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
