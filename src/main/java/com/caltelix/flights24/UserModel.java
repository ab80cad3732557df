/*
 * Holds one user's profile as fifteen string fields and lets it cross process or component
 * boundaries as a Parcelable. writeToParcel flattens the fields in a fixed sequence, and CREATOR
 * rebuilds an object through the protected Parcel constructor, which reads them back in that same
 * sequence. Settings persists and restores only part of this model, so a restored instance is
 * never complete.
 */
package com.caltelix.flights24;

import android.os.Parcel;
import android.os.Parcelable;

public class UserModel implements Parcelable {

    /**
     * Every field is a nullable String. Nothing validates them, and the no-arg constructor leaves
     * all fifteen null until setters run.
     */
    private String USER_ID;
    private String CLIENT_ID;
    private String DEP_ID;
    private String USER_NAME;
    private String TARGET;
    private String USER_MAIL;
    private String NAME;
    private String USER_IMAGE;
    private String USER_GENDER;
    private String USER_TYPE;
    private String USER_TYPE_NAME;
    private String NATIONALITY;
    private String TITLE;
    private String AGE;
    private String PHONE;


    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel strings carry no keys,
     * so adding, removing or reordering one field on only one side shifts every later value into
     * the wrong field; swapping TITLE and NAME, for example, would put the title into NAME.
     */
    protected UserModel(Parcel in) {

        USER_ID = in.readString();
        CLIENT_ID = in.readString();
        DEP_ID = in.readString();
        USER_NAME = in.readString();
        TARGET = in.readString();
        USER_MAIL = in.readString();
        NAME = in.readString();
        TITLE = in.readString();
        USER_IMAGE = in.readString();
        USER_GENDER = in.readString();
        USER_TYPE = in.readString();
        USER_TYPE_NAME = in.readString();
        NATIONALITY = in.readString();
        AGE = in.readString();
        PHONE = in.readString();

    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects when a Bundle or
     * Intent is unmarshalled. newArray only allocates the array, leaving every slot null.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors, which is true because every field is a
        // String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeString accepts null and the matching readString returns null, so unset fields come
        // back as null rather than as empty strings.
        dest.writeString(USER_ID);
        dest.writeString(CLIENT_ID);
        dest.writeString(DEP_ID);
        dest.writeString(USER_NAME);
        dest.writeString(TARGET);
        dest.writeString(USER_MAIL);
        dest.writeString(NAME);
        dest.writeString(TITLE);
        dest.writeString(USER_IMAGE);
        dest.writeString(USER_GENDER);
        dest.writeString(USER_TYPE);
        dest.writeString(USER_TYPE_NAME);
        dest.writeString(NATIONALITY);
        dest.writeString(AGE);
        dest.writeString(PHONE);

    }


    /**
     * Settings.getUserData builds its result from this constructor and fills only USER_ID, NAME
     * and USER_TYPE.
     */
    public UserModel() {
    }



    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getNATIONALITY() {
        return NATIONALITY;
    }

    public void setNATIONALITY(String NATIONALITY) {
        this.NATIONALITY = NATIONALITY;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getUSER_TYPE_NAME() {
        return USER_TYPE_NAME;
    }

    public void setUSER_TYPE_NAME(String USER_TYPE_NAME) {
        this.USER_TYPE_NAME = USER_TYPE_NAME;
    }

    @Override
    public String toString() {
        // Returns only the display name, so string conversion of a model shows NAME and yields
        // null when NAME is unset.
        return NAME;
    }


    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public String getDEP_ID() {
        return DEP_ID;
    }

    public void setDEP_ID(String DEP_ID) {
        this.DEP_ID = DEP_ID;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getTARGET() {
        return TARGET;
    }

    public void setTARGET(String TARGET) {
        this.TARGET = TARGET;
    }

    public String getUSER_MAIL() {
        return USER_MAIL;
    }

    public void setUSER_MAIL(String USER_MAIL) {
        this.USER_MAIL = USER_MAIL;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getUSER_IMAGE() {
        return USER_IMAGE;
    }

    public void setUSER_IMAGE(String USER_IMAGE) {
        this.USER_IMAGE = USER_IMAGE;
    }

    public String getUSER_GENDER() {
        return USER_GENDER;
    }

    public void setUSER_GENDER(String USER_GENDER) {
        this.USER_GENDER = USER_GENDER;
    }

    public String getUSER_TYPE() {
        return USER_TYPE;
    }

    public void setUSER_TYPE(String USER_TYPE) {
        this.USER_TYPE = USER_TYPE;
    }
}
