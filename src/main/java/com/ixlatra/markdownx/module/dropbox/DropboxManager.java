/*
 * Lazily builds one shared holder for a Dropbox session and API client made from an app key pair.
 * It also offers a check of whether a remote path exists.
 */
package com.ixlatra.markdownx.module.dropbox;

public class DropboxManager {

    public static DropboxManager instance;
    private static final String TAG = DropboxManager.class.getSimpleName();
    private com.dropbox.client2.session.AppKeyPair appKeyPair = new com.dropbox.client2.session.AppKeyPair("YOUR_APP_KEY", "YOUR_APP_SECRET");
    public com.dropbox.client2.android.AndroidAuthSession authSession = new com.dropbox.client2.android.AndroidAuthSession(appKeyPair);
    public com.dropbox.client2.DropboxAPI api = new com.dropbox.client2.DropboxAPI(authSession);

    private DropboxManager() {}

    /**
     * Creates the instance on the first call and returns that same one afterwards, so the session
     * and API client are built once.
     */
    public static DropboxManager getInstance() {
        if (instance == null) {
            instance = new DropboxManager();
        }
        return instance;
    }

    /**
     * Requests the path's metadata; success means it exists, a server 404 means it does not, and
     * any other server error or DropboxException is passed to the caller.
     */
    public static boolean remoteFileExists(String path) throws com.dropbox.client2.exception.DropboxException {
        try {
            getInstance().api.metadata(path, 1, false);
        } catch (com.dropbox.client2.exception.DropboxServerException e) {
            // A 404 from the server means the file does not exist.
            if (e.error == 404) {
                return false;
            } else {
                throw e;
            }
        }
        return true;
    }
}
