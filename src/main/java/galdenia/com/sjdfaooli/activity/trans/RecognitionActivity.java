/*
 * Sends a photographed or picked picture to the recognition server set in the app's preferences
 * and lists what it recognised. A result opens its encyclopaedia entry in BaikeDetailsActivity;
 * the summary above the list opens in BaikeActivity.
 */
package galdenia.com.sjdfaooli.activity.trans;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yhwylh.vhuoadqwe.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import galdenia.com.sjdfaooli.ad.BaseActivity;
import kotlin.Pair;
import kotlin.TuplesKt;
import translate.recognize.lib.model.BaikeModel;

/**
 * 识别结果
 */
public final class RecognitionActivity extends BaseActivity {

    /**
     * Callers start the screen through Companion.start, which passes the picture location as the
     * PATH extra.
     */
    public static final Companion Companion = new Companion();

    private TextView contentView;
    private final List<BaikeModel> models = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static final class Companion {
        private Companion() {
        }

        public void start(Context context, String path) {
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(context, RecognitionActivity.class, new Pair[]{
                    TuplesKt.to("PATH", path)
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recognition;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.top_bar);
        topBar.setTitle("识别结果");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        String path = getIntent().getStringExtra("PATH");
        // Text containing "://" is parsed as a URI, and anything else is taken as a file path.
        // Both cases end up as a Uri that Glide and the content resolver can read.
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        Glide.with(this).load(uri).into((ImageView) findViewById(R.id.iv_image));
        contentView = findViewById(R.id.tv_content);
        contentView.setText("识别中…");
        // Sends whatever the summary shows when it is tapped, which is "识别中…" if the reply has not
        // arrived yet.
        contentView.setOnClickListener(v -> BaikeActivity.Companion.start(this, contentView.getText().toString()));
        ListView listView = findViewById(R.id.lv_result);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        // models and rows are filled together in the same order, so a tapped row's position is
        // also the index of its model.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, BaikeDetailsActivity.class).putExtra("MODEL", models.get(position))));
        // The upload and parsing run on a new thread, because Android does not allow network
        // access on the main thread.
        new Thread(() -> recognize(uri)).start();
    }

    private void recognize(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // The server address is read from the settings preferences on each recognition. The
            // recognize_url string resource is used when no address is stored there.
            String address = getSharedPreferences("settings", MODE_PRIVATE)
                    .getString("recognize_url", getString(R.string.recognize_url));
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                // The picture is sent as raw bytes. read returns -1 at the end of the stream,
                // which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws an IOException when the server answers with an error status,
            // so such a reply shows the failure text instead.
            try (InputStream reply = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = reply.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            // The reply must be a JSON object with a result array. Any other shape throws a
            // JSONException, which the catch below reports.
            JSONArray results = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8)).getJSONArray("result");
            List<BaikeModel> found = new ArrayList<>();
            List<String> names = new ArrayList<>();
            StringBuilder summary = new StringBuilder("识别结果：");
            for (int i = 0; i < results.length(); i++) {
                JSONObject item = results.getJSONObject(i);
                // name and score are required, and a missing one fails the whole recognition. The
                // other fields fall back to empty strings through optString.
                found.add(new BaikeModel(item.getString("name"), item.optString("type"), item.optString("pinyin"),
                        item.optString("description"), item.optString("baseInfo"), item.optString("image")));
                // The score is a fraction shown as a whole percent. A score of 0.876 gives 87.6,
                // which %.0f rounds to "88%".
                String row = String.format(Locale.CHINA, "%s  %.0f%%", item.getString("name"), item.getDouble("score") * 100);
                names.add(row);
                summary.append("\n").append(row);
            }
            // The lists and views change only here on the main thread, so the adapter never sees
            // its list change while it draws. An empty result shows 未能识别.
            runOnUiThread(() -> {
                models.addAll(found);
                rows.addAll(names);
                adapter.notifyDataSetChanged();
                contentView.setText(found.isEmpty() ? "未能识别" : summary);
            });
        } catch (Exception e) {
            // Any failure along the way, whether stream, network or JSON, shows 识别失败 followed by
            // the exception's message, and the list stays empty.
            runOnUiThread(() -> contentView.setText("识别失败：" + e.getMessage()));
        }
    }
}
