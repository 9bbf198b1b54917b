// Stand-in for the Umeng update callback that takes no arguments (obfuscated
// com.umeng.update.b_2): called when a check that the agent answers by itself finds no new
// version.
package com.umeng.update;

public interface b_2 {
    void a();
}
