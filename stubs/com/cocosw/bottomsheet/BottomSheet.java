// Stand-in for the bottom sheet library's BottomSheet.Builder: a framework Dialog at the bottom
// of the window listing the items (a grid when grid is set); a tap hands the item's id to the
// listener as "which" and closes the sheet. The list has the id android.R.id.list.
package com.cocosw.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet {

    /** Builds and shows a bottom sheet (the sheet itself is a plain framework Dialog here). */
    public static class Builder {
        private final Context context;
        private final int theme;
        private final List<Item> items = new ArrayList<Item>();

        /** Shows the items as a grid instead of a list. */
        public boolean grid;
        /** Receives the sheet and the id of the tapped item. */
        public DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** Adds an item with icon and title resources. */
        public final Builder sheet(int id, int iconRes, int titleRes) {
            return sheet(id, context.getDrawable(iconRes), context.getText(titleRes));
        }

        /** Adds an item. */
        public final Builder sheet(int id, Drawable icon, CharSequence title) {
            items.add(new Item(id, icon, title));
            return this;
        }

        /** Builds and shows the sheet. */
        public final Dialog show() {
            final Dialog dialog = new Dialog(context, theme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final AbsListView list;
            if (grid) {
                GridView grid = new GridView(context);
                grid.setNumColumns(3);
                list = grid;
            } else {
                list = new ListView(context);
            }
            list.setId(android.R.id.list);
            list.setAdapter(new ItemAdapter());
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listener != null) {
                        listener.onClick(dialog, items.get(position).id);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(list);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }

        private static final class Item {
            final int id;
            final Drawable icon;
            final CharSequence title;

            Item(int id, Drawable icon, CharSequence title) {
                this.id = id;
                this.icon = icon;
                this.title = title;
            }
        }

        private final class ItemAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return items.get(position).id;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(grid ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                row.setGravity(grid ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
                row.setPadding(dp(16), dp(12), dp(16), dp(12));
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(items.get(position).icon);
                row.addView(icon, new LinearLayout.LayoutParams(dp(36), dp(36)));
                TextView title = new TextView(context);
                title.setText(items.get(position).title);
                title.setPadding(grid ? 0 : dp(16), grid ? dp(8) : 0, 0, 0);
                row.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return row;
            }
        }
    }
}
