/*
 * Click handler whose behaviour is chosen by an action code; only code 0 does anything, casting
 * target to the chooser sheet.
 */
package app.webview;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Case 0: the chooser's camera button starts an image capture.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Any code other than 0 makes the click do nothing.
     */
    public final int action;

    public CameraClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                ((ChooserBottomSheet) target).startChoice(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                break;
        }
    }
}
