package com.ixlatra.markdownx.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.module.dropbox.DropboxBrowserFragment;
import com.ixlatra.markdownx.module.dropbox.DropboxLinkFragment;
import com.ixlatra.markdownx.module.dropbox.DropboxManager;
import com.ixlatra.markdownx.module.filebrowser.FileListFragment;
import com.ixlatra.markdownx.util.PreferencesUtils;
import com.ixlatra.markdownx.widget.BackHandlingFragment;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动界面，抽屉切换本地与 Dropbox 文件列表；首次启动时把旧版数据库中的文章导出为 .md 文件
 */
public class ChooserActivity extends BaseActivity {

    private static final String TAG = ChooserActivity.class.getSimpleName();

    /**
     * Receives the result of ExportArticlesTask. Replaced by each new activity.
     */
    static ChooserHandler helper;
    Context context;
    com.afollestad.materialdialogs.MaterialDialog progressDialog;
    DrawerLayout drawer;
    /**
     * The fragment shown in the main panel; it is asked first on back and gets activity results.
     */
    private BackHandlingFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser);
        context = this;
        helper = new ChooserHandler(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        toolbar.setNavigationContentDescription(R.string.nav_open);
        toolbar.setNavigationOnClickListener(new ChooserNavigationListener(this));
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.inflateMenu(R.menu.drawer);
        navigationView.setNavigationItemSelectedListener(new ChooserMenuListener(this));

        UmengUpdateAgent.setNoUpdateListener(new ChooserUpdateListener(this));
        UmengUpdateAgent.update(this);

        // 首次启动：导出旧版数据。The executor runs one task at a time, so the first listing of
        // the notes folder comes after the export.
        if (!getSharedPreferences("data", 0).getBoolean("data_compat", false)) {
            progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title(R.string.exporting_articles)
                    .customView(R.layout.dialog_export_progress, false).notCancelable().build();
            progressDialog.show();
            App.getExecutor().submit(new ExportArticlesTask(this, (byte) 0));
        }

        showLocalFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dropbox 授权返回：保存 token 并显示远程文件列表
        com.dropbox.client2.android.AndroidAuthSession session = DropboxManager.getInstance().authSession;
        if (session.authenticationSuccessful()) {
            PreferencesUtils.saveAccessToken(this, session.finishAuthentication());
            showDropboxFragment();
        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment == null || !currentFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showLocalFragment() {
        showFragment(new FileListFragment());
    }

    /**
     * The link screen while no token is stored, else the remote browser.
     */
    public void showDropboxFragment() {
        if (TextUtils.isEmpty(PreferencesUtils.getAccessToken(this))) {
            showFragment(new DropboxLinkFragment());
        } else {
            showFragment(new DropboxBrowserFragment());
        }
    }

    private void showFragment(BackHandlingFragment fragment) {
        currentFragment = fragment;
        getFragmentManager().beginTransaction().replace(R.id.layout_main_panel, fragment).commit();
    }

    /**
     * Lists the apps that can open this app's market page; the chosen one is started.
     */
    void showRateChooser() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(marketIntent, 0);
        if (resolveInfos.isEmpty()) {
            Toast.makeText(App.getAppContext(), R.string.no_market_app, Toast.LENGTH_SHORT).show();
            return;
        }
        List<Intent> intents = new ArrayList<>();
        CharSequence[] labels = new CharSequence[resolveInfos.size()];
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo info = resolveInfos.get(i);
            Intent intent = new Intent(marketIntent);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intents.add(intent);
            labels[i] = info.loadLabel(getPackageManager());
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.nav_rate)
                .setItems(labels, new ChooserShareDialogListener(this, intents))
                .show();
    }
}
