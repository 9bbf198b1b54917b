/*
 * Holds one note's id, title, content, creation and modification times and directory, and makes it
 * Parcelable so it can travel in an Intent or Bundle. writeToParcel writes the six fields in a
 * fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.ixlatra.markdownx.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Article implements Parcelable{

    private long mId;
    public String mTitle;
    public String mContent;
    private long mCreatedTime;
    public long mModifiedTime;
    private String mDirectory;

    /**
     * The filename argument is stored as mTitle.
     */
    public Article(long id, String filename, String content, long createdTime, long modifiedTime, String directory) {
        mId = id;
        mTitle = filename;
        mContent = content;
        mCreatedTime = createdTime;
        mModifiedTime = modifiedTime;
        mDirectory = directory;
    }

    /**
     * Each read must match the type and position of the write in writeToParcel; reordering either
     * side shifts every later field.
     */
    public Article(Parcel parcel) {
        mId = parcel.readLong();
        mTitle = parcel.readString();
        mContent = parcel.readString();
        mCreatedTime = parcel.readLong();
        mModifiedTime = parcel.readLong();
        mDirectory = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(mId);
        parcel.writeString(mTitle);
        parcel.writeString(mContent);
        parcel.writeLong(mCreatedTime);
        parcel.writeLong(mModifiedTime);
        parcel.writeString(mDirectory);
    }

    @Override
    public String toString() {
        return "Article{" +
                "mId=" + mId +
                ", mTitle='" + mTitle + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mCreatedTime=" + mCreatedTime +
                ", mModifiedTime=" + mModifiedTime +
                ", mDirectory='" + mDirectory + '\'' +
                '}';
    }

    /**
     * Android looks up this static field, named exactly CREATOR, when it unparcels an Article.
     */
    static public final Creator CREATOR = new ArticleCreator();
}
