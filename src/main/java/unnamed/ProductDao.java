/*
 * Bundles several unrelated roles in one class. The int variant records which constructor ran, and
 * the four Object slots hold that role's state. Each method casts the slots back to the types it
 * expects, so a method works only on an instance built for its role. The database variants run
 * Room queries, including a batched load that fills a caller's id-keyed map with Producto rows.
 * The other roles keep a loader registry with re-entrancy tracking, a fragment store keyed by who,
 * wrapper caches for action modes and menus, a dependency-ordered graph walk, and a codepoint trie
 * built from a metadata table.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.collection.ArrayMap;
import androidx.core.util.Preconditions;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.landenex.kiosko.data.database.AppDatabase_Impl;
import com.landenex.kiosko.data.model.MovimientoStock;
import com.landenex.kiosko.data.model.Producto;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class ProductDao extends DaoImpl implements HistorialPrecioDao, MovimientoStockDao, TurnoConteoProductoDao, TurnoDao {
    /**
     * Shared by every instance built with the ListPool constructor, which stores it in secondary.
     */
    public static final Callback POOL = new Callback(29);
    /**
     * Returned by getLoader when the only matching entries were skipped because they were already
     * being built.
     */
    public static final EmptyLoader EMPTY_LOADER = new EmptyLoader(2);
    /**
     * Set once by each constructor: 0, 1, 5 and 7 by the dedicated ones, and the caller's value by
     * the int and database constructors. loadProducts, findByTurnoIdDesc and findByTurnoId branch
     * on it.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * The only non-final slot, so it can be reassigned after construction; the int constructor's
     * variant 3 leaves it null.
     */
    public Object auxiliary;

    /**
     * Loader registry: primary lists the registered entries, tertiary tracks entries whose factory
     * is currently building, and auxiliary is the pool handed to MultiLoader when several loaders
     * match.
     */
    public ProductDao(ListPool pool) {
        this.variant = 0;
        Callback callback = POOL;
        this.primary = new ArrayList();
        this.tertiary = new HashSet();
        this.auxiliary = pool;
        this.secondary = callback;
    }

    /**
     * Action-mode adapter: primary caches one ActionModeWrapper per mode, and auxiliary maps each
     * compat menu to its Menu wrapper; both kinds of wrapper are built with the given context.
     */
    public ProductDao(Context context, ActionMode.Callback callback) {
        this.variant = 7;
        this.tertiary = context;
        this.secondary = callback;
        this.primary = new ArrayList();
        this.auxiliary = new MapCompat();
    }

    /**
     * Fills secondary with one codepoint per metadata entry, two chars per slot, and indexes every
     * entry in a PathTrie by its codepoint sequence.
     */
    public ProductDao(Typeface typeface, MetadataTable table) {
        this.variant = 5;
        this.auxiliary = typeface;
        this.primary = table;
        this.tertiary = new PathTrie(1024);
        // Length of the metadata vector stored at field 6 of the table.
        int vectorOffset = table.fieldOffset(6);
        int length;
        if (vectorOffset != 0) {
            // The int at the field position is an offset relative to that position; the vector
            // starts there and begins with its element count. Example: tablePos 100 and field
            // offset 8 give fieldPos 108, and a stored 40 puts the count at 148.
            int fieldPos = vectorOffset + table.tablePos;
            int vectorPos = ((ByteBuffer) table.buffer).getInt(fieldPos) + fieldPos;
            length = ((ByteBuffer) table.buffer).getInt(vectorPos);
        } else {
            // A zero field offset means the field is absent, giving an empty array and no entries.
            length = 0;
        }
        // Two chars per entry fit any codepoint: Character.toChars writes a surrogate pair for
        // values above U+FFFF and one char otherwise. So 3 entries need 6 chars, and entry i
        // always starts at index i * 2.
        this.secondary = new char[length * 2];
        int entriesOffset = table.fieldOffset(6);
        int count;
        if (entriesOffset != 0) {
            int fieldPos = entriesOffset + table.tablePos;
            int vectorPos = ((ByteBuffer) table.buffer).getInt(fieldPos) + fieldPos;
            count = ((ByteBuffer) table.buffer).getInt(vectorPos);
        } else {
            count = 0;
        }
        // The count is read again the same way and bounds the loop over entries.
        for (int i = 0; i < count; i++) {
            EmojiEntry entry = new EmojiEntry(this, i);
            EmojiItem item = entry.getItem();
            int codepointOffset = item.fieldOffset(4);
            // An absent codepoint field reads as 0, which toChars writes as a single char.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) item.buffer).getInt(codepointOffset + item.tablePos) : 0;
            Character.toChars(codepoint, (char[]) this.secondary, i * 2);
            // An entry with no codepoints fails with IllegalArgumentException before insertion,
            // since the trie range end would be -1.
            Preconditions.checkArgument(entry.codepointsLength() > 0, "invalid metadata codepoint length");
            ((PathTrie) this.tertiary).insert(entry, 0, entry.codepointsLength() - 1);
        }
    }

    /**
     * Fills the caller's map in place: its keys are product ids, and each id found in the producto
     * table gets its Producto as value; ids with no row keep whatever value they had. Variant 4
     * and every other variant run the same query and differ only in the BatchFetch tag used for
     * large maps. Needs a database-backed instance, since primary is cast to AppDatabase_Impl.
     */
    public void loadProducts(LongMap longMap) {
        switch (this.variant) {
            case 4:
                // An empty map returns without touching the database.
                if (longMap.size() != 0) {
                    // Above 999 keys, SQLite's classic limit on bound parameters, the work is
                    // handed to RelationFetcher with a BatchFetch holding this DAO.
                    if (longMap.size() > 999) {
                        RelationFetcher.fetchInBatches(longMap, new BatchFetch(1, this));
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT `id`,`nombre`,`imagenUri`,`categoriaId`,`unidadMedida`,`precioVenta`,`stockActual`,`stockMinimo`,`activo` FROM `producto` WHERE `id` IN (");
                    int count = longMap.size();
                    // One placeholder per key, so 3 ids give IN (?,?,?), bound below from index 1
                    // upward in key order.
                    StringUtil.appendPlaceholders(sb, count);
                    sb.append(")");
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), count);
                    int index = 1;
                    for (int i = 0; i < longMap.size(); i++) {
                        query.bindLong(index, longMap.keyAt(i));
                        index++;
                    }
                    Cursor cursor = DBUtil.query((AppDatabase_Impl) this.primary, query, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        // Without an id column nothing is filled and the method returns.
                        if (idIndex != -1) {
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);
                                // Rows are matched back to the map by id; the other fields are
                                // read by fixed position, in the SELECT's column order.
                                if (longMap.containsKey(id)) {
                                    long productId = cursor.getLong(0);
                                    String nombre = cursor.getString(1);
                                    String imagenUri = cursor.isNull(2) ? null : cursor.getString(2);
                                    Long categoriaId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                                    String unidadMedida = cursor.getString(4);
                                    BigDecimal precioVenta = BigDecimalConverter.toBigDecimal(cursor.isNull(5) ? null : cursor.getString(5));
                                    // precioVenta, stockActual and stockMinimo must each convert
                                    // to a non-null BigDecimal. A NULL column or a null conversion
                                    // aborts the whole load with IllegalStateException, and rows
                                    // already put stay in the map.
                                    if (precioVenta == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                                    }
                                    BigDecimal stockActual = BigDecimalConverter.toBigDecimal(cursor.isNull(6) ? null : cursor.getString(6));
                                    if (stockActual == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                                    }
                                    BigDecimal stockMinimo = BigDecimalConverter.toBigDecimal(cursor.isNull(7) ? null : cursor.getString(7));
                                    if (stockMinimo == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                                    }
                                    // activo is stored as an integer, where any non-zero value
                                    // means true.
                                    longMap.put(id, new Producto(productId, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, cursor.getInt(8) != 0));
                                }
                            }
                            return;
                        }
                        return;
                    } finally {
                        // Closing in finally releases the cursor both on normal return and on a
                        // thrown conversion error.
                        cursor.close();
                    }
                }
                return;
            default:
                // Identical to the variant 4 branch except for the BatchFetch tag used above 999
                // keys.
                if (longMap.size() != 0) {
                    if (longMap.size() > 999) {
                        RelationFetcher.fetchInBatches(longMap, new BatchFetch(3, this));
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT `id`,`nombre`,`imagenUri`,`categoriaId`,`unidadMedida`,`precioVenta`,`stockActual`,`stockMinimo`,`activo` FROM `producto` WHERE `id` IN (");
                    int count = longMap.size();
                    StringUtil.appendPlaceholders(sb, count);
                    sb.append(")");
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sb.toString(), count);
                    int index = 1;
                    for (int i = 0; i < longMap.size(); i++) {
                        query.bindLong(index, longMap.keyAt(i));
                        index++;
                    }
                    Cursor cursor = DBUtil.query((AppDatabase_Impl) this.primary, query, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                        if (idIndex != -1) {
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);
                                if (longMap.containsKey(id)) {
                                    long productId = cursor.getLong(0);
                                    String nombre = cursor.getString(1);
                                    String imagenUri = cursor.isNull(2) ? null : cursor.getString(2);
                                    Long categoriaId = cursor.isNull(3) ? null : Long.valueOf(cursor.getLong(3));
                                    String unidadMedida = cursor.getString(4);
                                    BigDecimal precioVenta = BigDecimalConverter.toBigDecimal(cursor.isNull(5) ? null : cursor.getString(5));
                                    if (precioVenta == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                                    }
                                    BigDecimal stockActual = BigDecimalConverter.toBigDecimal(cursor.isNull(6) ? null : cursor.getString(6));
                                    if (stockActual == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                                    }
                                    BigDecimal stockMinimo = BigDecimalConverter.toBigDecimal(cursor.isNull(7) ? null : cursor.getString(7));
                                    if (stockMinimo == null) {
                                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                                    }
                                    longMap.put(id, new Producto(productId, nombre, imagenUri, categoriaId, unidadMedida, precioVenta, stockActual, stockMinimo, cursor.getInt(8) != 0));
                                }
                            }
                            return;
                        }
                        return;
                    } finally {
                        cursor.close();
                    }
                }
                return;
        }
    }

    /**
     * The duplicate check reads the list outside the lock, while the append holds it; getFragments
     * takes its copy under the same lock. A fragment is marked added only after it is in the list.
     */
    public void addFragment(FragmentNode fragment) {
        if (((ArrayList) this.primary).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.primary)) {
            ((ArrayList) this.primary).add(fragment);
        }
        fragment.added = true;
    }

    /**
     * Collects a loader from every entry whose registered model and data classes are supertypes
     * of, or equal to, the requested ones; for example, an entry registered for Object matches any
     * model class. Each entry sits in tertiary while its factory builds, so a factory that asks
     * this registry again skips it rather than recursing. Several matches are combined into a
     * MultiLoader and one is returned as is. None yields EMPTY_LOADER if something was skipped as
     * in progress, otherwise NoLoaderException.
     */
    public synchronized DataLoader getLoader(Class modelClass, Class dataClass) {
        // Any failure, including NoLoaderException, empties the in-progress set before rethrowing,
        // so a factory that threw does not leave its entry, or those of outer builds, marked as
        // building.
        try {
            ArrayList loaders = new ArrayList();
            // Set when a matching entry is skipped because it is already being built.
            boolean hasInProgress = false;
            for (LoaderEntry entry : (ArrayList<LoaderEntry>) this.primary) {
                // An in-progress entry is skipped before its classes are checked, so hasInProgress
                // is set even when that entry would not have matched.
                if (((HashSet) this.tertiary).contains(entry)) {
                    hasInProgress = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    ((HashSet) this.tertiary).add(entry);
                    loaders.add(entry.factory.build(this));
                    ((HashSet) this.tertiary).remove(entry);
                }
            }
            if (loaders.size() > 1) {
                return new MultiLoader(loaders, 2, (ListPool) this.auxiliary);
            } else if (loaders.size() == 1) {
                return (DataLoader) loaders.get(0);
            } else {
                if (hasInProgress) {
                    return EMPTY_LOADER;
                }
                throw new NoLoaderException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
        } catch (Throwable throwable) {
            ((HashSet) this.tertiary).clear();
            throw throwable;
        }
    }

    /**
     * Like getLoader but matches on model class only. It returns every built loader unwrapped, and
     * gives an empty list instead of failing when nothing matches or every match is in progress.
     */
    public synchronized ArrayList getLoaders(Class modelClass) {
        try {
            ArrayList loaders = new ArrayList();
            for (LoaderEntry entry : (ArrayList<LoaderEntry>) this.primary) {
                if (!((HashSet) this.tertiary).contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    ((HashSet) this.tertiary).add(entry);
                    loaders.add(entry.factory.build(this));
                    ((HashSet) this.tertiary).remove(entry);
                }
            }
            return loaders;
        } catch (Throwable throwable) {
            ((HashSet) this.tertiary).clear();
            throw throwable;
        }
    }

    // Depth-first visit that appends each node after its dependencies.
    public void visit(Object node, ArrayList ordered, HashSet path) {
        // Nodes already in the output are skipped. path holds only the current path, so meeting
        // a node on it again means a cycle.
        if (!ordered.contains(node)) {
            if (!path.contains(node)) {
                path.add(node);
                // auxiliary maps each node to the list of nodes it depends on; a node with no
                // entry is a leaf. Example: if a depends on b, b is visited first, giving [b, a];
                // a cycle from a to b to a finds a on the path and throws.
                Object dependencies = ((MapCompat) this.auxiliary).getOrDefault(node, null);
                if (dependencies != null) {
                    ArrayList edges = (ArrayList) dependencies;
                    int size = edges.size();
                    for (int i = 0; i < size; i++) {
                        visit(edges.get(i), ordered, path);
                    }
                }
                path.remove(node);
                ordered.add(node);
                return;
            }
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    /**
     * secondary maps who to its holder; a removed fragment keeps its key with a null holder, so
     * both a missing and a removed who give null.
     */
    public FragmentNode findFragmentByTag(String who) {
        FragmentStateHolder holder = (FragmentStateHolder) ((HashMap) this.secondary).get(who);
        if (holder != null) {
            return holder.fragment;
        }
        return null;
    }

    /**
     * Searches depth-first through each active fragment's child manager store, so a match anywhere
     * below this level is found; the first match in the map's iteration order wins.
     */
    public FragmentNode findFragmentInHierarchy(String who) {
        for (FragmentStateHolder holder : (Collection<FragmentStateHolder>) ((HashMap) this.secondary).values()) {
            if (holder != null) {
                FragmentNode fragment = holder.fragment;
                if (!who.equals(fragment.who)) {
                    fragment = fragment.childManager.store.findFragmentInHierarchy(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Wrappers are matched by identity on the mode; a mode seen for the first time gets a new
     * wrapper that is cached for later calls.
     */
    public ActionModeWrapper getMenuWrapper(CompatActionMode mode) {
        ArrayList arrayList = (ArrayList) this.primary;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) arrayList.get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper newWrapper = new ActionModeWrapper((Context) this.tertiary, mode);
        arrayList.add(newWrapper);
        return newWrapper;
    }

    /**
     * Skips the null holders left by removeActive, so the list holds only live states.
     */
    public ArrayList getActiveStates() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateHolder holder : (Collection<FragmentStateHolder>) ((HashMap) this.secondary).values()) {
            if (holder != null) {
                arrayList.add(holder);
            }
        }
        return arrayList;
    }

    /**
     * Unlike getActiveStates, keeps a null for each removed entry, so the list has one element per
     * key in the map.
     */
    public ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateHolder holder : (Collection<FragmentStateHolder>) ((HashMap) this.secondary).values()) {
            if (holder != null) {
                arrayList.add(holder.fragment);
            } else {
                arrayList.add(null);
            }
        }
        return arrayList;
    }

    /**
     * Returns the distinct data classes of every entry whose model class matches, in registration
     * order. Unlike getLoader, it builds nothing and ignores the in-progress set.
     */
    public synchronized ArrayList getRegisteredTypes(Class modelClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (LoaderEntry entry : (ArrayList<LoaderEntry>) this.primary) {
            if (!arrayList.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                arrayList.add(entry.dataClass);
            }
        }
        return arrayList;
    }

    public List getFragments() {
        // Emptiness is checked before locking and returns the shared immutable empty list.
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.emptyList();
        }
        // The copy is taken under the same lock addFragment appends under, so callers can iterate
        // it while fragments are added.
        synchronized (((ArrayList) this.primary)) {
            return new ArrayList((ArrayList) this.primary);
        }
    }

    public Object insertStockMovement(MovimientoStock movimientoStock, Continuation continuation) {
        // Runs the insert inside a transaction, given by the true flag, on Room's coroutine
        // executor; the result is delivered through the continuation.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.primary, true, new InsertTask(this, 4, movimientoStock), continuation);
    }

    /**
     * Keeps only the first live holder for a who. A later holder with the same who is ignored
     * while that one is present, but can take the slot once removeActive has set it to null.
     */
    public void addActive(FragmentStateHolder holder) {
        FragmentNode fragment = holder.fragment;
        String who = fragment.who;
        HashMap hashMap = (HashMap) this.secondary;
        if (hashMap.get(who) != null) {
            return;
        }
        hashMap.put(fragment.who, holder);
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            fragment.toString();
        }
    }

    /**
     * Retained state is dropped for fragments flagged retainChangedWhileDetached even when the
     * holder is not the one in the map, so auxiliary must already hold a NonConfigState for them.
     * The map entry is cleared only when it is this exact holder. It is set to null rather than
     * removed, which is why the readers above check for null holders.
     */
    public void removeActive(FragmentStateHolder holder) {
        FragmentNode fragment = holder.fragment;
        if (fragment.retainChangedWhileDetached) {
            ((NonConfigState) this.auxiliary).removeRetained(fragment);
        }
        HashMap hashMap = (HashMap) this.secondary;
        if (hashMap.get(fragment.who) != holder) {
            return;
        }
        if ((FragmentStateHolder) hashMap.put(fragment.who, null) == null) {
            return;
        }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            fragment.toString();
        }
    }

    public Object findOpenShift(Continuation continuation) {
        // Takes at most one row with estado 'ABIERTO'; the query has no bound arguments and runs
        // outside a transaction, and the cancellation signal lets Room stop the read if the
        // coroutine is cancelled.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM turno WHERE estado = 'ABIERTO' LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute((AppDatabase_Impl) this.primary, false, cancellationSignal, new TurnoQueryCallable(this, query, 0), continuation);
    }

    /** historial_precio (variant 4) and movimiento_stock share this name. */
    public Object findByTurnoIdDesc(long turnoId, Continuation continuation) {
        // Every variant other than 4, including the default database one, takes the
        // movimiento_stock query.
        return this.variant == 4 ? historialByTurnoDesc(turnoId, continuation) : movimientosByTurnoDesc(turnoId, continuation);
    }

    /** turno_conteo_producto (variant 9) and movimiento_stock share this name. */
    public Object findByTurnoId(long turnoId, Continuation continuation) {
        // Every variant other than 9 takes the movimiento_stock query.
        return this.variant == 9 ? conteosByTurno(turnoId, continuation) : movimientosByTurno(turnoId, continuation);
    }

    public boolean onMenuItemClicked(CompatActionMode mode, MenuItem menuItem) {
        // The mode's cached wrapper is reused, but a new MenuItemWrapper is built for each click.
        return ((ActionMode.Callback) this.secondary).onActionItemClicked(getMenuWrapper(mode), new MenuItemWrapper((Context) this.tertiary, (CompatMenuItem) menuItem));
    }

    /**
     * Wraps each compat menu once and caches it in auxiliary, so repeated calls for the same menu
     * pass the same Menu to the platform callback.
     */
    public boolean onCreateMenu(CompatActionMode mode, CompatMenu compatMenu) {
        ActionModeWrapper menuWrapper = getMenuWrapper(mode);
        MapCompat mapCompat = (MapCompat) this.auxiliary;
        Menu menu = (Menu) mapCompat.getOrDefault(compatMenu, null);
        if (menu == null) {
            menu = new MenuWrapper((Context) this.tertiary, compatMenu);
            mapCompat.put(compatMenu, menu);
        }
        return ((ActionMode.Callback) this.secondary).onCreateActionMode(menuWrapper, menu);
    }

    /**
     * Stores the bundle under key, or removes the key when bundle is null; either way the previous
     * bundle for that key, or null, is returned.
     */
    public Bundle putBundle(Bundle bundle, String key) {
        HashMap bundles = (HashMap) this.tertiary;
        if (bundle != null) {
            return (Bundle) bundles.put(key, bundle);
        }
        return (Bundle) bundles.remove(key);
    }

    /**
     * Variant 3 builds a fragment store: primary is the added list, secondary the who-to-holder
     * map, and tertiary the bundles for putBundle. Any value other than 3 and 8 gets a list, an
     * in-progress set and the MapCompat that visit reads as its dependency graph.
     */
    public ProductDao(int variant) {
        this.variant = variant;
        switch (variant) {
            case 3:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                this.tertiary = new HashMap();
                return;
            case 8:
                this.primary = new ArrayMap();
                this.secondary = new SparseArray();
                this.tertiary = new LongMap();
                this.auxiliary = new ArrayMap();
                return;
            default:
                this.secondary = new ObjectPool(10);
                this.auxiliary = new MapCompat();
                this.primary = new ArrayList();
                this.tertiary = new HashSet();
                return;
        }
    }

    /**
     * Variant 1 only stores its four arguments.
     */
    public ProductDao(ArrayList arrayList, ThumbQuery query, BytePool arrayPool, ContentResolver contentResolver) {
        this.variant = 1;
        this.secondary = query;
        this.tertiary = arrayPool;
        this.auxiliary = contentResolver;
        this.primary = arrayList;
    }

    /**
     * Database-backed DAOs, where the variant picks which insert adapter and statement are built.
     * Variant 4, which loadProducts and findByTurnoIdDesc check, falls to the default branch, as
     * does any unlisted value. Every branch stores the database in primary for the queries and the
     * converter in tertiary.
     */
    public ProductDao(AppDatabase_Impl database, int variant) {
        super(database, variant);
        this.variant = variant;
        switch (variant) {
            case 6:
                this.tertiary = new BigDecimalConverter(26);
                this.primary = database;
                this.secondary = new InsertAdapter(this, database, 2);
                this.auxiliary = new SqlStatement(database, 2);
                return;
            case 9:
                this.tertiary = new BigDecimalConverter(26);
                this.primary = database;
                this.secondary = new InsertAdapter(this, database, 4);
                this.auxiliary = new SqlStatement(database, 7);
                return;
            case 10:
                this.tertiary = new BigDecimalConverter(26);
                this.primary = database;
                this.secondary = new InsertAdapter(this, database, 5);
                this.auxiliary = new CerrarTurnoStatement(this, database, 1);
                return;
            default:
                this.tertiary = new BigDecimalConverter(26);
                this.primary = database;
                this.secondary = new InsertAdapter(this, database, 1);
                this.auxiliary = new SqlStatement(database, 1);
                return;
        }
    }
}
