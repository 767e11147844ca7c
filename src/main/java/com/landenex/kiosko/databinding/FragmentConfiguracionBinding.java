/*
 * Gives typed access to twenty-one child views of the fragment_configuracion layout. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up each child by id
 * and throws at the first one absent. Only when all are found does it cast the root and build the
 * binding through the private constructor, whose public final fields the caller then reads.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

/**
 * Binding de fragment_configuracion.xml.
 * Tema, dependiente, respaldo, licencia, ayuda y versión.
 */
public final class FragmentConfiguracionBinding {

    /**
     * Root must be a ScrollView in fragment_configuracion, since bind casts the given view to it.
     */
    @NonNull private final ScrollView rootView;

    /**
     * Each of these twenty-one fields is set once in the constructor from a view bind has already
     * checked, so none is null on a built binding. All of them point into the hierarchy under the
     * root that was bound.
     */
    public final MaterialButton            botonComprarLicencia;
    public final MaterialButton            botonContactarDesarrollador;
    public final MaterialButton            botonCopiarIdDispositivo;
    public final MaterialButton            botonExportarDatos;
    public final MaterialButton            botonGuardarConfiguracion;
    public final MaterialButton            botonImportarDatos;
    public final MaterialButton            botonTelegram;
    public final MaterialButton            botonTemaClaro;
    public final MaterialButton            botonTemaOscuro;
    public final MaterialButton            botonTemaSistema;
    public final MaterialButton            botonValidarLicencia;
    public final MaterialButton            botonVerGuiaAyuda;
    public final MaterialButton            botonVerTerminos;
    /**
     * Both text inputs are typed TextInputEditText, so bind's cast fails with a ClassCastException
     * if the layout puts either id on a plain EditText.
     */
    public final TextInputEditText         campoCodigoLicencia;
    public final TextInputEditText         campoNombreDependiente;
    public final LinearLayout              layoutSeccionRespaldo;
    public final TextView                  textoEstadoLicencia;
    public final TextView                  textoExplicacionLicencia;
    public final TextView                  textoIdDispositivo;
    public final TextView                  textoVersionApp;
    /**
     * Held as a view of its own, apart from the three theme buttons; bind looks it up by id like
     * the rest and does not check which buttons sit inside it.
     */
    public final MaterialButtonToggleGroup toggleGrupoTema;

    /**
     * Private, so bind is the only way to get an instance, and every argument has already passed a
     * null check there.
     */
    private FragmentConfiguracionBinding(
            @NonNull ScrollView rootView,
            @NonNull MaterialButton botonComprarLicencia,
            @NonNull MaterialButton botonContactarDesarrollador,
            @NonNull MaterialButton botonCopiarIdDispositivo,
            @NonNull MaterialButton botonExportarDatos,
            @NonNull MaterialButton botonGuardarConfiguracion,
            @NonNull MaterialButton botonImportarDatos,
            @NonNull MaterialButton botonTelegram,
            @NonNull MaterialButton botonTemaClaro,
            @NonNull MaterialButton botonTemaOscuro,
            @NonNull MaterialButton botonTemaSistema,
            @NonNull MaterialButton botonValidarLicencia,
            @NonNull MaterialButton botonVerGuiaAyuda,
            @NonNull MaterialButton botonVerTerminos,
            @NonNull TextInputEditText campoCodigoLicencia,
            @NonNull TextInputEditText campoNombreDependiente,
            @NonNull LinearLayout layoutSeccionRespaldo,
            @NonNull TextView textoEstadoLicencia,
            @NonNull TextView textoExplicacionLicencia,
            @NonNull TextView textoIdDispositivo,
            @NonNull TextView textoVersionApp,
            @NonNull MaterialButtonToggleGroup toggleGrupoTema) {
        this.rootView = rootView;
        this.botonComprarLicencia = botonComprarLicencia;
        this.botonContactarDesarrollador = botonContactarDesarrollador;
        this.botonCopiarIdDispositivo = botonCopiarIdDispositivo;
        this.botonExportarDatos = botonExportarDatos;
        this.botonGuardarConfiguracion = botonGuardarConfiguracion;
        this.botonImportarDatos = botonImportarDatos;
        this.botonTelegram = botonTelegram;
        this.botonTemaClaro = botonTemaClaro;
        this.botonTemaOscuro = botonTemaOscuro;
        this.botonTemaSistema = botonTemaSistema;
        this.botonValidarLicencia = botonValidarLicencia;
        this.botonVerGuiaAyuda = botonVerGuiaAyuda;
        this.botonVerTerminos = botonVerTerminos;
        this.campoCodigoLicencia = campoCodigoLicencia;
        this.campoNombreDependiente = campoNombreDependiente;
        this.layoutSeccionRespaldo = layoutSeccionRespaldo;
        this.textoEstadoLicencia = textoEstadoLicencia;
        this.textoExplicacionLicencia = textoExplicacionLicencia;
        this.textoIdDispositivo = textoIdDispositivo;
        this.textoVersionApp = textoVersionApp;
        this.toggleGrupoTema = toggleGrupoTema;
    }

