/*
 * ButterKnife view binder for InformationActivity. bind looks up the tool_bar, previewView and
 * shadowLayout views in the source, throwing with the quoted field name if one is absent, and
 * casts them into the target's fields. unbind sets those same three fields back to null.
 */
package com.ixlatra.markdownx.activity;

import android.view.View;

import com.ixlatra.markdownx.R;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class InformationActivity$$ViewBinder<T extends InformationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.previewView, "field 'mPreviewView'");
    target.mPreviewView = finder.castView(view, R.id.previewView, "field 'mPreviewView'");
    view = finder.findRequiredView(source, R.id.shadowLayout, "field 'mShadowLayout'");
    target.mShadowLayout = finder.castView(view, R.id.shadowLayout, "field 'mShadowLayout'");
  }

  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mPreviewView = null;
    target.mShadowLayout = null;
  }
}
