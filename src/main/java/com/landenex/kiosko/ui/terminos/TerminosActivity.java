package com.landenex.kiosko.ui.terminos;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.landenex.kiosko.databinding.ActivityTerminosBinding;

import unnamed.BackPressCallback;
import unnamed.CommonUtils;
import unnamed.BaseActivity;
import unnamed.TerminosClickListener;

/**
 * Actividad para mostrar y gestionar la aceptación de los Términos y Condiciones.
 */
public final class TerminosActivity extends BaseActivity {

    /**
     * Assigned in onCreate; null before that.
     */
    public ActivityTerminosBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTerminosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Obtenemos el modo desde el Intent
        boolean yaAceptados = getIntent().getBooleanExtra("modo_lectura", false);

        WebView webView = binding.webViewTerminos;
        // Pinch zoom is enabled, but the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The terms page loads from the app's bundled assets, so showing it needs no network.
        binding.webViewTerminos.loadUrl("file:///android_asset/terminos_uso.html");

        // "modo_lectura" defaults to false, so a missing extra shows the accept and reject
        // buttons. In read mode only a Close button is shown, and the back-press callback uses
        // mode 1 in place of 0.
        if (yaAceptados) {
            // En modo lectura, ocultamos botones de decisión y mostramos botón "Cerrar"
            binding.layoutBotonesDecision.setVisibility(View.GONE);
            binding.botonCerrar.setVisibility(View.VISIBLE);

            binding.botonCerrar.setOnClickListener(new TerminosClickListener(this, 2));

            // Manejo del botón "Atrás" para modo lectura
            CommonUtils.addBackCallback(getOnBackPressedDispatcher(), this, new BackPressCallback(this, 1));

        } else {
            // Configuramos los botones de decisión
            binding.botonAcepto.setOnClickListener(new TerminosClickListener(this, 0));
            binding.botonNoAcepto.setOnClickListener(new TerminosClickListener(this, 1));

            // Manejo del botón "Atrás"
            CommonUtils.addBackCallback(getOnBackPressedDispatcher(), this, new BackPressCallback(this, 0));
        }
    }
}
