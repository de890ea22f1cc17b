/*
 * Stamps a chosen watermark template onto a photo and saves the result to the album. initData
 * loads the photo and waits for city data. It then asks for location permission and starts
 * repeated location fixes; each fix builds the address, coordinate and altitude texts and asks for
 * the weather. Once a fix has both a city and weather text, the handler fills six templates,
 * captures the first one as the overlay, unlocks clicks and ends location. After that the user can
 * pick another template, scale it with the slider and switch extra lines on in a bottom dialog;
 * cameraman, remarks and custom texts come back from SignetExtraActivity through SPUtil values,
 * which onDestroy clears. Saving renders the whole picture container to a PNG in the album and
 * then opens HomeActivity.
 */
package flc.ast.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.weather.lib.WeatherManager;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;

import databinding.ActivityAddSignetBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;

import jyfh.xhqb.nkre.R;

import callback.OnResultCallback;

import stark.common.apis.base.Weather;
import stark.common.basic.utils.LocationUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.view.container.StkLinearLayout;

public class AddSignetActivity extends BaseAc<ActivityAddSignetBinding> {

    /**
     * This class never assigns the path; initData hands whatever it holds to Glide as the
     * background photo.
     */
    public static String imgPath = "";
    /**
     * The last captured template. setPictureScale always scales from this copy, so repeated slider
     * moves do not compound, and it stays null until the first capture has run.
     */
    private Bitmap myBitmap;
    private Dialog mySignetExtraDialog;
    private ImageView dialogImg1, dialogImg2, dialogImg3, dialogImg4;
    private TextView dialogText1, dialogText2, dialogText3, dialogText4, dialogText5;
    /**
     * Non-null only while a location request is running: startLoc uses it to refuse a second
     * start, and stopLoc destroys it and sets it back to null.
     */
    private AMapLocationClient client;
    /**
     * The next four strings start empty and fill as results arrive. Location, coordinates and
     * altitude come from each successful fix, and weather comes from the weather callback.
     */
    private String location = "";
    private String lonlat = "";
    private String altitude = "";
    private String weather = "";
    /**
     * Gate for onClickCallback. It stays false until a fix arrives that has both a city and
     * weather text, so every click routed there is ignored before then.
     */
    private boolean isLocation = false;
    /**
     * Location results reach the views through messages to this handler rather than from the
     * listener directly. The handler is bound to the looper of the thread that constructs the
     * activity.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 closes the location dialog and leaves clicks locked, so only back works
            // while later fixes look for the weather. Message 2 unlocks clicks and the scale bar,
            // fills every signet template, copies coordinates and altitude into the dialog, and
            // stops location, so this branch runs at most once per client.
            if (msg.what == 1) {
                isLocation = false;
                dismissDialog();
            } else if (msg.what == 2) {
                isLocation = true;
                mDataBinding.sbAddSignetScale.setEnabled(true);
                setSignetInfo();
                dialogText1.setText(lonlat);
                dialogText2.setText(altitude);
                stopLoc();
            }
            return false;
        }
    });
    /**
     * Toggle state chosen in the extras dialog. Nothing on the photo changes until the complete
     * button copies these choices onto the overlay lines. isCustom has no toggle image:
     * onActivityResult sets it from whether both the custom title and the custom content are
     * non-empty.
     */
    private boolean isLonLat = false;
    private boolean isAltitude = false;
    private boolean isCameraman = false;
    private boolean isRemarks = false;
    private boolean isCustom = false;

    @Override
    public int onCreate() {
        return R.layout.activity_add_signet;
    }

    @Override
    public void initView() {
        // Back has its own listener instead of going through onClickCallback, so it works even
        // while isLocation still blocks every other click.
        mDataBinding.ivAddSignetBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvAddSignetSave.setOnClickListener(this);
        mDataBinding.ivAddSignetNoSel.setOnClickListener(this);
        mDataBinding.ivAddSignetImg2.setOnClickListener(this);
        mDataBinding.signetLayout1.setOnClickListener(this);
        mDataBinding.signetLayout2.setOnClickListener(this);
        mDataBinding.signetLayout3.setOnClickListener(this);
        mDataBinding.signetLayout4.setOnClickListener(this);
        mDataBinding.signetLayout5.setOnClickListener(this);
        mDataBinding.signetLayout6.setOnClickListener(this);
        // The dialog is built once here; every later show reuses it, along with the image and text
        // fields this call fills.
        signetExtraDialog();
    }

