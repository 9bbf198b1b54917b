/*
 * Runnable that writes each article from the content resolver query into the notes directory as a
 * .md file named from its title and modification time. It then posts 0 to ChooserActivity.helper,
 * or 1 if a write throws IOException; these are the codes ChooserHandler treats as success and
 * failure. The cursor is closed on both paths.
 */
package com.ixlatra.markdownx.activity;

import android.database.Cursor;

import com.ixlatra.markdownx.data.Article;
import com.ixlatra.markdownx.util.ArticleUtils;
import com.ixlatra.markdownx.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

final class ExportArticlesTask implements Runnable {
    final ChooserActivity activity;

    private ExportArticlesTask(ChooserActivity activity) {
        this.activity = activity;
    }

	/** synthetic access */
    ExportArticlesTask(ChooserActivity activity, byte marker) {
        // Delegates to the private constructor; the byte argument is not read.
        this(activity);
    }

	@Override
	public final void run() {
		Cursor cursor = ArticleUtils.queryArticles(activity.context.getContentResolver());
		try {
			while (cursor.moveToNext()) {
				Article article = ArticleUtils.articleFromCursor(cursor);
				String title = article.mTitle;
				long modifiedTime = article.mModifiedTime;

				// The pattern gives 8 date digits, an underscore and 6 time digits in the default
				// time zone, so the name becomes title_yyyyMMdd_HHmmss.md.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
				String formatTime = simpleDateFormat.format(modifiedTime);
				String fileName = title + "_" + formatTime + ".md";
				String content = article.mContent;

				File notesDirectory = new File(FileUtils.getNotesDirectory(activity.context));
				FileUtils.writeTextToDirectory(fileName, notesDirectory, content);
			}
			ChooserActivity.helper.sendEmptyMessage(0); // 成功
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException ends the loop, so articles after the failing one are not written,
			// while those already written stay on disk.
			ChooserActivity.helper.sendEmptyMessage(1); // 失败
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
