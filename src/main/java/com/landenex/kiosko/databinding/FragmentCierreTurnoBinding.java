/*
 * Binds the fragment_cierre_turno layout, whose ScrollView root contains the close-shift button,
 * the final-cash input, a ProgressBar and a shift info text. Both inflate overloads pass the
 * inflated tree to bind. bind finds the four views, throws on the first one that is absent, and
 * otherwise builds an instance whose fields are all non-null.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landenex.kiosko.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.ViewLookup;

/**
 * Binding de fragment_cierre_turno.xml.
 * Ingresar efectivo final y cerrar turno.
 */
public final class FragmentCierreTurnoBinding {

    /**
     * bind casts the view it receives to ScrollView, so the layout's root element must be a
     * ScrollView.
     */
    @NonNull private final ScrollView rootView;

    public final MaterialButton    botonCerrarTurno;
    public final TextInputEditText campoEfectivoFinal;
    public final ProgressBar       progresoCierre;
    public final TextView          textoInfoTurno;

    /**
     * Private, so instances come only from bind after all four lookups have passed.
     */
    private FragmentCierreTurnoBinding(
            @NonNull ScrollView rootView,
            @NonNull MaterialButton botonCerrarTurno,
            @NonNull TextInputEditText campoEfectivoFinal,
            @NonNull ProgressBar progresoCierre,
            @NonNull TextView textoInfoTurno) {
        this.rootView          = rootView;
        this.botonCerrarTurno  = botonCerrarTurno;
        this.campoEfectivoFinal = campoEfectivoFinal;
        this.progresoCierre    = progresoCierre;
        this.textoInfoTurno    = textoInfoTurno;
    }

    @NonNull public ScrollView getRoot() { return rootView; }

    @NonNull
    public static FragmentCierreTurnoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent reaches the inflater with attach false, so it only provides layout params. Attaching
     * is done afterwards with addView, which requires a non-null parent when attachToParent is
     * true.
     */
    @NonNull
    public static FragmentCierreTurnoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cierre_turno, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Checks botonCerrarTurno, campoEfectivoFinal, progresoCierre and textoInfoTurno in that
     * order. The first one not found throws the exception from missing with its ID, and the
     * lookups after it do not run.
     */
    @NonNull
    public static FragmentCierreTurnoBinding bind(@NonNull View rootView) {
        int id = R.id.botonCerrarTurno;
        MaterialButton botonCerrarTurno = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
        if (botonCerrarTurno == null) throw missing(rootView, id);

        id = R.id.campoEfectivoFinal;
        TextInputEditText campoEfectivoFinal = (TextInputEditText) ViewLookup.findChildViewById(rootView, id);
        if (campoEfectivoFinal == null) throw missing(rootView, id);

        id = R.id.progresoCierre;
        ProgressBar progresoCierre = (ProgressBar) ViewLookup.findChildViewById(rootView, id);
        if (progresoCierre == null) throw missing(rootView, id);

        id = R.id.textoInfoTurno;
        TextView textoInfoTurno = (TextView) ViewLookup.findChildViewById(rootView, id);
        if (textoInfoTurno == null) throw missing(rootView, id);

        return new FragmentCierreTurnoBinding(
                (ScrollView) rootView,
                botonCerrarTurno,
                campoEfectivoFinal,
                progresoCierre,
                textoInfoTurno);
    }

    /**
     * Turns id into its full resource name for the message. It throws Resources.NotFoundException
     * if the ID is not a known resource.
     */
    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
