/*
 * Turns the on-screen text sticker into a PNG and then burns that image into the chosen video with
 * the EpEditor library. doBackground captures the activity's sticker view and saves it, storing
 * the file path in imagePath. accept reads that same field, so it relies on doBackground having
 * run first.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SaveCallback implements RxUtil.Callback<Boolean> {
    public final VideoTextActivity activity;
    /**
     * Written by doBackground and read by accept; null until the capture step runs.
     */
    public String imagePath;
    public SaveCallback(VideoTextActivity activity) {
        this.activity = activity;
    }
    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        imagePath = FileUtil.generateFilePath("/MyText", ".png");
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.stickerText);
        // Emits the save result so that accept can decide whether to export.
        emitter.onNext(ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.PNG));
    }
    @Override
    public void accept(Boolean aBoolean) {
        // When the PNG could not be saved, nothing is exported and no error is reported here.
        if (aBoolean) {
            // Draw the saved text image over the whole video frame
            EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            epDraw.setRotate(0);
            String outputPath = FileUtil.generateFilePath("/MyFilter", ".mp4");
            EpVideo epVideo = new EpVideo(VideoTextActivity.videoPath);
            epVideo.addDraw(epDraw);
            EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outputPath);
            // The export runs with the new output path, and SaveEditListener receives this
            // callback together with that path.
            EpEditor.exec(epVideo, outputOption, new SaveEditListener(this, outputPath));
        }
    }

}
