// Stand-in for Banner 1.4.x (not served here): base of the app's image loaders.
package com.youth.banner.loader;

public abstract class ImageLoader implements ImageLoaderInterface {
}
