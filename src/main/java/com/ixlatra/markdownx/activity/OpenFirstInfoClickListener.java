/*
 * Click callback on the about screen that opens InformationActivity with extra_type 1, which that
 * page maps to the first_start_info title and the markdown raw text.
 */
package com.ixlatra.markdownx.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开信息页
 */
final class OpenFirstInfoClickListener implements View.OnClickListener {
    final AboutActivity activity;

    OpenFirstInfoClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent toInfoIntent = new Intent(activity, InformationActivity.class);
        toInfoIntent.putExtra("extra_type", 1);
        activity.startActivity(toInfoIntent);
    }
}
