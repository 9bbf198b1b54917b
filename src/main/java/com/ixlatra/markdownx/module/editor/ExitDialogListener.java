package com.ixlatra.markdownx.module.editor;

final class ExitDialogListener extends com.a.a.g {
    final EditorActivity activity;

    ExitDialogListener(EditorActivity activity) {
        this.activity = activity;
    }

    // Saves, then exits
    @Override
    public final void a(com.a.a.c_2 dialog) {
        activity.requestSave(AutoSaveHandler.SAVE_TYPE_SAVE_AND_EXIT);
    }

    // Exits without saving
    @Override
    public final void b(com.a.a.c_2 dialog) {
        activity.finish();
    }
}
