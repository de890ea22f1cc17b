/*
 * Edits one of three stored text entries, chosen by matching the static title against three string
 * resources. The first two entries are a single text field stored under "Extra_Text1" or
 * "Extra_Text2". The third is a title and content pair that can also be deleted. On Done, the
 * input for the current kind is checked for emptiness, saved through SPUtil, and the activity
 * finishes with RESULT_OK so the caller can reload the values.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;

import app.databinding.SignetExtraBinding;

import jyfh.xhqb.nkre.R;

import stark.common.basic.utils.SPUtil;

public class SignetExtraActivity extends BaseAc<SignetExtraBinding> {

    /**
     * Set by the caller before launch. It both labels the screen and selects the entry, and it is
     * never reset here.
     */
    public static String title = "";
    /**
     * 0 and 1 are the single-text entries and 2 is the title/content pair. When no title matches,
     * kind stays 0.
     */
    private int kind = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_signet_extra;
    }

    @Override
    public void initData() {
        // With an empty title the layout keeps its defaults and kind stays 0, so Done would save
        // etExtraText under "Extra_Text1".
        if (TextUtils.isEmpty(title)) return;
        mDataBinding.tvExtraTitle.setText(title);
        // The defaults are set for single-text mode; only the third kind switches them to the
        // title/content layout with a delete button.
        mDataBinding.tvExtraDelete.setVisibility(View.GONE);
        mDataBinding.etExtraText.setVisibility(View.VISIBLE);
        mDataBinding.llExtraTitleContent.setVisibility(View.GONE);
        // If the title matches none of the three resources, kind stays 0 but the field is not
        // prefilled.
        if (title.equals(getString(R.string.extra_title1))) {
            kind = 0;
            mDataBinding.etExtraText.setText(SPUtil.getString(mContext, "Extra_Text1", ""));
        } else if (title.equals(getString(R.string.extra_title2))) {
            kind = 1;
            mDataBinding.etExtraText.setText(SPUtil.getString(mContext, "Extra_Text2", ""));
        } else if (title.equals(getString(R.string.extra_title3))) {
            kind = 2;
            mDataBinding.tvExtraDelete.setVisibility(View.VISIBLE);
            mDataBinding.etExtraText.setVisibility(View.GONE);
            mDataBinding.llExtraTitleContent.setVisibility(View.VISIBLE);

            mDataBinding.etExtraTitle.setText(SPUtil.getString(mContext, "Extra_Title", ""));
            mDataBinding.etExtraContent.setText(SPUtil.getString(mContext, "Extra_Content", ""));
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivExtraBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvExtraComp.setOnClickListener(this);
        mDataBinding.tvExtraDelete.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvExtraDelete:
                // Deleting stores empty strings rather than removing the keys, then reports
                // RESULT_OK like a save does.
                SPUtil.putString(mContext, "Extra_Title", "");
                SPUtil.putString(mContext, "Extra_Content", "");
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.tvExtraComp:
                // In every branch, empty input only shows a toast and keeps the screen open; a
                // result is set only after a successful write.
                switch (kind) {
                    case 0: {
                        String s = mDataBinding.etExtraText.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showShort(R.string.please_input_text);
                        } else {
                            SPUtil.putString(mContext, "Extra_Text1", s);
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    }
                    break;
                    case 1: {
                        String s = mDataBinding.etExtraText.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            ToastUtils.showShort(R.string.please_input_text);
                        } else {
                            SPUtil.putString(mContext, "Extra_Text2", s);
                            setResult(RESULT_OK, new Intent());
                            finish();
                        }
                    }
                    break;
                    case 2: {
                        // This local variable shadows the static title field inside this case.
                        String title = mDataBinding.etExtraTitle.getText().toString();
                        String content = mDataBinding.etExtraContent.getText().toString();
                        // The title is checked before the content, so a form with both empty
                        // reports only the missing title.
                        if (TextUtils.isEmpty(title)) {
                            ToastUtils.showShort(R.string.please_input_title);
                        } else {
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showShort(R.string.please_input_content);
                            } else {
                                SPUtil.putString(mContext, "Extra_Title", title);
                                SPUtil.putString(mContext, "Extra_Content", content);
                                setResult(RESULT_OK, new Intent());
                                finish();
                            }
                        }
                    }
                    break;
                }
                break;
        }
    }
}
