/*
 * Decides which entries the browser keeps, for both directory listings and search results.
 */
package com.ixlatra.markdownx.module.filebrowser;

import java.io.File;
import java.io.FileFilter;

/**
 * Markdown 文件过滤器<br>
 * accept() 方法只接受目录和 .md 文件
 */
public final class MarkdownFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // endsWith is case-sensitive, so "notes.md" is kept but "notes.MD" is rejected.
        if (file.isDirectory() || file.getName().endsWith(".md")) {
            return true;
        }
        return false;
    }
}
