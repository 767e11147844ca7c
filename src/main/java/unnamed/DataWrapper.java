/*
 * Lets one object stand in for many callback and adapter interfaces by keeping a kind code and a
 * target object and casting target to whatever type each method needs. That target may be a
 * content-info builder or content info, a list diff, an inset container or bottom-sheet dialog,
 * menu presenters and popups, list adapters, an InputStream read byte by byte, or export and
 * request settings. The constructors set kind and usually build target, so each method only works
 * on an instance whose target has the type that method casts to. Two static routines cover the
 * database: one issues the CREATE statements plus the identity row, and the other reads every
 * table back and compares it, table by table, with the schema those statements produce.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared implementation of several callbacks; {@code kind} selects the role the held {@code target} plays.
 */
public class DataWrapper implements MenuPresenterCallback, MenuCallback, PageChangeListener, ResultCallback, MenuHoverListener, SnapshotProvider, ContentBuilder, ContentSource, RequestFactory, ByteReader, InsetsListener {
   /**
    * Set once by a constructor and never changed. Only applyWindowInsets (8), getSnapshot (21),
    * createAdapter (16) and toString (14) switch on it, and any other value falls to their default
    * branch.
    */
   public final int kind;
   /**
    * Not final, and left null when the int-only constructor gets kind 26, so any method that
    * dereferences it on such an instance fails.
    */
   public Object target;

