package unnamed;

/**
 * Pairs a change notification for an ItemGroup with an eligibility test.
 */
public interface SelectionListener {
    void onItemChanged(ItemGroup item, boolean selected);

    boolean isItemEligible(ItemGroup kioskoStatefulItem);
}
