/*
 * Holds the data for one Turno as fixed fields: its start counts, products, movements, sale
 * details, events, categories and an optional attendant name. equals, hashCode and toString cover
 * all eight fields, so two snapshots built from equal parts compare equal and hash alike.
 */
package unnamed;

import com.landenex.kiosko.data.model.Turno;

import java.util.List;

public final class TurnoSnapshot {
    public final Turno turno;
    public final List startCounts;

    @Override
    public final String toString() {
        // Labels use the names passed to checkParameter rather than the field names, for example
        // conteosInicio for startCounts.
        return "DatosIpvTurno(turno=" + turno + ", conteosInicio=" + startCounts + ", productos=" + products + ", movimientos=" + movements + ", " +
                "ventasDetalle=" + salesDetail + ", eventosHistorial=" + events + ", categorias=" + categories + ", nombreDependiente=" + attendantName + ")";
    }

    /**
     * May be null; hashCode maps a null name to 0.
     */
    public final String attendantName;

    public TurnoSnapshot(Turno turno, List startCounts, List products, List movements, List salesDetail, List events, List categories, String
            attendantName) {
        // turno and the checked lists are validated before any field is assigned.
        Checks.checkParameter("turno", turno);
        Checks.checkParameter("conteosInicio", startCounts);
        Checks.checkParameter("productos", products);
        Checks.checkParameter("movimientos", movements);
        Checks.checkParameter("ventasDetalle", salesDetail);
        Checks.checkParameter("categorias", categories);
        this.turno = turno;
        this.startCounts = startCounts;
        this.products = products;
        this.movements = movements;
        this.salesDetail = salesDetail;
        this.events = events;
        this.categories = categories;
        this.attendantName = attendantName;
    }

    public final List products;
    public final List movements;

    @Override
    public final int hashCode() {
        // Folds each field as (previous + hash) * 31 in declaration order, and int overflow wraps.
        // For example, a turno hash of 1 with every other hash 0 gives 31^7 = 27512614111, which
        // wraps to 1742810335.
        int n = turno.hashCode() * 31;
        int n2 = (startCounts.hashCode() + n) * 31;
        int n3 = (products.hashCode() + n2) * 31;
        int n4 = (movements.hashCode() + n3) * 31;
        int n5 = (salesDetail.hashCode() + n4) * 31;
        int n6 = (events.hashCode() + n5) * 31;
        int n7 = (categories.hashCode() + n6) * 31;
        String nombreDependiente = this.attendantName;
        return n7 + (nombreDependiente == null ? 0 : nombreDependiente.hashCode());
    }

    public final List salesDetail;

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; a non-TurnoSnapshot, null included, is not.
        if (this == other) {
            return true;
        }
        TurnoSnapshot ipvDatos;
        if (!(other instanceof TurnoSnapshot)) {
            return false;
        }
        ipvDatos = (TurnoSnapshot) other;
        // Fields are compared in constructor order, and the first mismatch returns false.
        if (!Checks.areEqual(this.turno, ipvDatos.turno)) {
            return false;
        }
        if (!Checks.areEqual(this.startCounts, ipvDatos.startCounts)) {
            return false;
        }
        if (!Checks.areEqual(this.products, ipvDatos.products)) {
            return false;
        }
        if (!Checks.areEqual(this.movements, ipvDatos.movements)) {
            return false;
        }
        if (!Checks.areEqual(this.salesDetail, ipvDatos.salesDetail)) {
            return false;
        }
        if (!Checks.areEqual(this.events, ipvDatos.events)) {
            return false;
        }
        if (!Checks.areEqual(this.categories, ipvDatos.categories)) {
            return false;
        }
        if (!Checks.areEqual(this.attendantName, ipvDatos.attendantName)) {
            return false;
        }
        return true;
    }

    public final List events;
    public final List categories;
}
