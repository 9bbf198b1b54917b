package com.ixlatra.markdownx.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the three required views into the activity's fields. findRequiredView throws if an id is
 * missing from the layout, so after bind every field is non-null.
 */
public class InformationActivity$$ViewBinder<T extends InformationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624119, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, 2131624119, "field 'mToolBar'");
    view = finder.findRequiredView(source, 2131624133, "field 'mPreviewView'");
    target.mPreviewView = finder.castView(view, 2131624133, "field 'mPreviewView'");
    view = finder.findRequiredView(source, 2131624112, "field 'mShadowLayout'");
    target.mShadowLayout = finder.castView(view, 2131624112, "field 'mShadowLayout'");
  }

  /**
   * Clears the bound fields so the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolBar = null;
    target.mPreviewView = null;
    target.mShadowLayout = null;
  }
}
