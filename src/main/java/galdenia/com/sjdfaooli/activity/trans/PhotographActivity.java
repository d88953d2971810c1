/*
 * Runs a camera screen that captures a photo, or picks one from the album, and hands the image
 * path to RecognitionActivity before closing itself. The preview starts only once camera
 * permission is held: initView checks it, onRefresh re-checks it, and the start button and
 * permission hint both request it. Each of those paths reveals the preview views and builds a new
 * CameraController with the activity as its CameraListener. Every camera and album action checks
 * cameraController for null first, so a null controller means permission has not been confirmed.
 * Changing the type in the three-button radio group restyles all three buttons, and onDestroy
 * stops and then releases the controller.
 */
package galdenia.com.sjdfaooli.activity.trans;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerContract;
import com.quexin.pickmedialib.PickerOptions;
import com.quexin.pickmedialib.PickerResult;
import com.quexin.pickmedialib.permission.PermissionHelper;
import com.yhwylh.vhuoadqwe.R;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

import galdenia.com.sjdfaooli.ViewIds;
import galdenia.com.sjdfaooli.ad.BaseActivity;
import galdenia.com.sjdfaooli.view.camera.CameraController;
import galdenia.com.sjdfaooli.view.camera.CameraFocusView;

import permission.request.core.PermissionChecker;

/**
 * 拍照识别
 */
@SuppressLint("all")
public final class PhotographActivity extends BaseActivity implements CameraController.CameraListener {

