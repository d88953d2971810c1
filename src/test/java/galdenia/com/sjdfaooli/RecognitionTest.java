package galdenia.com.sjdfaooli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.TextureView;
import android.widget.ListView;
import android.widget.TextView;

import com.yhwylh.vhuoadqwe.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;

import galdenia.com.sjdfaooli.activity.trans.BaikeActivity;
import galdenia.com.sjdfaooli.activity.trans.BaikeDetailsActivity;
import galdenia.com.sjdfaooli.activity.trans.PhotographActivity;
import galdenia.com.sjdfaooli.activity.trans.RecognitionActivity;
import recognition.RecognitionServer;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {

    private RecognitionServer server;

    @Before
    public void startServer() throws Exception {
        server = new RecognitionServer();
        Robolectric.setupContentProvider(Album.class, "album");
        // commit writes synchronously, so the address is stored before pick builds any page in the
        // test.
        App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("recognize_url", server.url()).commit();
    }

    @After
    public void stopServer() {
        // Runs after every test, including the one that has already stopped the server itself.
        server.stop();
    }

    /** A picker's album: it hands out the pictures of the cache folder under content:// addresses. */
    public static class Album extends ContentProvider {

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; it keeps no state to set up.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every address is reported as PNG, which matches the only kind of file pick writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Picks a picture of one colour in the photograph page's album and returns the result page. */
    private static RecognitionActivity pick(Color colour) throws Exception {
        // A 40×30 RGB picture filled with one colour, so the colour is the only thing that differs
        // between the tests.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(colour);
        graphics.fillRect(0, 0, 40, 30);
        File picture = new File(App.instance.getCacheDir(), "picked.png");
        // Written into the folder that Album.openFile reads from, under the name that the picker
        // result below points at.
        ImageIO.write(image, "png", picture);

        // With the camera already granted, the permission helper runs its action at once instead
        // of showing its dialog.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PhotographActivity> page = Robolectric.buildActivity(PhotographActivity.class).setup();
        PhotographActivity photograph = page.get();
        // coming back to the page keeps the camera that runs its preview
        TextureView preview = photograph.findViewById(R.id.texture_view);
        TextureView.SurfaceTextureListener camera = preview.getSurfaceTextureListener();
        // A full stop-and-restart round trip. The assert below checks that the preview's listener
        // is the same object afterwards.
        page.pause().stop().restart().start().resume();
        assertSame(camera, preview.getSurfaceTextureListener());
        // The album button launches a GET_CONTENT picker for a result. The test answers it
        // directly, because no picker app runs here.
        photograph.findViewById(R.id.qib_album).performClick();
        ShadowActivity shadow = shadowOf(photograph);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album/picked.png")));
        // The photograph page finishes as it hands the picture on.
        assertTrue(photograph.isFinishing());
        Intent result = shadow.getNextStartedActivity();
        // Robolectric only records the started intent, so the result page is built from that
        // intent by hand.
        RecognitionActivity recognition = Robolectric.buildActivity(RecognitionActivity.class, result).setup().get();
        // Waits while the status text still ends in an ellipsis, for up to 50 settles. Each settle
        // sleeps 5 × 60 ms, so this is at most about 15 s of sleeping.
        for (int i = 0; i < 50 && ((TextView) recognition.findViewById(R.id.tv_content)).getText().toString().endsWith("…"); i++) {
            Pages.settle();
        }
        return recognition;
    }

    @Test
    public void pickedPictureIsRecognisedAndOpensBaikePages() throws Exception {
        RecognitionActivity recognition = pick(new Color(0xD0, 0x30, 0x30));
        ListView rows = recognition.findViewById(R.id.lv_result);
        // The red picture is expected to yield three rows, the first starting with 番茄.
        assertEquals(3, rows.getAdapter().getCount());
        assertTrue(rows.getAdapter().getItem(0).toString().startsWith("番茄"));

        // A null view with position 0 and id 0 is enough for the list's item listener.
        rows.performItemClick(null, 0, 0);
        Intent details = shadowOf(recognition).getNextStartedActivity();
        BaikeDetailsActivity page = Robolectric.buildActivity(BaikeDetailsActivity.class, details).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv_content)).getText().toString().contains("番茄果实多汁"));

        // The summary is read after the rows are checked, and must start with the result prefix.
        String summary = ((TextView) recognition.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(summary, summary.startsWith("识别结果："));
        recognition.findViewById(R.id.tv_content).performClick();
        Intent baike = shadowOf(recognition).getNextStartedActivity();
        BaikeActivity text = Robolectric.buildActivity(BaikeActivity.class, baike).setup().get();
        // The baike page must show the summary text unchanged.
        assertEquals(summary, ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        // Stopping before pick makes the recognition request fail.
        server.stop();
        RecognitionActivity recognition = pick(Color.GREEN);
        assertTrue(((TextView) recognition.findViewById(R.id.tv_content)).getText().toString().startsWith("识别失败"));
        // A failure leaves the result list empty.
        assertEquals(0, ((ListView) recognition.findViewById(R.id.lv_result)).getAdapter().getCount());
    }
}
