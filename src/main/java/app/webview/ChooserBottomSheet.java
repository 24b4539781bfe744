/*
 * Bottom sheet offering camera, video and file buttons as sources for a pending file chooser
 * request. The static flags hideCameraButton and hideVideoButton are read when the view is created
 * and decide which of those two buttons are hidden and which get click listeners. The files button
 * is wired in every case. startChoice marks that a selection was made, launches the intent under
 * MainActivity.FILE_CHOOSER_REQUEST and dismisses the sheet. onDismiss then answers
 * MainActivity.filePathCallback with null only when no selection was made.
 */
package app.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.skillonelms.com.R;
import com.web2native.MainActivity;

public final class ChooserBottomSheet extends BottomSheetDialogFragment {

    /**
     * Static, so setting it affects every sheet whose view is created afterwards.
     */
    public static boolean hideVideoButton;

    public static boolean hideCameraButton;
    public static final Defaults Companion = new Defaults();
    /**
     * startChoice sets this before calling dismiss, so the onDismiss that follows can tell a pick
     * from a cancel.
     */
    public boolean selectionMade;

    public static final class Defaults {
        public Defaults() {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.fragment_custom_chooser, container, false);
        if (hideVideoButton) {
            ((ImageView) view.findViewById(R.id.videoCamButton)).setVisibility(View.GONE);
        }

        if (hideCameraButton) {
            view.findViewById(R.id.cameraButton).setVisibility(View.GONE);
        }

        // A hidden button gets no listener.
        if (!hideCameraButton) {
            ((ImageView) view.findViewById(R.id.cameraButton)).setOnClickListener(new CameraClickListener(this, 0));
        }

        if (!hideVideoButton) {
            ((ImageView) view.findViewById(R.id.videoCamButton)).setOnClickListener(new VideoClickListener(this, 0));
        }

        ((ImageView) view.findViewById(R.id.filesButton)).setOnClickListener(new FilesClickListener(this, 0));

        return view;
    }

    /**
     * Records the choice, so closing leaves the page's callback to MainActivity.onActivityResult,
     * starts the intent for that result and closes the sheet.
     */
    void startChoice(Intent intent) {
        this.selectionMade = true;
        // The request code lets the activity's result handler recognise this result.
        getActivity().startActivityForResult(intent, MainActivity.FILE_CHOOSER_REQUEST);
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Nothing was chosen: release the pending file chooser callback
        if (!this.selectionMade) {
            // Passing null reports that nothing was picked.
            MainActivity.filePathCallback.onReceiveValue(null);
            MainActivity.filePathCallback = null;
        }

        // The flag is reset so the next showing of this fragment starts unmarked.
        this.selectionMade = false;
    }
}
