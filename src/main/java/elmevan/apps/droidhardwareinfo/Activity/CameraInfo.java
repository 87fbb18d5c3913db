/*
 * Shows camera facts from the android.hardware.Camera API, with an AdMob banner above them.
 * onCreate loads the banner and attaches the adapter. It then fills infoList with the back-facing
 * camera's orientation and shutter-sound flag and with the parameters of the camera opened by
 * Camera.open(). Next it sets the megapixel text from the largest picture size of camera id 0. The
 * sizes of camera id 1 are only printed to standard output. Each opened camera is released before
 * the next open, and all back actions lead to onBackPressed, which clears AppSession and finishes.
 */
package elmevan.apps.droidhardwareinfo.Activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import elmevan.apps.droidhardwareinfo.R;

import app.adapter.InfoAdapter;
import app.model.InfoItem;

public class CameraInfo extends AppCompatActivity {

    public RecyclerView recyclerView;
    public InfoAdapter infoAdapter;
    public List<InfoItem> infoList;
    public ImageView backButton;
    public TextView megapixelText;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_info);

        infoList = new ArrayList<>();
        adContainer = findViewById(R.id.ll_ad_container);
        AdView bAdView = new AdView(this);
        bAdView.setAdSize(AdSize.BANNER);
        bAdView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        bAdView.loadAd(adRequest);
        // Clear the ad container if it has any existing views
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        // Add the AdView to the ad container
        adContainer.addView(bAdView);

        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        megapixelText = findViewById(R.id.tvCameraMP);
        recyclerView = findViewById(R.id.cameraInfoRecyclerView);
        infoAdapter = new InfoAdapter(infoList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(infoAdapter);

        infoList.clear();
        int orientation = 0;
        String  disableShutterSound = "false";
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        // Checks every camera id. If several cameras face back, the last one's values win; if none
        // does, the rows show 0 and "false".
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                orientation = cameraInfo.orientation;
                disableShutterSound = String.valueOf(cameraInfo.canDisableShutterSound ? "true" : "false");
            }
        }
        // The orientation is in degrees, and Camera.CameraInfo gives 0, 90, 180 or 270.
        infoList.add(new InfoItem("Orientation", String.valueOf(orientation), ""));
        infoList.add(new InfoItem("Disable Shutter Sound", disableShutterSound, ""));

        // Camera.open() with no argument opens the first back-facing camera, and its parameters
        // fill the rows below; without a back-facing camera it returns null and they are skipped.
        Camera camera = Camera.open();
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();

            // These rows appear only when Camera.open() returned a camera.
            infoList.add(new InfoItem("antiBanding", params.getAntibanding(), "Camera antiBanding"));
            infoList.add(new InfoItem("autoExposureLock", String.valueOf(params.getAutoExposureLock()), "Camera autoExposureLock"));
            infoList.add(new InfoItem("autoWhiteBalanceLock", String.valueOf(params.getAutoWhiteBalanceLock()), "Camera autoWhiteBalanceLock"));
            infoList.add(new InfoItem("colorEffect", params.getColorEffect(), "Camera colorEffect"));
            infoList.add(new InfoItem("exposureCompensation", String.valueOf(params.getExposureCompensation()), "Camera exposureCompensation"));
            infoList.add(new InfoItem("exposureCompensationStep", String.valueOf(params.getExposureCompensationStep()), "Camera exposureCompensationStep"));
            infoList.add(new InfoItem("flashMode", String.valueOf(params.getFlashMode()), "Camera flashMode"));
            infoList.add(new InfoItem("focalLength", String.valueOf(params.getFocalLength()), "Camera focalLength"));
            infoList.add(new InfoItem("focusMode", String.valueOf(params.getFocusMode()), "Camera focusMode"));
            infoList.add(new InfoItem("jpegQuality", String.valueOf(params.getJpegQuality()), "Camera jpegQuality"));
            infoList.add(new InfoItem("maxNumDetectedFaces", String.valueOf(params.getMaxNumDetectedFaces()), "Camera maxNumDetectedFaces"));
            infoList.add(new InfoItem("maxZoom", String.valueOf(params.getMaxZoom()), "Camera maxZoom"));
            infoList.add(new InfoItem("pictureFormat", String.valueOf(params.getPictureFormat()), "Camera pictureFormat"));
            infoList.add(new InfoItem("previewFormat", String.valueOf(params.getPreviewFormat()), "Camera previewFormat"));
            infoList.add(new InfoItem("ScreenMode", String.valueOf(params.getSceneMode()), "Camera ScreenMode"));
            infoList.add(new InfoItem("zoom", String.valueOf(params.getZoom()), "Camera zoom"));
            infoList.add(new InfoItem("zoomRatios", String.valueOf(params.getZoomRatios()), "Camera zoomRatios"));
            infoList.add(new InfoItem("whiteBalance", params.getWhiteBalance(), "Camera whiteBalance"));
            infoList.add(new InfoItem("verticalViewAngle", String.valueOf(params.getVerticalViewAngle()), "Camera verticalViewAngle"));
            infoList.add(new InfoItem("videoStabilization", String.valueOf(params.getVideoStabilization()), "Camera videoStabilization"));
            infoAdapter.notifyDataSetChanged();
            // Released so that camera id 0 can be opened below.
            camera.release();
        }

        // Camera id 0 is the one whose picture sizes set the megapixel text.
        camera = Camera.open(0);
        List<Camera.Size> supportedPictureSizes = camera.getParameters().getSupportedPictureSizes();
        ArrayList<Integer> widthList = new ArrayList<Integer>();
        ArrayList<Integer> heightList = new ArrayList<Integer>();
        int maxPixels = 0;
        for (int i = 0; i < supportedPictureSizes.size(); i++) {
            Camera.Size size = supportedPictureSizes.get(i);
            widthList.add(size.width);
            heightList.add(size.height);
            // Keeps the area of the largest single size; for example, 4000×3000 gives 12,000,000.
            maxPixels = Math.max(maxPixels, size.width * size.height);
            System.out.println("BACK PictureSize Supported Size: "+size.width+ "height : "+size.height);
        }
        // Collections.max throws on an empty list, so when no picture sizes are reported the logs
        // and the megapixel text are skipped.
        if (!(widthList.size()==0)&&(!(heightList.size()==0))) {
            System.out.println("Back max W :"+ Collections.max(widthList));
            System.out.println("Back max H :"+ Collections.max(heightList));
            // Multiplies the largest width by the largest height, which may come from different
            // sizes, and divides by 1024000. For 4000×3000 this prints 11.
            System.out.println("Back Megapixel :"+Collections.max(widthList) * Collections.max(heightList) / 1024000);
            // Megapixels of the largest picture size, rounded down
            int megaPixels = maxPixels / 1000000;
            megapixelText.setText(String.valueOf(megaPixels)+" MP");
        }
        camera.release();
        // The lists are emptied so that camera id 1's sizes are not mixed with camera id 0's.
        widthList.clear();
        heightList.clear();

        // Camera id 1 is treated as the front camera. Its sizes are only logged and are not shown
        // in the view; a device with one camera has no id 1.
        if (numberOfCameras < 2) {
            return;
        }
        camera = Camera.open(1);
        supportedPictureSizes = camera.getParameters().getSupportedPictureSizes();
        for (int i = 0; i < supportedPictureSizes.size(); i++) {
            Camera.Size size = supportedPictureSizes.get(i);
            widthList.add(size.width);
            heightList.add(size.height);
            System.out.println("FRONT PictureSize Supported Size: "+size.width+ "height : "+size.height);
        }
        if (!(widthList.size()==0)&&(!(heightList.size()==0))) {
            System.out.println("FRONT max W :"+ Collections.max(widthList));
            System.out.println("FRONT max H :"+Collections.max(heightList));
            System.out.println("FRONT Megapixel :"+ Collections.max(widthList) * Collections.max(heightList)/1024000);

        }
        camera.release();
    }

    @Override
    public void onBackPressed() {
        // The back button's onClick and onSupportNavigateUp also end up here.
        AppSession.clear();
        finish();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
