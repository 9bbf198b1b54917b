package com.ixlatra.markdownx.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Article from a Parcel and creates typed Article arrays for CREATOR.
 */
final class ArticleCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Article(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Article[size];
    }
}
