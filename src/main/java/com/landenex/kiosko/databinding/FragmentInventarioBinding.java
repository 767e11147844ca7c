/*
 * Gives typed access to six child views of the fragment_inventario layout, whose root is a
 * CoordinatorLayout. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds each child by id in alphabetical order of id name and throws at the
 * first one absent. It casts the root last, just before building the binding.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

/**
 * Binding de fragment_inventario.xml.
 * Búsqueda, aviso de stock bajo, categorías, listado y alta de productos.
 */
public final class FragmentInventarioBinding {

    /**
     * Root must be a CoordinatorLayout in fragment_inventario, since bind casts the given view to it.
     */
    @NonNull private final CoordinatorLayout rootView;

    /**
     * Six references into the inflated tree, each non-null once the private constructor has run,
     * because bind checks every one first.
     */
    public final TextView             bannerStockBajo;
    public final MaterialButton       botonGestionarCategoriasMain;
    public final MaterialButton       botonNuevaCategoriaMain;
    public final TextInputEditText    campoBusqueda;
    /**
     * Typed FloatingActionButton, so an id fabAgregarProducto on any other view class makes bind
     * fail with a ClassCastException.
     */
    public final FloatingActionButton fabAgregarProducto;
    public final RecyclerView         recyclerInventario;

    private FragmentInventarioBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView bannerStockBajo,
            @NonNull MaterialButton botonGestionarCategoriasMain,
            @NonNull MaterialButton botonNuevaCategoriaMain,
            @NonNull TextInputEditText campoBusqueda,
            @NonNull FloatingActionButton fabAgregarProducto,
            @NonNull RecyclerView recyclerInventario) {
        this.rootView = rootView;
        this.bannerStockBajo = bannerStockBajo;
        this.botonGestionarCategoriasMain = botonGestionarCategoriasMain;
        this.botonNuevaCategoriaMain = botonNuevaCategoriaMain;
        this.campoBusqueda = campoBusqueda;
        this.fabAgregarProducto = fabAgregarProducto;
        this.recyclerInventario = recyclerInventario;
    }

    /**
     * Returns the view bind was given, typed as CoordinatorLayout.
     */
    @NonNull public CoordinatorLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentInventarioBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not turned into layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInventarioBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.fragment_inventario, parent, false);
        // Adding happens before bind; if bind then throws, the root remains in parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * For example, a layout lacking campoBusqueda passes the first three lookups and throws with
     * campoBusqueda's resource name. fabAgregarProducto and recyclerInventario are then never
     * looked up.
     */
    @NonNull
    public static FragmentInventarioBinding bind(@NonNull View v) {
        // Every view is required. The first missing one throws, naming its id, and no binding is
        // created.
        int id = R.id.bannerStockBajo;
        TextView bannerStockBajo = (TextView) ViewLookup.findChildViewById(v, id);
        if (bannerStockBajo == null) throw missing(v, id);

        id = R.id.botonGestionarCategoriasMain;
        MaterialButton botonGestionarCategoriasMain = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonGestionarCategoriasMain == null) throw missing(v, id);

        id = R.id.botonNuevaCategoriaMain;
        MaterialButton botonNuevaCategoriaMain = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonNuevaCategoriaMain == null) throw missing(v, id);

        id = R.id.campoBusqueda;
        TextInputEditText campoBusqueda = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoBusqueda == null) throw missing(v, id);

        id = R.id.fabAgregarProducto;
        FloatingActionButton fabAgregarProducto = (FloatingActionButton) ViewLookup.findChildViewById(v, id);
        if (fabAgregarProducto == null) throw missing(v, id);

        id = R.id.recyclerInventario;
        RecyclerView recyclerInventario = (RecyclerView) ViewLookup.findChildViewById(v, id);
        if (recyclerInventario == null) throw missing(v, id);

        // A root that is not a CoordinatorLayout fails this cast only after all six children have
        // been found.
        return new FragmentInventarioBinding(
                (CoordinatorLayout) v,
                bannerStockBajo,
                botonGestionarCategoriasMain,
                botonNuevaCategoriaMain,
                campoBusqueda,
                fabAgregarProducto,
                recyclerInventario);
    }

    /**
     * Returns the exception for the caller to throw, naming the view by its resource name instead
     * of its numeric id.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View v, int id) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }
}
