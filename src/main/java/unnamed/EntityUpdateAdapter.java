/*
 * Builds the SQL text for a Room update adapter, choosing between two statements by the
 * constructor used: the constructor taking a LazyKeyHolder and AppDatabase_Impl sets kind 1 and
 * updates `venta`, and the BaseRoomDatabase constructor sets kind 0 and updates `categoria`.
 */
package unnamed;

import com.landenex.kiosko.data.database.AppDatabase_Impl;

public final class EntityUpdateAdapter extends EntityUpdateAdapterBase {
    public final int kind;

    public EntityUpdateAdapter(LazyKeyHolder holder, AppDatabase_Impl entityManager) {
        super(entityManager);
        kind = 1;
    }

    public EntityUpdateAdapter(BaseRoomDatabase database) {
        super(database);
        kind = 0;
    }

    @Override
    public final String createQuery() {
        // Placeholders bind in order, SET columns first and then the WHERE id: `venta` takes ten
        // values and `categoria` takes three.
        switch (kind) {
            case 1 -> {
                return "UPDATE OR ABORT `venta` SET `id` = ?,`fechaHora` = ?,`metodoPago` = ?,`total` = ?,`montoEfectivo` = ?,`montoTransferencia` = ?,`anulada` = ?,`fechaAnulacion` = ?,`turnoId` = ? WHERE `id` = ?";
            }
            default -> {
                return "UPDATE OR ABORT `categoria` SET `id` = ?,`nombre` = ? WHERE `id` = ?";
            }
        }
    }
}