    @Override
    public void initData() {
        TextUtils.isEmpty(imgPath);
        Glide.with(this).load(imgPath).into(mDataBinding.ivAddSignetImg);
        // Permission, and therefore location, is only requested once city data has loaded
        // successfully. On failure nothing starts and the screen stays locked.
        WeatherManager.initCityData(new WeatherManager.InitCallback() {
            @Override
            public void onComplete(boolean success) {
                if (!success)
                    return;
                getPermission();
            }
        });
        // The range is 0 to 10 with 5 in the middle. onStopTrackingTouch maps it to a scale of
        // progress / 10 + 0.5, so 0 gives 0.5, 5 gives 1.0 and 10 gives 1.5.
        mDataBinding.sbAddSignetScale.setMax(10);
        mDataBinding.sbAddSignetScale.setProgress(5);
        mDataBinding.sbAddSignetScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar is disabled while a new bitmap is built, and setPictureScale turns it
                // back on, so one scaling finishes before another drag is taken. Example: progress
                // 8 gives 0.8 + 0.5 = 1.3.
                mDataBinding.sbAddSignetScale.setEnabled(false);
                float progress = (float) seekBar.getProgress() / 10;
                setPictureScale((float) (progress + 0.5));
            }
        });
        // Scaling stays off until location has produced the templates; handler message 2 enables
        // it.
        mDataBinding.sbAddSignetScale.setEnabled(false);
    }

    private void getPermission() {
        // Only a granted permission leads on to location. No other callback is registered here, so
        // a refusal leaves isLocation false.
        StkPermissionHelper.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .reqPermissionDesc(getString(R.string.get_location_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getWeatherByMap();
                    }
                }).request();
    }

    private void getWeather(String cityName) {
        // The result is stored, not shown. The location listener checks weather right after
        // calling this, so a value whose callback arrives later is only seen on a following fix.
        // It is stored as the info text, a space, the temperature and a degree sign.
        WeatherManager.getWeather(this, cityName, new OnResultCallback<Weather>() {
            @Override
            public void onResult(boolean success, String msg, Weather weather) {
                if (!success || weather == null)
                    return;
                AddSignetActivity.this.weather = weather.realtime.info + " " + weather.realtime.temperature + "°";
            }
        });
    }

    private void clearView() {
        // Resets the no-signet icon to its unselected image and hides all six selection markers;
        // each caller then shows at most one marker again.
        mDataBinding.ivAddSignetNoSel.setImageResource(R.drawable.awub);
        mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Sel).setVisibility(View.GONE);
        mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Sel).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the dialog texts unchanged. The request codes match
        // the three gotoExtra calls, and each case reads SPUtil values under the keys that
        // onDestroy clears.
        if (resultCode == RESULT_OK) {
            String text = "";
            switch (requestCode) {
                case 1001:
                    text = SPUtil.getString(mContext, "Extra_Text1", "");
                    // An empty value restores the placeholder string. The cameraman toggle
                    // compares against that exact placeholder to refuse switching on, and the
                    // remarks case below works the same way.
                    if (!TextUtils.isEmpty(text)) {
                        dialogText3.setText(getString(R.string.cameraman_text) + " " + text);
                    } else
                        dialogText3.setText(R.string.cameraman);
                    break;
                case 1002:
                    text = SPUtil.getString(mContext, "Extra_Text2", "");
                    if (!TextUtils.isEmpty(text)) {
                        dialogText4.setText(getString(R.string.remarks_text) + " " + text);
                    } else
                        dialogText4.setText(R.string.remarks);
                    break;
                case 1003:
                    String title = SPUtil.getString(mContext, "Extra_Title", "");
                    String content = SPUtil.getString(mContext, "Extra_Content", "");
                    // Custom needs both a title and content; if either is empty the custom line is
                    // turned off and the placeholder returns. When shown, it reads title, colon,
                    // space, content.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
                        isCustom = true;
                        dialogText5.setText(title + ": " + content);
                    } else {
                        isCustom = false;
                        dialogText5.setText(R.string.custom);
                    }
                    break;
            }
        }
    }

    /**
     * Scales from myBitmap, not from what the image view currently shows. So moving to 1.3 after
     * 0.7 gives 1.3 times the captured size, not 0.91 times. The filter flag smooths the resampled
     * pixels, and the last line re-enables the bar that onStopTrackingTouch disabled.
     */
    private void setPictureScale(float scale) {
        int width = myBitmap.getWidth();
        int height = myBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap bitmap = Bitmap.createBitmap(myBitmap, 0, 0, width, height, matrix, true);
        mDataBinding.ivAddSignetImg2.setImageBitmap(bitmap);
        mDataBinding.sbAddSignetScale.setEnabled(true);
    }

    /**
     * Capture runs 200 ms later on the main thread, after text changes made before this call have
     * been applied to the view; the new bitmap also becomes the base for later scaling. The
     * selection markers are hidden first, so a shown one never lands in the capture.
     */
    private void setSignet(View view) {
        showDialog(getString(R.string.set_signet_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                clearView();
                myBitmap = ImageUtils.view2Bitmap(view);
                mDataBinding.ivAddSignetImg2.setImageBitmap(myBitmap);
                mDataBinding.ivAddSignetImg2.setVisibility(View.VISIBLE);
            }
        }, 200);
    }

    /**
     * Waits 1000 ms after showing the progress dialog, then renders the picture container (photo,
     * template overlay and extra lines) to one bitmap and saves it as PNG. The emitter always
     * sends true and accept ignores the value: it closes the dialog, shows a toast and opens
     * HomeActivity.
     */
    private void saveImg() {
        showDialog(getString(R.string.img_save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.rlAddSignetPicture);
                        ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean result) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Maps the Chinese weekday names returned by TimeUtils.getChineseWeek, Monday through Sunday,
     * to the strings week1 to week7. Any other input falls back to week1; for example, 周三 gives
     * week3.
     */
    private String getWeek(String time) {
        String weekStr = getString(R.string.week1);
        if (time.equals("周一")) {
            weekStr = getString(R.string.week1);
        } else if (time.equals("周二")) {
            weekStr = getString(R.string.week2);
        } else if (time.equals("周三")) {
            weekStr = getString(R.string.week3);
        } else if (time.equals("周四")) {
            weekStr = getString(R.string.week4);
        } else if (time.equals("周五")) {
            weekStr = getString(R.string.week5);
        } else if (time.equals("周六")) {
            weekStr = getString(R.string.week6);
        } else if (time.equals("周日")) {
            weekStr = getString(R.string.week7);
        }
        return weekStr;
    }

    private void setSignetInfo() {
        // Templates 1 to 5 share this one reading of the clock; template 6 reads it again with
        // seconds.
        String time = TimeUtils.getNowString(new SimpleDateFormat("HH:mm"));
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy.MM.dd"));
        // The date string is parsed back with the same pattern it was formatted with, so the
        // weekday matches the shown date.
        String week = getWeek(TimeUtils.getChineseWeek(date, new SimpleDateFormat("yyyy.MM.dd")));
        TextView tvSignet1Time = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Time);
        TextView tvSignet1Date = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Date);
        TextView tvSignet1Week = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Week);
        TextView tvSignet1Weather = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Weather);
        TextView tvSignet1Location = mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Location);
        tvSignet1Time.setText(time);
        tvSignet1Date.setText(date);
        tvSignet1Week.setText(week);
        tvSignet1Weather.setText(weather);
        tvSignet1Location.setText(location);
        TextView tvSignet2Time = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Time);
        TextView tvSignet2Date = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Date);
        TextView tvSignet2Week = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Week);
        TextView tvSignet2Weather = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Weather);
        TextView tvSignet2Location = mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Location);
        tvSignet2Time.setText(time);
        // Templates 2 and 4 show the date with a leading slash; the others show it bare.
        tvSignet2Date.setText("/" + date);
        tvSignet2Week.setText(week);
        tvSignet2Weather.setText(weather);
        tvSignet2Location.setText(location);
        TextView tvSignet3Time = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Time);
        TextView tvSignet3Date = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Date);
        TextView tvSignet3Week = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Week);
        TextView tvSignet3Weather = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Weather);
        TextView tvSignet3Location = mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Location);
        tvSignet3Time.setText(time);
        tvSignet3Date.setText(date);
        tvSignet3Week.setText(week);
        tvSignet3Weather.setText(weather);
        tvSignet3Location.setText(location);
        TextView tvSignet4Time = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Time);
        TextView tvSignet4Date = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Date);
        TextView tvSignet4Week = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Week);
        TextView tvSignet4Weather = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Weather);
        TextView tvSignet4Location = mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Location);
        tvSignet4Time.setText(time);
        tvSignet4Date.setText("/" + date);
        tvSignet4Week.setText(week);
        tvSignet4Weather.setText(weather);
        tvSignet4Location.setText(location);
        TextView tvSignet5Time = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Time);
        TextView tvSignet5Date = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Date);
        TextView tvSignet5Week = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Week);
        TextView tvSignet5Weather = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Weather);
        TextView tvSignet5Location = mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Location);
        tvSignet5Time.setText(time);
        tvSignet5Date.setText(date);
        tvSignet5Week.setText(week);
        tvSignet5Weather.setText(weather);
        tvSignet5Location.setText(location);
        // Template 6 has no weekday view and gets its own HH:mm:ss time.
        TextView tvSignet6Time = mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Time);
        TextView tvSignet6Date = mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Date);
        TextView tvSignet6Weather = mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Weather);
        TextView tvSignet6Location = mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Location);
        tvSignet6Time.setText(TimeUtils.getNowString(new SimpleDateFormat("HH:mm:ss")));
        tvSignet6Date.setText(date);
        tvSignet6Weather.setText(weather);
        tvSignet6Location.setText(location);
        // Template 1 becomes the default overlay. setSignet captures it at 200 ms, after hiding
        // every marker. Its marker is only shown at 500 ms, so the marker is absent from the
        // captured bitmap.
        setSignet(mDataBinding.signetLayout1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearView();
                mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Sel).setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    private void signetExtraDialog() {
        // Both the toggle images and the row layouts send clicks to onClickCallback. An image
        // flips its flag, while a row opens SignetExtraActivity to edit that row's text.
        mySignetExtraDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_signet_extra, null);
        mySignetExtraDialog.setContentView(dialogView);
        mySignetExtraDialog.setCancelable(true);
        Window window = mySignetExtraDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The bottom-anchored dialog spans the full screen width.
        lp.width = displayMetrics.widthPixels;
        window.setAttributes(lp);

        ImageView ivDialogSignetExtraClose = dialogView.findViewById(R.id.ivDialogSignetExtraClose);
        StkLinearLayout llDialogSignetExtraCameraman = dialogView.findViewById(R.id.llDialogSignetExtraCameraman);
        StkLinearLayout llDialogSignetExtraRemarks = dialogView.findViewById(R.id.llDialogSignetExtraRemarks);
        StkLinearLayout llDialogSignetExtraCustom = dialogView.findViewById(R.id.llDialogSignetExtraCustom);
        TextView tvDialogSignetExtraComp = dialogView.findViewById(R.id.tvDialogSignetExtraComp);
        ivDialogSignetExtraClose.setOnClickListener(this);
        llDialogSignetExtraCameraman.setOnClickListener(this);
        llDialogSignetExtraRemarks.setOnClickListener(this);
        llDialogSignetExtraCustom.setOnClickListener(this);
        tvDialogSignetExtraComp.setOnClickListener(this);

        // Kept as fields because onClickCallback swaps their images, while onActivityResult and
        // the handler write the texts below.
        dialogImg1 = dialogView.findViewById(R.id.ivDialogSignetExtraLonLat);
        dialogImg2 = dialogView.findViewById(R.id.ivDialogSignetExtraAltitude);
        dialogImg3 = dialogView.findViewById(R.id.ivDialogSignetExtraCameraman);
        dialogImg4 = dialogView.findViewById(R.id.ivDialogSignetExtraRemarks);
        dialogImg1.setOnClickListener(this);
        dialogImg2.setOnClickListener(this);
        dialogImg3.setOnClickListener(this);
        dialogImg4.setOnClickListener(this);

        dialogText1 = dialogView.findViewById(R.id.tvDialogSignetExtraLonLat);
        dialogText2 = dialogView.findViewById(R.id.tvDialogSignetExtraAltitude);
        dialogText3 = dialogView.findViewById(R.id.tvDialogSignetExtraCameraman);
        dialogText4 = dialogView.findViewById(R.id.tvDialogSignetExtraRemarks);
        dialogText5 = dialogView.findViewById(R.id.tvDialogSignetExtraCustom);
    }

    private void gotoExtra(int requestCode, String title) {
        // The title is passed through a static field on SignetExtraActivity and set before the
        // start. The request code decides which SPUtil values onActivityResult reads back.
        Intent intent = new Intent(AddSignetActivity.this, SignetExtraActivity.class);
        SignetExtraActivity.title = title;
        startActivityForResult(intent, requestCode);
    }

    private void getWeatherByMap() {
        // With location services off, only a toast is shown. Nothing here retries, so clicks stay
        // locked.
        if (!LocationUtil.isLocationEnabled()) {
            ToastUtils.showShort(R.string.please_open_location);
        } else {
            startLoc();
        }
    }

    private void startLoc() {
        // A running client blocks a second start, so repeated calls never create two clients.
        if (client != null)
            return;
        showDialog(getString(R.string.get_location_ing));
        client = new AMapLocationClient(mContext);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Fixes repeat every 1000 ms and include address data. The repetition lets a later fix
        // find weather text that was not ready at the first one.
        option.setInterval(1000);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        AMapLocationListener listener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Null or failed fixes are dropped, and the next interval tries again.
                if (aMapLocation == null)
                    return;
                int errorCode = aMapLocation.getErrorCode();
                if (errorCode != 0)
                    return;
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();
                String streetNum = aMapLocation.getStreetNum();
                String aoiName = aMapLocation.getAoiName();
                // The address parts are joined with no separator between them.
                location = province + city + district + street + streetNum + aoiName;
                // Latitude comes first with °N, then longitude with °E, separated by a full-width
                // comma.
                lonlat = getString(R.string.longitude_and_latitude)
                        + " " + aMapLocation.getLatitude() + "°N，"
                        + aMapLocation.getLongitude() + "°E";
                altitude = getString(R.string.altitude) + " " + aMapLocation.getAltitude();
                getWeather(aMapLocation.getCity());
                // An empty city or missing weather sends 1, which closes the progress dialog but
                // keeps location running. When both are present it sends 2, which ends location.
                if (TextUtils.isEmpty(city) || TextUtils.isEmpty(weather))
                    handler.sendEmptyMessage(1);
                else
                    handler.sendEmptyMessage(2);
            }
        };
        client.setLocationListener(listener);
        client.startLocation();
    }

    private void stopLoc() {
        // Does nothing when no client exists, so onDestroy can call it after the handler has
        // already stopped location.
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Every click that reaches here waits for the first complete location; the back button is
        // wired separately.
        if (!isLocation)
            return;
        switch (view.getId()) {
            default:
                break;
            case R.id.tvAddSignetSave:
                saveImg();
                break;
            // Hides the overlay and marks no-signet as chosen. clearView resets this icon, so
            // picking a template later unmarks it, and setSignet makes the overlay visible again.
            case R.id.ivAddSignetNoSel:
                mDataBinding.ivAddSignetImg2.setVisibility(View.GONE);
                clearView();
                mDataBinding.ivAddSignetNoSel.setImageResource(R.drawable.awuzhungt);
                return;
            case R.id.ivAddSignetImg2:
                mySignetExtraDialog.show();
                break;
            case R.id.ivDialogSignetExtraClose:
                mySignetExtraDialog.dismiss();
                break;
            // Each toggle flips its flag: on shows adakai and off shows aguanshang. The photo
            // itself only changes when the complete button is pressed.
            case R.id.ivDialogSignetExtraLonLat:
                if (isLonLat) {
                    isLonLat = false;
                    dialogImg1.setImageResource(R.drawable.aguanshang);
                } else {
                    isLonLat = true;
                    dialogImg1.setImageResource(R.drawable.adakai);
                }
                break;
            case R.id.ivDialogSignetExtraAltitude:
                if (isAltitude) {
                    isAltitude = false;
                    dialogImg2.setImageResource(R.drawable.aguanshang);
                } else {
                    isAltitude = true;
                    dialogImg2.setImageResource(R.drawable.adakai);
                }
                break;
            case R.id.ivDialogSignetExtraCameraman:
                // Refuses while the text still equals the placeholder, meaning no cameraman text
                // has been returned yet.
                if (dialogText3.getText().toString().equals(getString(R.string.cameraman))) {
                    ToastUtils.showShort(R.string.please_add_cameraman);
                    return;
                }
                if (isCameraman) {
                    isCameraman = false;
                    dialogImg3.setImageResource(R.drawable.aguanshang);
                } else {
                    isCameraman = true;
                    dialogImg3.setImageResource(R.drawable.adakai);
                }
                break;
            case R.id.ivDialogSignetExtraRemarks:
                if (dialogText4.getText().toString().equals(getString(R.string.remarks))) {
                    ToastUtils.showShort(R.string.please_add_remarks);
                    return;
                }
                if (isRemarks) {
                    isRemarks = false;
                    dialogImg4.setImageResource(R.drawable.aguanshang);
                } else {
                    isRemarks = true;
                    dialogImg4.setImageResource(R.drawable.adakai);
                }
                break;
            case R.id.llDialogSignetExtraCameraman:
                gotoExtra(1001, getString(R.string.extra_title1));
                break;
            case R.id.llDialogSignetExtraRemarks:
                gotoExtra(1002, getString(R.string.extra_title2));
                break;
            case R.id.llDialogSignetExtraCustom:
                gotoExtra(1003, getString(R.string.extra_title3));
                break;
            // Applies every flag at once: each overlay line is shown with its current dialog text
            // or hidden. The container is shown only if at least one line is on.
            case R.id.tvDialogSignetExtraComp:
                if (isLonLat) {
                    mDataBinding.tvAddSignetLonLat.setVisibility(View.VISIBLE);
                    mDataBinding.tvAddSignetLonLat.setText(dialogText1.getText().toString());
                } else
                    mDataBinding.tvAddSignetLonLat.setVisibility(View.GONE);
                if (isAltitude) {
                    mDataBinding.tvAddSignetAltitude.setVisibility(View.VISIBLE);
                    mDataBinding.tvAddSignetAltitude.setText(dialogText2.getText().toString());
                } else
                    mDataBinding.tvAddSignetAltitude.setVisibility(View.GONE);
                if (isCameraman) {
                    mDataBinding.tvAddSignetCameraman.setVisibility(View.VISIBLE);
                    mDataBinding.tvAddSignetCameraman.setText(dialogText3.getText().toString());
                } else
                    mDataBinding.tvAddSignetCameraman.setVisibility(View.GONE);
                if (isRemarks) {
                    mDataBinding.tvAddSignetRemarks.setVisibility(View.VISIBLE);
                    mDataBinding.tvAddSignetRemarks.setText(dialogText4.getText().toString());
                } else
                    mDataBinding.tvAddSignetRemarks.setVisibility(View.GONE);
                if (isCustom) {
                    mDataBinding.tvAddSignetCustom.setVisibility(View.VISIBLE);
                    mDataBinding.tvAddSignetCustom.setText(dialogText5.getText().toString());
                } else
                    mDataBinding.tvAddSignetCustom.setVisibility(View.GONE);
                if (isLonLat || isAltitude || isCameraman || isRemarks || isCustom)
                    mDataBinding.llAddSignetExtra.setVisibility(View.VISIBLE);
                else
                    mDataBinding.llAddSignetExtra.setVisibility(View.GONE);
                mySignetExtraDialog.dismiss();
                break;
            // Each template case follows the same order: setSignet captures at 200 ms, then the
            // marker appears at 500 ms, so the marker is never part of the overlay bitmap.
            case R.id.signetLayout1:
                setSignet(mDataBinding.signetLayout1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView();
                        mDataBinding.signetLayout1.findViewById(R.id.tvSignet1Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout2:
                setSignet(mDataBinding.signetLayout2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView();
                        mDataBinding.signetLayout2.findViewById(R.id.tvSignet2Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout3:
                setSignet(mDataBinding.signetLayout3);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView();
                        mDataBinding.signetLayout3.findViewById(R.id.tvSignet3Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout4:
                setSignet(mDataBinding.signetLayout4);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView();
                        mDataBinding.signetLayout4.findViewById(R.id.tvSignet4Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout5:
                setSignet(mDataBinding.signetLayout5);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView();
                        mDataBinding.signetLayout5.findViewById(R.id.tvSignet5Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.signetLayout6:
                setSignet(mDataBinding.signetLayout6);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clearView();
                        mDataBinding.signetLayout6.findViewById(R.id.tvSignet6Sel).setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stops any running location client and clears the four SPUtil values, so the next visit
        // starts with placeholders and custom turned off.
        super.onDestroy();
        stopLoc();
        SPUtil.putString(mContext, "Extra_Text1", "");
        SPUtil.putString(mContext, "Extra_Text2", "");
        SPUtil.putString(mContext, "Extra_Title", "");
        SPUtil.putString(mContext, "Extra_Content", "");
    }
}
