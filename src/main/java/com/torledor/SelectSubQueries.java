/*
 * Lets the user pick a sub query and returns it to the caller as the extras SUB_QUERY_ID and
 * SUB_QUERY_TEXT with RESULT_OK. The choices come from Constans.getLstSubQueryRatings(). When that
 * list is null or empty, a free-text dialog opens at once, and its text returns with ID "0". One
 * handler and runnable enforce a timeout that starts at 15 seconds and is reset to 45 seconds
 * whenever the dialog opens. On expiry it returns ID "0" with empty text. Each result path reuses
 * the starting intent to carry the extras.
 */
package com.torledor;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.torledor.Adapters.SubQueryListAdapter;
import com.torledor.Models.RatingModel.LstSubQueryRating;
import com.torledor.utility.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class SelectSubQueries extends AppCompatActivity {

    RecyclerView recyclerView;
    private List<LstSubQueryRating> lstSubQueryRatings = new ArrayList<>();
    SubQueryListAdapter subQueryListAdapter;
    CardView cardview;
    LinearLayout headerLinear;
    /**
     * Runs the progress_anim animator started in onCreate.
     */
    private DonutProgress donutProgress;
    DialogPlus dialog;
    EditText dialogOtherReason;
    Handler handler;
    /**
     * The timeout runnable. ShowMyDialog reschedules it and onDestroy removes it.
     */
    Runnable myRunnable;
    private Timer timer;

    /**
     * Removing before posting leaves one pending timeout, now 45000 ms, so the user gets more time
     * to type. The dialog is created fresh on each call and shown at the top of the screen.
     */
    public void ShowMyDialog() {
        handler.removeCallbacks(myRunnable);
        handler.postDelayed(myRunnable, 45000);
        dialog = DialogPlus.newDialog(SelectSubQueries.this).setContentHolder(new ViewHolder(R.layout.other_reason_text_dialog)).
                setGravity(Gravity.TOP).setOnBackPressListener(new OnBackPressListener() {
            @Override
            public void onBackPressed(DialogPlus dialog) {
                SelectSubQueries.this.dialog.dismiss();
                dialog.dismiss();
            }
        }).create();
        dialog.show();
        dialogOtherReason = (EditText) dialog.findViewById(R.id.dialogOtherReason);
        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is rejected; text of spaces alone passes.
                if (dialogOtherReason.getText().toString().equals("")) {
                    dialogOtherReason.setError(getResources().getString(R.string.other_error));
                } else {
                    // ID "0" marks free text, the same ID the timeout sends with empty text.
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("SUB_QUERY_ID", "0");
                    resultIntent.putExtra("SUB_QUERY_TEXT", dialogOtherReason.getText().toString());
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale is set before setContentView so the layout and strings use the chosen
        // language.
        Locale myLocale = new Locale(Constans.getChangeLang(getApplicationContext()));
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_select_sub_queries);

        headerLinear = (LinearLayout) findViewById(R.id.headerLinear);
        cardview = (CardView) findViewById(R.id.cardview);
        // Tapping the card opens the free-text dialog even when a list is shown, which also
        // restarts the timeout at 45 seconds.
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectSubQueries.this.ShowMyDialog();
            }
        });
        donutProgress = (DonutProgress) findViewById(R.id.donut_progress);
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(SelectSubQueries.this, R.animator.progress_anim);
        set.setTarget(donutProgress);
        set.start();

        // without a choice in time, return an empty sub query
        handler = new Handler();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                Intent resultIntent = getIntent();
                resultIntent.putExtra("SUB_QUERY_ID", "0");
                resultIntent.putExtra("SUB_QUERY_TEXT","");
                setResult(RESULT_OK, resultIntent);
                SelectSubQueries.this.finish();
            }
        };
        // 15000 ms (15 seconds) is the first time limit, and it applies until the dialog is
        // opened.
        handler.postDelayed(myRunnable, 15000);
        recyclerView = (RecyclerView) findViewById(R.id.adminstrations_horizontal_recycler_view);
        // The header is made visible only when there are choices to list.
        if (Constans.getLstSubQueryRatings() == null || Constans.getLstSubQueryRatings().size() == 0) {
            SelectSubQueries.this.ShowMyDialog();
        } else {
            headerLinear.setVisibility(View.VISIBLE);
            subQueryListAdapter = new SubQueryListAdapter(SelectSubQueries.this, Constans.getLstSubQueryRatings());
            subQueryListAdapter.SetOnItemClickListener(new SubQueryListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the same Constans list the adapter was built from, so the
                    // tapped row and the returned ID match.
                    Intent resultIntent = getIntent();
                    resultIntent.putExtra("SUB_QUERY_ID",
                            String.valueOf(Constans.getLstSubQueryRatings().get(position).getID()));
                    resultIntent.putExtra("SUB_QUERY_TEXT",
                            String.valueOf(Constans.getLstSubQueryRatings().get(position).getQueryText()));
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            });
            // Horizontal with reverseLayout true, so the first item sits at the end edge and items
            // run back toward the start.
            recyclerView.setLayoutManager(new LinearLayoutManager(SelectSubQueries.this, LinearLayoutManager.HORIZONTAL, true));
            recyclerView.addItemDecoration(new SpacesItemDecoration(1));
            recyclerView.setAdapter(subQueryListAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A choice or back press came first: the timeout must not run on the closed screen.
        handler.removeCallbacks(myRunnable);
    }
}
