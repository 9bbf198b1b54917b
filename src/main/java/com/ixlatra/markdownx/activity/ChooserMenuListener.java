/*
 * Routes navigation drawer selections on the chooser screen. The two storage entries close the
 * drawer and swap the shown fragment. Settings, feedback, about and license each start a new
 * activity, and rating opens a chooser. Every item, including an unknown id, is reported as
 * handled.
 */
package com.ixlatra.markdownx.activity;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.feedback.FeedbackActivity;
import com.ixlatra.markdownx.module.settings.SettingsActivity;

/**
 * 菜单回调
 *
 */
final class ChooserMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    final ChooserActivity activity;

    ChooserMenuListener(ChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Only the two storage entries call drawer.closeDrawers() before switching fragment. The other
            // entries open a screen or a chooser without it.
            case R.id.nav_music: {
                activity.drawer.closeDrawers();
                activity.showDropboxFragment();
                break;
            }
            case R.id.nav_local: {
                activity.drawer.closeDrawers();
                activity.showLocalFragment();
                break;
            }
			case R.id.nav_settings: { // 打开设置界面
                activity.startActivity(new Intent(activity.context, SettingsActivity.class));
                break;
            }
            case R.id.nav_feedback: { // 打开反馈界面
                activity.startActivity(new Intent(activity.context, FeedbackActivity.class));
                break;
            }
            case R.id.nav_rate: {
                activity.showRateChooser();
                break;
            }
			case R.id.nav_about: { // 打开关于界面
                activity.startActivity(new Intent(activity.context, AboutActivity.class));
                break;
            }
			case R.id.nav_license: {
                // The license entry reuses InformationActivity. That activity maps extra_type 4 to
                // the license title, and PreviewLoadedListener maps it to the open_souce raw text.
                Intent infoIntent = new Intent(activity.context, InformationActivity.class);
                infoIntent.putExtra("extra_type", 4);
                activity.startActivity(infoIntent);
                break;
            }
            default: {break;}
        }
        // True is returned for every id, so the navigation view treats whichever item was tapped
        // as selected, even one that falls through to default.
        return true;
    }
}
