/*
 * Lists camera details for the device's front camera with the android.hardware.Camera API.
 * onCreate binds an InfoAdapter to cameraInfoList and looks for the first front-facing camera id.
 * If it finds one, it fills the list with orientation, shutter-sound support and that camera's
 * parameters; if not, it shows a toast. It then logs the picture sizes of camera 0 and, when a
 * front camera exists, reopens it to show its largest picture size in megapixels. Each camera is
 * released before the next open.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.InfoAdapter;
import app.model.InfoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

public class FrontCameraInfo extends AppCompatActivity {
    public InfoAdapter cameraInfoAdapter;
    /**
     * The adapter holds this same list instance, so items added later appear after
     * notifyDataSetChanged.
     */
    public List<InfoItem> cameraInfoList;
    public RecyclerView cameraInfoRecycler;
    public ImageView backButton;
    public TextView megapixelText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_front_camera_info);
        this.cameraInfoList = new ArrayList();
        this.backButton = findViewById(R.id.back_btn);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        this.megapixelText = findViewById(R.id.tvCameraMP);
        this.cameraInfoRecycler = findViewById(R.id.cameraInfoRecyclerView);
        this.cameraInfoAdapter = new InfoAdapter(this.cameraInfoList, this);
        this.cameraInfoRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.cameraInfoRecycler.setItemAnimator(new DefaultItemAnimator());
        this.cameraInfoRecycler.setAdapter(this.cameraInfoAdapter);
        // Look for a front-facing camera
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Set to 1 when a front camera is found; after the loop, i keeps that camera's id, or
        // equals the camera count if none was found.
        int result = 0;
        int i = 0;
        int cameraCount = Camera.getNumberOfCameras();
        while (true) {
            if (i >= cameraCount) {
                break;
            }
            Camera.getCameraInfo(i, cameraInfo);
            // The search stops at the first front-facing camera.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = 1;
                break;
            }
            i++;
        }
        if (result != 0) {
            this.cameraInfoList.clear();
            int frontCheckCount = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            String cameraOrientation = "";
            String shouldDisable = "false";
            // Every camera is checked, so when several face front, the orientation and shutter
            // flag shown come from the last one in id order, which may not be camera i.
            for (int cameraIndex = 0; cameraIndex < frontCheckCount; cameraIndex++) {
                Camera.getCameraInfo(cameraIndex, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraOrientation = String.valueOf(info.orientation);
                    if (info.canDisableShutterSound) {
                        shouldDisable = "true";
                    } else {
                        shouldDisable = "false";
                    }
                }
            }
            InfoItem orientationItem = new InfoItem("Orientation", cameraOrientation, "");
            this.cameraInfoList.add(orientationItem);
            InfoItem shutterItem = new InfoItem("Disable Shutter Sound", shouldDisable, "");
            this.cameraInfoList.add(shutterItem);
            // The first front-facing camera, found at id i above, gives the parameters listed below.
            Camera defaultCamera = Camera.open(i);
            Camera.Parameters params = defaultCamera.getParameters();
            // Free the camera so it can be opened again below
            defaultCamera.release();
            // Pixel count divided by 1,024,000 with integer division, printed only; a 1920x1080
            // picture size prints 2.
            System.out.println((params.getPictureSize().height * params.getPictureSize().width) / 1024000);
            this.cameraInfoList.add(new InfoItem("antiBanding", params.getAntibanding(), "Camera antiBanding"));
            this.cameraInfoList.add(new InfoItem("autoExposureLock", String.valueOf(params.getAutoExposureLock()), "Camera autoExposureLock"));
            this.cameraInfoList.add(new InfoItem("autoWhiteBalanceLock", String.valueOf(params.getAutoWhiteBalanceLock()), "Camera autoWhiteBalanceLock"));
            this.cameraInfoList.add(new InfoItem("colorEffect", params.getColorEffect(), "Camera colorEffect"));
            this.cameraInfoList.add(new InfoItem("exposureCompensation", String.valueOf(params.getExposureCompensation()), "Camera exposureCompensation"));
            this.cameraInfoList.add(new InfoItem("exposureCompensationStep", String.valueOf(params.getExposureCompensationStep()), "Camera exposureCompensationStep"));
            // flashMode, focusMode and the sceneMode row go through String.valueOf, so a null
            // value shows as the text "null".
            this.cameraInfoList.add(new InfoItem("flashMode", String.valueOf(params.getFlashMode()), "Camera flashMode"));
            this.cameraInfoList.add(new InfoItem("focalLength", String.valueOf(params.getFocalLength()), "Camera focalLength"));
            this.cameraInfoList.add(new InfoItem("focusMode", String.valueOf(params.getFocusMode()), "Camera focusMode"));
            this.cameraInfoList.add(new InfoItem("jpegQuality", String.valueOf(params.getJpegQuality()), "Camera jpegQuality"));
            this.cameraInfoList.add(new InfoItem("maxNumDetectedFaces", String.valueOf(params.getMaxNumDetectedFaces()), "Camera maxNumDetectedFaces"));
            this.cameraInfoList.add(new InfoItem("maxZoom", String.valueOf(params.getMaxZoom()), "Camera maxZoom"));
            this.cameraInfoList.add(new InfoItem("pictureFormat", String.valueOf(params.getPictureFormat()), "Camera pictureFormat"));
            this.cameraInfoList.add(new InfoItem("previewFormat", String.valueOf(params.getPreviewFormat()), "Camera previewFormat"));
            // The row labelled "ScreenMode" holds the value from getSceneMode.
            this.cameraInfoList.add(new InfoItem("ScreenMode", String.valueOf(params.getSceneMode()), "Camera ScreenMode"));
            this.cameraInfoList.add(new InfoItem("zoom", String.valueOf(params.getZoom()), "Camera zoom"));
            // The list of zoom ratios is shown in its toString form, for example "[100, 150,
            // 200]".
            this.cameraInfoList.add(new InfoItem("zoomRatios", String.valueOf(params.getZoomRatios()), "Camera zoomRatios"));
            this.cameraInfoList.add(new InfoItem("whiteBalance", params.getWhiteBalance(), "Camera whiteBalance"));
            this.cameraInfoList.add(new InfoItem("verticalViewAngle", String.valueOf(params.getVerticalViewAngle()), "Camera verticalViewAngle"));
            this.cameraInfoList.add(new InfoItem("videoStabilization", String.valueOf(params.getVideoStabilization()), "Camera videoStabilization"));
            this.cameraInfoAdapter.notifyDataSetChanged();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "No Front Camera..!", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        // Runs whether or not a front camera was found; camera id 0 is opened directly.
        Camera camera = Camera.open(0);
        List<Camera.Size> cameraSizeList = camera.getParameters().getSupportedPictureSizes();
        List<Integer> widthList = new ArrayList<>();
        List<Integer> heightList = new ArrayList<>();
        // Widths and heights are gathered into separate lists so each maximum can be found on its
        // own.
        for (int j = 0; j < cameraSizeList.size(); j++) {
            Camera.Size size = cameraSizeList.get(j);
            widthList.add(size.width);
            heightList.add(size.height);

            System.out.println("BACK PictureSize Supported Size: " + size.width + "height : " + size.height);
        }
        if (widthList.size() != 0 && heightList.size() != 0) {
            System.out.println("Back max W :" + Collections.max(widthList));
            System.out.println("Back max H :" + Collections.max(heightList));
            // The largest width and largest height may come from different sizes; their product
            // over 1,024,000 is printed only.
            System.out.println("Back Megapixel :" + (Collections.max(widthList) * Collections.max(heightList)) / 1024000);
        }
        camera.release();
        // Both lists are emptied so the front camera's sizes can be gathered into them.
        widthList.clear();
        heightList.clear();
        // Without a front camera there is nothing more to measure.
        if (result == 0) {
            return;
        }
        // Reopens the front camera found earlier, now to read its supported picture sizes.
        Camera frontCamera = Camera.open(i);
        List<Camera.Size> frontSizeList = frontCamera.getParameters().getSupportedPictureSizes();
        int maxPixels = 0;
        for (int j = 0; j < frontSizeList.size(); j++) {
            Camera.Size frontSize = frontSizeList.get(j);
            widthList.add(frontSize.width);
            heightList.add(frontSize.height);
            // Tracks the largest product of a single width and height pair, unlike the logged
            // product of separate maxima.
            maxPixels = Math.max(maxPixels, frontSize.width * frontSize.height);

            System.out.println("FRONT PictureSize Supported Size: " + frontSize.width + "height : " + frontSize.height);
        }
        if (widthList.size() != 0 && heightList.size() != 0) {
            System.out.println("FRONT max W :" + Collections.max(widthList));
            System.out.println("FRONT max H :" + Collections.max(heightList));
            System.out.println("FRONT Megapixel :" + (Collections.max(widthList) * Collections.max(heightList)) / 1024000);
            // Megapixels of the largest picture size, rounded down, so 1920x1080 (2,073,600 pixels)
            // is shown as "2 MP".
            this.megapixelText.setText(maxPixels / 1000000 + " MP");
        }
        frontCamera.release();
    }

    @Override
    public void onBackPressed() {
        AppSession.clear();
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
