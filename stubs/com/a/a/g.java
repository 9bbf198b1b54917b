// Stand-in for the material dialogs library's button callback (obfuscated com.a.a.g): a() is
// called when the positive button is pressed, b() when the negative one is.
package com.a.a;

public abstract class g {

    /** The positive button was pressed. */
    public void a(c_2 dialog) {
    }

    /** The negative button was pressed. */
    public void b(c_2 dialog) {
    }
}
