/*
 * A key and value pair of strings, both rejected when null, with equality, hashing and text built
 * from the two fields.
 */
package com.landenex.kiosko.data.model;

import unnamed.Intrinsics;

public final class Configuracion {

    public final String clave;

    public final String valor;

    public Configuracion(String clave, String valor) {
        Intrinsics.checkNotNullParameter("clave", clave);
        Intrinsics.checkNotNullParameter("valor", valor);
        this.clave = clave;
        this.valor = valor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Configuracion)) {
            return false;
        }
        Configuracion that = (Configuracion) other;
        if (!Intrinsics.areEqual(this.clave, that.clave)) {
            return false;
        }
        return Intrinsics.areEqual(this.valor, that.valor);
    }

    @Override
    public final int hashCode() {
        // No null branch is needed, because the constructor rejects null for both fields; the key
        // hash is multiplied by 31 before the value hash is added.
        return (this.clave.hashCode() * 31) + this.valor.hashCode();
    }

    @Override
    public final String toString() {
        return "Configuracion(clave=" + this.clave + ", valor=" + this.valor + ")";
    }
}
