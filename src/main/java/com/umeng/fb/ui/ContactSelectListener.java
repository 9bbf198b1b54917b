package com.umeng.fb.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Fills the contact input with what is stored for the selected contact type, or clears it.
 */
final class ContactSelectListener implements AdapterView.OnItemSelectedListener {

    final ConversationFragment fragment;

    ContactSelectListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String value = fragment.lookupContact(fragment.contactKeys[position]);
        fragment.editText.setText(value == null ? "" : value);
        fragment.editText.setSelection(fragment.editText.getText().length());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
