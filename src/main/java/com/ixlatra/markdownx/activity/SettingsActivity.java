/*
 * Shows the settings screen: it inflates the layout, installs the toolbar as the action bar with a
 * home (up) button, and puts a SettingsFragment into the preference frame. Choosing home closes
 * the activity, and other menu items go to the superclass. Pause and resume are reported to the
 * analytics agent.
 */
package com.ixlatra.markdownx.activity;

import android.os.Bundle;
import android.widget.Toolbar;
import android.view.MenuItem;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.settings.SettingsFragment;

public class SettingsActivity extends android.app.Activity {

    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        mToolBar = (Toolbar) findViewById(R.id.tool_bar);
        mToolBar.setTitle(R.string.settings);
        setActionBar(mToolBar);

        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);

        // replace() rather than add(), so the preference frame holds only the SettingsFragment.
        getFragmentManager().beginTransaction().
                replace(R.id.frame_layout_preference, new SettingsFragment()).
                commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the home case reports the item as handled without asking the
        // superclass.
        boolean supRetVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                supRetVal = super.onOptionsItemSelected(item);
                break;
        }
        return supRetVal;
    }


    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
