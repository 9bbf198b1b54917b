package com.ixlatra.markdownx.component;

/**
 * The page's "handler" object: holds the preview it was made for.
 */
final class JsBridge {
    final PreviewView previewView;

    JsBridge(PreviewView previewView) {
        this.previewView = previewView;
    }
}
