/*
 * Handles a tap on one card of the bottom sheet grid. It loads the item's url into the web view
 * held by MainActivity, then dismisses the menu's dialog, which through ClearOnDismissListener
 * empties rowIds. An item with no url makes the null check throw before anything loads.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import app.internal.NullChecks;
import app.webview.MenuItem;

import com.web2native.MainActivity;

public final class ItemClickListener
		implements View.OnClickListener {
	public final MenuItem itemDetails;
	public final BottomSheetMenu menu;

	public ItemClickListener(MenuItem itemsDetails,
	                         BottomSheetMenu bottomSheetMenu) {
		itemDetails = itemsDetails;
		menu = bottomSheetMenu;
	}

	@Override
	public final void onClick(View view) {
		NullChecks.checkNotNullParameter(itemDetails,
				"$itemsDetails");
		NullChecks.checkNotNullParameter(menu,
				"this$0");
		WebView webView = MainActivity.webView;
		String url = itemDetails.url;
		NullChecks.checkNotNull(url);
		webView.loadUrl(url);
		Dialog sheetDialog = menu.dialog;
		NullChecks.checkNotNull(sheetDialog);
		sheetDialog.dismiss();
	}
}
