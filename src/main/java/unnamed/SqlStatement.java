/*
 * Supplies the SQL for one of several shared Room statements, chosen by the id fixed at
 * construction; Room builds the statement from createQuery and reuses it across executions.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

public final class SqlStatement extends SharedSQLiteStatement {

     public final int id;

     public SqlStatement(BaseRoomDatabase database, int id) {
          super(database);
          this.id = id;
     }

     @Override
     public final String createQuery() {
          // Placeholders bind in text order, so id 6 takes the stock increase, then the new sale
          // price, then the product id, and ids 4 and 5 take the quantity before the id. Any id
          // other than 0 to 8 gives the delete of sales by turnoId.
          switch (this.id) {
               case 0:
                    return "DELETE FROM categoria WHERE id = ?";
               case 1:
                    return "DELETE FROM historial_precio WHERE turnoId = ?";
               case 2:
                    return "DELETE FROM movimiento_stock WHERE turnoId = ?";
               case 3:
                    return "UPDATE producto SET activo = 0 WHERE id = ?";
               case 4:
                    return "UPDATE producto SET stockActual = stockActual - ? WHERE id = ?";
               case 5:
                    return "UPDATE producto SET stockActual = stockActual + ? WHERE id = ?";
               case 6:
                    return "\n        UPDATE producto \n        SET stockActual = stockActual + ?, \n            precioVenta = ? \n        WHERE id = ?\n        ";
               case 7:
                    return "DELETE FROM turno_conteo_producto WHERE turnoId = ?";
               case 8:
                    return "UPDATE venta SET anulada = 1, fechaAnulacion = ? WHERE id = ?";
               default:
                    return "DELETE FROM venta WHERE turnoId = ?";
          }
     }
}
