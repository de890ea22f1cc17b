/*
 * Keeps final references to the album screen's back button, empty-state image and list. Subclasses
 * look the views up and pass them to the constructor in that order, and the references are set
 * only once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class AlbumBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ImageView noDataImage;

    public final StkRecycleView recycleList;

    public AlbumBinding(Object bindingComponent, View root, int localFieldCount,
                        ImageView backButton,
                        ImageView noDataImage,
                        StkRecycleView recycleList) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.noDataImage = noDataImage;
        this.recycleList = recycleList;
    }
}
