// Stand-in for Banner 1.4.x (not served here): shows one image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {
    /** path: the item given to Banner.setImages. */
    void displayImage(Context context, Object path, ImageView imageView);
}
