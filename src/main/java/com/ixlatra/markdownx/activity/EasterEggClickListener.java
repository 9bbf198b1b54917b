/*
 * Counts taps on the about screen logo. The first four taps do nothing. From the fifth on, each
 * tap toasts the resource at logoResIds[logoIndex] as text, then advances and redraws the logo.
 * When the index equals the array length, the easter egg is shown instead of a toast.
 */
package com.ixlatra.markdownx.activity;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.ixlatra.markdownx.App;

/**
 * 彩蛋点击回调
 */
final class EasterEggClickListener implements View.OnClickListener {

    final AboutActivity activity;

    EasterEggClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        activity.clickCount += 1;
        if (activity.clickCount < 5) {
            return;
        }
        // This check must come before the toast, because at this index logoResIds[logoIndex] would
        // be out of bounds.
        if (activity.logoIndex == activity.logoResIds.length) {
            activity.showEasterEgg();
        } else {
            // Integer halving: with 5 logo ids the interstitial ad starts loading when logoIndex
            // is 2, and with 4 ids also at 2.
            if (activity.logoIndex == activity.logoResIds.length / 2) {
                AdRequest request = new AdRequest.Builder()
                        .addTestDevice("5EDB73DA5CAEBBD57706429CAB5E1077")
                        .addTestDevice("DCFF8FD844CE4EAB0AA0A55C801F1357")
                        .addTestDevice("839BFCA84E1364C8ED205FDF575940B6")
                        .build();
                activity.interstitialAd.loadAd(request);
            }
            Toast.makeText(App.getAppContext(), activity.logoResIds[activity.logoIndex], Toast.LENGTH_SHORT).show();
        }
        activity.nextLogo();
        activity.updateLogo();
    }
}
