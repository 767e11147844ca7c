package com.landenex.kiosko.inventario

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.sqlite.db.SupportSQLiteDatabase
import com.landenex.kiosko.InventarioApp
import com.landenex.kiosko.R
import com.landenex.kiosko.data.database.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helpers: the app's database, an open shift, products, and a fragment hosted in an activity. */
object ScreenHost {
    /** Forgets the database singleton of an earlier test, whose files Robolectric has removed. */
    fun resetDb() {
        for (cls in listOf(AppDatabase::class.java, AppDatabase::class.java.declaredClasses.firstOrNull()).filterNotNull()) {
            cls.declaredFields.filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && AppDatabase::class.java.isAssignableFrom(it.type) }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
    }

    fun db(): SupportSQLiteDatabase =
        (RuntimeEnvironment.getApplication() as InventarioApp).database.openHelper.writableDatabase

    fun abrirTurno(): Long {
        db().execSQL("INSERT INTO turno (fechaApertura, estado, efectivoInicial) VALUES (?, 'ABIERTO', '0')", arrayOf<Any>(System.currentTimeMillis()))
        return scalarLong("SELECT id FROM turno WHERE estado = 'ABIERTO'")!!
    }

    fun producto(nombre: String, precio: String, stock: String, minimo: String): Long {
        db().execSQL(
            "INSERT INTO producto (nombre, unidadMedida, precioVenta, stockActual, stockMinimo, activo) VALUES (?, 'unidad', ?, ?, ?, 1)",
            arrayOf<Any>(nombre, precio, stock, minimo)
        )
        return scalarLong("SELECT id FROM producto WHERE nombre = ?", nombre)!!
    }

    fun scalarLong(sql: String, vararg args: Any?): Long? = db().query(sql, args).use { c ->
        if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null
    }

    fun scalarText(sql: String, vararg args: Any?): String? = db().query(sql, args).use { c ->
        if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
    }

    fun <F : Fragment> host(fragment: F): F {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_Kiosko)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets Room's background work and the main looper run until the condition holds (5 s at most). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        idle()
    }
}
