/*
 * Hosts a room screen. The roomId and productId extras go to a CraneGameDetailFragment placed in
 * fl_detail. Tapping tv_live hides that pane and switches the window to full screen, until
 * exitFullScreen restores both.
 */
package com.peltavan.pcg.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltavan.pcg.R;
import com.peltavan.pcg.ui.home.fragment.CraneGameDetailFragment;

/**
 * A room: the machine's live view, a plain stand-in as the device is not rebuilt, above the detail.
 */
public class CraneGameActivity extends AppCompatActivity {
    @BindView(R.id.fl_detail)
    View flDetail;

    private CraneGameDetailFragment detailFragment;

    /**
     * The entry point that sets both extras; a missing productId reads as 0.
     */
    public static void start(Context context, String roomId, int productId) {
        context.startActivity(new Intent(context, CraneGameActivity.class)
                .putExtra("roomId", roomId).putExtra("productId", productId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crane_game);
        ButterKnife.bind(this);
        detailFragment = CraneGameDetailFragment.newInstance(getIntent().getStringExtra("roomId"),
                getIntent().getIntExtra("productId", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_detail, detailFragment).commit();
    }

    @OnClick(R.id.tv_live)
    void enterFullScreen() {
        flDetail.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Full-screen state is not stored separately; it is read back from the pane's visibility.
     */
    public boolean isFullScreen() {
        return flDetail.getVisibility() == View.GONE;
    }

    public void exitFullScreen() {
        flDetail.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at Back; the activity handles it as usual only if the
        // fragment returns false.
        if (!detailFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back from being stopped, for example after
        // another screen closes, so the records are fetched again.
        detailFragment.refreshRecords();
    }
}
