/*
 * Adapts an Android Parcel to the versioned-parcel base class: each overridden read or write
 * delegates to a short-named helper or calls the Parcel directly. Fields are written as blocks of
 * length, tag and data. setOutputField opens a block by reserving a length slot, and the next
 * field opening or closeField patches that slot with the block's size in bytes. readField skips
 * whole blocks using those lengths until it meets the wanted tag. The parent's method and class
 * caches are passed on to each sub-parcel.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;
import strings.StringHelper;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Exclusive end of this parcel's region; the scan in i stops when position reaches it.
     */
    public final int endOffset;
    public final Parcel parcel;
    /**
     * Start of the next block to read; it begins at startOffset and grows by each block's length.
     */
    public int position;
    public final String prefix;
    /**
     * Maps a field tag to the data position of its reserved length slot.
     */
    public final SparseIntArray positions;
    public final int startOffset;
    /**
     * Tag of the field written last, or -1 before any, in which case a() writes nothing.
     */
    public int markedPosition;
    public int currentTag;

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, ArrayMap<String, Method> reads, ArrayMap<String, Method> writes, ArrayMap<String, Class> classes) {
        super(reads, writes, classes);
        this.positions = new SparseIntArray();
        this.markedPosition = -1;
        this.currentTag = -1;
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        this.position = this.startOffset;
        this.prefix = prefix;
    }

    /**
     * Covers the parcel from its current data position to its data size, with an empty prefix and
     * fresh caches.
     */
    public ParcelVersionedParcel(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    /**
     * The child region starts at the parcel's current data position and ends at position, except
     * when position still equals startOffset; then it takes this parcel's end instead.
     */
    public final VersionedParcel b() {
        Parcel source = this.parcel;
        int dataPosition = source.dataPosition();
        int i = this.position;
        if (i == this.startOffset) {
            i = this.endOffset;
        }
        VersionedParcel versionedParcel = new ParcelVersionedParcel(source, dataPosition, i, StringHelper.concat(new StringBuilder(), this.prefix, "  "), this.a, this.b, this.c);
        return versionedParcel;
    }

    public final boolean f() {
        return this.parcel.readInt() != 0;
    }

    /**
     * An int count comes first: a negative count means a null array, otherwise an array of that
     * size is filled from the parcel, matching what r writes.
     */
    public final byte[] g() {
        int readInt = this.parcel.readInt();
        if (readInt < 0) {
            return null;
        }
        byte[] array = new byte[readInt];
        this.parcel.readByteArray(array);
        return array;
    }

    public final CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips field blocks (length, tag) until the requested tag is found or a larger one is reached.
    public final boolean i(int field) {
        while (this.position < this.endOffset) {
            int i = this.currentTag;
            if (i == field) {
                return true;
            }
            if (String.valueOf(i).compareTo(String.valueOf(field)) > 0) {
                break;
            }
            // Moves to the start of the next unread block before reading its length and tag, since
            // earlier reads may have left the parcel elsewhere.
            this.parcel.setDataPosition(this.position);
            int readInt = this.parcel.readInt();
            this.currentTag = this.parcel.readInt();
            this.position += readInt;
        }
        if (this.currentTag != field) {
            return false;
        }
        return true;
    }

    public final int j() {
        return this.parcel.readInt();
    }

    public final <T extends Parcelable> T l() {
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    public final String n() {
        return this.parcel.readString();
    }

    /**
     * Closes the previous field first, then records field as current and writes a 0 placeholder
     * for its length followed by its tag; a() later overwrites the placeholder.
     */
    public final void p(int field) {
        a();
        this.markedPosition = field;
        this.positions.put(field, this.parcel.dataPosition());
        t(0);
        t(field);
    }

    public final void q(boolean val) {
        this.parcel.writeInt(val ? 1 : 0);
    }

    public final void r(byte[] b) {
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
            return;
        }
        this.parcel.writeInt(-1);
    }

    public final void s(CharSequence val) {
        TextUtils.writeToParcel(val, this.parcel, 0);
    }

    public final void t(int val) {
        this.parcel.writeInt(val);
    }

    public final void v(Parcelable val) {
        this.parcel.writeParcelable(val, 0);
    }

    public final void x(String val) {
        this.parcel.writeString(val);
    }

    // Writes the length of the field that was opened last in front of its data.
    public final void a() {
        // Example: a field opened at 100 has its placeholder at 100 and its tag at 104; after a
        // 4-byte int value the position is 112, so 12 is written at 100. The length counts the
        // length and tag ints too, which is why i can add it straight to position.
        int i = this.markedPosition;
        if (i >= 0) {
            int start = this.positions.get(i);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            this.parcel.writeInt(dataPosition - start);
            // Restores the write position so that later data goes after the field rather than over
            // it.
            this.parcel.setDataPosition(dataPosition);
        }
    }

    // The library's names for the members above, and the value kinds they have no shrunk form of.
    // a, b and c are the caches the parent holds, handed on to sub-parcels.
    private final ArrayMap<String, Method> a = mReadCache;
    private final ArrayMap<String, Method> b = mWriteCache;
    private final ArrayMap<String, Class> c = mParcelizerCache;

    @Override
    protected void closeField() {
        a();
    }

    @Override
    protected VersionedParcel createSubParcel() {
        return b();
    }

    @Override
    protected void writeByteArray(byte[] bytes) {
        r(bytes);
    }

    @Override
    protected void writeByteArray(byte[] bytes, int offset, int len) {
        // Writes len as the count and then only that slice of the array, so g reads back an array
        // of len bytes.
        if (bytes != null) {
            parcel.writeInt(len);
            parcel.writeByteArray(bytes, offset, len);
            return;
        }
        parcel.writeInt(-1);
    }

    @Override
    protected void writeCharSequence(CharSequence val) {
        s(val);
    }

    @Override
    protected void writeInt(int val) {
        t(val);
    }

    @Override
    protected void writeLong(long val) {
        parcel.writeLong(val);
    }

    @Override
    protected void writeFloat(float val) {
        parcel.writeFloat(val);
    }

    @Override
    protected void writeDouble(double val) {
        parcel.writeDouble(val);
    }

    @Override
    protected void writeString(String val) {
        x(val);
    }

    @Override
    protected void writeStrongBinder(IBinder val) {
        parcel.writeStrongBinder(val);
    }

    @Override
    protected void writeParcelable(Parcelable val) {
        v(val);
    }

    @Override
    protected void writeBoolean(boolean val) {
        q(val);
    }

    @Override
    protected void writeStrongInterface(IInterface val) {
        parcel.writeStrongInterface(val);
    }

    @Override
    protected void writeBundle(Bundle val) {
        parcel.writeBundle(val);
    }

    @Override
    protected int readInt() {
        return j();
    }

    @Override
    protected long readLong() {
        return parcel.readLong();
    }

    @Override
    protected float readFloat() {
        return parcel.readFloat();
    }

    @Override
    protected double readDouble() {
        return parcel.readDouble();
    }

    @Override
    protected String readString() {
        return n();
    }

    @Override
    protected IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    protected byte[] readByteArray() {
        return g();
    }

    @Override
    protected CharSequence readCharSequence() {
        return h();
    }

    @Override
    protected <T extends Parcelable> T readParcelable() {
        return l();
    }

    @Override
    protected Bundle readBundle() {
        return parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    protected boolean readBoolean() {
        return f();
    }

    @Override
    protected boolean readField(int field) {
        return i(field);
    }

    @Override
    protected void setOutputField(int field) {
        p(field);
    }
}
