// Stand-in for the Dropbox SDK's entry metadata (obfuscated name com.dropbox.client2.e).
package com.dropbox.client2;

import java.util.List;

public class e {

    /** True for a folder. */
    public boolean d;
    /** Last modified, in the server's date format (see {@link l}); null for folders. */
    public String e;
    /** Path from the account root, starting with "/". */
    public String g;
    /** Size for people to read, such as "2.1 KB". */
    public String j;
    /** A folder's children when listed, else null. */
    public List<e> o;

    /** The last segment of the path. */
    public String a() {
        int slash = g.lastIndexOf('/');
        return slash < 0 ? g : g.substring(slash + 1);
    }
}
