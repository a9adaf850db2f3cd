/*
 * Holds a category's id, name and image as strings and copies them into and out of a Parcel;
 * CREATOR rebuilds each Category from a parcel.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

/** A category; Parcelable so the list travels as the "list_cat" extra. */
public class Category implements Parcelable {
    public String id;
    public String name;
    public String image;

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            // Fields are read in the order writeToParcel writes them; changing one order without
            // the other swaps values between fields.
            Category category = new Category();
            category.id = in.readString();
            category.name = in.readString();
            category.image = in.readString();
            return category;
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(image);
    }
}
