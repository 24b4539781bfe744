// Stand-in for androidx's CardView, which Maven Central does not serve: a frame on a rounded
// background in the card colour.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();

    /**
     * Ignores card attributes such as corner radius in attrs; androidx's CardView applies them.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(card);
    }

    public void setRadius(float radius) {
        card.setCornerRadius(radius);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }
}
