// Stand-in for GalleryFinal (not served): ImageLoader; the stand-in shows no picker grid, so it asks nothing of the loader.
package cn.finalteam.galleryfinal;

public interface ImageLoader {
}
