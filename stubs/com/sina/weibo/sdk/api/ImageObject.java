// Stand-in for the Weibo SDK's ImageObject: imageData is the encoded image.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public byte[] imageData;
}
