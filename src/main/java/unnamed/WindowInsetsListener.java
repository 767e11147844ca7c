package unnamed;

import android.view.View;

/** Serves BottomSheetInsetsListener's library roles (not its schema-result role): only the members it uses. */
public interface WindowInsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets, InitialPadding paddings);
}
