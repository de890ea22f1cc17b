/*
 * Lists language codes, showing each name and a check mark only on the row equal to selectedCode.
 * Assigning the field does not redraw rows; the caller has to notify the adapter.
 */
package app.language;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import jyfh.xhqb.nkre.R;

import languagebinding.ItemTrlSelLanguageBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.other.LanCode;

public class LanguageCheckAdapter extends BaseDBRVAdapter<LanCode, ItemTrlSelLanguageBinding> {

    public LanCode selectedCode;

    public LanguageCheckAdapter() {
        super(R.layout.item_trl_sel_language, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemTrlSelLanguageBinding> baseDataBindingHolder, LanCode code) {
        ItemTrlSelLanguageBinding binding = baseDataBindingHolder.getDataBinding();
        binding.tvName.setText(code.getName());
        // A null selectedCode leaves every mark hidden; equals, not identity, decides the match.
        boolean isSel = selectedCode != null && selectedCode.equals(code);
        // INVISIBLE keeps the icon's space, so names stay aligned whether or not a row is marked.
        binding.ivSelected.setVisibility(isSel ? View.VISIBLE : View.INVISIBLE);
    }
}
