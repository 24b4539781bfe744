/*
 * Empties the menu's rowIds whenever its bottom sheet is dismissed, so the next showDialog call
 * rebuilds the item grid from currentSection.
 */
package app.bottomsheet;

import android.content.DialogInterface;

import app.internal.NullChecks;

public final class ClearOnDismissListener
		implements DialogInterface.OnDismissListener {
	public final BottomSheetMenu menu;

	public ClearOnDismissListener(BottomSheetMenu
			bottomSheetMenu) {
		menu = bottomSheetMenu;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		NullChecks.checkNotNullParameter(menu,
				"this$0");
		menu.rowIds.clear();
	}
}
