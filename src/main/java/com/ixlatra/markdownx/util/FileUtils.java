package com.ixlatra.markdownx.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;

import com.ixlatra.markdownx.App;
import com.ixlatra.markdownx.R;
import com.ixlatra.markdownx.errors.ErrorCodeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Where notes live, and the file operations on them. Refusals throw ErrorCodeException with the
 * string id of the message to show.
 */
public final class FileUtils {

    private static final String MARKDOWN_EXTENSION = ".md";
    /** Characters no file name may hold. */
    private static final String ILLEGAL_CHARACTERS = "\\/:*?\"<>|";

    /**
     * The local notes folder (created if missing), without a trailing separator.
     */
    public static String getNotesDirectory(Context context) {
        return makeDirectory(new File(context.getFilesDir(), "notes")).getAbsolutePath();
    }

    /**
     * The local folder that downloaded Dropbox notes are kept in, without a trailing separator.
     */
    public static String getDropboxDirectory(Context context) {
        return makeDirectory(new File(context.getFilesDir(), "dropbox")).getAbsolutePath();
    }

    /**
     * The shared pictures folder that saved images go to.
     */
    public static File getPicturesDirectory() {
        return makeDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    private static File makeDirectory(File dir) {
        dir.mkdirs();
        return dir;
    }

    /**
     * A name is valid when it is not blank, not "." or "..", and holds none of \ / : * ? " < > |
     */
    public static boolean isValidFileName(String name) {
        if (StringUtils.isBlank(name) || name.equals(".") || name.equals("..")) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < ' ' || ILLEGAL_CHARACTERS.indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces each character a file name may not hold with '_'.
     */
    public static String sanitizeFileName(String name) {
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            sb.append(c < ' ' || ILLEGAL_CHARACTERS.indexOf(c) >= 0 ? '_' : c);
        }
        return sb.toString();
    }

    /**
     * True for a name ending in ".md" (case-sensitive, as MarkdownFileFilter lists them).
     */
    public static boolean isMarkdownFile(String name) {
        return name.endsWith(MARKDOWN_EXTENSION);
    }

    /**
     * "Shopping.md" gives "Shopping"; a name without ".md" is kept whole.
     */
    public static String fileNameToTitle(String fileName) {
        if (isMarkdownFile(fileName)) {
            return fileName.substring(0, fileName.length() - MARKDOWN_EXTENSION.length());
        }
        return fileName;
    }

    /**
     * "Shopping" gives "Shopping.md".
     */
    public static String toMarkdownFileName(String title) {
        return title + MARKDOWN_EXTENSION;
    }

    /**
     * e.g. "1.2 kB".
     */
    public static String formatFileSize(File file) {
        return Formatter.formatFileSize(App.getAppContext(), file.length());
    }

    public static String readFileText(File file) throws IOException {
        return readText(new FileInputStream(file));
    }

    public static String readRawResource(Context context, int resId) throws IOException {
        return readText(context.getResources().openRawResource(resId));
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static void writeText(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /**
     * Writes the text as dir/fileName, replacing a file of that name.
     */
    public static File writeTextToDirectory(String fileName, File dir, String text) throws IOException {
        File file = new File(dir, fileName);
        writeText(file, text);
        return file;
    }

    /**
     * Writes a note under fileName in the folder of currentFile and returns the file written.
     * When the name differs from currentFile's, the note takes the new name in place of the old
     * file; a name held by another file is refused unless force is set.
     */
    public static File writeTextToNamedFile(String fileName, String text, File currentFile, boolean force)
            throws IOException {
        File target = new File(currentFile.getParentFile(), fileName);
        boolean renamed = !target.getAbsolutePath().equals(currentFile.getAbsolutePath());
        if (renamed && target.exists() && !force) {
            throw new ErrorCodeException(R.string.files_errors_file_exists);
        }
        writeText(target, text);
        if (renamed && currentFile.exists()) {
            currentFile.delete();
        }
        return target;
    }

    /**
     * Copies a file; an existing target is replaced only when overwrite is set.
     */
    public static void copyFile(File src, File dest, boolean overwrite) throws IOException {
        if (dest.exists() && !overwrite) {
            throw new ErrorCodeException(R.string.files_errors_file_exists);
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Copies a file or a folder with its contents into destDir, under the same name.
     */
    public static void copyRecursively(File src, File destDir, boolean overwrite) throws IOException {
        checkNotInside(destDir, src);
        copyTree(src, new File(destDir, src.getName()), overwrite);
    }

    private static void copyTree(File src, File dest, boolean overwrite) throws IOException {
        if (src.isDirectory()) {
            if (dest.isFile() || (!dest.exists() && !dest.mkdir())) {
                throw new ErrorCodeException(R.string.files_errors_file_exists);
            }
            File[] children = src.listFiles();
            if (children == null) {
                throw new IOException("cannot list " + src);
            }
            for (File child : children) {
                copyTree(child, new File(dest, child.getName()), overwrite);
            }
        } else {
            copyFile(src, dest, overwrite);
        }
    }

    /**
     * Moves a file or folder into destDir under the same name; an existing target is refused.
     */
    public static void moveFile(File src, File destDir) throws IOException {
        checkNotInside(destDir, src);
        File dest = new File(destDir, src.getName());
        if (dest.exists()) {
            throw new ErrorCodeException(R.string.files_errors_file_exists);
        }
        if (!src.renameTo(dest)) {
            copyTree(src, dest, false);
            deleteRecursively(src);
        }
    }

    /** A folder cannot go into itself or one of its subfolders. */
    private static void checkNotInside(File destDir, File src) throws IOException {
        String srcPath = src.getCanonicalPath();
        String destPath = destDir.getCanonicalPath();
        if (destPath.equals(srcPath) || destPath.startsWith(srcPath + File.separator)) {
            throw new ErrorCodeException(R.string.files_errors_into_itself);
        }
    }

    public static void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!file.delete() && file.exists()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /**
     * Writes the bitmap as a PNG named fileName + ".png" into the app's cache.
     */
    public static File saveTempBitmap(Context context, String fileName, Bitmap bitmap) throws IOException {
        File file = new File(context.getCacheDir(), fileName + ".png");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * The file path behind a file: or content: Uri, or null when there is none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
