/*
 * Shows the terms screen by inflating the terms layout when the activity is created.
 */
package com.solbeno.solbeno;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Terms extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);
    }

}
