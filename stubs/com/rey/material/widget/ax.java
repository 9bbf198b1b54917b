// Stand-in for the rey material Switch's checked-change listener (obfuscated
// com.rey.material.widget.ax).
package com.rey.material.widget;

public interface ax {
    /** The switch's checked state changed to checked. */
    void a(Switch view, boolean checked);
}
