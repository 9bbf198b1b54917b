/*
 * Records edits to an EditText as TextChange entries and replays them for undo and redo.
 * beforeTextChanged saves the text about to be replaced in beforeText, and onTextChanged pairs it
 * with the inserted text and pushes the change, so the two must run in that order for each edit.
 * undo and redo set suppressed while they edit the text, so their own changes are not recorded;
 * each then moves the change to the other stack.
 */
package com.ixlatra.markdownx.module.editor;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.widget.EditText;

import java.util.Stack;

public class UndoManager implements TextWatcher {
    private static final String TAG = UndoManager.class.getSimpleName();

    /**
     * Both stacks hold TextChange objects, and a newly recorded edit empties the redo stack.
     */
    Stack undoStack;
    Stack redoStack;
    boolean suppressed;
    private CharSequence beforeText;
    private CharSequence newText;
    EditText editText;

    public UndoManager(EditText editText) {
        undoStack = new Stack();
        redoStack = new Stack();
        suppressed = false;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        new StringBuilder("Editable:").append(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        new StringBuilder("CharSequence:").append((Object) s).append("\n start:").append(start)
                .append("\n count:").append(count).append("\n after").append(after);

        if (!suppressed) {
            // These are the count characters at start that the edit will replace; for example,
            // selecting "ab" at 4 and typing "x" saves "ab".
            beforeText = s.subSequence(start, start + count);
            new StringBuilder("BeforeChange:").append(beforeText.toString());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        new StringBuilder("CharSequence:").append((Object) s).append("\n start:").append(start)
                .append("\n count:").append(count).append("\n before").append(before);

        if (!suppressed) {
            // Continuing the example, count is 1 here and newText is "x", which gives
            // TextChange(4, "ab", "x").
            newText = s.subSequence(start, start + count);
            undoStack.push(new TextChange(this, start, beforeText, newText));
            redoStack.clear();
            new StringBuilder("AfterChange:").append(newText.toString());
        }
    }

    public final void undo() {
        if (!undoStack.empty()) {
            TextChange change = (TextChange) undoStack.pop();

            if (change == null) {
                return;
            }

            suppressed = true;

            Editable editable = editText.getText();

            // The inserted text runs from the offset to the offset plus its length; for (4, "ab",
            // "x") that is 4 to 5, and "ab" goes back in its place.
            int end = change.newText != null ? change.newText.length() + change.offset : change
                    .offset;
            int start = change.offset;

            editable.replace(start, end, change.oldText);
            suppressed = false;

            // This removes every UnderlineSpan in the whole text, not only those in the replaced
            // range.
            UnderlineSpan[] spans = editable.getSpans(0, editable.length(), UnderlineSpan.class);
            for (UnderlineSpan span : spans) {
                editable.removeSpan(span);
            }

            // place cursor to the text from the original change
            int selectionPosition = change.oldText != null ? change.oldText.length() + start : start;
            Selection.setSelection(editable, selectionPosition);

            redoStack.push(change);
        }
    }

    public final void redo() {
        if (!redoStack.empty()) {
            TextChange change = (TextChange) redoStack.pop();

            if (change == null) {
                return;
            }

            suppressed = true;

            Editable editable = editText.getText();

            // Redo swaps the roles: for (4, "ab", "x") it replaces 4 to 6 with "x" and puts the
            // cursor at 5.
            int end = change.oldText != null ? change.oldText.length() + change.offset : change
                    .offset;

            int start = change.offset;

            editable.replace(start, end, change.newText);
            suppressed = false;

            UnderlineSpan[] spans = editable.getSpans(0, editable.length(), UnderlineSpan.class);
            for (UnderlineSpan span : spans) {
                editable.removeSpan(span);
            }

            // place cursor to the text from pushed change
            int selectionPosition = change.newText != null ? change.newText.length() + start :
                    start;
            Selection.setSelection(editable, selectionPosition);

            undoStack.push(change);
        }
    }
}
