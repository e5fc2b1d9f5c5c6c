/*
 * Switches the fl_page container between the home fragment and a new treasure fragment on each
 * button tap.
 */
package com.peltavan.pcg.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltavan.pcg.R;
import com.peltavan.pcg.ui.home.fragment.HomeFragment;
import com.peltavan.pcg.ui.treasure.fragment.TreasureFragment;

/** The launcher: the home and 寻宝 pages. */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.btn_home)
    View btnHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // On recreation the fragment manager restores the page already shown, so the home page is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            showPage(btnHome);
        }
    }

    @OnClick({R.id.btn_home, R.id.btn_treasure})
    void showPage(View button) {
        // Any button other than btnHome, that is btn_treasure, opens the treasure page; each tap
        // makes a new fragment.
        Fragment page = button == btnHome ? new HomeFragment() : TreasureFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_page, page).commit();
    }
}
