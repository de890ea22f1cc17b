/*
 * Turns a layout resource id into the binding for a view inflated from that layout. getDataBinder
 * switches on the id and builds a new binding around the given view with the given component, and
 * ids without a case get null. The bindings come from two packages, app.databinding and
 * databinding, and this switch is where each layout is linked to its class.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.AddSignetBindingImpl;
import app.databinding.AlbumBindingImpl;
import app.databinding.CameraSignetBinding;
import app.databinding.ChangeBackBindingImpl;
import app.databinding.CropBindingImpl;
import app.databinding.DimensionsBinding;
import app.databinding.DiscriminateBinding;
import app.databinding.HomeDrawerBinding;
import app.databinding.HumanCameraBinding;
import app.databinding.MakePhotoBinding;
import app.databinding.PuzzleBindingImpl;
import app.databinding.SignetExtraBinding;
import app.databinding.SplitOriBindingImpl;
import app.databinding.TextAddBindingImpl;
import app.databinding.ToolBarBinding;
import app.databinding.VideoBaseBindingImpl;

import databinding.ActivitySelPictureBinding;
import databinding.ActivityVideoFilterBinding;
import databinding.ActivityVideoTextBinding;
import databinding.BoardBinding;
import databinding.FaceBinding;
import databinding.PreviewImgBinding;
import databinding.ShotVideoResultBinding;
import databinding.VideoCutBinding;

import jyfh.xhqb.nkre.R;

/**
 * The app's layout-to-binding map: each layout id gives the binding class that binds it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each call returns a new object, so calling twice for one view gives two separate bindings;
     * callers should keep the first. A new layout with its own binding needs a case here, or
     * lookups for it return null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time constants, so this switch compiles only while the
        // R.layout fields it names are final constants.
        switch (layoutId) {
            case R.layout.activity_home:
                return new HomeDrawerBinding(bindingComponent, view);
            case R.layout.fragment_tool:
                return new ToolBarBinding(bindingComponent, view);
            case R.layout.activity_album:
                return new AlbumBindingImpl(bindingComponent, view);
            // VideoBaseBindingImpl looks up its views with findViewById and overrides
            // invalidateAll and executeBindings to do nothing, so nothing is rebound after it is
            // built.
            case R.layout.activity_preveiw_shoot:
                return new VideoBaseBindingImpl(bindingComponent, view);
            // SignetExtraBinding finds its views by id in its constructor, and an id missing from
            // the layout leaves that field null.
            case R.layout.activity_signet_extra:
                return new SignetExtraBinding(bindingComponent, view);
            case R.layout.activity_shot_video_result:
                return new ShotVideoResultBinding(bindingComponent, view);
            case R.layout.activity_video_cut:
                return new VideoCutBinding(bindingComponent, view);
            case R.layout.activity_video_filter:
                return new ActivityVideoFilterBinding(bindingComponent, view);
            case R.layout.activity_video_text:
                return new ActivityVideoTextBinding(bindingComponent, view);
            case R.layout.fragment_camera:
                return new CameraSignetBinding(bindingComponent, view);
            case R.layout.activity_text_add:
                return new TextAddBindingImpl(bindingComponent, view);
            // CropBindingImpl tags the root and calls invalidateAll in its constructor, which sets
            // its dirty flag and requests one rebind.
            case R.layout.activity_crop:
                return new CropBindingImpl(bindingComponent, view);
            case R.layout.activity_split_ori:
                return new SplitOriBindingImpl(bindingComponent, view);
            case R.layout.activity_split_free:
                return new PuzzleBindingImpl(bindingComponent, view);
            case R.layout.activity_discriminate:
                return new DiscriminateBinding(bindingComponent, view);
            case R.layout.activity_human_shot:
                return new HumanCameraBinding(bindingComponent, view);
            case R.layout.activity_make_photo:
                return new MakePhotoBinding(bindingComponent, view);
            case R.layout.activity_preview_img:
                return new PreviewImgBinding(bindingComponent, view);
            case R.layout.activity_change_back:
                return new ChangeBackBindingImpl(bindingComponent, view);
            case R.layout.activity_add_signet:
                return new AddSignetBindingImpl(bindingComponent, view);
            case R.layout.activity_dimensions:
                return new DimensionsBinding(bindingComponent, view);
            case R.layout.activity_sel_picture:
                return new ActivitySelPictureBinding(bindingComponent, view);
            case R.layout.activity_board:
                return new BoardBinding(bindingComponent, view);
            case R.layout.activity_face:
                return new FaceBinding(bindingComponent, view);
        }
        // Reached for any id not listed above; callers must read null as "no binding for this
        // layout".
        return null;
    }
}
