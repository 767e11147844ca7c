package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.landenex.kiosko.InventarioApp
import com.landenex.kiosko.MainActivity
import com.landenex.kiosko.R
import java.io.File
import java.lang.ref.WeakReference
import java.security.MessageDigest

fun NavController.currentDestination(): NavDestination? = currentDestination

/** Destinations where the bottom bar never shows. */
object BottomNavConfig {
    val hiddenDestinations = setOf(R.id.aperturaTurnoFragment, R.id.cierreTurnoFragment)
}

/** Last value a distinct-until-changed collector passed on. */
class DistinctHolder(@JvmField var value: Any?)

/** Bottom bar item → its destination, single top, keeping each tab's state. */
class NavItemSelectedListener(private val kind: Int, private val navController: NavController) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, false, true)
            .build()
        return try {
            navController.navigate(item.itemId, null, options)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}

/** Checks the bar item of the current destination; drops itself once the bar is gone. */
class NavDestinationListener(
    private val bottomNavRef: WeakReference<BottomNavigationView>,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        val bar = bottomNavRef.get()
        if (bar == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val item = bar.menu.findItem(destination.id) ?: return
        item.isChecked = true
    }
}

/** On each destination: the bar's visibility and the shift gate. */
class NavDestinationTracker(
    private val activity: MainActivity,
    private val bottomNav: BottomNavigationView,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        bottomNav.visibility = if (destination.id !in BottomNavConfig.hiddenDestinations && activity.turnoOpened == true) View.VISIBLE else View.GONE
        activity.enforceTurnoOpening(navController, destination.id)
    }
}

/** SHA-256 of the app's first signing certificate, in hex. */
@Suppress("DEPRECATION")
fun readAppSignature(context: Context): String {
    val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
    val digest = MessageDigest.getInstance("SHA-256").digest(info.signatures!![0].toByteArray())
    return digest.joinToString("") { "%02x".format(it) }
}

/** Background work at start: removes product images that no product uses any more. */
suspend fun startupTask(activity: MainActivity) {
    val repository = (activity.application as InventarioApp).repository
    OrphanImageCleaner(File(activity.filesDir, "product_images"), repository).cleanup()
}

/** Follows the open shift: the bottom bar and the shift gate of the main window. */
suspend fun observeShiftState(
    repository: ShiftRepository,
    navController: NavController,
    activity: MainActivity,
    bottomNav: BottomNavigationView,
) {
    repository.observeOpenShift().collect(
        TurnoNavCollector<com.landenex.kiosko.data.model.Turno?>(
            TurnoNavCollector.KIND_TURNO_NAV, activity = activity, bottomNav = bottomNav, navController = navController,
        ),
    )
}
