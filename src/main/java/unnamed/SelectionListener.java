package unnamed;

/**
 * Pairs a change notification for an ItemGroup with an eligibility test.
 */
public interface SelectionListener {
    void onItemChanged(MenuModel item, boolean selected);

    boolean isEligible(MenuModel item);
}
