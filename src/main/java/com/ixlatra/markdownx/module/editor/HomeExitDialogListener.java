package com.ixlatra.markdownx.module.editor;

final class HomeExitDialogListener extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final EditorActivity activity;

    HomeExitDialogListener(EditorActivity activity) {
        this.activity = activity;
    }

    // Saves, then exits; a remote note is uploaded first and the editor ends once it is up
    @Override
    public final void onPositive(com.afollestad.materialdialogs.MaterialDialog dialog) {
        if (activity.isRemoteLaunch()) {
            activity.requestSave(AutoSaveHandler.SAVE_TYPE_UPLOAD_AND_SAVE);
        } else {
            activity.requestSave(AutoSaveHandler.SAVE_TYPE_SAVE_AND_EXIT);
        }
    }

    // Exits without saving
    @Override
    public final void onNegative(com.afollestad.materialdialogs.MaterialDialog dialog) {
        activity.finish();
    }
}
