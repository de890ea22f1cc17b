/*
 * Lists measurement results as name and value rows. The single item provider has view type 1 and
 * uses the item_ck_altimeter_ret_item layout. It copies each AltimeterRetItem's name and value
 * into two text views.
 */
package app.altimeter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.camera.kit.height.AltimeterRetItem;

import jyfh.xhqb.nkre.R;

import provider.ItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class AltimeterRetAdapter extends StkProviderMultiAdapter<AltimeterRetItem> {

    public class RetItemProvider extends ItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            // The cast depends on every item in this adapter being an AltimeterRetItem; any other
            // type throws ClassCastException.
            AltimeterRetItem altimeterRetItem = (AltimeterRetItem) obj;
            baseViewHolder.setText(R.id.tvName, altimeterRetItem.name);
            baseViewHolder.setText(R.id.tvValue, altimeterRetItem.value);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ck_altimeter_ret_item;
        }
    }

    public AltimeterRetAdapter() {
        super(1);
        addItemProvider(new RetItemProvider());
    }
}
