package unnamed;

/**
 * Pairs a change notification for an ItemGroup with an eligibility test.
 */
public interface MenuPresenterCallback {
    void onItemChanged(MenuModel item, boolean selected);

    boolean isEligible(MenuModel item);
}
