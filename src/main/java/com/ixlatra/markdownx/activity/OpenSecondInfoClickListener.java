/*
 * Click callback on the about screen that opens InformationActivity with extra_type 2, which that
 * page maps to the egg_creators title and the about raw text.
 */
package com.ixlatra.markdownx.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开信息页
 */
final class OpenSecondInfoClickListener implements View.OnClickListener {
    final AboutActivity activity;

    OpenSecondInfoClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent toInfoIntent = new Intent(activity, InformationActivity.class);
        toInfoIntent.putExtra("extra_type", 2);
        activity.startActivity(toInfoIntent);
    }
}
