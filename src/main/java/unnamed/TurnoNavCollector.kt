/*
 * A single FlowCollector whose kind selects its behavior: pass only distinct values, drop a
 * leading run, show the bottom navigation by shift state, or re-emit into another context. Only
 * the constructor arguments that the chosen kind reads need to be set. A missing one throws a
 * NullPointerException on the first emit. The distinct and drop-while state lives in the holders
 * passed in, so it persists across emissions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.navigation.NavController
import com.landenex.kiosko.MainActivity
import com.landenex.kiosko.data.model.Turno
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

class TurnoNavCollector<T>(
    private val kind: Int,
    private val holder: BooleanHolder? = null,
    private val collector: FlowCollector<T>? = null,
    private val context: CoroutineContext? = null,
    private val activity: MainActivity? = null,
    private val bottomNav: BottomNavigationView? = null,
    private val navController: NavController? = null,
    private val predicate: (suspend (T) -> Boolean)? = null,
    private val lastValue: DistinctHolder? = null,
) : FlowCollector<T> {
    // Thread context elements of the target context, captured once for undispatched emission
    private val countOrElement: Any? = context?.let { threadContextElements(it) }

    companion object {
        // Passes a value only when it differs from the previous one
        const val KIND_DISTINCT = 0
        // Drops values while the predicate holds, then passes everything
        const val KIND_DROP_WHILE = 1
        // Shows the bottom navigation only while a shift is open
        const val KIND_TURNO_NAV = 2
    }

    override suspend fun emit(value: T) {
        when (kind) {
            KIND_DISTINCT -> {
                val lastValue = lastValue!!
                // While the holder still holds NULL, the value passes. After that, equality is
                // checked with equals, e.g. 3, 3, 4 emits 3 and then 4.
                if (lastValue.value === NULL || lastValue.value != value) {
                    lastValue.value = value
                    collector!!.emit(value)
                }
            }
            KIND_DROP_WHILE -> {
                // Once one value fails the predicate, the flag stays set, and every later value
                // passes without being tested.
                if (holder!!.value) {
                    collector!!.emit(value)
                } else if (predicate!!(value)) {
                    Unit
                } else {
                    holder.value = true
                    collector!!.emit(value)
                }
            }
            KIND_TURNO_NAV -> {
                val turno = value as Turno?
                activity!!.turnoOpened = turno != null
                val destinationId = navController!!.currentDestination()?.id
                // The navigation is visible only when a shift is open and the current destination
                // is not in the hidden set; a null Turno hides it.
                bottomNav!!.visibility = if (destinationId !in BottomNavConfig.hiddenDestinations && activity.turnoOpened == true) View.VISIBLE else View.GONE
                activity.enforceTurnoOpening(navController, destinationId)
            }
            else -> {
                // Any other kind emits into the collector under the given context without
                // dispatching, using the thread context elements captured at construction.
                withContextUndispatched(context!!, value, countOrElement!!) { collector!!.emit(it) }
            }
        }
    }
}
