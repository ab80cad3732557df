/*
 * Sets every UserModel field through its setter to its own name (setNAME gets "NAME"), writes the
 * model to a Parcel and reads a copy back, then checks each getter. A field left out of the parcel
 * or read in the wrong order shows up as a wrong value.
 */
package com.caltelix.flights24;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserModelTest {

    @Test
    public void everyFieldComesBackFromAParcelAndToStringGivesTheName() throws Exception {
        UserModel user = new UserModel();
        // Reflection covers every declared setter, so a new field is tested without changing this
        // code; each setter must take one String.
        for (Method setter : UserModel.class.getDeclaredMethods()) {
            if (setter.getName().startsWith("set")) {
                setter.invoke(user, setter.getName().substring(3));
            }
        }
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or CREATOR would start reading at the end of
        // the data.
        parcel.setDataPosition(0);
        UserModel copy = UserModel.CREATOR.createFromParcel(parcel);

        for (Method getter : UserModel.class.getDeclaredMethods()) {
            if (getter.getName().startsWith("get")) {
                assertEquals(getter.getName().substring(3), getter.invoke(copy));
            }
        }
        assertEquals("NAME", copy.toString());
    }
}
