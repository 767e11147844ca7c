/*
 * Wraps the item_chip_opcion layout, whose root is itself a Chip. There are no child lookups, and
 * getRoot returns the chip directly.
 */
package com.landenex.kiosko.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landenex.kiosko.R;
import com.google.android.material.chip.Chip;

public final class ItemChipOpcionBinding {
  @NonNull
  private final Chip rootView;

  private ItemChipOpcionBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipOpcionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipOpcionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chip_opcion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipOpcionBinding bind(@NonNull View rootView) {
    // The explicit check is the only thing here that catches a null root, since casting null to
    // Chip succeeds. A root of another view type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChipOpcionBinding((Chip) rootView);
  }
}
