/*
 * Click handler that chooses its work by an action code. target is cast differently in each case:
 * ChooserBottomSheet for code 0 and BottomSheetMenu for code 2. Other codes do nothing.
 */
package app.webview;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import app.bottomsheet.BottomSheetMenu;

/**
 * Case 0: the chooser's video button starts a video capture. Case 2: the bar's chevron opens the
 * menu sheet.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public VideoClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((ChooserBottomSheet) target).startChoice(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
                break;
            case 2:
                // target must be a BottomSheetMenu, which the static showDialog receives.
                BottomSheetMenu.showDialog((BottomSheetMenu) target);
                break;
        }
    }
}
