// Stand-in for androidx's ConstraintLayout, which Maven Central does not serve: a FrameLayout whose
// children ConstraintSet places by their gravity.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Extends FrameLayout's params; androidx's extend ViewGroup.MarginLayoutParams.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
