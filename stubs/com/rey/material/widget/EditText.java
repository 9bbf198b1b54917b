// Stand-in for the rey material EditText widget: the framework EditText, plus the obfuscated
// setSelection$255f295(int) that places the cursor.
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

public class EditText extends android.widget.EditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Places the cursor at index. */
    public void setSelection$255f295(int index) {
        setSelection(index);
    }
}
