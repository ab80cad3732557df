/*
 * Wraps one private SharedPreferences file, whose name comes from the R.string.sharedpreferences
 * resource, and stores a URL, a partial user profile and a tracking flag, plus a red-text toast
 * helper. Every method reopens the file by name, so instances cache nothing and any number of
 * Settings objects see the same values. Writes use apply, which queues the disk write, but reads
 * made right afterwards in the same process already see the new values.
 */
package com.caltelix.flights24;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class Settings {

    /**
     * Used only to open preferences and build toasts. Both constructors store it unchanged.
     */
    private Context context;

    /**
     * Preference keys. Renaming one strands any value already saved under the old key.
     */
    private static final String USER_NAME = "username";
    private static final String USER_ID = "userid";
    private static final String CLIENT_ID = "clientid";
    private static final String DEP_ID = "depid";
    private static final String USER_GENDER = "gender";
    private static final String USER_MAIL = "usermail";
    private static final String USER_TYPE = "type";
    private static final String USER_IMAGE = "image";
    private static final String TRACKING = "tracking";
    private static final String TARGET = "target";
    private static final String NAME = "name";

    private static final String URL = "url";


    public Settings(Activity context) {
        this.context = context;
    }

    public Settings(Context context) {
        this.context = context;
    }


    public void saveUrl(String url){

        // Overwrites any earlier URL.
        SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.sharedpreferences), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(URL, url);
        editor.apply();

    }

    public String getUrl(){

        SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

        // Returns "" when no URL was ever saved.
        return settings.getString(URL, "");

    }

    /**
     * Stores ten of the model's fields under separate keys. TITLE, AGE, PHONE, NATIONALITY and
     * USER_TYPE_NAME are not kept, and a null value removes its key, so that field reads back as
     * "".
     */
    public void saveUserData(UserModel userModel){

        SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.sharedpreferences), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(USER_ID, userModel.getUSER_ID());
        editor.putString(CLIENT_ID, userModel.getCLIENT_ID());
        editor.putString(DEP_ID, userModel.getDEP_ID());
        editor.putString(USER_NAME, userModel.getUSER_NAME());
        editor.putString(USER_MAIL, userModel.getUSER_MAIL());
        editor.putString(NAME, userModel.getNAME());
        editor.putString(USER_IMAGE, userModel.getUSER_IMAGE());
        editor.putString(USER_GENDER, userModel.getUSER_GENDER());
        editor.putString(USER_TYPE, userModel.getUSER_TYPE());
        editor.putString(TARGET, userModel.getTARGET());

        editor.apply();

    }

    /**
     * Restores only USER_ID, NAME and USER_TYPE, each "" when absent. Every other field of the
     * returned model stays null.
     */
    public UserModel getUserData(){

        UserModel userModel = new UserModel();

        SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

        userModel.setUSER_ID(settings.getString(USER_ID, ""));
        userModel.setNAME(settings.getString(NAME, ""));
        userModel.setUSER_TYPE(settings.getString(USER_TYPE, ""));

        return userModel;
    }

    /**
     * Login is judged only by a non-empty stored USER_ID, so saving a model whose id is null or ""
     * reads as logged out.
     */
    public boolean isLogin(){
        SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.sharedpreferences), Context.MODE_PRIVATE);

        if (settings.getString(USER_ID, "").equals("")){
            return false;
        }else {
            return true;
        }

    }

    /**
     * The stored flag is inverted. A fresh install has no TRACKING key, getBoolean returns false,
     * and this returns true until setTRACKING(true) is stored.
     */
    public boolean isWakeUp(){
        SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.sharedpreferences), Context.MODE_PRIVATE);
        return !settings.getBoolean(TRACKING, false);
    }

    public void setTRACKING(Boolean b){
        SharedPreferences settings = context.getSharedPreferences(context.getResources().getString(R.string.sharedpreferences), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // putBoolean unboxes the Boolean, so a null argument throws NullPointerException.
        editor.putBoolean(TRACKING, b);
        editor.apply();
    }

    /**
     * Shows a long-duration toast after finding its default message TextView by
     * android.R.id.message and turning its text red.
     */
    public void ViewToast(String msg){
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        TextView message = toast.getView().findViewById(android.R.id.message);
        message.setTextColor(Color.RED);
        toast.show();
    }
}
