// Stand-in for the Dropbox SDK's API client (obfuscated name com.dropbox.client2.a_2): a small working
// replacement that keeps the account's tree in a local folder, the system property "dropbox.root"
// or else "dropbox_remote" in the app's files dir.
package com.dropbox.client2;

import android.app.ActivityThread;

import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxServerException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class a_2 {

    private final com.dropbox.client2.session.AbstractSession session;

    public a_2(com.dropbox.client2.session.AbstractSession session) {
        this.session = session;
    }

    /** The local folder that stands for the account's root. */
    private static File root() {
        String dir = System.getProperty("dropbox.root");
        File root = dir != null ? new File(dir)
                : new File(ActivityThread.currentApplication().getFilesDir(), "dropbox_remote");
        root.mkdirs();
        return root;
    }

    /** Metadata of path; with list, a folder's children too. */
    public e a(String path, int fileLimit, boolean list) throws DropboxException {
        File file = existing(path);
        e entry = entry(file);
        if (list && file.isDirectory()) {
            entry.o = new ArrayList<>();
            File[] children = file.listFiles();
            Arrays.sort(children);
            for (File child : children) {
                entry.o.add(entry(child));
            }
        }
        return entry;
    }

    /** Deletes path, a folder with all it holds. */
    public void a(String path) throws DropboxException {
        delete(existing(path));
    }

    /** Creates the folder path. */
    public e b(String path) throws DropboxException {
        File file = file(path);
        if (file.exists()) {
            throw new DropboxServerException(403, "already exists: " + path);
        }
        if (!file.getParentFile().isDirectory() || !file.mkdir()) {
            throw new DropboxServerException(404, "no parent folder: " + path);
        }
        return entry(file);
    }

    /** Copies from to to, which must not exist. */
    public e a(String from, String to) throws DropboxException {
        File source = existing(from);
        File target = target(to);
        try {
            copy(source, target);
        } catch (IOException ex) {
            throw new DropboxException(ex);
        }
        return entry(target);
    }

    /** Moves from to to, which must not exist. */
    public e b(String from, String to) throws DropboxException {
        File source = existing(from);
        File target = target(to);
        if (!source.renameTo(target)) {
            throw new DropboxException("move failed: " + from);
        }
        return entry(target);
    }

    /** Writes the file at path to out, reporting progress, and closes out. */
    public e a(String path, OutputStream out, i listener) throws DropboxException {
        File file = existing(path);
        if (file.isDirectory()) {
            throw new DropboxServerException(404, "a folder: " + path);
        }
        try (InputStream in = new FileInputStream(file); OutputStream o = out) {
            transfer(in, o, file.length(), listener);
        } catch (IOException ex) {
            throw new DropboxException(ex);
        }
        return entry(file);
    }

    /** Stores length bytes of in as the file at path, replacing what is there, and closes in. */
    public e a(String path, InputStream in, long length, i listener) throws DropboxException {
        File file = file(path);
        if (!file.getParentFile().isDirectory() || file.isDirectory()) {
            throw new DropboxServerException(404, "cannot write: " + path);
        }
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            transfer(source, out, length, listener);
        } catch (IOException ex) {
            throw new DropboxException(ex);
        }
        return entry(file);
    }

    private File file(String path) throws DropboxException {
        if (session.getOAuth2AccessToken() == null) {
            throw new DropboxServerException(401, "not linked");
        }
        File file = root();
        for (String segment : path.split("/")) {
            if (segment.equals("..")) {
                throw new DropboxServerException(400, "bad path: " + path);
            }
            if (!segment.isEmpty() && !segment.equals(".")) {
                file = new File(file, segment);
            }
        }
        return file;
    }

    private File existing(String path) throws DropboxException {
        File file = file(path);
        if (!file.exists()) {
            throw new DropboxServerException(404, "not found: " + path);
        }
        return file;
    }

    private File target(String path) throws DropboxException {
        File file = file(path);
        if (file.exists()) {
            throw new DropboxServerException(403, "already exists: " + path);
        }
        if (!file.getParentFile().isDirectory()) {
            throw new DropboxServerException(404, "no parent folder: " + path);
        }
        return file;
    }

    private static e entry(File file) {
        e entry = new e();
        String path = file.getAbsolutePath().substring(root().getAbsolutePath().length());
        entry.g = path.isEmpty() ? "/" : path.replace(File.separatorChar, '/');
        entry.d = file.isDirectory();
        entry.j = size(entry.d ? 0 : file.length());
        if (!entry.d) {
            SimpleDateFormat format = new SimpleDateFormat(l.FORMAT, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            entry.e = format.format(new Date(file.lastModified()));
        }
        return entry;
    }

    private static String size(long bytes) {
        if (bytes < 1024) {
            return bytes + " bytes";
        }
        double kb = bytes / 1024.0;
        return kb < 1024 ? String.format(Locale.US, "%.1f KB", kb)
                : String.format(Locale.US, "%.1f MB", kb / 1024.0);
    }

    private static void transfer(InputStream in, OutputStream out, long total, i listener) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            done += n;
            if (listener != null) {
                listener.a(done, total);
            }
        }
    }

    private static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            if (!target.mkdir()) {
                throw new IOException("cannot create " + target);
            }
            for (File child : source.listFiles()) {
                copy(child, new File(target, child.getName()));
            }
        } else {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                transfer(in, out, source.length(), null);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
