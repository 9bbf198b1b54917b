package com.ixlatra.markdownx.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.ixlatra.markdownx.R;

/**
 * 关于页：版本、Markdown 指南、检查更新和彩蛋
 */
public class AboutActivity extends BaseActivity {

    private static final String TAG = AboutActivity.class.getSimpleName();

    Context context;

    /**
     * Taps on the logo so far. EasterEggClickListener ignores the first four.
     */
    int clickCount;

    /**
     * Index of the logo shown now: 0 is the app's logo, 1 to 6 the easter egg logos.
     */
    int logoIndex;

    /**
     * The text of each easter egg logo, toasted when that logo comes up.
     */
    final int[] logoResIds = {R.string.egg_logo_1, R.string.egg_logo_2, R.string.egg_logo_3,
            R.string.egg_logo_4, R.string.egg_logo_5, R.string.egg_logo_6};

    private final int[] logoDrawableIds = {R.drawable.ic_launcher, R.drawable.about_logo_1,
            R.drawable.about_logo_2, R.drawable.about_logo_3, R.drawable.about_logo_4,
            R.drawable.about_logo_5, R.drawable.about_logo_6};

    InterstitialAd interstitialAd;

    private ImageView logoView;
    private View creatorsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        context = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.theToolbar);
        toolbar.setTitle(R.string.about);
        setActionBar(toolbar);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        ((TextView) findViewById(R.id.versionView)).setText(getString(R.string.about_version, versionName));

        interstitialAd = new InterstitialAd(this);

        logoView = (ImageView) findViewById(R.id.logoView);
        logoView.setOnClickListener(new EasterEggClickListener(this));
        findViewById(R.id.guideButton).setOnClickListener(new OpenFirstInfoClickListener(this));
        findViewById(R.id.updateButton).setOnClickListener(new UpdateCheckClickListener(this));
        creatorsButton = findViewById(R.id.creatorsButton);
        creatorsButton.setOnClickListener(new OpenSecondInfoClickListener(this));
    }

    /**
     * After the last easter egg logo the app's logo comes back.
     */
    void nextLogo() {
        logoIndex = (logoIndex + 1) % logoDrawableIds.length;
    }

    void updateLogo() {
        logoView.setImageResource(logoDrawableIds[logoIndex]);
    }

    /**
     * Reveals the button to the creators page.
     */
    void showEasterEgg() {
        creatorsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
