package com.solbeno.solbeno;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class infoDialogManager {
    public void showAlertDialog(Context context, String title, String message,
                                Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);

        // Setting Dialog Message
        alertDialog.setMessage(message);

        if(status != null) {
            // Setting alert dialog icon
            alertDialog.setIcon(R.drawable.information);
            alertDialog.show();
        }
    }
}
