/*
 * Fragment base that makes each subclass answer a back press with a boolean.
 */
package com.ixlatra.markdownx.widget;

import android.app.Fragment;

public abstract class BackHandlingFragment extends Fragment {

    public abstract boolean onBackPressed();
}
