/*
 * Base activity that opens the options menu when the hardware menu key is released; every other
 * key goes to the default Activity handling.
 */
package com.ixlatra.markdownx.activity;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * 基类，拦截菜单键事件
 */
public abstract class BaseActivity extends Activity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU: {
                openOptionsMenu();
                // Returning true marks the menu key as handled, so the default key-up handling
                // does not also run.
                return true;
            }
            default: {
                return super.onKeyUp(keyCode, event);
            }
        }
    }
}
