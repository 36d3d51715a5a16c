package com.solbeno.solbeno;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class basiccheck extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basiccheck);
    }

}
