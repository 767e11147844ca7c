package com.landenex.kiosko

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.landenex.kiosko.ui.terminos.TerminosActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import unnamed.Checks
import unnamed.DialogActionListener
import unnamed.BaseActivity
import unnamed.NavDestinationListener
import unnamed.NavDestinationTracker
import unnamed.NavItemSelectedListener
import unnamed.RestartClickListener
import unnamed.observeShiftState
import unnamed.readAppSignature
import unnamed.startupTask

class MainActivity : BaseActivity() {

    /**
     * Null means the shift state is not yet known. enforceTurnoOpening redirects only on false.
     */
    var turnoOpened: Boolean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ── Check de términos ──────────────────────────────────────────────────
        val prefs = getSharedPreferences("terminos_prefs", MODE_PRIVATE)
        val aceptada = prefs.getInt("version_terminos_aceptada", 0)
        // Any stored version below 1, including the default 0 when nothing was saved, opens the
        // terms screen. Finishing and returning skips setContentView and every later step.
        if (aceptada < 1) {
            startActivity(Intent(this, TerminosActivity::class.java))
            finish()
            return
        }

        setContentView(R.layout.activity_main)

        // ── Detección de crash anterior ────────────────────────────────────────
        val crashDir = File(filesDir, "crash_logs")
        // listFiles() returns null when the directory is missing or unreadable. That case becomes
        // an empty list, so no dialog appears. Only .txt files count.
        val crashLogs = crashDir.listFiles()
            ?.filter { it.extension == "txt" }
            ?: emptyList()

        if (crashLogs.isNotEmpty()) {
            MaterialAlertDialogBuilder(this)
                .setTitle("Se detectó un cierre inesperado")
                .setMessage("¿Quieres enviarnos el reporte para ayudarnos a solucionarlo?")
                .setCancelable(false)
                .setPositiveButton("Enviar", DialogActionListener(this, 2, crashLogs))
                .setNegativeButton("Descartar", RestartClickListener(1, crashLogs))
                .show()
        }

        // ── Integridad de la APK ───────────────────────────────────────────────
        val appSignature = try {
            readAppSignature(this)
        } catch (e: Exception) {
            null
        }
        // readAppSignature failures become null, and equals on a null String? returns false, so an
        // unreadable signature counts as a mismatch. Hex case is ignored.
        val validSignature = appSignature.equals(
            "9ca58895840328480296fa9774a7c6054b8a0ae3c2a19c09221080b3b9a03ac1",
            ignoreCase = true
        )
        // The flag is only ever set here, never cleared.
        if (!validSignature) {
            Checks.tampered = true
        }

        // Background startup task.
        lifecycleScope.launch(Dispatchers.IO) { startupTask(this@MainActivity) }

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController: NavController = navHostFragment.navController

        val bottomNavigation =
            findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // With saving disabled, the bar does not restore its own selected item after recreation.
        // Selection is left to the destination listeners.
        bottomNavigation.isSaveEnabled = false
        bottomNavigation.setOnItemSelectedListener(NavItemSelectedListener(3, navController))

        val bottomNavRef = WeakReference(bottomNavigation)

        // WeakRef evita leak si Activity se destruye con listener aún activo
        navController.addOnDestinationChangedListener(
            NavDestinationListener(bottomNavRef, navController)
        )

        val repository =(this.application as InventarioApp).repository

        lifecycleScope.launch { observeShiftState(repository, navController, this@MainActivity, bottomNavigation) }
        navController.addOnDestinationChangedListener(
            NavDestinationTracker(this, bottomNavigation, navController)
        )
    }

    // ── Bloqueo de navegación hasta abrir turno ──────────────────────────────────

    /**
     * Ensure that the shift is opened before navigating to other sections.
     * If the shift was not opened, this method intercepts the navigation and redirects to [AperturaTurnoFragment].
     */
    fun enforceTurnoOpening(navController: NavController, destinationId: Int?) {
        // Read once so both checks below see the same value.
        val opened = turnoOpened // null = unknown, true = open, false = closed

        // If destinationId is null, we cannot determine the target, so we proceed.
        if (destinationId == null) return

        // Do nothing if the shift's state is unknown or if it's already open.
        if (opened != false) return

        // List of allowed destinations when the shift is closed.
        val allowedWhileClosed = setOf(
            R.id.aperturaTurnoFragment,
            R.id.cierreTurnoFragment,
            R.id.configuracionFragment
        )

        // Popping up to the graph inclusively clears the back stack, so Back cannot return to a
        // blocked screen. Navigation exceptions are swallowed so a call before the graph is ready
        // does not crash.
        if (destinationId !in allowedWhileClosed) {
            try {
                navController.navigate(
                    R.id.aperturaTurnoFragment,
                    null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.nav_graph, true)
                        .build()
                )
            } catch (e: IllegalArgumentException) {
                // Destination ID not found in the current nav graph; ignored
            } catch (e: IllegalStateException) {
                // NavController not attached to graph; ignored
            }
        }
    }
}
