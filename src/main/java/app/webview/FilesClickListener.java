/*
 * Click handler that picks its work by an action code. target is cast to a different type in each
 * case: ChooserBottomSheet for code 0 and MenuItem for code 2. Any other code does nothing.
 */
package app.webview;

import android.content.Intent;
import android.view.View;

import com.web2native.MainActivity;

/**
 * Case 0: the chooser's files button starts a pick of the accepted types. Case 2: a bar label
 * loads its menu item's url.
 */
public final class FilesClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public FilesClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                // CATEGORY_OPENABLE limits the pick to items that can be opened as a stream.
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                // The hidden buttons tell the accepted types: images only, videos only or any.
                pick.setType(ChooserBottomSheet.hideVideoButton ? "image/*"
                        : ChooserBottomSheet.hideCameraButton ? "video/*" : "*/*");
                ((ChooserBottomSheet) target).startChoice(pick);
                break;
            case 2:
                // Uses the static webView that MainActivity sets in onCreate, so it needs that
                // activity to have been created.
                MainActivity.webView.loadUrl(((MenuItem) target).url);
                break;
        }
    }
}
