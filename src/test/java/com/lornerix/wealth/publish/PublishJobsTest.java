/*
 * Walks the app's publishing flows under Robolectric against the server that AppTestSupport
 * starts. The flows are an expert's article with an image and a video, a draft and a course
 * take-down under my publications, expert and agent applications with ID photos, an opinion with a
 * picture, and a product with an attached file. Each test logs a seeded user in, drives the
 * screens by clicks, and answers the pickers and the camera the app starts by handing result
 * Intents back through the activity's Robolectric shadow. Gallery picks are served by the Gallery
 * provider from its static file path, and camera shots are written to the content Uri the app
 * asked for. After settling, each test reads the stored records back with last() and fetches
 * uploaded bytes over HTTP to confirm they arrived.
 */
package com.lornerix.wealth.publish;

import static com.lornerix.wealth.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lornerix.wealth.AppTestSupport;
import com.lornerix.wealth.R;
import com.lornerix.wealth.server.StandInServer;
import com.lornerix.wealth.ui.activity.AlbumDetailActivity;
import com.lornerix.wealth.ui.activity.ApplyForProfessionalActivity;
import com.lornerix.wealth.ui.activity.ApplyPreviewActivity;
import com.lornerix.wealth.ui.activity.ApplySuccessActivity;
import com.lornerix.wealth.ui.activity.ArticlePreviewActivity;
import com.lornerix.wealth.ui.activity.ArticleReleaseSelectTypeActivity;
import com.lornerix.wealth.ui.activity.FinancialProductActivity;
import com.lornerix.wealth.ui.activity.MainActivity;
import com.lornerix.wealth.ui.activity.MicroInformationActivity;
import com.lornerix.wealth.ui.activity.MineMicroInformationActitivy;
import com.lornerix.wealth.ui.activity.MineArticleActitivy;
import com.lornerix.wealth.ui.activity.MineCourseActivity;
import com.lornerix.wealth.ui.activity.MineReleaseActivity;
import com.lornerix.wealth.ui.activity.NewInvestReleaseActivity;
import com.lornerix.wealth.ui.activity.SendActivity;
import com.lornerix.wealth.view.dialog.IDCardDataDialog;
import com.lornerix.wealth.view.dragsortlistview.AdapterBean;
import com.lornerix.wealth.view.dialog.SendArticelDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Applying, publishing articles, opinions and products, my publications. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
    /**
     * Set in setUp before every test; it gives the cache directory for test files and the content
     * resolver for camera output.
     */
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        // Kept so the tests can read the server's db and baseUrl, and so the article test can lock
        // on it.
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.giveAppToken();
        // the device has a camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Shoot";
        // Robolectric's package manager resolves no activity by default; this entry lets an
        // ACTION_IMAGE_CAPTURE Intent find one, so the camera option has an app to start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @After
    public void tearDown() {
        AppTestSupport.endTest();
    }

    @Test
    public void expertPublishesAnArticleWithAnImageAndAVideo() throws Exception {
        login("13800000002");
        MainActivity main = open(MainActivity.class, null);
        Thread.sleep(1100);
        click(main, R.id.iv_to_fabu);
        // next(SendActivity.class) yields the Intent the click started, and open runs the screen
        // from it.
        SendActivity send = open(SendActivity.class, next(SendActivity.class));
        // Clicks rl_layout in the pager row whose text is 文章.
        clickInRow(send.findViewById(R.id.vp_content), "文章", R.id.rl_layout);
        ArticleReleaseSelectTypeActivity release = open(ArticleReleaseSelectTypeActivity.class, next(ArticleReleaseSelectTypeActivity.class));
        AppTestSupport.settle();
        // Picks type 0 and the ordinary watermark, then steps on to the editor, where tvNext with
        // no title is refused.
        clickChild((RecyclerView) release.findViewById(R.id.recyclerView), 0, R.id.tvType);
        click(release, R.id.ordinaryWatermark);
        click(release, R.id.title_right);
        click(release, R.id.tvNext);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

        type(release, R.id.etTitle, "新年第一篇");
        // Blocks take list rows in the order they are added: text at row 0, image at row 1, and
        // later the video at row 2.
        click(release, R.id.addText);
        click(release, R.id.addImage);
        ListView blocks = (ListView) release.findViewById(R.id.draglistview);
        ((EditText) rowAt(blocks, 0).findViewById(R.id.tv_title)).setText("先看量能再看价格");
        rowAt(blocks, 1).findViewById(R.id.img).performClick();
        AppTestSupport.settle();
        // 51 is the request code the image pick is expected to be started with.
        pickFromGallery(release, 51);
        // The image block's name stays empty until the picked image has been handled; the wait
        // gives it up to 8000.
        assertTrue(AppTestSupport.idleUntil(() -> !((AdapterBean) blocks.getAdapter().getItem(1)).getName().isEmpty(), 8000));

        click(release, R.id.addVideo);
        rowAt(blocks, 2).findViewById(R.id.rl_video).performClick();
        File video = new File(app.getCacheDir(), "lesson.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 4096 zero bytes are enough for a video file, and the size is checked again when the
            // uploaded copy is fetched.
            out.write(new byte[4096]);
        }
        // The video pick the row click started is answered with a file Uri to the cache file.
        Intent pick = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        AppTestSupport.settle();
        synchronized (server) {
            // released before its video is up, the article would lose the video
            click(release.findViewById(R.id.tvNext));
            click(release.findViewById(R.id.tvRelease));
            assertEquals("视频尚未上传完成", ShadowToast.getTextOfLatestToast());
        }
        // Waits until the server has a videos record marked uploaded.
        assertTrue(AppTestSupport.idleUntil(() -> server.db.has("videos") && last("videos").has("uploaded"), 10000));
        AppTestSupport.settle();
        // paid reading picked, then free reading again
        click(release, R.id.tvPayRead);
        // Choosing paid reading shows llFreeRead, which switches back to free reading.
        assertTrue(release.findViewById(R.id.llFreeRead).isShown());
        click(release, R.id.llFreeRead);
        click(release, R.id.tvRelease);
        AppTestSupport.settle();

        JsonObject article = last("articles");
        assertEquals("新年第一篇", article.get("title").getAsString());
        // After paid reading and then free reading again, the article is stored with readType 1.
        assertEquals("1", article.get("readType").getAsString());
        assertEquals("2", article.get("instructorId").getAsString());
        assertTrue(article.get("txt").getAsString().contains("<p>先看量能再看价格</p>"));
        // The (?s) flag lets . cross line breaks, and the greedy leading .* means the last img
        // tag's src is kept; this article has only one image.
        String img = article.get("txt").getAsString().replaceAll("(?s).*<img src=\"([^\"]+)\".*", "$1");
        // The URL is passed as the failure message, so a failed fetch shows which image was
        // missing.
        assertTrue(img, fetched(img).length > 100);
        assertTrue(article.get("txt").getAsString().contains("<iframe"));
        // The embedded video is linked by the videoRid the server gave to the uploaded video.
        assertTrue(article.get("txt").getAsString().contains("videoid=" + last("videos").get("videoRid").getAsString()));
        assertEquals(4096, fetched(server.baseUrl() + last("videos").get("sourcePath").getAsString()).length);
        // laidOut gives the views real sizes, so a height above zero means the success view
        // actually takes up space.
        assertTrue(find(laidOut(release.getWindow().getDecorView()), "发布成功").getHeight() > 0);
    }

    @Test
    public void expertFindsHisDraftUnderMyPublicationsPreviewsAndDeletesIt() throws Exception {
        login("13800000002");
        Bundle extras = new Bundle();
        // isGenius true opens the article editor directly, as an expert would reach it.
        extras.putBoolean("isGenius", true);
        ArticleReleaseSelectTypeActivity write = open(ArticleReleaseSelectTypeActivity.class, new Intent().putExtras(extras));
        // Picks type 1 and the user's own watermark, unlike the first test.
        clickChild((RecyclerView) write.findViewById(R.id.recyclerView), 1, R.id.tvType);
        click(write, R.id.myWatermark);
        click(write, R.id.title_right);
        type(write, R.id.etTitle, "周末随笔");
        click(write, R.id.addText);
        ListView blocks = (ListView) write.findViewById(R.id.draglistview);
        ((EditText) rowAt(blocks, 0).findViewById(R.id.tv_title)).setText("还没写完");
        click(write, R.id.tvNext);
        // tvDraft saves the article as a draft instead of releasing it.
        click(write, R.id.tvDraft);
        AppTestSupport.settle();
        assertEquals("周末随笔", last("drafts").get("title").getAsString());
        // the draft as it stands once it holds a video uploaded before
        String video = server.baseUrl() + "video/7";
        // last returns the stored object itself, so dropping blocks and adding an iframe to txt
        // change the draft the app gets back. It must then rebuild the draft from its html, video
        // included.
        last("drafts").remove("blocks");
        last("drafts").addProperty("txt", last("drafts").get("txt").getAsString() + "<p><iframe src=\"" + video + "\"></iframe></p>");

        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        main.findViewById(R.id.mine_public).performClick();
        MineReleaseActivity mine = open(MineReleaseActivity.class, next(MineReleaseActivity.class));
        click(mine, R.id.llArticle);
        MineArticleActitivy articles = open(MineArticleActitivy.class, next(MineArticleActitivy.class));
        // Fragment 0 holds the published articles and fragment 1 the drafts.
        List<Fragment> tabs = articles.getSupportFragmentManager().getFragments();
        RecyclerView published = (RecyclerView) tabs.get(0).getView().findViewById(R.id.recyclerView);
        RecyclerView drafts = (RecyclerView) tabs.get(1).getView().findViewById(R.id.recyclerView);
        // Lists are laid out first, so their rows exist for find.
        laidOut(published);
        laidOut(drafts);
        assertNotNull(find(published, "年末行情展望：三条主线值得关注"));
        assertNotNull(find(drafts, "周末随笔"));

        drafts.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.settle();
        ArticleReleaseSelectTypeActivity reopened = open(ArticleReleaseSelectTypeActivity.class, next(ArticleReleaseSelectTypeActivity.class));
        assertEquals("周末随笔", ((TextView) reopened.findViewById(R.id.etTitle)).getText().toString());
        click(reopened, R.id.title_right);
        click(reopened, R.id.tvNext);
        click(reopened, R.id.tvPreview);
        AppTestSupport.settle();
        Intent shown = next(ArticlePreviewActivity.class);
        // The preview is handed the draft as JSON, which must still carry the video's address.
        assertTrue(shown.getStringExtra("json").contains(video));
        ArticlePreviewActivity preview = open(ArticlePreviewActivity.class, shown);
        assertEquals("周末随笔", ((TextView) preview.findViewById(R.id.tv_article_title)).getText().toString());

        // A long press on the draft asks for confirmation, and tv_dialog_pos deletes it on the
        // server.
        drafts.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppTestSupport.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_pos).performClick();
        AppTestSupport.settle();
        assertEquals(0, server.db.getAsJsonArray("drafts").size());
        laidOut(drafts);
        assertNull(find(drafts, "周末随笔"));

        click(mine, R.id.llCourse);
        MineCourseActivity courses = open(MineCourseActivity.class, next(MineCourseActivity.class));
        RecyclerView released = (RecyclerView) courses.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        laidOut(released);
        clickRow(released, "股票投资21讲");
        // Clicking the course row opens its album, passing id 201.
        assertEquals("201", next(AlbumDetailActivity.class).getStringExtra("id"));
        row(released, "股票投资21讲").performLongClick();
        AppTestSupport.idle();
        Dialog removal = ShadowDialog.getLatestDialog();
        ((TextView) removal.findViewById(R.id.etContent)).setText("内容更新中");
        removal.findViewById(R.id.tvConfirm).performClick();
        AppTestSupport.settle();
        laidOut(released);
        assertNull(find(released, "股票投资21讲"));
        // The reason is looked for in the albums array's JSON text, because the array position of
        // the course is not assumed.
        assertTrue(server.db.getAsJsonArray("albums").toString().contains("\"takeDownReason\":\"内容更新中\""));
    }

    @Test
    public void newUserAppliesToBeAnExpertWithIdPhotosAndIsPending() throws Exception {
        login("13800000001");
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        click(main, R.id.rl_genius_identify);
        ApplyPreviewActivity preview = open(ApplyPreviewActivity.class, next(ApplyPreviewActivity.class));
        click(preview, R.id.tv_person_apply);
        ApplyForProfessionalActivity apply = open(ApplyForProfessionalActivity.class, next(ApplyForProfessionalActivity.class));
        // The application's steps are fragments: 0 for personal data, 1 for ID photos, 2 for
        // fields and labels.
        List<Fragment> steps = apply.getSupportFragmentManager().getFragments();

        View data = steps.get(0).getView();
        ((TextView) data.findViewById(R.id.tv_email)).setText("xiaolin@example.com");
        ((TextView) data.findViewById(R.id.tv_address)).setText("上海市浦东新区");
        ((TextView) data.findViewById(R.id.added_person_description)).setText("十年股票投资经验");
        // Ticks the policy box, which the data step requires before its next button moves on.
        data.findViewById(R.id.btn_policy).performClick();
        AppTestSupport.idle();
        data.findViewById(R.id.tv_next).performClick();
        AppTestSupport.idle();
        // The pager has moved to the photo step.
        assertEquals(1, ((ViewPager) apply.findViewById(R.id.view_pager)).getCurrentItem());

        View photos = steps.get(1).getView();
        // All three photos come from the gallery, and the front photo's dialog fills in the name
        // and ID number.
        idPhotos(apply, photos, false);
        // tv_next is enabled only once the photos are in.
        assertTrue(photos.findViewById(R.id.tv_next).isEnabled());
        photos.findViewById(R.id.tv_next).performClick();
        AppTestSupport.settle();

        View items = steps.get(2).getView();
        clickChild((RecyclerView) items.findViewById(R.id.rv_type), 0, R.id.tv_gold);
        AppTestSupport.idle();
        // Picks the first three labels in rv_lable.
        for (int i = 0; i < 3; i++) clickChild((RecyclerView) items.findViewById(R.id.rv_lable), i, R.id.et_gold);
        items.findViewById(R.id.tv_next_step).performClick();
        AppTestSupport.settle();

        next(ApplySuccessActivity.class);
        JsonObject application = last("applications");
        assertEquals("1", application.get("userId").getAsString());
        assertEquals("genius", application.get("kind").getAsString());
        // State 0 is a pending application, which the 我的 tab shows as 审核中 below.
        assertEquals("0", application.get("state").getAsString());
        JsonObject info = application.getAsJsonObject("info");
        assertEquals("林小明", info.get("trueName").getAsString());
        // Stripping baseUrl and adding it back works whether cardA is stored as an absolute or a
        // relative address. An absolute cardA loses its base and gets it back; a relative one is
        // left unchanged and gets the base added.
        assertTrue(fetched(server.baseUrl() + info.get("cardA").getAsString().replace(server.baseUrl(), "")).length > 100);

        MainActivity again = open(MainActivity.class, null);
        again.findViewById(R.id.ll_mine).performClick();
        AppTestSupport.settle();
        assertEquals("审核中", ((TextView) again.findViewById(R.id.genius_identify_state)).getText().toString());

        // not yet an expert: publishing an article asks to be certified and shows the pending application
        SendActivity send = open(SendActivity.class, null);
        clickInRow(send.findViewById(R.id.vp_content), "文章", R.id.rl_layout);
        // The user is not yet certified, so choosing 文章 brings up SendArticelDialog instead of the
        // editor.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SendArticelDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_authenticate).performClick();
        AppTestSupport.settle();
        // Because an application is already pending, the authenticate button leads to
        // ApplySuccessActivity rather than a new form.
        next(ApplySuccessActivity.class);
    }

    @Test
    public void expertPublishesAnOpinionWithAPictureAndFindsItUnderMyPublications() throws Exception {
        login("13800000002");
        SendActivity send = open(SendActivity.class, null);
        clickInRow(send.findViewById(R.id.vp_content), "观点", R.id.rl_layout);
        MicroInformationActivity write = open(MicroInformationActivity.class, next(MicroInformationActivity.class));
        click(write, R.id.title_right);
        // Posting with no text is refused with this toast and sends nothing.
        assertEquals("请输入您的观点", ShadowToast.getTextOfLatestToast());

        type(write, R.id.et_content, "节前缩量，控制仓位等待方向。");
        assertTrue(shows(write.getWindow().getDecorView(), "添加图片"));
        // The picture button opens a dialog whose ll_picture option starts the file pick that
        // pickFile answers.
        click(write, R.id.iv_picture);
        AppTestSupport.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_picture).performClick();
        AppTestSupport.idle();
        pickFile(write);
        // iv_del_picture shows once the picked picture is in place; the post waits for it.
        assertTrue(AppTestSupport.idleUntil(() -> write.findViewById(R.id.iv_del_picture).getVisibility() == View.VISIBLE, 8000));
        click(write, R.id.title_right);
        AppTestSupport.settle();

        JsonObject opinion = last("micro");
        assertEquals("2", opinion.get("userId").getAsString());
        assertEquals("节前缩量，控制仓位等待方向。", opinion.get("msg").getAsString());
        // The stored imgUrl must serve the uploaded picture's bytes, more than 100.
        assertTrue(fetched(opinion.get("imgUrl").getAsString()).length > 100);
        // A successful post closes the editor.
        assertTrue(write.isFinishing());

        MineReleaseActivity mine = open(MineReleaseActivity.class, null);
        click(mine, R.id.llMicroInformation);
        MineMicroInformationActitivy mineOpinions = open(MineMicroInformationActitivy.class, next(MineMicroInformationActitivy.class));
        RecyclerView list = (RecyclerView) mineOpinions.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        laidOut(list);
        assertNotNull(find(list, "节前缩量，控制仓位等待方向。"));
    }

    @Test
    public void agentPublishesAProductWithAFileAndSeesItListed() throws Exception {
        login("13800000004");
        SendActivity send = open(SendActivity.class, null);
        // rl_lcjl switches the send pager to its second page, where the 理财产品 row is.
        click(send, R.id.rl_lcjl);
        clickInRow(((ViewGroup) send.findViewById(R.id.vp_content)).getChildAt(1), "理财产品", R.id.rl_layout);
        NewInvestReleaseActivity form = open(NewInvestReleaseActivity.class, next(NewInvestReleaseActivity.class));
        // Choosing fundProduct is what stores productType 1.
        click(form, R.id.fundProduct);
        type(form, R.id.tv_name, "稳健增利一号");
        type(form, R.id.company, "城市基金公司");
        type(form, R.id.productDeadline, "180");
        type(form, R.id.yield, "4.1%");
        type(form, R.id.price, "1000");
        type(form, R.id.ranks, "2");
        for (int id : new int[]{R.id.startTime, R.id.endTime}) {
            click(form, id);
            // Each date field opens a picker dialog, confirmed here by its 确定 text.
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
        click(form, R.id.currency);
        // Confirming the currency wheel without turning it leaves 人民币 in the field.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("人民币", text(form, R.id.currency));
        type(form, R.id.currency, "美元"); // typed over the wheel's choice
        click(form, R.id.ch2);
        click(form, R.id.ch3);

        File doc = new File(app.getCacheDir(), "说明书.pdf");
        try (FileOutputStream out = new FileOutputStream(doc)) {
            // The file holds known text, so the copy fetched from the server can be compared byte
            // for byte.
            out.write("%PDF-1.4 product terms".getBytes("UTF-8"));
        }
        click(form, R.id.uploadFile);
        // The file pick uploadFile started is answered with a file Uri to the cache file.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        AppTestSupport.settle();
        // a yield typed with its unit is refused with a word; typed as a number it is sent
        click(form, R.id.tvRelease);
        // The release is refused while the yield holds 4.1%, and the toast names the fields that
        // must be numbers.
        assertEquals("项目期限、收益率和起购金额请填写数字", ShadowToast.getTextOfLatestToast());
        type(form, R.id.yield, "4.1");
        click(form, R.id.tvRelease);
        AppTestSupport.settle();

        assertTrue(find(laidOut(form.getWindow().getDecorView()), "发布成功").getHeight() > 0);
        JsonObject product = last("products");
        assertEquals("稳健增利一号", product.get("title").getAsString());
        assertEquals("4", product.get("instructorId").getAsString());
        assertEquals("1", product.get("productType").getAsString());
        assertEquals("美元", product.get("currency").getAsString());
        // The yield is typed as 4.1 but stored as 4.1%, so the percent sign is added before the
        // product is sent.
        assertEquals("4.1%", product.get("yield").getAsString());
        // explain holds the URL of the uploaded file, which serves the bytes written above.
        assertEquals("%PDF-1.4 product terms", new String(fetched(product.get("explain").getAsString()), "UTF-8"));

        MineReleaseActivity mine = open(MineReleaseActivity.class, null);
        click(mine, R.id.llFinancial);
        FinancialProductActivity mineProducts = open(FinancialProductActivity.class, next(FinancialProductActivity.class));
        RecyclerView list = (RecyclerView) mineProducts.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        laidOut(list);
        assertNotNull(find(list, "4.1%"));
        // The listed product shows its yield and its 已发布 state.
        assertNotNull(find(list, "已发布"));
    }

    @Test
    public void agentApplicationIsSentFromThePhotoPageAfterTheIdDialog() throws Exception {
        login("13800000001");
        Bundle extras = new Bundle();
        extras.putBoolean("isGenius", false);
        // isGenius false with isPerson 0 opens the form that is stored with kind economics.
        extras.putInt("isPerson", 0);
        ApplyForProfessionalActivity apply = open(ApplyForProfessionalActivity.class, new Intent().putExtras(extras));
        List<Fragment> steps = apply.getSupportFragmentManager().getFragments();
        View data = steps.get(0).getView();
        ((CheckBox) data.findViewById(R.id.btn_policy)).setChecked(true);
        ((TextView) data.findViewById(R.id.tv_company_name)).setText("城市理财工作室");
        ((TextView) data.findViewById(R.id.tv_profession)).setText("理财经理");
        ((TextView) data.findViewById(R.id.tv_addresss)).setText("上海市黄浦区");
        data.findViewById(R.id.tv_next_step).performClick();
        AppTestSupport.idle();

        View photos = steps.get(1).getView();
        // a birth date in month 13 is refused, though the check digit fits
        idPhoto(apply, photos, R.id.iv_id_front, "310101199013011231", false);
        assertEquals("身份证生日无效", ShadowToast.getTextOfLatestToast());
        // The second pass uses the valid ID number and takes the in-hand photo with the camera.
        idPhotos(apply, photos, true);
        photos.findViewById(R.id.tv_next).performClick();
        AppTestSupport.settle();

        next(ApplySuccessActivity.class);
        JsonObject application = last("applications");
        assertEquals("economics", application.get("kind").getAsString());
        assertEquals("0", application.get("state").getAsString());
        assertEquals("林小明", application.getAsJsonObject("info").get("trueName").getAsString());
        // The stored card number is the one from the second pass, not the refused one.
        assertEquals("310101199001011234", application.getAsJsonObject("info").get("cardNumber").getAsString());
    }

    // ---- helpers

    /** The row the list shows for the item at position, laid out tall enough to show every row. */
    private static View rowAt(ListView list, int position) {
        // Scrolling to the top makes the first visible position 0, so the child index below equals
        // the position.
        list.setSelection(0);
        laidOut(list);
        // ListView keeps children only for visible rows; subtracting the first visible position
        // maps an adapter position to its child. For example, position 2 with first visible 0
        // gives child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void clickChild(RecyclerView list, int position, int childId) {
        // Without a layout pass, findViewHolderForAdapterPosition finds no holder for the row.
        laidOut(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // Fails with the row number if that row was not laid out.
        assertNotNull("row " + position, h);
        h.itemView.findViewById(childId).performClick();
        AppTestSupport.idle();
    }

    /** Answers the gallery pick the screen started with an image file the gallery's provider knows. */
    private void pickFromGallery(Activity a, int requestCode) throws Exception {
        // nanoTime keeps each picked file's name different within a test.
        File png = new File(app.getCacheDir(), "pick-" + System.nanoTime() + ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the provider is registered; query reads this static field each time it is
        // called, so the latest pick wins.
        Gallery.file = png.getAbsolutePath();
        // Registers Gallery under the media store authority, so the app's query on the returned
        // Uri is answered by it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Checks that the screen started the pick with the request code the caller expects.
        assertEquals(requestCode, started.requestCode);
        Intent pick = started.intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The Uri's id is 1, but Gallery ignores it and always returns the file set above.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        AppTestSupport.idle();
    }

    /** Takes the three ID photos, the one in hand with the camera if handByCamera. */
    private void idPhotos(Activity apply, View photos, boolean handByCamera) throws Exception {
        // each slot says which photo it takes
        for (String word : new String[]{"身份证正面", "身份证背面", "手持身份证"}) assertTrue(shows(photos, word));
        // The camera is used only for the in-hand slot, and only when handByCamera is true.
        for (int id : new int[]{R.id.iv_id_front, R.id.iv_id_behind, R.id.iv_id_hand}) idPhoto(apply, photos, id, "310101199001011234", handByCamera && id == R.id.iv_id_hand);
    }

    /**
     * Takes one ID photo with the camera or from the gallery; the front's reply opens the ID
     * dialog, where the name and idNo are typed.
     */
    private void idPhoto(Activity apply, View photos, int id, String idNo, boolean camera) throws Exception {
        // Lets earlier work finish before the slot is clicked.
        AppTestSupport.idle();
        photos.findViewById(id).performClick();
        AppTestSupport.idle();
        // Each slot opens a dialog offering the camera (ll_carema) or a file pick (ll_picture).
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.ll_carema : R.id.ll_picture).performClick();
        AppTestSupport.idle();
        if (camera) takePhoto(apply);
        else pickFile(apply);
        // Only the front photo opens IDCardDataDialog; the other slots just settle.
        if (id == R.id.iv_id_front) {
            assertTrue(AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof IDCardDataDialog, 8000));
            Dialog card = ShadowDialog.getLatestDialog();
            card.findViewById(R.id.tv_name_change).performClick();
            ((TextView) card.findViewById(R.id.tv_true_name)).setText("林小明");
            card.findViewById(R.id.tv_id_change).performClick();
            ((TextView) card.findViewById(R.id.tv_ID_number)).setText(idNo);
            // Confirming the dialog with a bad birth date shows the toast the caller checks.
            card.findViewById(R.id.tv_confirm).performClick();
        }
        AppTestSupport.settle();
    }

    /** Answers the image picker the screen started (through its headless fragment) with an image file. */
    /**
     * Answers the camera the screen started: the camera app writes a photo where the screen asked.
     * Android 7 and later stop an app that targets them from handing another app a file:// address.
     */
    private void takePhoto(Activity a) throws Exception {
        Intent shot = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera is asked to write its photo to this Uri.
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app must hand the camera a content Uri.
        assertEquals("content", out.getScheme());
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff66cc33);
        // The photo is written through the content resolver to the very Uri the app passed, as a
        // camera app would.
        try (java.io.OutputStream photo = app.getContentResolver().openOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, photo);
        }
        // The result Intent is empty, because the photo is already at EXTRA_OUTPUT.
        shadowOf(a).receiveResult(shot, Activity.RESULT_OK, new Intent());
        AppTestSupport.idle();
    }

    private void pickFile(Activity a) throws Exception {
        File png = new File(app.getCacheDir(), "pick-" + System.nanoTime() + ".png");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffcc6633);
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // This path starts ACTION_GET_CONTENT and is answered with a plain file Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppTestSupport.idle();
    }

    /** The bytes the server serves at the url (an uploaded image). */
    private static byte[] fetched(String url) throws Exception {
        // Opens the URL over HTTP against the server and collects the whole body.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** The phone's media store: one picked image. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; pickFromGallery sets it before
         * each registration.
         */
        static String file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns a one-row cursor with only the DATA column, whatever the Uri or projection;
            // the row holds the picked file's path.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{file});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as a PNG image, matching the files written by pickFromGallery.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates change nothing and report nothing done; the tests only
            // query the provider.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
