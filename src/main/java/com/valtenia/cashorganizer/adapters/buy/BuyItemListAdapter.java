/*
 * Renders purchase plans, where each list item is a plan number from 1 to 4. Each plan is shown as
 * a card with two headers, a note, an HTML description and up to two buy buttons. Texts come from
 * Localization.getString2 by plan number, while prices come from setPrices and start empty. An
 * empty price makes bindItem show a white spinner on that button instead. A tap goes through
 * dispatchClick with the plan number and button 1 or 2 to the BtnClickListener from the
 * constructor, and setPrices calls notifyDataSetChanged so rows pick up new prices.
 */
package com.valtenia.cashorganizer.adapters.buy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;

public class BuyItemListAdapter extends FlatListAdapter<Integer> {
    /**
     * May be null, in which case dispatchClick drops every click.
     */
    private BtnClickListener listener;
    /**
     * Price texts per plan and button; the empty default shows the spinner on that button. Plan 3
     * has only a first-button price.
     */
    private String mode1Btn1Price = "";
    private String mode1Btn2Price = "";
    private String mode2Btn1Price = "";
    private String mode2Btn2Price = "";
    private String mode4Btn1Price = "";
    private String mode4Btn2Price = "";
    private String mode3Btn1Price = "";

    public interface BtnClickListener {
        /**
         * position receives the plan number bound to the row, not the row index, and btn is 1 or
         * 2.
         */
        public void onButtonClick(int position, int btn);
    }

    public BuyItemListAdapter(Context context, BtnClickListener aListener) {
        super(context, R.layout.buy_item_template);
        listener = aListener;
    }

    /**
     * The argument order puts mode3 before mode4, unlike the field declarations; passing "" for a
     * price keeps that button's spinner visible.
     */
    public void setPrices(String mode1Btn1Price, String mode1Btn2Price, String mode2Btn1Price, String mode2Btn2Price, String mode3Btn1Price, String mode4Btn1Price, String mode4Btn2Price) {
        this.mode1Btn1Price = mode1Btn1Price;
        this.mode1Btn2Price = mode1Btn2Price;
        this.mode2Btn1Price = mode2Btn1Price;
        this.mode2Btn2Price = mode2Btn2Price;
        this.mode3Btn1Price = mode3Btn1Price;

        this.mode4Btn1Price = mode4Btn1Price;
        this.mode4Btn2Price = mode4Btn2Price;

        // Makes the list rebind its rows so the new price texts are shown.
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder viewHolder) {

    }

