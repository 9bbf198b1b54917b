/*
 * Holds a focused-field number and a selection range; new instances start with field 1 and an
 * empty range at offset 0.
 */
package com.ixlatra.markdownx.module.editor;

/**
 * store View selection state.
 */
final class SelectionState {
    final EditorActivity editor;
    int focusedField;
    int selectionStart;
    int selectionEnd;

    SelectionState(EditorActivity editor) {
        this.editor = editor;
        focusedField = 1;
        selectionStart = 0;
        selectionEnd = 0;
    }
}
