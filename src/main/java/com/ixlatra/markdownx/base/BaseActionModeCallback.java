package com.ixlatra.markdownx.base;

import android.view.ActionMode;
import android.view.Menu;

/**
 * ActionMode callback whose subclasses give only onCreateActionMode and onActionItemClicked.
 */
public abstract class BaseActionModeCallback implements ActionMode.Callback {

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
