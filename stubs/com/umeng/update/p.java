// Stand-in for the Umeng update response (obfuscated com.umeng.update.p) handed to the update
// listener. Plain stand-in: there is never a new version, so it carries nothing.
package com.umeng.update;

public class p {
}
