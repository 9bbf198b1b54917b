/*
 * Declares accessors for a note's title text, its content and its file.
 */
package com.ixlatra.markdownx.module.editor;

import java.io.File;

public interface EditorInput {
    String getTitleText();

    String getContent();

    File getFile();
}
