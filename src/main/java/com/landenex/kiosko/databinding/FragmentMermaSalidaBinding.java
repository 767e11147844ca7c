/*
 * Gives typed access to six child views of the fragment_merma_salida layout, whose root is a
 * ScrollView. Both inflate overloads end in bind, which finds each child by id and throws at the
 * first one absent. The binding is built only when all six are present, and the root is cast last.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ViewLookup;

/**
 * Binding de fragment_merma_salida.xml.
 * Tipo de movimiento, producto, cantidad, observación y registro.
 */
public final class FragmentMermaSalidaBinding {

    /**
     * Root must be a ScrollView in fragment_merma_salida, since bind casts the given view to it.
     */
    @NonNull private final ScrollView rootView;

    public final MaterialButton               botonRegistrarMovimiento;
    public final TextInputEditText            campoCantidad;
    public final TextInputEditText            campoObservacion;
    /**
     * campoProducto and campoTipo are typed MaterialAutoCompleteTextView, so bind's cast fails
     * with a ClassCastException if the layout uses a plain AutoCompleteTextView for either id.
     */
    public final MaterialAutoCompleteTextView campoProducto;
    public final MaterialAutoCompleteTextView campoTipo;
    /**
     * The TextInputLayout is looked up by its own id; bind does not check that it contains
     * campoProducto.
     */
    public final TextInputLayout              layoutProducto;

    private FragmentMermaSalidaBinding(
            @NonNull ScrollView rootView,
            @NonNull MaterialButton botonRegistrarMovimiento,
            @NonNull TextInputEditText campoCantidad,
            @NonNull TextInputEditText campoObservacion,
            @NonNull MaterialAutoCompleteTextView campoProducto,
            @NonNull MaterialAutoCompleteTextView campoTipo,
            @NonNull TextInputLayout layoutProducto) {
        this.rootView = rootView;
        this.botonRegistrarMovimiento = botonRegistrarMovimiento;
        this.campoCantidad = campoCantidad;
        this.campoObservacion = campoObservacion;
        this.campoProducto = campoProducto;
        this.campoTipo = campoTipo;
        this.layoutProducto = layoutProducto;
    }

    /**
     * Returns the view bind was given, typed as ScrollView.
     */
    @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull
    public static FragmentMermaSalidaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMermaSalidaBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.fragment_merma_salida, parent, false);
        // Attaching precedes bind, so a bind failure leaves the root already added to parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of id name. For example, with campoObservacion and
     * layoutProducto both absent, the message names campoObservacion, because its check comes
     * first and ends the method.
     */
    @NonNull
    public static FragmentMermaSalidaBinding bind(@NonNull View v) {
        // Every view is required. The first missing one throws, naming its id, and no binding is
        // created.
        int id = R.id.botonRegistrarMovimiento;
        MaterialButton botonRegistrarMovimiento = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonRegistrarMovimiento == null) throw missing(v, id);

        id = R.id.campoCantidad;
        TextInputEditText campoCantidad = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoCantidad == null) throw missing(v, id);

        id = R.id.campoObservacion;
        TextInputEditText campoObservacion = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoObservacion == null) throw missing(v, id);

        id = R.id.campoProducto;
        // As with every lookup, a found view of the wrong class throws a ClassCastException from
        // the cast rather than the missing-view exception.
        MaterialAutoCompleteTextView campoProducto = (MaterialAutoCompleteTextView) ViewLookup.findChildViewById(v, id);
        if (campoProducto == null) throw missing(v, id);

        id = R.id.campoTipo;
        MaterialAutoCompleteTextView campoTipo = (MaterialAutoCompleteTextView) ViewLookup.findChildViewById(v, id);
        if (campoTipo == null) throw missing(v, id);

        id = R.id.layoutProducto;
        TextInputLayout layoutProducto = (TextInputLayout) ViewLookup.findChildViewById(v, id);
        if (layoutProducto == null) throw missing(v, id);

        // A root that is not a ScrollView fails here, after all six children were found.
        return new FragmentMermaSalidaBinding(
                (ScrollView) v,
                botonRegistrarMovimiento,
                campoCantidad,
                campoObservacion,
                campoProducto,
                campoTipo,
                layoutProducto);
    }

    /**
     * getResourceName gives the id in package:type/entry form, so the message carries the XML id
     * name.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View v, int id) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }
}
