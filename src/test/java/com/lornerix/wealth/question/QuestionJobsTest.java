/*
 * Drives the app's question-and-answer screens under Robolectric against a local test server,
 * checking both what the screens show and what the server's JSON store holds afterwards. Each test
 * logs a seeded user in, opens a screen, clicks views by id or by row text, lets pending work
 * finish, and then reads the store through record lookups such as question and user. The scenarios
 * cover following an expert and filtering the square by type and solved state, a free question
 * with one uploaded image, the text and balance checks on asking, answering and the asker's
 * follow-up actions, and an expert setting his question price.
 */
package com.lornerix.wealth.question;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.ui.activity.ApplySuccessActivity;
import com.lornerix.wealth.ui.activity.AskQuestionActivity;
import com.lornerix.wealth.ui.activity.GoldChargeActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.GeniusInfoActivity;
import com.lornerix.wealth.ui.activity.MineQuestionActivity;
import com.lornerix.wealth.ui.activity.QuestionAddGoldActivity;
import com.lornerix.wealth.ui.activity.SetQuestionGoldActivity;
import com.lornerix.wealth.ui.activity.QuestionDetailActivity;
import com.lornerix.wealth.ui.activity.QuestionSuppActivity;
import com.lornerix.wealth.ui.activity.QuestionsListActivity;
import com.lornerix.wealth.ui.activity.SelectCategoryActivity;

