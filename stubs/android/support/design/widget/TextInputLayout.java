// Stand-in for the design library's TextInputLayout, on a framework LinearLayout: it wraps an
// EditText (getEditText) and shows an error text below it (setErrorEnabled, setError).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private EditText editText;
    private TextView errorView;
    private boolean errorEnabled;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is only added as a plain child here, unlike the design library, which
        // throws IllegalArgumentException once it already holds one.
        if (editText == null && child instanceof EditText) {
            editText = (EditText) child;
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setErrorEnabled(boolean enabled) {
        errorEnabled = enabled;
        if (enabled) {
            if (errorView == null) {
                errorView = new TextView(getContext());
                errorView.setTextColor(0xFFD32F2F);
                errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        } else if (errorView != null) {
            errorView.setText(null);
            errorView.setVisibility(View.GONE);
        }
    }

    public void setError(CharSequence error) {
        if (error != null && !errorEnabled) {
            setErrorEnabled(true);
        }
        if (errorView != null) {
            errorView.setText(error);
            errorView.setVisibility(error == null ? View.GONE : View.VISIBLE);
        }
    }
}
