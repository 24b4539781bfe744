// Stand-in for material's BottomSheetBehavior, which Maven Central does not serve: it holds the
// sheet's state.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public int state;

    /**
     * Only stores the state; material's setState also moves the sheet.
     */
    public void setState(int state) {
        this.state = state;
    }
}
