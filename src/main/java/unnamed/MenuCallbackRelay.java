package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public class MenuCallbackRelay extends ItemClickListener {
    public Host host;
    public MenuCallback callback;

    public void onCloseMenu(MenuModel menu) {
        if (this.callback != null) {
            this.callback.onCloseMenu(menu);
        }
    }

    public static class Host {
        public MenuHost menuHost;
    }

    public static class MenuHost {
        public final CopyOnWriteArrayList<ProviderEntry> providers = new CopyOnWriteArrayList<>();
    }
}
