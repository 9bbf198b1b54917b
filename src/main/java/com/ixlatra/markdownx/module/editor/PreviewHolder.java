/*
 * Holds one preview view in a final field that is set at construction.
 */
package com.ixlatra.markdownx.module.editor;

final class PreviewHolder {
    final MarkdownPreviewView previewView;

    PreviewHolder(MarkdownPreviewView previewView) {
        this.previewView = previewView;
    }
}
