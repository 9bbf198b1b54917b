/*
 * Binds the fragment's list of File objects to ListView rows, showing the name, a size or
 * directory label, the relative modified time and an icon. It reads the ListView's checked state
 * directly, so a row is drawn with selected colors and icons whenever the list reports it checked.
 * Each icon click toggles that state through ItemCheckClickListener. The list is the fragment's
 * own instance, so changes made there appear on the next redraw.
 */
package com.ixlatra.markdownx.module.filebrowser;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.util.FileUtils;
import com.ixlatra.markdownx.util.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
    private static final String TAG = FileListAdapter.class.getSimpleName();
    private Context context;
    /**
     * Stored by reference: the same List instance as FileListFragment.files.
     */
    private List files;
    /**
     * Package-visible so ItemCheckClickListener can toggle checks on it.
     */
    ListView listView;

    private Typeface lightTypeface, regularTypeface;

    public FileListAdapter(Context context, ListView listView, List files) {
        this.context = context;
        this.files = files;
        // Both fonts are loaded from assets once per adapter rather than once per row.
        lightTypeface = Typeface.createFromAsset(this.context.getAssets(),"Roboto-Light.ttf");
        regularTypeface = Typeface.createFromAsset(this.context.getAssets(),"Roboto-Regular.ttf");
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id changes whenever items are added or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its child views are cached in a ViewHolder on the tag; a
        // recycled row reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fl_list_item_file, parent, false);
            // The byte argument only selects the package-visible constructor.
            holder = new ViewHolder(this, (byte) 0);
            holder.background = convertView.findViewById(R.id.container);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.info = (TextView) convertView.findViewById(R.id.tv_info);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.icon = (CircleImageView) convertView.findViewById(R.id.iv_icon);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        File file = (File) files.get(position);

        boolean isFile = file.isFile();
        // Selection comes from the ListView's checked positions, not from the File.
        boolean isSelected = listView.isItemChecked(position);
        holder.name.setText(file.getName());
        holder.name.setTypeface(regularTypeface);
        holder.info.setTypeface(lightTypeface);
        // isFile is false for directories and also for a path that no longer exists, which is then
        // drawn as a directory.
        if (isFile) {
            if (isSelected) {
                holder.icon.setImageResource(R.drawable.icon_file_selected);
            } else {
                holder.icon.setImageResource(R.drawable.icon_file);
            }
            holder.info.setText(FileUtils.formatFileSize(file));
        } else {
            if (isSelected) {
                holder.icon.setImageResource(R.drawable.icon_dir_selected);
            } else {
                holder.icon.setImageResource(R.drawable.icon_dir);
            }
            holder.info.setText(R.string.info_fl_dir_info);
        }
        holder.date.setTypeface(lightTypeface);
        holder.date.setText(TimeFormatUtils.formatRelativeTime(context, file.lastModified()));
        // A new listener is set on every bind so a recycled icon toggles the position it now
        // shows, not the one it was first created for.
        holder.icon.setOnClickListener(new ItemCheckClickListener(this, position));

        // Both branches set every color, because a recycled row may still carry the other state's
        // colors.
        if (isSelected) {
            holder.background.setBackgroundResource(R.drawable.item_selected_bg);
            holder.name.setTextColor(context.getResources().getColor(R.color.dark_found_front_color));
            holder.info.setTextColor(context.getResources().getColor(R.color.dark_found_front_second_color));
            holder.date.setTextColor(context.getResources().getColor(R.color.dark_found_front_second_color));
            holder.divider.setBackgroundResource(R.color.dark_found_front_color);
        } else {
            holder.background.setBackgroundResource(R.drawable.item_bg);
            holder.name.setTextColor(context.getResources().getColor(R.color.secondary_text_default_material_light));
            holder.info.setTextColor(context.getResources().getColor(R.color.secondary_text_default_material_light_third));
            holder.date.setTextColor(context.getResources().getColor(R.color.secondary_text_default_material_light_third));
            holder.divider.setBackgroundResource(R.color.secondary_text_default_material_light_second);
        }

        // Only the last row hides its divider; with 5 files, position 4 hides it. Visibility is
        // set both ways for the same recycling reason.
        if (position == files.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
