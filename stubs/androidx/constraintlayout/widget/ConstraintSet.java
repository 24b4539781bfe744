// Stand-in for androidx's ConstraintSet, which Maven Central does not serve. It makes connections
// of a child's sides (LEFT 1, RIGHT 2, TOP 3, BOTTOM 4) to the same sides of its parent, and
// applies them as the child's gravity: both left and right centre it. Children that it does not
// connect keep their place.
package androidx.constraintlayout.widget;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class ConstraintSet {
    // View id to a mask of its connected sides, bit (1 << side).
    private final SparseIntArray connected = new SparseIntArray();

    /**
     * Unlike androidx, copies no constraints from the layout; it only drops earlier connections.
     */
    public void clone(ConstraintLayout layout) {
        connected.clear();
    }

    /**
     * Ignores endId, endSide and margin, which androidx honours.
     */
    public void connect(int startId, int startSide, int endId, int endSide, int margin) {
        connected.put(startId, connected.get(startId) | 1 << startSide);
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < connected.size(); i++) {
            View child = layout.findViewById(connected.keyAt(i));
            int sides = connected.valueAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            params.gravity = side(sides, 1, 2, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL)
                    | side(sides, 3, 4, Gravity.TOP, Gravity.BOTTOM, Gravity.CENTER_VERTICAL);
            child.setLayoutParams(params);
        }
    }

    private static int side(int sides, int first, int second, int firstGravity, int secondGravity,
            int bothGravity) {
        boolean toFirst = (sides & 1 << first) != 0;
        boolean toSecond = (sides & 1 << second) != 0;
        return toFirst && toSecond ? bothGravity : toFirst ? firstGravity : toSecond ? secondGravity : 0;
    }
}
