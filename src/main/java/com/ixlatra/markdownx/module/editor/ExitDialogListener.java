/*
 * Handles the answer to the discard dialog from EditorActivity's back handling: positive saves
 * before exiting, negative finishes at once.
 */
package com.ixlatra.markdownx.module.editor;

final class ExitDialogListener extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final EditorActivity activity;

    ExitDialogListener(EditorActivity activity) {
        this.activity = activity;
    }

    // Saves, then exits
    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        // The exit happens later, when the save completes and onFileSaved posts message 3; a blank
        // title writes nothing, so the activity stays open.
        activity.requestSave(AutoSaveHandler.SAVE_TYPE_SAVE_AND_EXIT);
    }

    // Exits without saving
    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        activity.finish();
    }
}
