/*
 * Declares no members, so any type can implement it as a plain tag.
 */
package com.ixlatra.markdownx.module.editor;

public interface EditorMarker {
}
