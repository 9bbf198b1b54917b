/*
 * A single callback for when loading finishes; PreviewFragment hands one to its preview view.
 */
package com.ixlatra.markdownx.module.editor;

public interface LoadingFinishListener {
    void onLoadingFinished();
}
