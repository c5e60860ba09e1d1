/*
 * Covers the customer questionnaire and its report. The first test starts rating, lets
 * MainActivity open QuestionaireActivity, and answers both questions on that one screen. It then
 * checks the request sent, the thanks screen and the counts drawn in the report charts. The other
 * two tests edit server.data before launching: one removes the second question to reach the
 * one-chart layout, the other removes the questionnaire entry to reach the error path.
 */
package com.torledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The questionnaire a customer fills in and the manager's questionnaire report. */
public class QuestionaireTest extends AppTest {

    /**
     * Puts each entry of the first data set at its x index. For example, entries (x 1, value 1)
     * and (x 0, value 0) give {0, 1}. An index at or past the entry count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static float[] counts(BarChart chart) {
        java.util.List<BarEntry> entries = chart.getData().getDataSets().get(0).getEntries();
        float[] out = new float[entries.size()];
        for (BarEntry e : entries) {
            out[e.getXIndex()] = e.getVal();
        }
        return out;
    }

    @Test
    public void answeringEveryQuestionSendsARecordEachAndTheReportCountsThem() {
        MainActivity main = startRating();
        waitFor(() -> main.line1.getVisibility() == View.VISIBLE);
        main.GoToQuestionaires(null);
        QuestionaireActivity questions = launch(QuestionaireActivity.class, waitForStart());
        RecyclerView choices = (RecyclerView) questions.findViewById(R.id.adminstrations_horizontal_recycler_view);
        waitFor(() -> choices.getAdapter().getItemCount() == 2);
        assertEquals("هل ستعود؟ Will you come back?", questions.tvQuestion.getText().toString());
        // Choosing a row moves the same screen on to the next question. The choice on the last
        // question ends it.
        row(choices, 0).performClick();
        assertEquals("هل كان الطلب سريعا؟ Was the order quick?", questions.tvQuestion.getText().toString());
        row(choices, 1).performClick();

        Intent thanks = waitForStart();
        assertEquals(ThanksForRatingActivity.class.getName(), thanks.getComponent().getClassName());
        assertEquals("1", thanks.getStringExtra("type"));
        Map<String, String> sent = server.received("AddQuestionnaire/").get(0);
        // Both answers go out in one request with QID "9", joined by "-" in the order they were
        // answered.
        assertEquals("91&1-92&4", sent.get("ItemID"));
        assertEquals("9", sent.get("QID"));
        assertTrue(questions.isFinishing());

        QuestionaireReportsChartActivity report = launch(QuestionaireReportsChartActivity.class);
        waitFor(() -> report.chart1.getData() != null);
        // chart holds the first question's counts and chart1 the second's. Row 0 chosen first
        // counts 1 at x 0 of chart, and row 1 chosen second counts 1 at x 1 of chart1. With two
        // questions, chart2 stays hidden.
        assertEquals(1f, counts(report.chart)[0], 0);
        assertEquals(0f, counts(report.chart)[1], 0);
        assertEquals(0f, counts(report.chart1)[0], 0);
        assertEquals(1f, counts(report.chart1)[1], 0);
        assertEquals(View.GONE, report.chart2.getVisibility());
    }

    @Test
    public void aReportOfOneQuestionFillsTheFirstChartAndHidesTheOthers() {
        // With one question left, only chart is filled and chart1 is hidden.
        server.data.getAsJsonObject("questionnaire").getAsJsonArray("questions").remove(1);
        QuestionaireReportsChartActivity report = launch(QuestionaireReportsChartActivity.class);
        waitFor(() -> report.chart.getData() != null);
        assertEquals(View.GONE, report.chart1.getVisibility());
    }

    @Test
    public void aQuestionnaireReplyWithoutFlag100SendsNothing() {
        // With the questionnaire entry gone from the server data, the screen toasts the error
        // string and finishes, and no answers are posted.
        server.data.remove("questionnaire");
        QuestionaireActivity questions = launch(QuestionaireActivity.class);
        waitFor(questions::isFinishing);
        assertEquals(questions.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("AddQuestionnaire/").isEmpty());
    }
}
