// Stand-in for the Dropbox SDK's API client (com.dropbox.client2.DropboxAPI): a small working
// replacement that keeps the account's tree in a local folder, the system property "dropbox.root"
// or else "dropbox_remote" in the app's files dir.
package com.dropbox.client2;

import android.app.ActivityThread;

import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.session.AbstractSession;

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
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DropboxAPI {

    private final AbstractSession session;

    public DropboxAPI(AbstractSession session) {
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
    public Entry metadata(String path, int fileLimit, boolean list) throws DropboxException {
        File file = existing(path);
        Entry entry = entry(file);
        if (list && file.isDirectory()) {
            entry.contents = new ArrayList<>();
            File[] children = file.listFiles();
            Arrays.sort(children);
            for (File child : children) {
                entry.contents.add(entry(child));
            }
        }
        return entry;
    }

    /** Deletes path, a folder with all it holds. */
    public void delete(String path) throws DropboxException {
        delete(existing(path));
    }

    /** Creates the folder path. */
    public Entry createFolder(String path) throws DropboxException {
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
    public Entry copy(String from, String to) throws DropboxException {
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
    public Entry move(String from, String to) throws DropboxException {
        File source = existing(from);
        File target = target(to);
        if (!source.renameTo(target)) {
            throw new DropboxException("move failed: " + from);
        }
        return entry(target);
    }

    /** Writes the file at path to out, reporting progress, and closes out. */
    public Entry getFile(String path, OutputStream out, ProgressListener listener) throws DropboxException {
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
    public Entry putFileOverwrite(String path, InputStream in, long length, ProgressListener listener) throws DropboxException {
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

    private static Entry entry(File file) {
        Entry entry = new Entry();
        String path = file.getAbsolutePath().substring(root().getAbsolutePath().length());
        entry.path = path.isEmpty() ? "/" : path.replace(File.separatorChar, '/');
        entry.isDir = file.isDirectory();
        entry.size = size(entry.isDir ? 0 : file.length());
        if (!entry.isDir) {
            SimpleDateFormat format = new SimpleDateFormat(RESTUtility.FORMAT, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            entry.modified = format.format(new Date(file.lastModified()));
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

    private static void transfer(InputStream in, OutputStream out, long total, ProgressListener listener) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            done += n;
            if (listener != null) {
                listener.onProgress(done, total);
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

    /** Metadata of a file or folder. */
    public static class Entry {

        /** True for a folder. */
        public boolean isDir;
        /** Last modified, in the server's date format (see {@link RESTUtility}); null for folders. */
        public String modified;
        /** Path from the account root, starting with "/". */
        public String path;
        /** Size for people to read, such as "2.1 KB". */
        public String size;
        /** A folder's children when listed, else null. */
        public List<Entry> contents;

        /** The last segment of the path. */
        public String fileName() {
            int slash = path.lastIndexOf('/');
            return slash < 0 ? path : path.substring(slash + 1);
        }
    }
}
