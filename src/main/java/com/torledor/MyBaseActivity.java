/*
 * An activity base that adds nothing: onCreate only calls AppCompatActivity's.
 */
package com.torledor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MyBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
