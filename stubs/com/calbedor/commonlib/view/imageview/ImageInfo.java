// Stand-in for the host's image loader: the size of a loaded picture.
package com.calbedor.commonlib.view.imageview;

public class ImageInfo {
    private final int width;
    private final int height;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
