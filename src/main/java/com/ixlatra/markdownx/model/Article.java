/*
 * Holds one article's id, title, content, creation and modification times, and directory, and can
 * be carried in a Parcel. The short constructors give the id -1. AutosaveService replaces that id
 * with the row id after inserting. writeToParcel and the Parcel constructor must handle the fields
 * in the same order.
 */
package com.ixlatra.markdownx.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Article implements Parcelable{


    /**
     * -1 until the article has a database row id.
     */
    private long id;
    private String title;
    private String content;
    private long createdTime;
    private long modifiedTime;
    private String directory;

    public Article(long id, String title, String content, long createdTime,
                   long modifiedTime, String directory) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.directory = directory;
    }

    public Article(String title, String content, long createdTime, long modifiedTime, String directory) {
        // -1 marks an article with no row yet.
        this(-1, title, content, createdTime, modifiedTime, directory);
    }

    public Article(String title, String content, String directory) {
        // Two separate clock reads, so the created and modified times can differ by a millisecond.
        this(title, content, System.currentTimeMillis(), System.currentTimeMillis(), directory);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, title, content, created time, modified
     * time, directory. Reordering either side shifts every later field.
     */
    public Article(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.createdTime = in.readLong();
        this.modifiedTime = in.readLong();
        this.directory = in.readString();
    }


    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeLong(createdTime);
        dest.writeLong(modifiedTime);
        dest.writeString(directory);
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding an Article from a
     * Parcel.
     */
    public static final Creator CREATOR = new ArticleCreator();

    public long getModifiedTime() {
        return modifiedTime;
    }

    public String getDirectory() {
        return directory;
    }

    @Override
    public String toString() {
        // Includes the full content, so a long article produces a long string in log output.
        return "Article{" +
                "mId=" + id +
                ", mTitle='" + title + '\'' +
                ", mContent='" + content + '\'' +
                ", mCreatedTime=" + createdTime +
                ", mModifiedTime=" + modifiedTime +
                ", mDirectory='" + directory + '\'' +
                '}';
    }
}
