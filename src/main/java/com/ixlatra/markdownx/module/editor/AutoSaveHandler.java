/*
 * Runs saves of the editor's text on a background thread named AutoSave, so file writes stay off
 * the caller's thread. A caller posts a message with what 0, the save type in arg1 and an optional
 * force_save flag in its data bundle. The handler then reads the title, content and file from the
 * EditorInput, writes the file, and reports either the result or an error string resource through
 * the ResultCallback. The saved flag is shared with the caller, which clears it on edits and reads
 * it before exiting.
 */
package com.ixlatra.markdownx.module.editor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.errors.ErrorCodeException;
import com.ixlatra.markdownx.errors.UnexpectedStateException;
import com.ixlatra.markdownx.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * This handler takes care of the saving process
 * after certain amount of time.
 */
public class AutoSaveHandler implements Handler.Callback {

    private static final String TAG = AutoSaveHandler.class.getSimpleName();

    private Context context;
    private EditorInput input;
    Handler handler;
    boolean saved = true;
    ResultCallback resultCallback;

    public AutoSaveHandler(Context context, EditorInput input) {
        this.context = context;
        this.input = input;
        HandlerThread thread = new HandlerThread("AutoSave");
        thread.start();
        // The Handler is bound to the new thread's looper, so handleMessage and every callback it
        // makes run on the AutoSave thread, not the main thread.
        handler = new Handler(thread.getLooper(), this);
    }


    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                try {
                    String title = input.getTitleText();
                    // A blank or whitespace-only title skips the write entirely, with no callback,
                    // and leaves saved unchanged.
                    if (!TextUtils.isEmpty(title.trim())) {
                        File file = FileUtils.writeTextToNamedFile(
                                FileUtils.toMarkdownFileName(title),
                                input.getContent(),
                                input.getFile(),
                                message.getData().getBoolean("force_save", false));
                        // arg1 is passed through unchanged, so the caller's save type decides what
                        // happens after the write.
                        int saveType = message.arg1;
                        if (resultCallback != null) {
                            resultCallback.onFileSaved(file, saveType);
                        }
                        saved = true;
                    }
                } catch (ErrorCodeException e) {
                    e.printStackTrace();
                    notifyError(e.getCode());
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyError(R.string.files_errors_write_failed);
                }
                return false;
            default:
                throw new UnexpectedStateException();
        }
    }

    private void notifyError(int resID) {
        if (resultCallback != null) {
            resultCallback.onItemSelected(resID);
        }
    }

    static final int SAVE_TYPE_AUTO_SAVE = 0;
    static final int SAVE_TYPE_SAVE_AND_EXIT = 1;
    static final int SAVE_TYPE_SAVE_AND_UPLOAD = 2;
    static final int SAVE_TYPE_UPLOAD_AND_SAVE = 3;
}
