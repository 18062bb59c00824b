// Stand-in for the host's image loader: the size a picture is decoded at (or the view's own size).
package com.calbedor.commonlib.view.imageview;

public class AHResizeOptions {
    final int width;
    final int height;
    final boolean fitView;

    public AHResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
        this.fitView = false;
    }

    public AHResizeOptions(boolean fitView) {
        this.width = 0;
        this.height = 0;
        this.fitView = fitView;
    }
}
