/*
 * Connects the fragment_apertura_turno layout to code by finding its four buttons, the search and
 * initial-cash text fields, a ProgressBar and the RecyclerView of product counts. A caller
 * inflates through one of the inflate overloads, or passes an existing root to bind, and gets back
 * an object whose public final fields point to those views. bind checks each ID in turn, so a
 * layout missing any of the eight views yields a NullPointerException naming that ID instead of an
 * object with null fields. getRoot returns the LinearLayout root that holds them all.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

/**
 * Binding de fragment_apertura_turno.xml.
 * Contiene el conteo de productos, buscador, campo de efectivo inicial
 * y botón de iniciar turno.
 */
public final class FragmentAperturaTurnoBinding {

    /**
     * bind casts the view it receives to LinearLayout, so any other root type fails with
     * ClassCastException.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Set only in the constructor from views that bind has already confirmed exist, so these
     * fields are never null for a built instance.
     */
    public final MaterialButton    botonConfiguracionApertura;
    public final MaterialButton    botonCrearProductoApertura;
    public final MaterialButton    botonImportarPlantilla;
    public final MaterialButton    botonIniciarTurno;
    public final TextInputEditText campoBusquedaApertura;
    public final TextInputEditText campoEfectivoInicial;
    public final ProgressBar       progresoApertura;
    public final RecyclerView      recyclerConteoProductos;

    /**
     * Private, so building an instance goes only through bind, which has already checked every
     * argument.
     */
    private FragmentAperturaTurnoBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton botonConfiguracionApertura,
            @NonNull MaterialButton botonCrearProductoApertura,
            @NonNull MaterialButton botonImportarPlantilla,
            @NonNull MaterialButton botonIniciarTurno,
            @NonNull TextInputEditText campoBusquedaApertura,
            @NonNull TextInputEditText campoEfectivoInicial,
            @NonNull ProgressBar progresoApertura,
            @NonNull RecyclerView recyclerConteoProductos) {
        this.rootView                  = rootView;
        this.botonConfiguracionApertura = botonConfiguracionApertura;
        this.botonCrearProductoApertura = botonCrearProductoApertura;
        this.botonImportarPlantilla    = botonImportarPlantilla;
        this.botonIniciarTurno         = botonIniciarTurno;
        this.campoBusquedaApertura     = campoBusquedaApertura;
        this.campoEfectivoInicial      = campoEfectivoInicial;
        this.progresoApertura          = progresoApertura;
        this.recyclerConteoProductos   = recyclerConteoProductos;
    }

    @NonNull public LinearLayout getRoot() { return rootView; }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentAperturaTurnoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater so parent only supplies layout params, then adds the
     * root with addView when asked. attachToParent true with a null parent is therefore not
     * allowed.
     */
    @NonNull
    public static FragmentAperturaTurnoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_apertura_turno, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Runs eight lookups in a fixed order: the four buttons, the search field, the cash field, the
     * ProgressBar, then the RecyclerView. id is reassigned before each lookup so the exception
     * names the current view. Example: if progresoApertura is missing, the six views before it are
     * found, the method throws, and the RecyclerView is never looked up. A view of the wrong class
     * fails its cast with ClassCastException.
     */
    @NonNull
    public static FragmentAperturaTurnoBinding bind(@NonNull View v) {
        int id = R.id.botonConfiguracionApertura;
        MaterialButton botonConfiguracionApertura = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonConfiguracionApertura == null) throw missing(v, id);

        id = R.id.botonCrearProductoApertura;
        MaterialButton botonCrearProductoApertura = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonCrearProductoApertura == null) throw missing(v, id);

        id = R.id.botonImportarPlantilla;
        MaterialButton botonImportarPlantilla = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonImportarPlantilla == null) throw missing(v, id);

        id = R.id.botonIniciarTurno;
        MaterialButton botonIniciarTurno = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonIniciarTurno == null) throw missing(v, id);

        id = R.id.campoBusquedaApertura;
        TextInputEditText campoBusquedaApertura = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoBusquedaApertura == null) throw missing(v, id);

        id = R.id.campoEfectivoInicial;
        TextInputEditText campoEfectivoInicial = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoEfectivoInicial == null) throw missing(v, id);

        id = R.id.progresoApertura;
        ProgressBar progresoApertura = (ProgressBar) ViewLookup.findChildViewById(v, id);
        if (progresoApertura == null) throw missing(v, id);

        id = R.id.recyclerConteoProductos;
        RecyclerView recyclerConteoProductos = (RecyclerView) ViewLookup.findChildViewById(v, id);
        if (recyclerConteoProductos == null) throw missing(v, id);

        return new FragmentAperturaTurnoBinding(
                (LinearLayout) v,
                botonConfiguracionApertura,
                botonCrearProductoApertura,
                botonImportarPlantilla,
                botonIniciarTurno,
                campoBusquedaApertura,
                campoEfectivoInicial,
                progresoApertura,
                recyclerConteoProductos);
    }

    /**
     * Returns the exception instead of throwing it, so the caller throws it. getResourceName gives
     * the full resource name for the message, or throws Resources.NotFoundException if id is
     * unknown.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View v, int id) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }
}