   /**
    * The caller must pair kind with a target of the type the matching methods cast to, since
    * nothing here checks the pairing.
    */
   public DataWrapper(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The values are copied into a new HashMap before being wrapped read-only, so later changes to
    * the builder's map do not reach this instance.
    */
   public DataWrapper(ValuesBuilder map) {
      this.kind = 27;
      this.target = Collections.unmodifiableMap(new HashMap(map.values));
   }

   /**
    * Builds a default target for the kinds that need one. Case 12 gets an empty sorted map, 16 a
    * RequestSpec for createAdapter, and 28 a RequestConfig for createAdapter's default branch.
    */
   public DataWrapper(int kind) {
      this.kind = kind;
      switch (kind) {
         case 12:
            this.target = new TreeMap();
            break;
         case 16:
            this.target = new RequestSpec(27);
            break;
         case 26:
            // Kind 26 deliberately leaves target null.
            break;
         case 28:
            this.target = new RequestConfig(9);
            break;
         default:
            // The delegate gets a reference to this wrapper while the wrapper's target is still
            // null, because the assignment only happens once the delegate's constructor returns.
            this.target = new WrapperDelegate(this);
      }
   }

   /**
    * Kind 13 holds a ContentInfo.Builder, which setExtras, setFlags, setLinkUri and build all cast
    * target to.
    */
   public DataWrapper(ClipData clipData, int source) {
      this.kind = 13;
      this.target = ContentInfoHelper.newBuilder(clipData, source);
   }

   public DataWrapper(ContentInfo contentInfo) {
      this.kind = 14;
      // Calling getClass() makes a null argument throw NullPointerException here, before anything
      // is stored.
      contentInfo.getClass();
      this.target = (ContentInfo)contentInfo;
   }

   public DataWrapper(EditText editText) {
      this.kind = 19;
      // Kind 19 wraps the edit text in a helper, passing the fixed argument 15 unchanged.
      this.target = new EditTextWrapper(editText, 15);
   }

   public DataWrapper(TextView textView) {
      this.kind = 20;
      this.target = new TextViewHelper(textView);
   }

   /**
    * Fails with AssertionError when either list holds null at the given position. Positions
    * outside either list throw from the list's own get.
    */
   public void assertPositions(int oldPosition, int newPosition) {
      final ListDiff diff = (ListDiff)this.target;
      Object oldItem = diff.oldItems.get(oldPosition);
      Object newItem = diff.newItems.get(newPosition);
      if (oldItem == null || newItem == null) {
         throw new AssertionError();
      }
      Object itemCallback = diff.differ.config.itemCallback;
   }

   /**
    * Non-null pairs go to the configured item callback's contents check. Otherwise the result is
    * true only when both sides are null, so a null paired with an item counts as changed.
    */
   public boolean areContentsEqual(int oldPosition, int newPosition) {
      ListDiff diff = (ListDiff)this.target;
      Object oldItem = diff.oldItems.get(oldPosition);
      Object newItem = diff.newItems.get(newPosition);
      if (oldItem != null && newItem != null) {
         return ((ItemComparator)diff.differ.config.itemCallback).areContentsSame(oldItem, newItem);
      } else {
         return oldItem == null && newItem == null;
      }
   }

   /**
    * Non-null pairs are compared by identity through the item callback's areItemsSame rather than
    * by contents.
    */
   public boolean areItemsSame(int oldPosition, int newPosition) {
      ListDiff diff = (ListDiff)this.target;
      Object oldItem = diff.oldItems.get(oldPosition);
      Object newItem = diff.newItems.get(newPosition);
      if (oldItem != null && newItem != null) {
         return ((ItemComparator)diff.differ.config.itemCallback).areItemsSame(oldItem, newItem);
      } else {
         // Two nulls count as the same item; a null paired with a non-null item does not, as in
         // areContentsEqual.
         return oldItem == null && newItem == null;
      }
   }

   @Override
   public ContentData build() {
      return new ContentData(new DataWrapper(((ContentInfo.Builder)this.target).build()));
   }

   @Override
   public InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
      // Kind 8 means target is a bottom-sheet dialog, and every other kind is treated as the
      // coordinator-style container.
      switch (this.kind) {
         default:
            {
               CoordinatorLayout div = (CoordinatorLayout)this.target;
               // Nothing is recomputed when the same insets arrive again, which avoids an extra
               // layout pass for repeated dispatches.
               if (!Objects.equals(div.lastInsets, insets)) {
                  div.lastInsets = insets;
                  boolean willNotDraw;
                  drawFlag: {
                     // The container skips drawing only when insets.systemWindowInsetTop() is not positive and it has
                     // no background. A positive value or a background keeps drawing on.
                     willNotDraw = insets.systemWindowInsetTop() > 0;
                     div.drawStatusBarBackground = willNotDraw;
                     if (!willNotDraw) {
                        if (div.getBackground() != null) {
                           willNotDraw = false;
                           break drawFlag;
                        }

                        willNotDraw = true;
                     } else {
                        willNotDraw = false;
                     }
                  }

                  // Whether the container draws is applied before any child is looked at, so the
                  // status-bar background choice follows every change in insets.
                  div.setWillNotDraw(willNotDraw);
                  InsetsState state = insets.state;
                  // Children are only visited while the insets are still unconsumed. The scan
                  // stops early at a child that fits system windows, has a behavior and sees
                  // consumed state.
                  if (!state.isConsumed()) {
                     int index = 0;

                     int childCount;
                     for(childCount = div.getChildCount(); index < childCount; ++index) {
                        view = div.getChildAt(index);
                        WeakHashMap map = ViewSupport.viewMap;
                        if (view.getFitsSystemWindows() && ((ChildLayoutParams)view.getLayoutParams()).behavior != null && state.isConsumed()) {
                           break;
                        }
                     }
                  }

                  // A layout is requested on every change of insets, including when the children
                  // were skipped because the insets were already consumed.
                  div.requestLayout();
               }

               // The insets are handed back as they came in, so the caller passes the same object
               // on.
               return insets;
            }
         case 8:
            {
               EdgeToEdgeSheetDialog dialog = (EdgeToEdgeSheetDialog)this.target;
               EdgeInsetsCallback previous = dialog.edgeToEdgeCallback;
               // The earlier callback is removed first so the behavior never holds two
               // edge-to-edge callbacks at once.
               if (previous != null) {
                  dialog.behavior.removeBottomSheetCallback(previous);
               }

               EdgeInsetsCallback current;
               install: {
                  // A fresh callback is built for each inset dispatch from the sheet view and the
                  // current insets. It is attached to the dialog window before being registered
                  // with the behavior, and it is stored on the dialog so the next dispatch can
                  // remove it.
                  EdgeInsetsCallback created = new EdgeInsetsCallback(dialog.bottomSheet, insets);
                  dialog.edgeToEdgeCallback = created;
                  created.attachWindow(dialog.getWindow());
                  current = dialog.edgeToEdgeCallback;
                  BottomSheetBehavior behavior = dialog.behavior;
                  behavior.addBottomSheetCallback(current);
                  break install;
               }
               // The insets are returned unchanged here as well.
               return insets;
            }
      }
   }

   @Override
   public ClipData getClip() {
      // This and the other ContentInfo getters need a kind-14 instance, whose target is the
      // platform ContentInfo itself.
      return ((ContentInfo)this.target).getClip();
   }

   @Override
   public ContentInfo getContentInfo() {
      return (ContentInfo)this.target;
   }

   @Override
   public int getFlags() {
      return ((ContentInfo)this.target).getFlags();
   }

   @Override
   public Object getSnapshot() {
      switch (this.kind) {
         // Kind 21 expects a ValuePair holding an ExportSource and an CategoriaDetalleVentaDao. Every other
         // kind must hold an ExportConfig.
         case 21:
            // first and second are read by position, so building the pair in the reverse order
            // breaks the casts.
            ValuePair pair = (ValuePair)this.target;
            final ExportSource source = (ExportSource)pair.first;
            final CategoriaDetalleVentaDao exportContext = (CategoriaDetalleVentaDao)pair.second;
            return new ExportSnapshot(source, exportContext);
         default:
            final ExportConfig config = (ExportConfig)this.target;
            ExportValue first = config.firstValue;
            final ExportRange firstRange = config.firstRange;
            final ExportRange secondRange = config.secondRange;
            ExportValue second = config.secondValue;
            ExportValue third = config.thirdValue;
            ExportValue fourth = config.fourthValue;
            final CategoriaDetalleVentaDao context = config.context;
            // The constructor takes the four values first and then the two ranges, which is not
            // the order the fields are read in above, so keep the argument order when editing.
            return new ExportPlan(first, second, third, fourth, firstRange, secondRange, context);
      }
   }

