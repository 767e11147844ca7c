/*
 * Holds process-wide state shared by app delegates: a night mode value, a cached locale setting,
 * and weak references to live delegates, guarded by activeDelegatesLock. setDefaultNightMode
 * records a new mode and asks each live delegate to reapply day/night, while removeDelegate prunes
 * the list. isAutoStoreLocales reads a boolean from LocaleService's manifest metadata and caches
 * it. Subclasses supply content view, title, start/stop and window feature handling.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

public abstract class AppDelegate {
    public static final LockHolder delegateHolder = new LockHolder(new Semaphore(0));
    /**
     * Starts at -100, which is not one of the five modes setDefaultNightMode accepts, so the first
     * call with any accepted mode counts as a change.
     */
    public static int localNightMode = -100;
    public static Pending pendingDelegate = null;
    public static Pending pendingLocales = null;
    public static Boolean autoStoreLocalesFlag = null;
    public static boolean isLocalNightModeSet = false;
    public static final WeakDelegateList activeDelegates = new WeakDelegateList();
    public static final Object activeDelegatesLock = new Object();
    public static final Object localeLock = new Object();

    public abstract void setContentView(View view);

    public abstract void setContentView(int layoutResId);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public static boolean isAutoStoreLocales(Context context) {
        // The lookup runs only while the cache is null; once it holds true or false, later calls
        // return it without asking PackageManager again.
        if (autoStoreLocalesFlag == null) {
            try {
                int holderFlag = LocaleService.flag;
                // Without GET_META_DATA the returned ServiceInfo carries no metaData.
                int flags = PackageFlags.flags() | PackageManager.GET_META_DATA;
                BaseBundle metaData = context.getPackageManager()
                        .getServiceInfo(new ComponentName(context, LocaleService.class), flags).metaData;
                if (metaData != null) {
                    autoStoreLocalesFlag = metaData.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // A missing LocaleService component is cached as false, so the failed lookup is
                // not repeated.
                autoStoreLocalesFlag = Boolean.FALSE;
            }
        }
        return autoStoreLocalesFlag;
    }

    public static void removeDelegate(DialogDelegate delegate) {
        synchronized (activeDelegatesLock) {
            Iterator iterator = activeDelegates.iterator();
            while (iterator.hasNext()) {
                AppDelegate appDelegate = (AppDelegate) ((WeakReference) iterator.next()).get();
                // Also removes references whose delegate has been collected, so one pass both
                // unregisters the given delegate and prunes dead entries.
                if (appDelegate == delegate || appDelegate == null) {
                    iterator.remove();
                }
            }
        }
    }

    public static void setDefaultNightMode(int mode) {
        // Only 0, 1, 2, 3 and -1 are accepted; any other value returns without changing anything.
        if (mode == 0 || mode == 1 || mode == 2 || mode == 3 || mode == -1) {
            if (localNightMode != mode) {
                localNightMode = mode;
                synchronized (activeDelegatesLock) {
                    Iterator it = activeDelegates.iterator();
                    while (it.hasNext()) {
                        AppDelegate delegate = (AppDelegate) ((WeakReference) it.next()).get();
                        // Runs while activeDelegatesLock is held, so removeDelegate cannot change
                        // the list during this walk; collected delegates are skipped.
                        if (delegate != null) {
                            ((DialogDelegate) delegate).applyDayNight(true, true);
                        }
                    }
                }
            }
        }
    }

}
