/*
 * A bound service that writes articles through ArticleDao on a background HandlerThread. save()
 * posts the article as a message. handleMessage then runs on that thread: it updates the row if
 * the id is found, or inserts a new row and writes the new id back onto the same Article object.
 * Finally it reports the caller's position to the listener. The thread is started in onCreate and
 * its looper is quit in onDestroy.
 */
package com.ixlatra.markdownx.service;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import com.ixlatra.markdownx.util.ArticleDao;
import com.ixlatra.markdownx.util.Logger;
import com.ixlatra.markdownx.model.Article;
import com.ixlatra.markdownx.model.SaveState;

public class AutosaveService extends Service implements Handler.Callback {

    static private final String TAG = AutosaveService.class.getSimpleName();

    /**
     * Moves to SAVING in save() and to SAVED on the worker thread. UNSAVED appears only as the
     * starting value.
     */
    private SaveState saveState = SaveState.UNSAVED;
    private SaveCompleteListener saveListener;
    private LocalBinder binder = new LocalBinder(this);

    private Handler handler;

    public void save(Article article, int position) {
        // A save requested while another is in progress is dropped, not queued. saveState only
        // returns to SAVED after handleMessage finishes, so it is set before the message is sent.
        if (saveState != SaveState.SAVING) {
            saveState = SaveState.SAVING;
            Message message = Message.obtain();
            // 0 is the only code handleMessage acts on. arg1 carries the caller's position through
            // to onSaveComplete unchanged.
            message.what = 0;
            message.obj = article;
            message.arg1 = position;
            handler.sendMessage(message);
        }
    }

    public void setSaveListener(SaveCompleteListener listener) {
        saveListener = listener;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Article article = (Article) msg.obj;
                ContentResolver resolver = getContentResolver();
                // Existence is checked by id on every save, so an article whose id was set by an
                // earlier insert is updated the next time.
                if (ArticleDao.queryArticle(resolver, article.getId()) != null) {
                    ArticleDao.updateArticle(resolver, article);
                    Logger.log(TAG, "update article:" + article.toString());
                } else {
                    Uri uri = ArticleDao.insertArticle(resolver, article);
                    long articleId = ContentUris.parseId(uri);
                    // Mutates the caller's Article object, so a caller that kept the reference
                    // sees the new id.
                    article.setId(articleId);
                    Logger.log(TAG, "insert article:" + article.toString());
                }

                if(saveListener!=null) {
                    // Runs on the "autosave" thread, not the main thread, so a listener that
                    // touches views must post back itself.
                    saveListener.onSaveComplete(msg.arg1);
                }
                // Set only after the listener returns, so a save() called from inside
                // onSaveComplete is dropped.
                saveState = SaveState.SAVED;
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }


    @Override
    public IBinder onBind(Intent intent) {
        Logger.log(TAG, "AutosaveService onBind:"+intent.toString());
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(TAG, "AutosaveService onCreate:");
        HandlerThread handlerThread = new HandlerThread("autosave");
        handlerThread.start();
        // save() sends through this handler, so it works only after onCreate has run.
        handler = new Handler(handlerThread.getLooper(), this);
    }

    @Override
    public void onDestroy() {
        Logger.log(TAG, "AutosaveService onDestroy:");
        // A save already sent still runs before the thread ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            handler.getLooper().quitSafely();
        } else {
            // On older releases quit() discards messages still waiting, so a pending save can be
            // lost.
            handler.getLooper().quit();
        }
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.log(TAG, "onUnbind onUnbind:"+intent.toString());
        return super.onUnbind(intent);
    }
}