    /**
     * Returns the very view that was passed to bind, already typed as ScrollView, so callers need
     * no cast.
     */
    @NonNull public ScrollView getRoot() { return rootView; }

    /**
     * Same as the three-argument overload with no parent and no attaching; with no parent the
     * inflater cannot turn the root element's layout_ attributes into layout parameters, so they
     * are not applied.
     */
    @NonNull
    public static FragmentConfiguracionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent is passed to the inflater only so the root's layout_ attributes become layout
     * parameters for that parent's type; the actual attaching is the explicit addView below.
     */
    @NonNull
    public static FragmentConfiguracionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.fragment_configuracion, parent, false);
        // Attaching happens before bind, so if bind then throws, the root stays added to parent
        // and no binding is returned.
        if (attachToParent) parent.addView(root);
        // The same root is bound either way, so getRoot on the result returns the view now inside
        // parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of id name, so that order decides which absence is
     * reported. For example, with botonTelegram and textoVersionApp both absent, the six lookups
     * before botonTelegram succeed. The check on botonTelegram then throws with its resource name,
     * and textoVersionApp is never looked up.
     */
    @NonNull
    public static FragmentConfiguracionBinding bind(@NonNull View v) {
        // Every view is required. The first missing one throws, naming its id, and no binding is
        // created.
        int id = R.id.botonComprarLicencia;
        // A view found under this id but of another class fails the cast with a ClassCastException
        // rather than the missing-view exception; only a null result reaches the check below.
        MaterialButton botonComprarLicencia = (MaterialButton) ViewLookup.findChildViewById(v, id);
        // missing only builds the exception; this throw ends bind at once, so no later lookup runs
        // and no binding object exists.
        if (botonComprarLicencia == null) throw missing(v, id);

        // One id variable is reused for every lookup, so the value handed to missing is always the
        // id just searched for.
        id = R.id.botonContactarDesarrollador;
        MaterialButton botonContactarDesarrollador = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonContactarDesarrollador == null) throw missing(v, id);

        id = R.id.botonCopiarIdDispositivo;
        MaterialButton botonCopiarIdDispositivo = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonCopiarIdDispositivo == null) throw missing(v, id);

        id = R.id.botonExportarDatos;
        MaterialButton botonExportarDatos = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonExportarDatos == null) throw missing(v, id);

        id = R.id.botonGuardarConfiguracion;
        MaterialButton botonGuardarConfiguracion = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonGuardarConfiguracion == null) throw missing(v, id);

        id = R.id.botonImportarDatos;
        MaterialButton botonImportarDatos = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonImportarDatos == null) throw missing(v, id);

        id = R.id.botonTelegram;
        MaterialButton botonTelegram = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonTelegram == null) throw missing(v, id);

        id = R.id.botonTemaClaro;
        MaterialButton botonTemaClaro = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonTemaClaro == null) throw missing(v, id);

        id = R.id.botonTemaOscuro;
        MaterialButton botonTemaOscuro = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonTemaOscuro == null) throw missing(v, id);

        id = R.id.botonTemaSistema;
        MaterialButton botonTemaSistema = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonTemaSistema == null) throw missing(v, id);

        id = R.id.botonValidarLicencia;
        MaterialButton botonValidarLicencia = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonValidarLicencia == null) throw missing(v, id);

        id = R.id.botonVerGuiaAyuda;
        MaterialButton botonVerGuiaAyuda = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonVerGuiaAyuda == null) throw missing(v, id);

        id = R.id.botonVerTerminos;
        MaterialButton botonVerTerminos = (MaterialButton) ViewLookup.findChildViewById(v, id);
        if (botonVerTerminos == null) throw missing(v, id);

        id = R.id.campoCodigoLicencia;
        TextInputEditText campoCodigoLicencia = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoCodigoLicencia == null) throw missing(v, id);

        id = R.id.campoNombreDependiente;
        TextInputEditText campoNombreDependiente = (TextInputEditText) ViewLookup.findChildViewById(v, id);
        if (campoNombreDependiente == null) throw missing(v, id);

        id = R.id.layoutSeccionRespaldo;
        LinearLayout layoutSeccionRespaldo = (LinearLayout) ViewLookup.findChildViewById(v, id);
        if (layoutSeccionRespaldo == null) throw missing(v, id);

        id = R.id.textoEstadoLicencia;
        TextView textoEstadoLicencia = (TextView) ViewLookup.findChildViewById(v, id);
        if (textoEstadoLicencia == null) throw missing(v, id);

        id = R.id.textoExplicacionLicencia;
        TextView textoExplicacionLicencia = (TextView) ViewLookup.findChildViewById(v, id);
        if (textoExplicacionLicencia == null) throw missing(v, id);

        id = R.id.textoIdDispositivo;
        TextView textoIdDispositivo = (TextView) ViewLookup.findChildViewById(v, id);
        if (textoIdDispositivo == null) throw missing(v, id);

        id = R.id.textoVersionApp;
        TextView textoVersionApp = (TextView) ViewLookup.findChildViewById(v, id);
        if (textoVersionApp == null) throw missing(v, id);

        id = R.id.toggleGrupoTema;
        // Last lookup; reaching the constructor call means all twenty-one ids were found with the
        // expected types.
        MaterialButtonToggleGroup toggleGrupoTema = (MaterialButtonToggleGroup) ViewLookup.findChildViewById(v, id);
        if (toggleGrupoTema == null) throw missing(v, id);

        // The root is cast only after every child lookup. A root that is not a ScrollView
        // therefore fails here with a ClassCastException even when all children exist. When a
        // child is also missing, that absence is reported first.
        return new FragmentConfiguracionBinding(
                (ScrollView) v,
                botonComprarLicencia,
                botonContactarDesarrollador,
                botonCopiarIdDispositivo,
                botonExportarDatos,
                botonGuardarConfiguracion,
                botonImportarDatos,
                botonTelegram,
                botonTemaClaro,
                botonTemaOscuro,
                botonTemaSistema,
                botonValidarLicencia,
                botonVerGuiaAyuda,
                botonVerTerminos,
                campoCodigoLicencia,
                campoNombreDependiente,
                layoutSeccionRespaldo,
                textoEstadoLicencia,
                textoExplicacionLicencia,
                textoIdDispositivo,
                textoVersionApp,
                toggleGrupoTema);
    }

    /**
     * Returns rather than throws, leaving the throw to the caller. getResourceName turns the
     * numeric id into its package:type/entry name, so the message shows the XML id instead of an
     * integer.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View v, int id) {
        return new NullPointerException("Missing required view with ID: " + v.getResources().getResourceName(id));
    }
}
