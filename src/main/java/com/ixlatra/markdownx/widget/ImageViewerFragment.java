/*
 * Shows one image file in a zoomable view. The file path from the arguments is decoded into a
 * bitmap and shown in an ImageView. A PhotoViewAttacher is then set up with a maximum scale of 3
 * and a centred scale type.
 */
package com.ixlatra.markdownx.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixlatra.markdownx.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A fragment that shows the image at the path given in its arguments
 */
public class ImageViewerFragment extends Fragment {
    private static final String TAG = ImageViewerFragment.class.getSimpleName();

    private PhotoViewAttacher attacher;
    private ImageView imageView;
    public Bitmap bitmap;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        boolean shouldAttachToRoot = false;
        View v = inflater.inflate(R.layout.fragment_image_viewer, viewGroup, shouldAttachToRoot);
        Bundle bundle = getArguments();
        String imagePath = bundle.getString("extra_image_path");
        // Decoding runs on the calling thread at full size. If the file cannot be decoded, the
        // bitmap is null and the view shows no image.
        bitmap = BitmapFactory.decodeFile(imagePath);

        imageView = (ImageView) v.findViewById(R.id.imageView);
        imageView.setLayerType(1, null);
        imageView.setImageBitmap(bitmap);
        attacher = new PhotoViewAttacher(imageView);

        PhotoViewAttacher.checkZoomLevels(attacher.minScale, attacher.midScale);

        attacher.maxScale = 3.0f;

        // This local copy shadows the field of the same name.
        PhotoViewAttacher attacher = this.attacher;
        ImageView.ScaleType type = ImageView.ScaleType.CENTER;
        // update is only called when the scale type actually changes.
        if (PhotoViewAttacher.isSupportedScaleType(type) && type != attacher.scaleType) {
            attacher.scaleType = type;
            attacher.update();
        }

        return v;
    }
}