import com.lornerix.wealth.ui.adapter.QuestionPublishPictureAdapter;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Q&A square and experts, asking, answering and adopting, my questions and the expert's price. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {
    /**
     * Taken from Robolectric in setUp and used both to build explicit intents and to read the
     * activities the app started next through its shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        // The server is started before the token is given, and tearDown ends the test, so every
        // test begins from the same seeded store.
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.giveAppToken();
    }

    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    @Test
    public void browseSquareByCategoryAndFollowAnExpert() {
        login("13800000001");
        // The third home grid tile, index 2, opens the question list; next checks the started
        // activity is of that class before the test works on it.
        QuestionsListActivity list = next(QuestionsListActivity.class, tapHomeGrid(2));
        View root = list.getWindow().getDecorView();
        // first tab: the active experts
        assertNotNull(row(root, "李投研"));
        // The follows array is checked as raw JSON text for the pair "1|5" before and after the
        // click, so the click alone must add it.
        assertFalse(AppTestSupport.server().db.getAsJsonArray("follows").toString().contains("1|5"));
        clickInRow(root, "李投研", R.id.ll_change_attention);
        AppTestSupport.settle();
        assertTrue(AppTestSupport.server().db.getAsJsonArray("follows").toString().contains("1|5"));
        assertTrue(rowShows(root, "李投研", "已关注"));
        // After following, the row's plain follow label must be gone, not just joined by the
        // followed label.
        assertNull(find(row(root, "李投研"), "关注"));
        assertFalse(shows(root, "暂无数据"));

        // second tab: the community questions, unsolved first; a question to one expert is not shown
        ((ViewPager) list.findViewById(R.id.vp_content)).setCurrentItem(1);
        AppTestSupport.idle();
        View square = currentPage(list);
        assertNotNull(row(square, "基金定投应该如何止盈？"));
        assertFalse(shows(square, "高股息组合怎么选"));
        // pick the type 债券 in the type dialog, then the solved tab
        click(square.findViewById(R.id.tv_select));
        AppTestSupport.settle();
        // The type picker is a dialog, so its rows are searched in the latest dialog's window, not
        // in the activity.
        Dialog types = ShadowDialog.getLatestDialog();
        row(types.getWindow().getDecorView(), "债券").performClick();
        AppTestSupport.settle();
        // With the bond type chosen, the unsolved fund question leaves the list, and only after
        // tapping the solved tab does the solved bond question appear.
        assertNull(row(square, "基金定投应该如何止盈？"));
        click(square.findViewById(R.id.tv_over));
        AppTestSupport.settle();
        assertNotNull(row(square, "现在适合买长债吗？"));
    }

    @Test
    public void askAFreeQuestionWithOneImage() throws Exception {
        login("13800000001");
        QuestionsListActivity list = next(QuestionsListActivity.class, tapHomeGrid(2));
        AskQuestionActivity ask = openAsk(list);
        ((EditText) ask.findViewById(R.id.et_question_tittle)).setText("可转债打新值得参与吗？");
        // the type from the full type page
        click(ask.findViewById(R.id.tv_more_type));
        // The full type page is opened by the click and returned from with the back key, so the
        // chosen type must come back to the ask screen.
        SelectCategoryActivity types = next(SelectCategoryActivity.class, shadowOf(app).getNextStartedActivity());
        clickInRow(types.getWindow().getDecorView(), "债券", R.id.tv_gold);
        types.onBackPressed();
        AppTestSupport.idle();
        click(ask.findViewById(R.id.question_time_24));
        click(ask.findViewById(R.id.gold_5));
        ((CheckBox) ask.findViewById(R.id.btn_policy)).setChecked(true);

        // one image: the footer asks for an upload token, then the picker; the file goes to the upload host
        RecyclerView images = (RecyclerView) ask.findViewById(R.id.rv_question_img);
        // The last child of the image list is the add slot after any pictures; its click target is
        // the parent of its picture view.
        click((View) images.getChildAt(images.getChildCount() - 1).findViewById(R.id.iv_picture).getParent());
        AppTestSupport.settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_picture));
        // Choosing the gallery entry must start a GET_CONTENT picker for a result, which the test
        // answers with a file Uri for the generated picture.
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(ask).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The upload is asynchronous, so the test waits up to 10000 ms for the adapter to hold
        // exactly one entry, which is the uploaded URL.
        assertTrue(AppTestSupport.idleUntil(() -> ((QuestionPublishPictureAdapter) images.getAdapter()).getData().size() == 1, 10000));
        String url = ((QuestionPublishPictureAdapter) images.getAdapter()).getData().get(0);
        // The URL is passed as the failure message; it must point at the test server, as the
        // upload goes there.
        assertTrue(url, url.startsWith(AppTestSupport.server().baseUrl()));

        // The balance is read before submitting so the free question, stored with money 0, can be
        // shown to leave it unchanged.
        double gold = user("1").get("gold").getAsDouble();
        click(ask.findViewById(R.id.tv_next));
        AppTestSupport.settle();
        next(ApplySuccessActivity.class, shadowOf(app).getNextStartedActivity());
        JsonObject q = question("可转债打新值得参与吗？");
        // "4" is the type id the server stores for the bond type picked on the full type page.
        assertEquals("4", q.get("typeId").getAsString());
        assertEquals(0, q.get("money").getAsDouble(), 0);
        assertEquals(url, q.getAsJsonArray("imgs").get(0).getAsString());
        assertEquals(gold, user("1").get("gold").getAsDouble(), 0);
        // the square, told to refresh, shows it
        AppTestSupport.settle();
        assertNotNull(row(currentPage(list), "可转债打新值得参与吗？"));
    }

    @Test
    public void askingChecksTheTextAndTheBalance() {
        login("13800000001");
        AskQuestionActivity ask = openAsk(next(QuestionsListActivity.class, tapHomeGrid(2)));
        View root = ask.getWindow().getDecorView();
        // no text: the app's message, nothing sent
        click(ask.findViewById(R.id.tv_next));
        // An empty title fails on the client with a toast, before any request.
        assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
        // a reward above the balance (120): the charge dialog, and the server refuses the question
        ((EditText) ask.findViewById(R.id.et_question_tittle)).setText("国债逆回购怎么操作？");
        clickInRow(root, "债券", R.id.tv_gold);
        click(ask.findViewById(R.id.question_time_5));
        ((EditText) ask.findViewById(R.id.gold_undefined)).setText("500");
        double gold = user("1").get("gold").getAsDouble();
        ((CheckBox) ask.findViewById(R.id.btn_policy)).setChecked(true);
        click(ask.findViewById(R.id.tv_next));
        AppTestSupport.settle();
        Dialog charge = ShadowDialog.getLatestDialog();
        assertTrue(shows(charge.getWindow().getDecorView(), "当前金币不足"));
        assertEquals("金币不足，请先充值", ShadowToast.getTextOfLatestToast());
        // The question lookup gives null when no stored question has that title, which proves
        // nothing was saved.
        assertNull(question("国债逆回购怎么操作？"));
        assertEquals(gold, user("1").get("gold").getAsDouble(), 0);
        // The dialog's positive button sends the user to gold charging, checked by the class name
        // of the started intent.
        click(charge.findViewById(R.id.tv_dialog_pos));
        Intent go = shadowOf(app).getNextStartedActivity();
        assertEquals(GoldChargeActivity.class.getName(), go.getComponent().getClassName());
        // the amount cleared, no preset chosen: the app asks for a reward again and sends nothing
        ((EditText) ask.findViewById(R.id.gold_undefined)).setText("");
        click(ask.findViewById(R.id.tv_next));
        assertEquals("请选择悬赏金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerThenTheAskerLikesRaisesAndAdopts() {
        // another user answers from the square
        login("13800000005");
        QuestionsListActivity list = next(QuestionsListActivity.class, tapHomeGrid(2));
        ((ViewPager) list.findViewById(R.id.vp_content)).setCurrentItem(1);
        AppTestSupport.idle();
        // The answer is written by user 5 in the square, so the asker later sees a reply that is
        // not his own.
        clickInRow(currentPage(list), "基金定投应该如何止盈？", R.id.ll_content);
        QuestionDetailActivity detail = next(QuestionDetailActivity.class, shadowOf(app).getNextStartedActivity());
        click(detail.findViewById(R.id.rl_1));
        Dialog answer = ShadowDialog.getLatestDialog();
        ((EditText) answer.findViewById(R.id.edt_comment)).setText("建议按目标收益分三批赎回，再把资金转入债基。");
        click(answer.findViewById(R.id.tv_sendMsg));
        AppTestSupport.settle();
        assertNotNull(row(detail.getWindow().getDecorView(), "分三批赎回"));
        String answerId = null;
        // The answer's id is not shown in the UI, so it is found in the store by the start of its
        // content and used in the later like, comment and adopt checks.
        for (JsonElement e : AppTestSupport.server().db.getAsJsonArray("answers")) {
            if (e.getAsJsonObject().get("content").getAsString().startsWith("建议按目标收益")) answerId = e.getAsJsonObject().get("id").getAsString();
        }
        assertNotNull(answerId);

        // the asker, from "my questions" (the question id its rows hand on): like, raise the reward by 15, adopt
        login("13800000001");
        // The detail is opened directly with the id of the fund question answered above, as a row
        // in my questions would pass it on.
        Intent open = new Intent(app, QuestionDetailActivity.class).putExtra("questionId", "1101");
        detail = open(QuestionDetailActivity.class, open);
        View root = detail.getWindow().getDecorView();
        clickInRow(root, "分三批赎回", R.id.tv_praise);
        AppTestSupport.settle();
        // Likes are stored as the pair of the liker's id and the answer id, so the text "1|" plus
        // the id marks user 1's like.
        assertTrue(AppTestSupport.server().db.getAsJsonArray("answerLikes").toString().contains("1|" + answerId));
        // a reply under the answer, on its replies page
        clickInRow(root, "分三批赎回", R.id.tv_reply);
        // The replies page is a DialogFragment found by its tag, and its reply button opens a
        // further input dialog.
        android.app.DialogFragment replies = (android.app.DialogFragment) detail.getFragmentManager().findFragmentByTag("CommentDialogFragment");
        AppTestSupport.settle();
        click(replies.getDialog().findViewById(R.id.tv_reply));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.edt_comment)).setText("第二批什么时候赎回？");
        click(reply.findViewById(R.id.tv_sendMsg));
        AppTestSupport.settle();
        // The stored comment must carry this answer's id, tying the reply to the answer rather
        // than to the question.
        assertTrue(AppTestSupport.server().db.getAsJsonArray("answerComments").toString().contains("\"answerId\":\"" + answerId + "\""));
        assertNotNull(row(replies.getDialog().getWindow().getDecorView(), "第二批什么时候赎回？"));
        replies.dismiss();
        AppTestSupport.idle();
        // a supplement to the question
        click(detail.findViewById(R.id.question_supp_content));
        QuestionSuppActivity supp = next(QuestionSuppActivity.class, shadowOf(app).getNextStartedActivity());
        ((EditText) supp.findViewById(R.id.et_supp_content)).setText("另外，我每月定投2000元。");
        click(supp.findViewById(R.id.title_right));
        AppTestSupport.settle();
        assertTrue(AppTestSupport.server().db.getAsJsonArray("supplements").toString().contains("每月定投2000元"));
        assertNotNull(row(root, "每月定投2000元"));

        click(detail.findViewById(R.id.question_add_gold));
        QuestionAddGoldActivity add = next(QuestionAddGoldActivity.class, shadowOf(app).getNextStartedActivity());
        double gold = user("1").get("gold").getAsDouble();
        // an amount past any balance is refused, and nothing is sent
        ((EditText) add.findViewById(R.id.gold_undefined)).setText("99999999999");
        click(add.findViewById(R.id.title_right));
        assertEquals("当前金币不足", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.gold_15));
        click(add.findViewById(R.id.title_right));
        AppTestSupport.settle();
        assertTrue(add.isFinishing());
        // The reward rises from 10 to 25 after adding 15, and the asker's balance falls by the
        // same 15.
        assertEquals(25, question("基金定投应该如何止盈？").get("money").getAsDouble(), 0);
        assertEquals(gold - 15, user("1").get("gold").getAsDouble(), 0);

        double answererGold = user("5").get("gold").getAsDouble();
        // Adopting asks for confirmation; after the positive button the question is marked adopted
        // with this answer, and the answerer gains the full reward of 25.
        clickInRow(root, "分三批赎回", R.id.tv_is_pick);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pos));
        AppTestSupport.settle();
        JsonObject q = question("基金定投应该如何止盈？");
        assertEquals("adopted", q.get("state").getAsString());
        assertEquals(answerId, q.get("adoptedAnswer").getAsString());
        assertEquals(answererGold + 25, user("5").get("gold").getAsDouble(), 0);
        // The status icon on the detail page becomes visible once the question is adopted.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_question_status).getVisibility());
    }

    @Test
    public void anExpertSeesQuestionsToHimAndSetsHisPrice() {
        login("13800000002");
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Opening MainActivity may start other activities; they are drained here so the next
        // started activity read is the my questions screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        click(main.findViewById(R.id.ll_mine));
        AppTestSupport.settle();
        click(main.findViewById(R.id.mine_answer));
        MineQuestionActivity mine = next(MineQuestionActivity.class, shadowOf(app).getNextStartedActivity());
        // first tab for an expert: the questions asked to him, with his price
        View page = currentPage(mine);
        assertNotNull(row(page, "周老师，高股息组合怎么选？"));
        // User 2 is an expert, so his first tab shows questions put to him along with his current
        // price of 10.
        assertEquals("10", ((TextView) page.findViewById(R.id.tv_question_gold)).getText().toString());

        click(page.findViewById(R.id.tv_set_gold));
        SetQuestionGoldActivity set = next(SetQuestionGoldActivity.class, shadowOf(app).getNextStartedActivity());
        EditText gold = (EditText) set.findViewById(R.id.et_gold);
        gold.setText("120");
        // A price of 120 leaves the confirm button disabled while 12.5 enables it, so the screen
        // limits the value and accepts one decimal place.
        assertFalse(set.findViewById(R.id.tv_confirm).isEnabled());
        gold.setText("12.5");
        assertTrue(set.findViewById(R.id.tv_confirm).isEnabled());
        sleep(600);
        click(set.findViewById(R.id.tv_confirm));
        AppTestSupport.settle();
        assertEquals(12.5, user("2").get("questionPrice").getAsDouble(), 0);
        // The new price is saved for user 2 and shown back on the tab left open behind the price
        // screen.
        assertEquals("12.5", ((TextView) page.findViewById(R.id.tv_question_gold)).getText().toString());
        // the other tabs (his own questions) offer no price setting
        ((ViewPager) mine.findViewById(R.id.vp_content)).setCurrentItem(1);
        AppTestSupport.idle();
        // Only the first tab offers the price setting, so its label is absent from page 1.
        assertFalse(shows(currentPage(mine), "设置提问金币"));

        // his page, as another user opens it from the expert list, offers questions at the new price
        login("13800000001");
        GeniusInfoActivity info = open(GeniusInfoActivity.class, new Intent(app, GeniusInfoActivity.class).putExtra("instructorId", "2"));
        // Another user opening the expert's page by his id sees the ask button carry the new price
        // 12.5.
        assertTrue(shows(info.getWindow().getDecorView(), "12.5提问"));
    }

    // ---------------------------------------------------------------- helpers

    /** The ask button of the square tab. */
    private AskQuestionActivity openAsk(QuestionsListActivity list) {
        ((ViewPager) list.findViewById(R.id.vp_content)).setCurrentItem(1);
        // The ask button sits in the title bar of the square, so the square page is shown first.
        AppTestSupport.idle();
        click(list.findViewById(R.id.title_right));
        return next(AskQuestionActivity.class, shadowOf(app).getNextStartedActivity());
    }

    private static JsonObject question(String title) {
        // Finds the stored question with this exact title; the tests rely on a null result when
        // none matches.
        return record("questions", "title", title);
    }

    /** A small picture in the app's files, as a gallery would hand it over. */
    private File picture() throws Exception {
        // A 40 by 30 RGB image with one red pixel at (5, 5), written as a PNG to the app's files
        // directory so its file Uri can stand in for a gallery pick.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        img.setRGB(5, 5, 0xff0000);
        File f = new File(app.getFilesDir(), "pick.png");
        ImageIO.write(img, "png", f);
        return f;
    }

    private static boolean rowShows(View root, String rowText, String text) {
        // A missing row gives false rather than a null pointer error, so callers can assert on
        // rows that may not exist.
        View row = row(root, rowText);
        return row != null && shows(row, text);
    }
}
