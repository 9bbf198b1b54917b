/*
 * Records one edit for UndoManager: the offset where the edit began, the text it removed and the
 * text it inserted.
 */
package com.ixlatra.markdownx.module.editor;

final class TextChange {
    final UndoManager owner;
    final int offset;
    final CharSequence oldText;
    final CharSequence newText;

    public TextChange(UndoManager owner, int offset, CharSequence old, CharSequence newText) {
        this.owner = owner;
        this.offset = offset;
        this.oldText = old;
        this.newText = newText;
    }
}
