/*
 * Binds the views of the shift history layout: a LinearLayout root, a button for closing the shift
 * and the history list. inflate builds the layout, attaches it to the parent only when asked, and
 * hands the root to bind. bind looks up each child by id, casts it, and stores the views in public
 * final fields for the fragment to use.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ViewLookup;

/**
 * Binding de fragment_historial.xml.
 * Eventos del turno y botón para ir al cierre.
 */
public final class FragmentHistorialBinding {

    /**
     * Root must be a LinearLayout in fragment_historial, since bind casts the given view to it.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Set once in the constructor; the fragment reads these directly to wire the click handler and
     * the list adapter.
     */
    public final MaterialButton botonCerrarTurno;
    public final RecyclerView   recyclerHistorial;

    private FragmentHistorialBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton botonCerrarTurno,
            @NonNull RecyclerView recyclerHistorial) {
        this.rootView = rootView;
        this.botonCerrarTurno = botonCerrarTurno;
        this.recyclerHistorial = recyclerHistorial;
    }

    @NonNull public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentHistorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistorialBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, so root is the inflated layout itself,
        // which bind needs; with attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_historial, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentHistorialBinding bind(@NonNull View v) {
        // Every view is required. The first missing one throws, naming its id, and no binding is
        // created.
        int id = R.id.botonCerrarTurno;
        // The cast assumes the view with this id is a MaterialButton; any other type throws
        // ClassCastException before the null check runs.
        MaterialButton botonCerrarTurno = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonCerrarTurno == null) throw missing(v, id);

        id = R.id.recyclerHistorial;
        RecyclerView recyclerHistorial = (RecyclerView) ViewLookup.findChildViewById(v, id);
        if (recyclerHistorial == null) throw missing(v, id);

        return new FragmentHistorialBinding(
                (LinearLayout) v,
                botonCerrarTurno,
                recyclerHistorial);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View v, int id) {
        // The message uses the id's resource name, such as package:id/recyclerHistorial, rather
        // than the raw integer.
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }
}