   @Override
   public int getSource() {
      return ((ContentInfo)this.target).getSource();
   }

   @Override
   public void onCloseMenu(MenuModel menu) {
      // Forwards the close only when the menu view has a callback set, and does nothing otherwise.
      MenuCallbackRelay callback = ((ActionMenuView)this.target).menuCallback;
      if (callback != null) {
         callback.onCloseMenu(menu);
      }
   }

   @Override
   public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
      ItemClickListener listener = ((ActionMenuView)this.target).itemClickListener;
      if (listener != null) {
         // Walks the host's providers in list order and stops at the first that handles the
         // selection. A copy-on-write list's iterator works on a snapshot, so providers added or
         // removed during the walk do not disturb it.
         Iterator iterator = ((CopyOnWriteArrayList)((MenuCallbackRelay)listener).host.menuHost.providers).iterator();

         while(iterator.hasNext()) {
            if (((ProviderEntry)iterator.next()).provider.onItemSelected()) {
               return true;
            }
         }
      }

      // Also reached when no click listener is set, in which case the selection is reported as
      // unhandled.
      return false;
   }

   /**
    * The page-change callbacks ignore every event.
    */
   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float offset) {
   }

   @Override
   public void onPageSelected(int position) {
   }

   /**
    * Custom accessibility actions are never handled here.
    */
   public boolean performCustomAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   @Override
   public short readByte() throws IOException {
      // InputStream.read gives 0 to 255 for a byte and -1 at end of stream, so a returned short is
      // never negative.
      int value = ((InputStream)this.target).read();
      if (value != -1) {
         return (short)value;
      } else {
         throw new TruncatedStreamException();
      }
   }

   @Override
   public int readFully(int length, byte[] buffer) throws IOException {
      int offset = 0;

      int read;
      // Keeps reading until length bytes are in buffer starting at index 0, or the stream ends,
      // because one read call may return fewer bytes than asked for.
      for(read = offset; offset < length; offset += read) {
         read = ((InputStream)this.target).read(buffer, offset, length - offset);
         if (read == -1) {
            break;
         }
      }

      // Only a stream that ends before the first byte counts as an error.
      if (offset == 0 && read == -1) {
         throw new TruncatedStreamException();
      }

      return offset;
   }

   @Override
   public int readUnsignedShort() throws IOException {
      // Java evaluates the left operand first, so the first byte read becomes the high byte. Bytes
      // 0x12 then 0x34 give 0x1234, and a stream that ends early throws from readByte.
      return this.readByte() << 8 | this.readByte();
   }

   @Override
   public void setExtras(Bundle bundle) {
      // The builder setters go through the helper and need a kind-13 instance.
      ContentInfoHelper.setExtras((ContentInfo.Builder)this.target, bundle);
   }

   @Override
   public void setFlags(int flags) {
      ContentInfoHelper.setFlags((ContentInfo.Builder)this.target, flags);
   }

   @Override
   public void setLinkUri(Uri uri) {
      ContentInfoHelper.setLinkUri((ContentInfo.Builder)this.target, uri);
   }

   @Override
   public long skipBytes(long count) throws IOException {
      // A negative count skips nothing and returns 0 rather than throwing.
      if (count < 0L) {
         return 0L;
      } else {
         long remaining = count;

         while(remaining > 0L) {
            // skip may move by less than asked, so the loop subtracts whatever it reports until
            // nothing remains.
            long skipped = ((InputStream)this.target).skip(remaining);
            if (skipped > 0L) {
               remaining -= skipped;
            } else {
               // skip() made no progress; read one byte to tell a stall from the end of the stream
               if (((InputStream)this.target).read() == -1) {
                  break;
               }

               --remaining;
            }
         }

         // The result is the number of bytes actually passed. For example, asking for 10 when 6
         // remain returns 6 once read reports end of stream.
         return count - remaining;
      }
   }

   @Override
   public String toString() {
      // Only kind 14 prints the wrapped ContentInfo, and every other kind uses Object's default
      // text.
      switch (this.kind) {
         case 14:
            StringBuilder builder = new StringBuilder("ContentInfoCompat{");
            builder.append((ContentInfo)this.target);
            builder.append("}");
            return builder.toString();
         default:
            return super.toString();
      }
   }

   @Override
   public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
      // Closing a submenu also closes the root of its parent menu. The close then goes to the
      // presenter's callback with the original menu and flag.
      if (menu instanceof SubMenuModel) {
         ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
      }

      MenuPresenterCallback callback = ((PresenterBase)this.target).callback;
      if (callback != null) {
         callback.onCloseMenu(menu, allMenusAreClosing);
      }

   }

   @Override
   public boolean onOpenSubMenu(MenuModel menu) {
      PresenterBase presenter = (PresenterBase)this.target;
      // A request to open the presenter's own menu is refused and not forwarded. Any other menu
      // must be a SubMenuModel, because its item id is read from it.
      if (menu == presenter.menu) {
         return false;
      } else {
         // The submenu's item id is recorded before the callback runs, even when there is no
         // callback and false is returned.
         presenter.openSubMenuId = ((SubMenuModel)menu).item.itemId;
         MenuPresenterCallback callback = presenter.callback;
         return callback != null ? callback.onOpenSubMenu(menu) : false;
      }
   }

   @Override
   public void cancelCallbacks(MenuModel menu, MenuEntry item) {
      ((NestedMenuPopup)this.target).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public void scheduleSelect(MenuModel menu, MenuEntry item) {
      NestedMenuPopup popup = (NestedMenuPopup)this.target;
      // A null token clears every pending callback and message on the handler, so only the latest
      // hover stays scheduled.
      popup.handler.removeCallbacksAndMessages((Object)null);
      ArrayList shownMenus = popup.shownMenus;
      int size = shownMenus.size();

      int index;
      // Finds the menu's position among the shown menus by reference.
      for(index = 0; index < size; ++index) {
         if (menu == ((ShownMenuInfo)shownMenus.get(index)).menu) {
            break;
         }
      }

      // A menu that is not among the shown menus schedules nothing, though the earlier pending
      // work has already been cleared.
      if (index == size) {
         return;
      }

      int nextIndex = index + 1;
      ShownMenuInfo next;
      // The menu shown after the hovered one is passed on, or null when the hovered menu is the
      // last one shown.
      if (nextIndex < shownMenus.size()) {
         next = (ShownMenuInfo)shownMenus.get(nextIndex);
      } else {
         next = null;
      }

      DelayedSelectRunnable runnable = new DelayedSelectRunnable(this, next, item, menu);
      // The selection runs 200 ms after now on the uptime clock. It is posted with the menu as
      // token so cancelCallbacks can remove it for that menu.
      long uptime = SystemClock.uptimeMillis() + 200L;
      popup.handler.postAtTime(runnable, menu, uptime);
   }

   public void notifyDataChanged() {
      ((AdapterHost)this.target).listener.onChanged();
   }

   public void notifyInserted(int position, int count) {
      ((BaseListAdapter)this.target).observers.notifyRangeInserted(position, count);
   }

   public void notifyRemoved(int position, int count) {
      ((BaseListAdapter)this.target).observers.notifyRangeRemoved(position, count);
   }

   /**
    * No entry or header is ever found, and both lookups return null for any id.
    */
   public NodeInfo findEntry(int id) {
      return null;
   }

   public NodeInfo findHeader(int id) {
      return null;
   }

   @Override
   public Request createAdapter(ProductDao dao) {
      // Kind 16 pairs variant 1 with the RequestSpec built in the int constructor, and every other
      // kind expects target to hold a RequestConfig.
      switch (this.kind) {
         case 16:
            return new RequestVariant(1, (RequestSpec)this.target);
         default:
            return new ConfiguredRequest((RequestConfig)this.target);
      }
   }

   public static void createTables(SupportSQLiteDatabase db) {
      // Every statement uses IF NOT EXISTS, so running this on a database that already has these
      // tables and indices leaves them as they are.
      db.execSQL("CREATE TABLE IF NOT EXISTS `categoria` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT NOT NULL)");
      // The unique index makes a second category with the same nombre fail to insert.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_categoria_nombre` ON `categoria` (`nombre`)");
      // Prices and stock amounts are stored as TEXT. Deleting a categoria sets categoriaId to null
      // in its productos instead of deleting them.
      db.execSQL("CREATE TABLE IF NOT EXISTS `producto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nombre` TEXT NOT NULL, `imagenUri` TEXT, `categoriaId` INTEGER, `unidadMedida` TEXT NOT NULL, `precioVenta` TEXT NOT NULL, `stockActual` TEXT NOT NULL, `stockMinimo` TEXT NOT NULL, `activo` INTEGER NOT NULL, FOREIGN KEY(`categoriaId`) REFERENCES `categoria`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_producto_categoriaId` ON `producto` (`categoriaId`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_producto_nombre` ON `producto` (`nombre`)");
      // venta declares turnoId without a foreign key, so validateSchema expects no foreign keys
      // for this table.
      db.execSQL("CREATE TABLE IF NOT EXISTS `venta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fechaHora` INTEGER NOT NULL, `metodoPago` TEXT NOT NULL, `total` TEXT NOT NULL, `montoEfectivo` TEXT NOT NULL, `montoTransferencia` TEXT NOT NULL, `anulada` INTEGER NOT NULL, `fechaAnulacion` INTEGER, `turnoId` INTEGER)");
      // Deleting a venta deletes its detail rows. A producto that still has detail rows cannot be
      // deleted.
      db.execSQL("CREATE TABLE IF NOT EXISTS `detalle_venta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ventaId` INTEGER NOT NULL, `productoId` INTEGER NOT NULL, `cantidad` TEXT NOT NULL, `precioUnitarioVenta` TEXT NOT NULL, `subtotal` TEXT NOT NULL, FOREIGN KEY(`ventaId`) REFERENCES `venta`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productoId`) REFERENCES `producto`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_detalle_venta_ventaId` ON `detalle_venta` (`ventaId`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_detalle_venta_productoId` ON `detalle_venta` (`productoId`)");
      // productoId may be null here, but when it is set it blocks deletion of the referenced
      // producto.
      db.execSQL("CREATE TABLE IF NOT EXISTS `movimiento_stock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productoId` INTEGER, `tipo` TEXT NOT NULL, `cantidad` TEXT NOT NULL, `fechaHora` INTEGER NOT NULL, `observacion` TEXT, `turnoId` INTEGER, FOREIGN KEY(`productoId`) REFERENCES `producto`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_movimiento_stock_productoId` ON `movimiento_stock` (`productoId`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_movimiento_stock_fechaHora` ON `movimiento_stock` (`fechaHora`)");
      db.execSQL("CREATE TABLE IF NOT EXISTS `historial_precio` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productoId` INTEGER NOT NULL, `precioAnterior` TEXT NOT NULL, `precioNuevo` TEXT NOT NULL, `stockResultante` TEXT NOT NULL, `fechaHora` INTEGER NOT NULL, `turnoId` INTEGER, FOREIGN KEY(`productoId`) REFERENCES `producto`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_historial_precio_productoId` ON `historial_precio` (`productoId`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_historial_precio_fechaHora` ON `historial_precio` (`fechaHora`)");
      // configuracion is keyed on the text clave, so each key holds one valor.
      db.execSQL("CREATE TABLE IF NOT EXISTS `configuracion` (`clave` TEXT NOT NULL, `valor` TEXT NOT NULL, PRIMARY KEY(`clave`))");
      db.execSQL("CREATE TABLE IF NOT EXISTS `turno` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fechaApertura` INTEGER NOT NULL, `fechaCierre` INTEGER, `estado` TEXT NOT NULL, `efectivoInicial` TEXT NOT NULL, `efectivoFinalContado` TEXT, `nota` TEXT)");
      // Deleting a turno deletes its count rows, while a counted producto cannot be deleted.
      db.execSQL("CREATE TABLE IF NOT EXISTS `turno_conteo_producto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `turnoId` INTEGER NOT NULL, `productoId` INTEGER NOT NULL, `cantidadContada` TEXT NOT NULL, `cantidadSistemaAntes` TEXT NOT NULL, `precioVenta` TEXT NOT NULL, `unidadMedida` TEXT NOT NULL, `nombreProducto` TEXT NOT NULL, FOREIGN KEY(`turnoId`) REFERENCES `turno`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productoId`) REFERENCES `producto`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_turno_conteo_producto_turnoId` ON `turno_conteo_producto` (`turnoId`)");
      db.execSQL("CREATE INDEX IF NOT EXISTS `index_turno_conteo_producto_productoId` ON `turno_conteo_producto` (`productoId`)");
      db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE rewrites the same row on every run, so the master table keeps a single
      // identity row.
      db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '323990c6056108129927abff811828fe')");
   }

   /**
    * Compares every table found in the database with the expected schema and reports the first mismatch.
    */
   public static BottomSheetInsetsListener validateSchema(SupportSQLiteDatabase db) {
      // Each Column gives name, SQL type, not-null flag, primary-key position (1 for the key
      // column, 0 otherwise), default value and origin. These must agree with the CREATE
      // statements in createTables or the comparison fails.
      final HashMap categoriaColumns = new HashMap(2);
      categoriaColumns.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
      categoriaColumns.put("nombre", new Column("nombre", "TEXT", true, 0, (String)null, 1));
      final HashSet categoriaForeignKeys = new HashSet(0);
      final HashSet categoriaIndices = new HashSet(1);
      // The unique flag here matches the CREATE UNIQUE INDEX statement. Every index lists ASC, one
      // order for each indexed column.
      categoriaIndices.add(new Index("index_categoria_nombre", true, Arrays.asList(new String[]{"nombre"}), Arrays.asList(new String[]{"ASC"})));
      final TableInfo categoriaTable = new TableInfo("categoria", categoriaColumns, categoriaForeignKeys, categoriaIndices);
      // TableInfo.read reads the table as it exists in db, and the two descriptions are compared
      // whole, covering columns, foreign keys and indices.
      final TableInfo categoriaFound = TableInfo.read(db, "categoria");
      if (!categoriaTable.equals(categoriaFound)) {
         // A mismatch returns at once with a false flag and a message holding both descriptions,
         // so later tables are not checked.
         return new BottomSheetInsetsListener("categoria(com.landenex.kiosko.data.model.Categoria).\n Expected:\n" + categoriaTable + "\n Found:\n" + categoriaFound, false);
      } else {
         final HashMap productoColumns = new HashMap(9);
         productoColumns.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
         productoColumns.put("nombre", new Column("nombre", "TEXT", true, 0, (String)null, 1));
         productoColumns.put("imagenUri", new Column("imagenUri", "TEXT", false, 0, (String)null, 1));
         productoColumns.put("categoriaId", new Column("categoriaId", "INTEGER", false, 0, (String)null, 1));
         productoColumns.put("unidadMedida", new Column("unidadMedida", "TEXT", true, 0, (String)null, 1));
         productoColumns.put("precioVenta", new Column("precioVenta", "TEXT", true, 0, (String)null, 1));
         productoColumns.put("stockActual", new Column("stockActual", "TEXT", true, 0, (String)null, 1));
         productoColumns.put("stockMinimo", new Column("stockMinimo", "TEXT", true, 0, (String)null, 1));
         productoColumns.put("activo", new Column("activo", "INTEGER", true, 0, (String)null, 1));
         final HashSet productoForeignKeys = new HashSet(1);
         // ForeignKey arguments are the referenced table, ON DELETE action, ON UPDATE action,
         // local columns and referenced columns, matching categoriaId → categoria(id) with SET
         // NULL.
         productoForeignKeys.add(new ForeignKey("categoria", "SET NULL", "NO ACTION", Arrays.asList(new String[]{"categoriaId"}), Arrays.asList(new String[]{"id"})));
         final HashSet productoIndices = new HashSet(2);
         productoIndices.add(new Index("index_producto_categoriaId", false, Arrays.asList(new String[]{"categoriaId"}), Arrays.asList(new String[]{"ASC"})));
         productoIndices.add(new Index("index_producto_nombre", false, Arrays.asList(new String[]{"nombre"}), Arrays.asList(new String[]{"ASC"})));
         final TableInfo productoTable = new TableInfo("producto", productoColumns, productoForeignKeys, productoIndices);
         final TableInfo productoFound = TableInfo.read(db, "producto");
         if (!productoTable.equals(productoFound)) {
            return new BottomSheetInsetsListener("producto(com.landenex.kiosko.data.model.Producto).\n Expected:\n" + productoTable + "\n Found:\n" + productoFound, false);
         } else {
            // venta expects nine columns and empty foreign-key and index sets, in line with its
            // CREATE statement.
            final HashMap ventaColumns = new HashMap(9);
            ventaColumns.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
            ventaColumns.put("fechaHora", new Column("fechaHora", "INTEGER", true, 0, (String)null, 1));
            ventaColumns.put("metodoPago", new Column("metodoPago", "TEXT", true, 0, (String)null, 1));
            ventaColumns.put("total", new Column("total", "TEXT", true, 0, (String)null, 1));
            ventaColumns.put("montoEfectivo", new Column("montoEfectivo", "TEXT", true, 0, (String)null, 1));
            ventaColumns.put("montoTransferencia", new Column("montoTransferencia", "TEXT", true, 0, (String)null, 1));
            ventaColumns.put("anulada", new Column("anulada", "INTEGER", true, 0, (String)null, 1));
            ventaColumns.put("fechaAnulacion", new Column("fechaAnulacion", "INTEGER", false, 0, (String)null, 1));
            ventaColumns.put("turnoId", new Column("turnoId", "INTEGER", false, 0, (String)null, 1));
            final HashSet ventaForeignKeys = new HashSet(0);
            final HashSet ventaIndices = new HashSet(0);
            final TableInfo ventaTable = new TableInfo("venta", ventaColumns, ventaForeignKeys, ventaIndices);
            final TableInfo ventaFound = TableInfo.read(db, "venta");
            if (!ventaTable.equals(ventaFound)) {
               return new BottomSheetInsetsListener("venta(com.landenex.kiosko.data.model.Venta).\n Expected:\n" + ventaTable + "\n Found:\n" + ventaFound, false);
            } else {
               final HashMap detalleVentaColumns = new HashMap(6);
               detalleVentaColumns.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
               detalleVentaColumns.put("ventaId", new Column("ventaId", "INTEGER", true, 0, (String)null, 1));
               detalleVentaColumns.put("productoId", new Column("productoId", "INTEGER", true, 0, (String)null, 1));
               detalleVentaColumns.put("cantidad", new Column("cantidad", "TEXT", true, 0, (String)null, 1));
               detalleVentaColumns.put("precioUnitarioVenta", new Column("precioUnitarioVenta", "TEXT", true, 0, (String)null, 1));
               detalleVentaColumns.put("subtotal", new Column("subtotal", "TEXT", true, 0, (String)null, 1));
               final HashSet detalleVentaForeignKeys = new HashSet(2);
               // Two foreign keys are expected: a cascade from venta and a restriction from
               // producto, the same pair createTables declares.
               detalleVentaForeignKeys.add(new ForeignKey("venta", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"ventaId"}), Arrays.asList(new String[]{"id"})));
               detalleVentaForeignKeys.add(new ForeignKey("producto", "RESTRICT", "NO ACTION", Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"id"})));
               final HashSet detalleVentaIndices = new HashSet(2);
               detalleVentaIndices.add(new Index("index_detalle_venta_ventaId", false, Arrays.asList(new String[]{"ventaId"}), Arrays.asList(new String[]{"ASC"})));
               detalleVentaIndices.add(new Index("index_detalle_venta_productoId", false, Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"ASC"})));
               final TableInfo detalleVentaTable = new TableInfo("detalle_venta", detalleVentaColumns, detalleVentaForeignKeys, detalleVentaIndices);
               final TableInfo detalleVentaFound = TableInfo.read(db, "detalle_venta");
               if (!detalleVentaTable.equals(detalleVentaFound)) {
                  return new BottomSheetInsetsListener("detalle_venta(com.landenex.kiosko.data.model.DetalleVenta).\n Expected:\n" + detalleVentaTable + "\n Found:\n" + detalleVentaFound, false);
               } else {
                  final HashMap movimientoColumns = new HashMap(7);
                  movimientoColumns.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
                  movimientoColumns.put("productoId", new Column("productoId", "INTEGER", false, 0, (String)null, 1));
                  movimientoColumns.put("tipo", new Column("tipo", "TEXT", true, 0, (String)null, 1));
                  movimientoColumns.put("cantidad", new Column("cantidad", "TEXT", true, 0, (String)null, 1));
                  movimientoColumns.put("fechaHora", new Column("fechaHora", "INTEGER", true, 0, (String)null, 1));
                  movimientoColumns.put("observacion", new Column("observacion", "TEXT", false, 0, (String)null, 1));
                  movimientoColumns.put("turnoId", new Column("turnoId", "INTEGER", false, 0, (String)null, 1));
                  final HashSet movimientoForeignKeys = new HashSet(1);
                  // The nullable productoId still carries the RESTRICT key that createTables
                  // declares on movimiento_stock.
                  movimientoForeignKeys.add(new ForeignKey("producto", "RESTRICT", "NO ACTION", Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"id"})));
                  final HashSet movimientoIndices = new HashSet(2);
                  movimientoIndices.add(new Index("index_movimiento_stock_productoId", false, Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"ASC"})));
                  movimientoIndices.add(new Index("index_movimiento_stock_fechaHora", false, Arrays.asList(new String[]{"fechaHora"}), Arrays.asList(new String[]{"ASC"})));
                  final TableInfo movimientoTable = new TableInfo("movimiento_stock", movimientoColumns, movimientoForeignKeys, movimientoIndices);
                  final TableInfo movimientoFound = TableInfo.read(db, "movimiento_stock");
                  if (!movimientoTable.equals(movimientoFound)) {
                     return new BottomSheetInsetsListener("movimiento_stock(com.landenex.kiosko.data.model.MovimientoStock).\n Expected:\n" + movimientoTable + "\n Found:\n" + movimientoFound, false);
                  } else {
                     final HashMap historialColumns = new HashMap(7);
                     historialColumns.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
                     historialColumns.put("productoId", new Column("productoId", "INTEGER", true, 0, (String)null, 1));
                     historialColumns.put("precioAnterior", new Column("precioAnterior", "TEXT", true, 0, (String)null, 1));
                     historialColumns.put("precioNuevo", new Column("precioNuevo", "TEXT", true, 0, (String)null, 1));
                     historialColumns.put("stockResultante", new Column("stockResultante", "TEXT", true, 0, (String)null, 1));
                     historialColumns.put("fechaHora", new Column("fechaHora", "INTEGER", true, 0, (String)null, 1));
                     historialColumns.put("turnoId", new Column("turnoId", "INTEGER", false, 0, (String)null, 1));
                     final HashSet historialForeignKeys = new HashSet(1);
                     historialForeignKeys.add(new ForeignKey("producto", "RESTRICT", "NO ACTION", Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"id"})));
                     final HashSet historialIndices = new HashSet(2);
                     historialIndices.add(new Index("index_historial_precio_productoId", false, Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"ASC"})));
                     historialIndices.add(new Index("index_historial_precio_fechaHora", false, Arrays.asList(new String[]{"fechaHora"}), Arrays.asList(new String[]{"ASC"})));
                     final TableInfo historialTable = new TableInfo("historial_precio", historialColumns, historialForeignKeys, historialIndices);
                     final TableInfo historialFound = TableInfo.read(db, "historial_precio");
                     if (!historialTable.equals(historialFound)) {
                        return new BottomSheetInsetsListener("historial_precio(com.landenex.kiosko.data.model.HistorialPrecio).\n Expected:\n" + historialTable + "\n Found:\n" + historialFound, false);
                     } else {
                        // configuracion uses clave as primary key at position 1, and its table has
                        // no id column.
                        final HashMap configuracionColumns = new HashMap(2);
                        configuracionColumns.put("clave", new Column("clave", "TEXT", true, 1, (String)null, 1));
                        configuracionColumns.put("valor", new Column("valor", "TEXT", true, 0, (String)null, 1));
                        final HashSet configuracionForeignKeys = new HashSet(0);
                        final HashSet configuracionIndices = new HashSet(0);
                        final TableInfo configuracionTable = new TableInfo("configuracion", configuracionColumns, configuracionForeignKeys, configuracionIndices);
                        final TableInfo configuracionFound = TableInfo.read(db, "configuracion");
                        if (!configuracionTable.equals(configuracionFound)) {
                           return new BottomSheetInsetsListener("configuracion(com.landenex.kiosko.data.model.Configuracion).\n Expected:\n" + configuracionTable + "\n Found:\n" + configuracionFound, false);
                        } else {
                           // turno has no foreign keys or indices, so both expected sets are
                           // empty.
                           final HashMap turnoColumns = new HashMap(7);
                           turnoColumns.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
                           turnoColumns.put("fechaApertura", new Column("fechaApertura", "INTEGER", true, 0, (String)null, 1));
                           turnoColumns.put("fechaCierre", new Column("fechaCierre", "INTEGER", false, 0, (String)null, 1));
                           turnoColumns.put("estado", new Column("estado", "TEXT", true, 0, (String)null, 1));
                           turnoColumns.put("efectivoInicial", new Column("efectivoInicial", "TEXT", true, 0, (String)null, 1));
                           turnoColumns.put("efectivoFinalContado", new Column("efectivoFinalContado", "TEXT", false, 0, (String)null, 1));
                           turnoColumns.put("nota", new Column("nota", "TEXT", false, 0, (String)null, 1));
                           final HashSet turnoForeignKeys = new HashSet(0);
                           final HashSet turnoIndices = new HashSet(0);
                           final TableInfo turnoTable = new TableInfo("turno", turnoColumns, turnoForeignKeys, turnoIndices);
                           final TableInfo turnoFound = TableInfo.read(db, "turno");
                           if (!turnoTable.equals(turnoFound)) {
                              return new BottomSheetInsetsListener("turno(com.landenex.kiosko.data.model.Turno).\n Expected:\n" + turnoTable + "\n Found:\n" + turnoFound, false);
                           } else {
                              final HashMap conteoColumns = new HashMap(8);
                              conteoColumns.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
                              conteoColumns.put("turnoId", new Column("turnoId", "INTEGER", true, 0, (String)null, 1));
                              conteoColumns.put("productoId", new Column("productoId", "INTEGER", true, 0, (String)null, 1));
                              conteoColumns.put("cantidadContada", new Column("cantidadContada", "TEXT", true, 0, (String)null, 1));
                              conteoColumns.put("cantidadSistemaAntes", new Column("cantidadSistemaAntes", "TEXT", true, 0, (String)null, 1));
                              conteoColumns.put("precioVenta", new Column("precioVenta", "TEXT", true, 0, (String)null, 1));
                              conteoColumns.put("unidadMedida", new Column("unidadMedida", "TEXT", true, 0, (String)null, 1));
                              conteoColumns.put("nombreProducto", new Column("nombreProducto", "TEXT", true, 0, (String)null, 1));
                              final HashSet conteoForeignKeys = new HashSet(2);
                              // The cascade from turno and the restriction from producto must both
                              // be present for the last table to match.
                              conteoForeignKeys.add(new ForeignKey("turno", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"turnoId"}), Arrays.asList(new String[]{"id"})));
                              conteoForeignKeys.add(new ForeignKey("producto", "RESTRICT", "NO ACTION", Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"id"})));
                              final HashSet conteoIndices = new HashSet(2);
                              conteoIndices.add(new Index("index_turno_conteo_producto_turnoId", false, Arrays.asList(new String[]{"turnoId"}), Arrays.asList(new String[]{"ASC"})));
                              conteoIndices.add(new Index("index_turno_conteo_producto_productoId", false, Arrays.asList(new String[]{"productoId"}), Arrays.asList(new String[]{"ASC"})));
                              final TableInfo conteoTable = new TableInfo("turno_conteo_producto", conteoColumns, conteoForeignKeys, conteoIndices);
                              final TableInfo conteoFound = TableInfo.read(db, "turno_conteo_producto");
                              // Only when all nine tables match does the result carry a null
                              // message and a true flag.
                              return !conteoTable.equals(conteoFound) ? new BottomSheetInsetsListener("turno_conteo_producto(com.landenex.kiosko.data.model.TurnoConteoProducto).\n Expected:\n" + conteoTable + "\n Found:\n" + conteoFound, false) : new BottomSheetInsetsListener((String)null, true);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
