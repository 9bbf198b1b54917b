/*
 * Hosts the settings screen. It inflates a layout with a toolbar and a shadow frame, installs the
 * toolbar as the action bar with an up arrow, and puts a SettingsFragment into the fragment
 * container. Analytics pause and resume calls are paired with the activity's own pause and resume.
 */
package com.ixlatra.markdownx.module.settings;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toolbar;
import android.view.MenuItem;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.activity.BaseActivity;
import com.ixlatra.markdownx.util.ViewUtils;
import com.ixlatra.markdownx.widget.DrawShadowFrameLayout;
import com.umeng.analytics.MobclickAgent;

public class SettingsActivity extends BaseActivity {
    private DrawShadowFrameLayout shadowLayout;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.toolbar = (Toolbar) super.findViewById(R.id.theToolbar);
        this.toolbar.setTitle(R.string.settings);
        // setActionBar must run before getActionBar, otherwise there is no action bar on which to
        // enable the up arrow.
        setActionBar(this.toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new SettingsFragment()).commit();
        this.shadowLayout = (DrawShadowFrameLayout) super.findViewById(R.id.shadowLayout);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only this item id finishes the activity; every other item goes to the superclass.
            case 16908332:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause((Context) this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume((Context) this);
        // The shadow offset is reapplied from the theme dimension on each resume, not just once in
        // onCreate.
        this.shadowLayout.setShadowTopOffset(ViewUtils.getThemeDimensionPx(this));
    }
}
