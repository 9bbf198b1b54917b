// Stand-in for the support library's ViewPager, on a framework FrameLayout. It holds a page for
// each fragment of its adapter and shows the current one; setCurrentItem or a horizontal
// swipe switches pages and tells the listener.
package android.support.v4.view;

import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private FragmentPagerAdapter adapter;
    private OnPageChangeListener listener;
    private Object[] pages = new Object[0];
    private int currentItem;
    private float downX;
    private boolean dragging;
    private final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }
        int count = adapter.getCount();
        pages = new Object[count];
        // Every page is instantiated at once, where the support library keeps only the current
        // page and one on each side by default.
        for (int i = 0; i < count; i++) {
            pages[i] = adapter.instantiateItem(this, i);
        }
        adapter.finishUpdate(this);
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        showCurrentPage();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showCurrentPage();
        if (changed && listener != null) {
            listener.onPageSelected(item);
        }
        if (listener != null) {
            // Reported once with a zero offset after the switch, where the support library reports
            // offsets continually while the page scrolls.
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    /** Only the current page is visible; the others stay laid out, hidden. */
    private void showCurrentPage() {
        for (int i = 0; i < pages.length; i++) {
            View view = pages[i] instanceof Fragment ? ((Fragment) pages[i]).getView() : null;
            if (view != null && view.getParent() == this) {
                // Pages are stacked and switched by visibility instead of laid side by side and
                // scrolled, so a drag moves nothing until release.
                view.setVisibility(i == currentItem ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrentPage();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float dx = ev.getX() - downX;
                    // a swipe over a third of the width turns the page
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 3f) {
                        setCurrentItem(dx < 0 ? currentItem + 1 : currentItem - 1);
                    }
                    if (listener != null) {
                        // Goes straight from dragging (1) to idle (0), where the support library
                        // passes through settling (2) while the page animates.
                        listener.onPageScrollStateChanged(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) {
            listener.onPageScrollStateChanged(1);
        }
    }
}
