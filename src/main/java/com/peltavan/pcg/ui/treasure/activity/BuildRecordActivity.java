/*
 * Fills the window's content area with a TreasureDetailFragment for tab 0, passing no ice house
 * id.
 */
package com.peltavan.pcg.ui.treasure.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.peltavan.pcg.ui.treasure.fragment.TreasureDetailFragment;

public class BuildRecordActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, TreasureDetailFragment.newInstance(null, 0)).commit();
    }
}
