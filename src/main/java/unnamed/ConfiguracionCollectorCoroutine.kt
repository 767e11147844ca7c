/*
 * Suspends while forwarding every progress value from the view model to a ConfiguracionCollector.
 */
package unnamed

import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment

suspend fun ConfiguracionFragment.collectProgress() {
    getViewModel().progressFlow.collect(
        ConfiguracionCollector(
            this,
            0
        )
    )
}
