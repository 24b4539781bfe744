// Stand-in for material's BottomSheetDialogFragment, which Maven Central does not serve: a dialog
// fragment shown in a BottomSheetDialog, at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Extends the platform DialogFragment; material's extends androidx's AppCompatDialogFragment.
 */
public class BottomSheetDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(), getTheme());
    }
}
