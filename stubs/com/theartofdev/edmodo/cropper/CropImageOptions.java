// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions (android-image-cropper, not served on Maven Central).
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/** The options CropImageActivity reads; travels in the start intent as a Parcelable. */
public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines;
    public Bitmap.CompressFormat outputCompressFormat;
    public int outputCompressQuality;
    /** An on/off crop option under the shrunk name the app's code sets (it switches it on before each crop). */
    public boolean D;

    public CropImageOptions() {
        guidelines = CropImageView.Guidelines.ON_TOUCH;
        outputCompressFormat = Bitmap.CompressFormat.JPEG;
        outputCompressQuality = 90;
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        outputCompressFormat = Bitmap.CompressFormat.valueOf(in.readString());
        outputCompressQuality = in.readInt();
        D = in.readInt() != 0;
    }

    /** Throws for option values the cropper cannot work with. */
    public void validate() {
        if (outputCompressQuality < 0 || outputCompressQuality > 100) {
            throw new IllegalArgumentException("Cannot set output compress quality outside of 0-100");
        }
    }

    /** validate() under the shrunk name the app's code calls. */
    public void a() {
        validate();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeString(outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
        dest.writeInt(D ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
