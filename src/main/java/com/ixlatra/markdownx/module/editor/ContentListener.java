package com.ixlatra.markdownx.module.editor;

/**
 * Kept by MarkdownPreviewView through setContentListener. Declares no members.
 */
public interface ContentListener {
}
