/*
 * Runs a ConfigurationLoadBlock for the fragment through runWithOwner, using the fragment's owner.
 */
package unnamed

import com.landenex.kiosko.ui.configuracion.ConfiguracionFragment

suspend fun ConfigurationCollector(fragment: ConfiguracionFragment) {
    val owner = fragment.getOwner()
    val cfg = ConfigurationLoadBlock(fragment, null)
    runWithOwner(owner, cfg)
}
