/*
 * Lists language codes and marks the row equal to selectedCode as selected on its root view, so a
 * state-dependent background can show it.
 */
package app.language;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import jyfh.xhqb.nkre.R;

import languagebinding.ItemTrlGeneralLanguageBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.other.LanCode;

public class LanguageSelectAdapter extends BaseDBRVAdapter<LanCode, ItemTrlGeneralLanguageBinding> {

    public LanCode selectedCode;

    public LanguageSelectAdapter() {
        super(R.layout.item_trl_general_language, 0);
    }

    public void setSelectedCode(LanCode code) {
        // This compares references, so passing an equal but different LanCode still redraws the
        // whole list, and passing the same instance does nothing. Null clears the selection.
        if (this.selectedCode != code) {
            this.selectedCode = code;
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemTrlGeneralLanguageBinding> baseDataBindingHolder, LanCode code) {
        ItemTrlGeneralLanguageBinding binding = baseDataBindingHolder.getDataBinding();
        binding.tvName.setText(code.getName());
        // Uses equals, so any code equal to the selected one is marked.
        boolean isSel = selectedCode != null && selectedCode.equals(code);
        binding.getRoot().setSelected(isSel);
    }
}
