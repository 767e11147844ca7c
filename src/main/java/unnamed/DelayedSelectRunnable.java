package unnamed;

/** Serves DataWrapper's library kinds (not its schema role): only the members DataWrapper uses. */
public final class DelayedSelectRunnable implements Runnable {
    public final DataWrapper owner;
    public final ShownMenuInfo next;
    public final MenuEntry item;
    public final MenuModel menu;

    public DelayedSelectRunnable(DataWrapper owner, ShownMenuInfo next, MenuEntry item, MenuModel menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    /** The hovered item's menu stays; the menu shown after it is closed. */
    @Override
    public void run() {
        if (this.next != null) {
            this.next.menu.close(false);
        }
    }
}
