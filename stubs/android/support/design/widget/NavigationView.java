// Stand-in for the design library's NavigationView, on a framework LinearLayout: inflateMenu(res)
// shows the menu's items as rows (icon and title) below any header children, and a tapped row is
// handed to the listener; a checkable item the listener accepts
// becomes the checked one.
package android.support.design.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout {
    private Menu menu;
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem menuItem);
    }

    private OnNavigationItemSelectedListener listener;
    private final List<TextView> rows = new ArrayList<>();

    public NavigationView(Context context, AttributeSet attrs) {
        // The attrs reach only LinearLayout, so a menu named in the layout is not inflated and
        // only inflateMenu fills the rows. The design library's NavigationView instead inflates
        // its menu attribute in the constructor.
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (TextView row : rows) {
            removeView(row);
        }
        rows.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * density));
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setCompoundDrawablePadding((int) (32 * density));
            Drawable icon = item.getIcon();
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                        setCheckedItem(item);
                    }
                }
            });
            row.setTag(item);
            rows.add(row);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                setCheckedItem(menu.getItem(i));
            }
        }
    }

    private void setCheckedItem(MenuItem checked) {
        for (TextView row : rows) {
            MenuItem item = (MenuItem) row.getTag();
            boolean isChecked = item == checked;
            // A single-choice group unchecks the others itself; setChecked(false) there checks.
            if (isChecked && item.isCheckable()) {
                item.setChecked(true);
            }
            row.setBackgroundColor(isChecked ? 0x1F000000 : 0);
        }
    }
}
