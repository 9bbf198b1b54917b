/*
 * Keeps the editor and preview pages of the pager in step. Selecting page 1 refreshes the preview
 * and records which editor field had focus and its selection range in the activity's touchListener
 * fields. Selecting page 0 first scrolls the editor to the preview's relative scroll position when
 * preview is enabled. It then gives focus and the recorded selection back to that field.
 */
package com.ixlatra.markdownx.module.editor;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

final class EditorPageChangeListener implements ViewPager.OnPageChangeListener {
    final EditorActivity activity;

    EditorPageChangeListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // nothing
    }

    @Override
    public final void onPageSelected(int position) {
        String TAG = EditorActivity.TAG;

        // Position 1 is the preview page and position 0 the editor page; any other position does
        // nothing.
        if (position == 1) {
            // load preview and save selection state
            activity.refreshPreview();

            EditText editText = activity.editorFragment.titleEditText;
            EditText contentEditText = activity.editorFragment.contentEditText;

            // Both fields are null until the editor fragment has built its views, so nothing is
            // recorded before then.
            if (editText != null && contentEditText != null) {
                // save current selection
                if (contentEditText.isFocused()) {
                    activity.touchListener.focusedField = 1;
                    activity.touchListener.selectionStart = contentEditText.getSelectionStart();
                    activity.touchListener.selectionEnd = contentEditText.getSelectionEnd();
                } else {
                    // Any focus other than the content field, including no focus at all, is
                    // recorded as the title field (0).
                    activity.touchListener.focusedField = 0;
                    activity.touchListener.selectionStart = editText.getSelectionStart();
                    activity.touchListener.selectionEnd = editText.getSelectionEnd();
                }

            }
        } else if (position == 0) {
            // sync scroll and restore selection
            if (activity.previewEnabled) {
                // Scroll the editor to the same relative position as the preview.
                EditorFragment editorFragment = activity.editorFragment;
                PreviewFragment previewFragment = activity.previewFragment;
                float percent;
                if (previewFragment.scrollView != null && previewFragment.container != null) {
                    // Fraction of the preview content scrolled past, e.g. scrollY 500 over a
                    // container height of 2000 gives 0.25.
                    percent = (float) previewFragment.scrollView.getScrollY() / previewFragment.container.getMeasuredHeight();
                } else {
                    // -1 marks that the preview views are missing, so the editor scroll below is
                    // skipped.
                    percent = -1;
                }
                if (editorFragment.editorContainer != null && editorFragment.scrollView != null && percent != -1) {
                    // Applies the same fraction to the editor: 0.25 of a 1600-pixel editor
                    // container scrolls to y=400, keeping x unchanged.
                    editorFragment.scrollView.scrollTo(editorFragment.scrollView.getScrollX(),
                            (int) (percent * editorFragment.editorContainer.getMeasuredHeight()));
                }
            }

            EditText editText = activity.editorFragment.titleEditText;
            EditText contentEditText = activity.editorFragment.contentEditText;

            // Restoring runs even when preview is disabled; focusedField 0 selects the title, any
            // other value the content field.
            if (editText != null && contentEditText != null) {

                // restore focus and selection
                if (activity.touchListener.focusedField == 0) {
                    editText.requestFocus();
                    editText.setSelection(activity.touchListener.selectionStart, activity.touchListener.selectionEnd);
                } else  {
                    contentEditText.requestFocus();
                    contentEditText.setSelection(activity.touchListener.selectionStart, activity.touchListener.selectionEnd);
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
