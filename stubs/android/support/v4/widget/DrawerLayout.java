// Stand-in for the support library's DrawerLayout, on a framework FrameLayout: children with a
// horizontal android:layout_gravity (start/left/end/right) are drawers, hidden until opened and
// shown over the content with a scrim that closes them when tapped.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private final View scrim;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrim = new View(context);
        scrim.setBackgroundColor(0x99000000);
        scrim.setVisibility(View.GONE);
        scrim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDrawers();
            }
        });
    }

    /** The horizontal side (Gravity.LEFT or RIGHT) of a drawer child, 0 for content. */
    private int sideOf(View child) {
        if (child == scrim || !(child.getLayoutParams() instanceof LayoutParams)
                || ((LayoutParams) child.getLayoutParams()).gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
                getLayoutDirection());
        return gravity & Gravity.HORIZONTAL_GRAVITY_MASK & (Gravity.LEFT | Gravity.RIGHT);
    }

    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childSide = sideOf(child);
            if (childSide != 0 && (childSide & side) == childSide) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (sideOf(child) != 0) {
            child.setVisibility(View.GONE);
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // No drawer with that gravity returns silently here, unlike the support library, which
        // throws IllegalArgumentException.
        if (drawer == null) {
            return;
        }
        if (scrim.getParent() == null) {
            addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        scrim.setVisibility(View.VISIBLE);
        scrim.bringToFront();
        // The drawer appears at once, with no slide animation, and no edge swipe ever opens it.
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (sideOf(child) != 0) {
                child.setVisibility(View.GONE);
            }
        }
        scrim.setVisibility(View.GONE);
    }
}
