/* Stand-in for the RongCloud IM SDK's ParcelUtils (io.rong.common; IM SDK, not served here): the two string helpers that the app's message classes call in writeToParcel and their Parcel constructors. */
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {

    /** Writes a string that may be null; readFromParcel reads it back in the same order. */
    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static String readFromParcel(Parcel in) {
        // An empty or finished parcel reads 0, so it gives null.
        return in.readInt() == 1 ? in.readString() : null;
    }
}
