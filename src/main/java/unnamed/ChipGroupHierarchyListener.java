package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** A HierarchyChangeListener for the ChipGroup. */
public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
  public final ChipGroup chipGroup;

  public ViewGroup.OnHierarchyChangeListener delegateListener;

  public ChipGroupHierarchyListener(ChipGroup chipGroup) {
    this.chipGroup = chipGroup;
  }

  @Override
  public void onChildViewAdded(View parent, View child) {
    if (parent == chipGroup && child instanceof Chip) {
      // Chips are keyed by id in chipsById, so a chip without an id gets a generated one before it
      // is stored.
      if (child.getId() == View.NO_ID) {
        child.setId(View.generateViewId());
      }

      ChipCheckState checkedState = chipGroup.checkableGroup;

      Chip chip = (Chip) child;
      checkedState.chipsById.put(chip.getId(), chip);
      // A chip added already checked is recorded as checked straight away.
      if (chip.isChecked()) {
        checkedState.check(chip);
      }
      chip.setInternalOnCheckedChangeListener(new InternalCheckListener(10, checkedState));
    }

    // The delegate sees every child, chips or not, and only after the group's own bookkeeping.
    if (delegateListener != null) {
      delegateListener.onChildViewAdded(parent, child);
    }
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {
    if (parent == chipGroup && child instanceof Chip) {
      ChipCheckState checkedState = chipGroup.checkableGroup;

      Chip chip = (Chip) child;
      // The listener is detached first so the removed chip no longer reports check changes to the
      // group.
      chip.setInternalOnCheckedChangeListener(null);
      checkedState.chipsById.remove(Integer.valueOf(chip.getId()));
      checkedState.checkedIds.remove(chip.getId());
    }

    if (delegateListener != null) {
      delegateListener.onChildViewRemoved(parent, child);
    }
  }
}