    /**
     * Album picker launcher registered in initView; its results are routed to onPickResult.
     */
    private ActivityResultLauncher<PickerOptions> pickLauncher;
    /**
     * Stays null until camera permission is confirmed and a preview is started. Capture, switch,
     * focus and album actions all test it before doing anything.
     */
    private CameraController cameraController;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_photograph;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) getCachedView(ViewIds.top_bar)).setTitle("拍照识物");
        ((QMUITopBarLayout) getCachedView(ViewIds.top_bar)).addLeftBackImageButton().setOnClickListener(view -> closeOnClick(this, view));

        ((RadioGroup) getCachedView(ViewIds.rg_type)).setOnCheckedChangeListener((group, checkedId) -> onTypeChecked(this, group, checkedId));

        // The initial type comes from the "TYPE" extra and defaults to 1, which checks the second
        // button. Any value other than 0, 1 or 2 leaves no button checked by this code. The
        // checked-change listener is already attached above, so this initial check also applies
        // the selected styling.
        int type = getIntent().getIntExtra("TYPE", 1);
        switch (type) {
            case 0:
                ((RadioButton) getCachedView(ViewIds.rb_type1)).setChecked(true);
                break;
            case 1:
                ((RadioButton) getCachedView(ViewIds.rb_type2)).setChecked(true);
                break;
            case 2:
                ((RadioButton) getCachedView(ViewIds.rb_type3)).setChecked(true);
                break;
        }

        // 加载广告
        loadAd((FrameLayout) getCachedView(ViewIds.ad_container1), (FrameLayout) getCachedView(ViewIds.ad_container2));

        // A picker result is delivered to onPickResult, which acts only when the result reports
        // success.
        pickLauncher = registerForActivityResult(new PickerContract(), result -> onPickResult(this, result));
        getCachedView(ViewIds.qib_album).setOnClickListener(view -> onPickClick(this, view));

        // Handlers are bound whether or not permission is held. Each handler checks for a
        // controller itself and shows a prompt without one.
        bindListeners();

        // 权限检测，显示预览
        if (hasCameraPermission()) {
            getCachedView(ViewIds.texture_view).setVisibility(View.VISIBLE);
            getCachedView(ViewIds.qib_photograph).setVisibility(View.VISIBLE);
            getCachedView(ViewIds.qib_start).setVisibility(View.GONE);
            getCachedView(ViewIds.tv_permission).setVisibility(View.GONE);

            cameraController = new CameraController(this, (TextureView) getCachedView(ViewIds.texture_view));
            // The activity is passed as the CameraController.CameraListener, which is how
            // onPhotoTaken and onCameraError are reached.
            cameraController.start(this);
        } else {
            getCachedView(ViewIds.qib_start).setVisibility(View.VISIBLE);
            getCachedView(ViewIds.tv_permission).setVisibility(View.VISIBLE);
        }

        getCachedView(ViewIds.qib_start).setOnClickListener(
                view -> onStartClick(this, view));
        getCachedView(ViewIds.tv_permission).setOnClickListener(
                view -> onPermissionClick(this, view));
    }

    /**
     * Re-checks the permission on every refresh, so access granted after initView brings up the
     * preview here. Without permission, or with a controller already started, the views are left
     * as they are.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();

        if (hasCameraPermission() && cameraController == null) {
            getCachedView(ViewIds.texture_view).setVisibility(View.VISIBLE);
            getCachedView(ViewIds.qib_photograph).setVisibility(View.VISIBLE);
            getCachedView(ViewIds.qib_start).setVisibility(View.GONE);
            getCachedView(ViewIds.tv_permission).setVisibility(View.GONE);

            cameraController = new CameraController(this, (TextureView) getCachedView(ViewIds.texture_view));
            cameraController.start(this);
        }
    }

    private static final void closeOnClick(PhotographActivity activity, View view) {
        activity.finish();
    }

    private static final void onTypeChecked(
            PhotographActivity activity, RadioGroup group, int checkedId) {
        // Any of the three ids restyles all three buttons. The newly checked button is enlarged
        // and bolded, and the previously checked one returns to normal.
        switch (checkedId) {
            case R.id.rb_type1:
            case R.id.rb_type2:
            case R.id.rb_type3:
                activity.updateRadioStyle((RadioButton) activity.getCachedView(ViewIds.rb_type1));
                activity.updateRadioStyle((RadioButton) activity.getCachedView(ViewIds.rb_type2));
                activity.updateRadioStyle((RadioButton) activity.getCachedView(ViewIds.rb_type3));
                break;
        }
    }

    /**
     * The checked button gets text size 16 in bold and the others get 12 in the default typeface,
     * so only the selected type stands out.
     */
    private void updateRadioStyle(RadioButton radioButton) {
        if (radioButton.isChecked()) {
            radioButton.setTextSize(16);
            radioButton.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            radioButton.setTextSize(12);
            radioButton.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Same id-to-view memoisation as the other screens; only non-null results are cached.
     */
    public View getCachedView(int id) {
        View cached = viewCache.get(id);
        if (cached != null) {
            return cached;
        }
        View view = findViewById(id);
        if (view != null) {
            viewCache.put(id, view);
        }
        return view;
    }

    private static final void onPickResult(PhotographActivity activity, PickerResult result) {
        // On success only the first item of the media list is used: its path goes to recognition
        // and this screen closes. A cancelled or failed pick leaves the screen open.
        if (result.isSuccess()) {
            String path = result.getMediaList().get(0).getPath();

            RecognitionActivity.Companion.start(activity, path);
            activity.finish();
        }
    }

    private static final void onPickClick(PhotographActivity activity, View view) {
        // The album is gated on camera permission as well. Without a controller the user sees a
        // prompt instead of the picker.
        if (activity.cameraController == null) {
            activity.showTip(view, "请先授权");
            return;
        }

        ActivityResultLauncher<PickerOptions> launcher = activity.pickLauncher;
        if (launcher != null) {
            PickerOptions options = new PickerOptions();
            // Restricts the picker to images.
            options.ofImage();
            launcher.launch(options);
        }
    }

    /**
     * ClickableViewAccessibility is suppressed because the focus view gets a raw touch listener
     * without a matching performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        getCachedView(ViewIds.qib_switch).setOnClickListener(
                view -> onSwitchClick(this, view));

        getCachedView(ViewIds.camera_focus_view).setOnTouchListener(
                (view, event) -> onPreviewTouch(this, view, event));
        getCachedView(ViewIds.qib_photograph).setOnClickListener(
                view -> onCaptureQuickClick(this, view));
        getCachedView(ViewIds.qib_switch).setOnClickListener(view -> onSwitchQuickClick(this, view));
        getCachedView(ViewIds.qib_photograph).setOnClickListener(
                view -> onCaptureClick(this, view));
    }

    /**
     * With no controller the user sees the permission prompt; otherwise the controller is asked to
     * take a photo.
     */
    private static final void onCaptureClick(PhotographActivity activity, View view) {
        if (activity.cameraController == null) {
            activity.showTip(view, "请先授权");
            return;
        }

        activity.cameraController.takePhoto();
    }

    /**
     * Switches between cameras when a controller exists. Without one the tap silently does
     * nothing.
     */
    private static final void onSwitchClick(PhotographActivity activity, View view) {
        if (activity.cameraController != null) {
            activity.cameraController.switchCamera();
        }
    }

    /**
     * Captures without any prompt. With no controller the tap is ignored.
     */
    private static final void onCaptureQuickClick(PhotographActivity activity, View view) {
        if (activity.cameraController != null) {
            activity.cameraController.takePhoto();
        }
    }

    /**
     * Shows the permission prompt when there is no controller; otherwise switches cameras.
     */
    private static final void onSwitchQuickClick(PhotographActivity activity, View view) {
        if (activity.cameraController == null) {
            activity.showTip(view, "请先授权");
            return;
        }
        activity.cameraController.switchCamera();
    }

    private static final boolean onPreviewTouch(
            PhotographActivity activity, View view, MotionEvent event) {
        // Only ACTION_DOWN starts a focus. Move and up events skip all of this.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.cameraController == null) {
                activity.showTip(view, "请先授权");
            } else {
                ((CameraFocusView) activity.getCachedView(ViewIds.camera_focus_view))
                        .startFocus(event.getX(), event.getY());

                // Passes the focus view's width and height together with the touch point. The
                // Function0 callback calls finishFocus on the same view to end what startFocus
                // began.
                activity.cameraController.focus(
                        activity.getCachedView(ViewIds.camera_focus_view).getWidth(),
                        activity.getCachedView(ViewIds.camera_focus_view).getHeight(),
                        event.getX(),
                        event.getY(),
                        new kotlin.jvm.functions.Function0<Unit>() {

                            @Override
                            public Unit invoke() {
                                hideFocus();
                                return Unit.INSTANCE;
                            }

                            public final void hideFocus() {
                                ((CameraFocusView) activity.getCachedView(
                                        ViewIds.camera_focus_view)).finishFocus();
                            }
                        });
            }
        }
        // Returning true for every event consumes the whole gesture, so the focus view keeps
        // receiving events after ACTION_DOWN.
        return true;
    }

    private static final void onStartClick(PhotographActivity activity, View view) {
        // Hands PermissionHelper the activity, a title string, the preview starter as its
        // callback, and the camera permission.
        PermissionHelper.request(
                activity.hostActivity,
                "拍照识别",
                () -> showCameraPreview(activity),
                Manifest.permission.CAMERA);
    }

    /**
     * Repeats the granted branch of initView: shows the preview and shutter, hides the start
     * button and permission hint, and starts a new controller with this activity as its listener.
     */
    private static final void showCameraPreview(PhotographActivity activity) {
        activity.getCachedView(ViewIds.texture_view).setVisibility(View.VISIBLE);
        activity.getCachedView(ViewIds.qib_photograph).setVisibility(View.VISIBLE);
        activity.getCachedView(ViewIds.qib_start).setVisibility(View.GONE);
        activity.getCachedView(ViewIds.tv_permission).setVisibility(View.GONE);

        activity.cameraController =
                new CameraController(activity, (TextureView) activity.getCachedView(ViewIds.texture_view));
        activity.cameraController.start(activity);
    }

    /**
     * Tapping the permission hint issues the same camera request as the start button.
     */
    private static final void onPermissionClick(PhotographActivity activity, View view) {
        PermissionHelper.request(
                activity.hostActivity,
                "拍照识别",
                () -> showCameraPreviewGranted(activity),
                Manifest.permission.CAMERA);
    }

    /**
     * Same view switch and controller start as showCameraPreview.
     */
    private static final void showCameraPreviewGranted(PhotographActivity activity) {
        activity.getCachedView(ViewIds.texture_view).setVisibility(View.VISIBLE);
        activity.getCachedView(ViewIds.qib_photograph).setVisibility(View.VISIBLE);
        activity.getCachedView(ViewIds.qib_start).setVisibility(View.GONE);
        activity.getCachedView(ViewIds.tv_permission).setVisibility(View.GONE);

        activity.cameraController =
                new CameraController(activity, (TextureView) activity.getCachedView(ViewIds.texture_view));
        activity.cameraController.start(activity);
    }

    private boolean hasCameraPermission() {
        // Queries the current grant on each call rather than caching it, so onRefresh sees
        // permissions granted in the meantime.
        return PermissionChecker.isGranted(hostContext, Manifest.permission.CAMERA);
    }

    @Override
    public void onCameraError() {
        // Camera failures appear as a tip anchored to the top bar.
        showTip(getCachedView(ViewIds.top_bar), "拍摄异常！");
    }

    @Override
    public void onPhotoTaken(String path) {
        // A captured photo follows the same route as an album pick: its path goes to
        // RecognitionActivity, then this screen closes.
        RecognitionActivity.Companion.start(this, path);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is stopped before it is released. Both calls are skipped when no
        // controller was ever created, for example because permission was never granted.
        if (cameraController != null) {
            cameraController.stop();
            cameraController.release();
        }
    }
}
