package uj;

/**
 * What UploadImageActivity.processBitmap gives back: x = the processed bitmap, y = the path of the
 * file it was written to (named as the first-commit code names it).
 */
public final class f_2 {

    public final Object x;
    public final Object y;

    public f_2(Object x, Object y) {
        this.x = x;
        this.y = y;
    }
}
