/*
 * Binds a list of Dropbox entries to file_item rows, styling each row by whether it is a folder
 * and by the ListView's checked state. Rows are recycled through a ViewHolder stored as the view's
 * tag. Each bind attaches an ItemCheckListener to the icon that toggles that position's check.
 * listView is package-visible so the listener can reach it.
 */
package com.ixlatra.markdownx.module.dropbox;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public final class FileListAdapter extends BaseAdapter
{

    public FileListAdapter(Context context, ListView listview, List list)
    {
        this.context = context;
        listView = listview;
        items = list;
        // Fonts are loaded from assets once here and reused for every row.
        lightTypeface = Typeface.createFromAsset(this.context.getAssets(), "Roboto-Light.ttf");
        regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "Roboto-Regular.ttf");

    }

    public final int getCount()
    {
        // Elements must be Dropbox Entry objects, since getView casts each one.
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // The id is the position, so ids shift when items are added or removed.
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder viewholder;
        // A new row is inflated and its child views looked up only once; recycled rows reuse the
        // ViewHolder from the tag.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.file_item, parent, false);
            viewholder = new ViewHolder(this);
            viewholder.container = view.findViewById(R.id.container);
            viewholder.titleText = (TextView)view.findViewById(R.id.title_text);
            viewholder.subtitleText = (TextView)view.findViewById(R.id.subtitle_text);
            viewholder.dateText = (TextView)view.findViewById(R.id.date_text);
            viewholder.iconView = (CircleImageView)view.findViewById(R.id.icon);
            viewholder.divider = view.findViewById(R.id.divider);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        com.dropbox.client2.DropboxAPI.Entry entry = (com.dropbox.client2.DropboxAPI.Entry)items.get(position);
        // Checked state lives in the ListView, not in the items; it selects the white icons and
        // the activated colours below.
        boolean checked = listView.isItemChecked(position);
        viewholder.titleText.setTypeface(regularTypeface);
        viewholder.titleText.setText(entry.fileName());
        viewholder.subtitleText.setTypeface(lightTypeface);
        viewholder.dateText.setTypeface(lightTypeface);
        if (entry.isDir)
        {
            if (checked)
            {
                viewholder.iconView.setImageResource(R.drawable.ic_book_white_48dp);
            }
            else
            {
                viewholder.iconView.setImageResource(R.drawable.ic_book_72dp);
            }
            // Every branch sets the subtitle, date and icon, so a recycled row never shows the
            // previous entry's values.
            viewholder.subtitleText.setText(R.string.file_list_subtitle_folder);
            viewholder.dateText.setText("");
        }
        else
        {
            if (checked)
                viewholder.iconView.setImageResource(R.drawable.ic_file_white_48dp);
            else
                viewholder.iconView.setImageResource(R.drawable.ic_file_72dp);
            viewholder.subtitleText.setText(entry.size);
            if (entry.modified != null)
            {
                // parseDate yields null for a string it cannot read, which leaves the date blank.
                Date date = com.dropbox.client2.RESTUtility.parseDate(entry.modified);
                if (date != null)
                    viewholder.dateText.setText(TimeFormatUtils.formatRelativeTime(context, date.getTime()));
                else
                    viewholder.dateText.setText("");
            } else
            {
                viewholder.dateText.setText("");
            }
        }
        // A fresh listener on each bind captures the current position, since a recycled icon may
        // have belonged to another row.
        viewholder.iconView.setOnClickListener(new ItemCheckListener(this, position));
            if (listView.isItemChecked(position))
            {
                viewholder.container.setBackgroundResource(R.drawable.stream2_item_activated);
                viewholder.titleText.setTextColor(context.getResources().getColor(R.color.cab_title));
                viewholder.subtitleText.setTextColor(context.getResources().getColor(R.color.cab_subtitle));
                viewholder.dateText.setTextColor(context.getResources().getColor(R.color.cab_subtitle));
            }
        else
        {
            viewholder.container.setBackgroundResource(R.drawable.stream2_item_bg);
            viewholder.titleText.setTextColor(context.getResources().getColor(R.color.black));
            viewholder.subtitleText.setTextColor(context.getResources().getColor(R.color.undertitle_dropbox));
            viewholder.dateText.setTextColor(context.getResources().getColor(R.color.undertitle_dropbox));
        }
        // Hides the divider under the last row only; with 5 items, that is position 4.
        if (position == -1 + items.size())
            viewholder.divider.setVisibility(View.INVISIBLE);
        else
            viewholder.divider.setVisibility(View.VISIBLE);
        return view;
    }
    /**
     * Package-visible so ItemCheckListener can toggle checks on it.
     */
    ListView listView;

    private Context context;
    private List items;
    private Typeface lightTypeface;
    private Typeface regularTypeface;
}