    @Override
    protected void bindItem(BaseViewHolder viewHolder, Integer item, int position) {
        ViewHolder vh = (ViewHolder)viewHolder;
        // Listeners are set again on every bind, replacing any earlier ones, so a tap reports the
        // item from the latest bind.
        vh.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton1Click(item, v);
            }
        });

        vh.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton2Click(item, v);
            }
        });



        // Plan 3 shows only the first button, with the free-offer text, and every other value
        // shows only the second button. The spacer is hidden in both cases. For plan 1, btn1 is
        // GONE, yet its price text is still set below.
        if (item == 3) {
            vh.btn1.setVisibility(View.VISIBLE);
            vh.btn2.setVisibility(View.GONE);
            vh.btn_spacer.setVisibility(View.GONE);
            vh.btn1Info.setText(Localization.getString2(R.string.BuyBtn1Free));
        } else {
            vh.btn1.setVisibility(View.GONE);
            vh.btn2.setVisibility(View.VISIBLE);
            vh.btn_spacer.setVisibility(View.GONE);

            vh.btn1Info.setText(Localization.getString2(R.string.BuyBtn1Info));
            vh.btn2Info.setText(Localization.getString2(R.string.BuyBtn2Info));
        }


        if (item == 1) {
            vh.txtHeader1.setText(Localization.getString2(R.string.BuyProMonthHeader1));
            vh.txtHeader2.setText(Localization.getString2(R.string.BuyHeader2));
            // The literal two-character sequence backslash-n in the resource text is turned into a
            // real line separator for the plain note.
            vh.txtNote.setText(Localization.getString2(R.string.BuyProMonthNote).replace("\\n", Enviropment.getLineSeparator()));
            // For the HTML description, the same sequence becomes <br>, and each square-root sign
            // is wrapped in bold tags with a fixed colour.
            vh.txtDesc.setText(Html.fromHtml(Localization.getString2(R.string.BuyProMonthDescription).replace("\\n", "<br>").replace("\u221A","<b><font color=\"#00A0FE\">\u221A</font></b>")));
            vh.btn1Price.setText(mode1Btn1Price);
            vh.btn2Price.setText(mode1Btn2Price);
        } else if (item == 2) {
            vh.txtHeader1.setText(Localization.getString2(R.string.BuyBasicMonthHeader1));
            vh.txtHeader2.setText(Localization.getString2(R.string.BuyBasicMonthHeader2));
            vh.txtNote.setText(Localization.getString2(R.string.BuyBasicMonthNote).replace("\\n", Enviropment.getLineSeparator()));
            vh.txtDesc.setText(Html.fromHtml(Localization.getString2(R.string.BuyBasicMonthDescription).replace("\\n", "<br>").replace("\u221A","<b><font color=\"#00A0FE\">\u221A</font></b>")));
            vh.btn1Price.setText(mode2Btn1Price);
            vh.btn2Price.setText(mode2Btn2Price);
        } else if (item == 3) {
            vh.txtHeader1.setText(Localization.getString2(R.string.BuyBasicFreeHeader1));
            vh.txtHeader2.setText(Localization.getString2(R.string.BuyBasicFreeHeader2));
            vh.txtNote.setText(Localization.getString2(R.string.BuyBasicFreeNote).replace("\\n", Enviropment.getLineSeparator()));
            vh.txtDesc.setText(Html.fromHtml(Localization.getString2(R.string.BuyBasicFreeDescription).replace("\\n", "<br>").replace("\u221A", "<b><font color=\"#00A0FE\">\u221A</font></b>")));
            // Plan 3 has no second button, so btn2Price is left as it was.
            vh.btn1Price.setText(mode3Btn1Price);
        } else if (item == 4) {
            vh.txtHeader1.setText(Localization.getString2(R.string.BuyAdvancedForeverHeader1));
            vh.txtHeader2.setText(Localization.getString2(R.string.BuyAdvancedForeverHeader2));
            vh.txtNote.setText(Localization.getString2(R.string.BuyAdvancedForeverNote).replace("\\n", Enviropment.getLineSeparator()));
            vh.txtDesc.setText(Html.fromHtml(Localization.getString2(R.string.BuyAdvancedForeverDescription).replace("\\n", "<br>").replace("\u221A", "<b><font color=\"#00A0FE\">\u221A</font></b>")));
            vh.btn1Price.setText(mode4Btn1Price);
            vh.btn2Price.setText(mode4Btn2Price);
        }



        // Spinners are updated only for visible buttons, so a hidden button's spinner keeps its
        // earlier visibility. Example: before setPrices, plan 3 binds mode3Btn1Price "" into
        // btn1Price, so btn1Progress is tinted white and made visible.
        if (vh.btn1.getVisibility() != View.GONE) {
            // An empty price text shows the white-tinted indeterminate spinner, and any non-empty
            // text hides it.
            if (vh.btn1Price.getText().toString().isEmpty()) {
                vh.btn1Progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                vh.btn1Progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                vh.btn1Progress.setVisibility(View.VISIBLE);
                vh.btn1Progress.setVisibility(View.VISIBLE);
            } else {
                vh.btn1Progress.setVisibility(View.GONE);
                vh.btn1Progress.setVisibility(View.GONE);
            }
        }

        // The same rule applies to the second button, which is visible for every plan except 3.
        if (vh.btn2.getVisibility() != View.GONE) {
            if (vh.btn2Price.getText().toString().isEmpty()) {
                vh.btn2Progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                vh.btn2Progress.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                vh.btn2Progress.setVisibility(View.VISIBLE);
                vh.btn2Progress.setVisibility(View.VISIBLE);
            } else {
                vh.btn2Progress.setVisibility(View.GONE);
                vh.btn2Progress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static holder with public fields filled by the matching ViewBinder from buy_item_template.
     */
    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.txtHeader1)  public TextView txtHeader1;
        @Bind(R.id.txtHeader2)  public TextView txtHeader2;
        @Bind(R.id.txtNote)     public TextView txtNote;
        @Bind(R.id.txtDesc)     public TextView txtDesc;

        @Bind(R.id.btn1)        public FrameLayout btn1;
        @Bind(R.id.btn1Info)    public TextView btn1Info;
        @Bind(R.id.btn1Price)   public TextView btn1Price;
        @Bind(R.id.btn1Progress)public ProgressBar btn1Progress;

        @Bind(R.id.btn_spacer)  public Space btn_spacer;

        @Bind(R.id.btn2)        public FrameLayout btn2;
        @Bind(R.id.btn2Info)    public TextView btn2Info;
        @Bind(R.id.btn2Price)   public TextView btn2Price;
        @Bind(R.id.btn2Progress)public ProgressBar btn2Progress;
    }

    /**
     * Both click handlers ignore the tapped view and pass the plan number with a fixed button
     * index, 1 here and 2 below.
     */
    final void onButton1Click(Integer item, View v) {
        dispatchClick(item, 1);
    }

    private void onButton2Click(Integer item, View v)
    {
        dispatchClick(item, 2);
    }

    private void dispatchClick(int position, int button) {
        if (listener != null) {
            listener.onButtonClick(position, button);
        }
    }
}
