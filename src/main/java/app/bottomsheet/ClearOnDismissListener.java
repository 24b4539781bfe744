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

	/**
	 * Emptying rowIds makes the next showDialog call rebuild the rows through populateRows.
	 */
	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		BottomSheetMenu
				this$0 = menu;
		NullChecks.checkNotNullParameter(this$0,
				"this$0");
		this$0.rowIds.clear();
	}
}
