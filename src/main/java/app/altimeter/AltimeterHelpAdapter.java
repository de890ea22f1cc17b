/*
 * Fills the help list for height measuring, which uses one view type. The provider copies each
 * StepItem's title and image into the row and builds a numbered instruction text with a
 * SpanBuilder: the row at position 0 gets two steps and every later row gets three. The builder
 * keeps pending text and span settings until applyPending commits them, so each setting has to be
 * made before the applyPending that belongs to it. A spacer view is shown only on the first row.
 */
package app.altimeter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfh.xhqb.nkre.R;

import provider.ItemProvider;

import span.SpanBuilder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.ResUtil;

public class AltimeterHelpAdapter extends StkProviderMultiAdapter<StepItem> {

    public class HelpItemProvider extends ItemProvider {
        @Override
        public int getLayoutId() {
            return R.layout.item_ck_altimeter_help;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object obj) {
            String str;
            int i;
            StepItem wordItem = (StepItem) obj;

            int position = baseViewHolder.getAdapterPosition();
            baseViewHolder.setText(R.id.tvTitle, wordItem.title);
            baseViewHolder.setImageResource(R.id.ivTip, wordItem.imageRes);
            // Position 0 uses the ck_bottom and ck_top strings; other positions put
            // ck_ground_under_object before those two.
            int stepCount = position == 0 ? 2 : 3;
            TextView tvTipSteps = baseViewHolder.getView(R.id.tvStepTip);
            SpanBuilder spBuilder = new SpanBuilder(tvTipSteps);
            // Each pass appends "n、", the ck_bx_dz_wt string and the step's target string, then
            // the click wording and an icon.
            for (int m = 0; m < stepCount; m++) {
                // step number
                spBuilder.append((m + 1) + "、");

                spBuilder.append(ResUtil.getStr(R.string.ck_bx_dz_wt));
                if (stepCount == 2) {
                    if (m == 0) {
                        str = ResUtil.getStr(R.string.ck_bottom);
                    } else {
                        str = ResUtil.getStr(R.string.ck_top);
                    }
                } else {
                    if (m == 0) {
                        str = ResUtil.getStr(R.string.ck_ground_under_object);
                    } else if (m == 1) {
                        str = ResUtil.getStr(R.string.ck_bottom);
                    } else {
                        str = ResUtil.getStr(R.string.ck_top);
                    }
                }
                spBuilder.append(str);
                // The red colour is set after the target text is appended and is committed by the
                // applyPending that follows.
                spBuilder.foregroundColor = Color.parseColor("#FF0000");
                spBuilder.applyPending();

                // Queues ", " as pending plain text (spanType 0) ahead of the click wording.
                spBuilder.spanType = 0;
                spBuilder.pendingText = ", ";

                // then click
                if (stepCount == 2) {
                    if (m == 0) {
                        str = ResUtil.getStr(R.string.ck_then_click);
                    } else {
                        str = ResUtil.getStr(R.string.ck_again_click);
                    }
                } else {
                    if (m == 0) {
                        str = ResUtil.getStr(R.string.ck_click);
                    } else if (m == 1) {
                        str = ResUtil.getStr(R.string.ck_then_click);
                    } else {
                        str = ResUtil.getStr(R.string.ck_again_click);
                    }
                }
                spBuilder.append(str);
                spBuilder.applyPending();

                // measure done icon
                i = R.drawable.ic_ck_measure_done_s;
                // Queues the measure-done icon as an image span (spanType 1). It is committed by
                // the applyPending inside the check below, or by the applyPending after the loop
                // for the last step.
                spBuilder.spanType = 1;
                spBuilder.imageResId = i;
                spBuilder.imageAlign = 0;

                // Only steps before the last queue a "\n\n" break, so the text ends with the icon.
                // With 3 steps, m = 0 and m = 1 add breaks and m = 2 does not.
                if (m != stepCount - 1) {
                    spBuilder.applyPending();
                    spBuilder.spanType = 0;
                    spBuilder.pendingText = "\n\n";
                }
            }
            // Commits what is still pending, which is the last step's icon.
            spBuilder.applyPending();
            TextView textView = spBuilder.textView;
            // The text is set only when the builder holds a TextView; here the builder was created
            // from tvStepTip.
            if (textView != null) {
                textView.setText(spBuilder.spannable);
            }
            spBuilder.created = true;

            // viewSpace is visible only at position 0 and gone on every other row.
            baseViewHolder.getView(R.id.viewSpace).setVisibility(position != 0 ? View.GONE : View.VISIBLE);
        }
    }

    public AltimeterHelpAdapter() {
        super(1);
        // Registers the only provider, whose getItemViewType returns 1.
        addItemProvider(new HelpItemProvider());
    }
}
