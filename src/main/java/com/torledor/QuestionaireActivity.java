/*
 * Runs a questionnaire fetched from GiveMeAllQuestionnaireItems, one question at a time, and posts
 * the collected answers to AddQuestionnaire. getQuestionaire loads the model and shows question 0.
 * Each tap goes to choose, which records the answer, advances current, and either shows the next
 * question or calls sendAnswers. Both requests go through post, which adds the device id and
 * language and sends them as form fields, and any request error, non-"100" flag or unparseable
 * reply ends the screen through fail.
 */
package com.torledor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.torledor.Adapters.SubQueryListAdapter;
import com.torledor.Models.QuestionaireModel.AllQuestionaireModel;
import com.torledor.Models.QuestionaireModel.tblChooses;
import com.torledor.Models.QuestionaireModel.tblQuestions;
import com.torledor.Models.RatingModel.LstSubQueryRating;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The questionnaire: one question at a time with its choices, shown as sub-queries are (name and
 * decoded picture). Each tap records "ItemID&ChooseID";
 * after the last question the records go to the server joined with "-", then the thanks screen.
 */
public class QuestionaireActivity extends AppCompatActivity {
    AllQuestionaireModel questionaire;
    /**
     * Answers in question order, exactly one per question, because choose appends once before
     * advancing.
     */
    ArrayList<String> answers = new ArrayList<>();
    /**
     * Index of the question on screen; while answering, it equals the size of answers.
     */
    int current = 0;
    TextView tvQName, tvQuestion;
    /**
     * The single list the adapter shows; it is cleared and refilled per question so the adapter
     * keeps the same instance.
     */
    ArrayList<LstSubQueryRating> chooses = new ArrayList<>();
    SubQueryListAdapter choosesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Constans.applyLang(this);
        setContentView(R.layout.activity_questionaire);
        tvQName = (TextView) findViewById(R.id.tvQName);
        tvQuestion = (TextView) findViewById(R.id.tvQuestion);
        choosesAdapter = new SubQueryListAdapter(this, chooses);
        choosesAdapter.SetOnItemClickListener(new SubQueryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                choose(position);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.adminstrations_horizontal_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(choosesAdapter);
        getQuestionaire();
    }

    private void showQuestion() {
        // current must be a valid index, and getQuestionaire shows index 0 first, so the question
        // list must not be empty.
        tblQuestions question = questionaire.getLstQustions().get(current);
        tvQName.setText(questionaire.getQName());
        tvQuestion.setText(question.getItemName());
        chooses.clear();
        for (tblChooses choose : question.getLstChooses()) {
            // Each choice is wrapped in the sub-query model so that the shared adapter can show
            // its name and picture.
            LstSubQueryRating shown = new LstSubQueryRating();
            shown.setQueryText(choose.getChooseName());
            shown.setQueryImage(choose.getImageBase());
            chooses.add(shown);
        }
        choosesAdapter.notifyDataSetChanged();
    }

    private void choose(int position) {
        tblQuestions question = questionaire.getLstQustions().get(current);
        // Records item 12 with choice 3 as "12&3"; position indexes the choices in the order
        // showQuestion added them.
        answers.add(question.getItemID() + "&" + question.getLstChooses().get(position).getChooseID());
        // With 3 questions, the third tap makes current 3, which is not below the size, so the
        // answers are sent instead of another question being shown.
        if (++current < questionaire.getLstQustions().size()) {
            showQuestion();
        } else {
            sendAnswers();
        }
    }

    private void fail() {
        // The toast uses this activity's context and is shown before finish, so the message stays
        // up after the screen closes.
        Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
        finish();
    }

    private void post(String endpoint, final Map<String, String> params, Response.Listener<String> listener) {
        // Writes into the caller's map, so every request carries DID and lang in addition to the
        // caller's own fields.
        params.put("DID", Constans.GetDeviceId(this));
        params.put("lang", Constans.getChangeLang(this));
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constans.BASE_URL + endpoint, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        fail();
                    }
                }) {
            // Overriding getParams makes Volley send the map as form-encoded body fields.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Each attempt may take up to 50 s, with Volley's default retries and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppControlor.getInstance().addToRequestQueue(stringRequest, "tag");
    }

    private void getQuestionaire() {
        post("GiveMeAllQuestionnaireItems/", new HashMap<String, String>(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply is a JSON array, and only its first object is read.
                    JSONObject first = new JSONArray(response).getJSONObject(0);
                    if (!first.getString("flag").equals("100")) {
                        fail();
                        return;
                    }
                    // Gson parses the same first object whose flag was already checked.
                    questionaire = new Gson().fromJson(first.toString(), AllQuestionaireModel.class);
                    showQuestion();
                } catch (JSONException e) {
                    fail();
                }
            }
        });
    }

    private void sendAnswers() {
        Map<String, String> params = new HashMap<>();
        params.put("QID", String.valueOf(questionaire.getQID()));
        // For example, two answers give the ItemID value "12&3-14&1".
        params.put("ItemID", TextUtils.join("-", answers));
        post("AddQuestionnaire/", params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Intent intent = new Intent(QuestionaireActivity.this, ThanksForRatingActivity.class);
                // Type "1" and the raw reply go to the thanks screen as extras, and finish keeps
                // back navigation from returning to the completed questionnaire.
                intent.putExtra("type", "1");
                intent.putExtra("res", response);
                startActivity(intent);
                finish();
            }
        });
    }
}
