/*
 * Feeds a pinned-section list with a fixed shape: position 0 shows the user's name and email,
 * position 1 is the pinned purchase row with two buttons, and each later position shows one
 * InfoItem. Callers hand over items and a listener with setItems, then call setPrices when prices
 * are known. Until then the buttons show spinners and ignore taps. getView reuses a recycled row
 * only when the holder stored in its tag reports the same view type as the position.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.core.SyncUserData;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.util.ArrayList;

public class ProBuyListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<InfoItem> items;
    /**
     * Price texts shown on the two buy buttons; both stay empty until setPrices runs.
     */
    private String btn1Price = "";
    private String btn2Price = "";
    private BtnClickListener clickListener;
    /**
     * Gates button taps and spinner visibility. Only setPrices changes it, and only to true.
     */
    private boolean pricesLoaded = false;

    public ProBuyListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Does not refresh the list by itself. A null list leaves only the two fixed rows.
     */
    public void setItems(ArrayList<InfoItem> items, BtnClickListener clickListener){
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Stores both prices, marks them loaded and redraws, so the buy row swaps its spinners for the
     * price text.
     */
    public void setPrices(String btn1Price, String btn2Price){
        this.btn1Price = btn1Price;
        this.btn2Price = btn2Price;
        pricesLoaded = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type;

        if (position == 0){
            type = 0;
        }else if (position == 1){
            type = 1;
        }else{
            type = 2;
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        // Two fixed rows come before the items, so three items give a count of 5.
        int count = 0;

        if (items != null){
            count = items.size() + 2;
        }else{
            count = 2;
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return getInfoItem(position);
    }

    public InfoItem getInfoItem(int position){
        // Positions 0 and 1 have no item and return null; position 4 maps to items index 2. A
        // position above 1 requires items to be set.
        return position > 1 ? items.get(position - 2) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Only the buy row stays pinned at the top while the list scrolls.
        return position == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder headerViewHolder = null;
        BuyViewHolder buyViewHolder = null;
        InfoViewHolder infoViewHolder = null;

        int viewType = getItemViewType(position);

        // A recycled view is reused only when its tagged holder has the same type. Otherwise a
        // fresh layout is inflated, and the holder's constructor tags it. Every convertView must
        // therefore carry a ViewHolder tag.
        if (convertView == null || ((ViewHolder)convertView.getTag()).getViewType() != viewType) {
            switch (viewType){
                case 0:
                    // Inflating with a null parent means the parent does not apply the layout
                    // params of the row's root.
                    convertView = inflater.inflate(2130968871, null);
                    headerViewHolder = new HeaderViewHolder(convertView);
                    break;
                case 1:

                    convertView = inflater.inflate(2130968870, null);
                    buyViewHolder = new BuyViewHolder(convertView);
                    break;
                case 2:
                    convertView = inflater.inflate(2130968872, null);
                    infoViewHolder = new InfoViewHolder(convertView);
                    break;
            }
        }else{
            switch (viewType){
                case 0:
                    headerViewHolder = (HeaderViewHolder)convertView.getTag();
                    break;
                case 1:
                    buyViewHolder = (BuyViewHolder)convertView.getTag();
                    break;
                case 2:
                    infoViewHolder = (InfoViewHolder)convertView.getTag();
                    break;
            }
        }

        switch (viewType){
            case 0:

                // User data is fetched into a new object each time the header row is bound.
                SyncUserData syncUserData = new SyncUserData();
                SyncHelper.getUserData(syncUserData);

                String firstName = syncUserData.getFirstName().toStdString();
                String lastName = syncUserData.getLastName().toStdString();
                String email = syncUserData.getFirstName().toStdString();

                String name = "";

                // The name is hidden when both parts are empty. Otherwise a space is added only
                // after a non-empty first name, so "Ann" and "Lee" give "Ann Lee", while "" and
                // "Lee" give "Lee".
                if (Strings.isEmpty(firstName) && Strings.isEmpty(lastName)){
                    headerViewHolder.txtName.setVisibility(View.GONE);
                }else{

                    if (!firstName.isEmpty()){
                        name = firstName + " ";
                    }

                    name += lastName;

                    headerViewHolder.txtName.setVisibility(View.VISIBLE);
                    headerViewHolder.txtName.setText(name);
                }

                // The email line collapses entirely when its text is empty.
                if (email.isEmpty()){
                    headerViewHolder.txtEmail.setVisibility(View.GONE);
                }else{
                    headerViewHolder.txtEmail.setVisibility(View.VISIBLE);
                    headerViewHolder.txtEmail.setText(email);
                }
                break;
            case 1:
                // Labels come from localized resources. The prices are whatever setPrices stored
                // last, which is empty text before it runs.
                buyViewHolder.txtbuyHeader.setText(Localization.getString2(2131297410));

                buyViewHolder.txtBtn1Period.setText(Localization.getString2(2131297398));
                buyViewHolder.txtBtn1Price.setText(btn1Price);

                buyViewHolder.txtBtn2Period.setText(Localization.getString2(2131297411));
                buyViewHolder.txtBtn2Price.setText(btn2Price);

                // Listeners are reassigned on every bind, so a recycled row never keeps an old
                // one. A tap does nothing before prices load or when no listener is set. The first
                // button reports index 0 and the second index 1.
                buyViewHolder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pricesLoaded && clickListener != null) clickListener.onButtonClick(0);
                    }
                });

                buyViewHolder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pricesLoaded && clickListener != null) clickListener.onButtonClick(1);
                    }
                });

                // Once prices are loaded the spinners are hidden. Before that, each spinner's
                // indeterminate drawable is tinted with a solid color and the spinner is made
                // visible.
                if (pricesLoaded){
                    buyViewHolder.progressBtn1.setVisibility(View.GONE);
                    buyViewHolder.progressBtn2.setVisibility(View.GONE);
                }else{
                    buyViewHolder.progressBtn1.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                    buyViewHolder.progressBtn2.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);

                    buyViewHolder.progressBtn1.setVisibility(View.VISIBLE);
                    buyViewHolder.progressBtn2.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Info rows are offset by the two fixed rows, so position 2 shows items index 0.
                InfoItem item = items.get(position - 2);
                infoViewHolder.imageInfo.setImageBitmap(item.image);
                infoViewHolder.txtHeader.setText(item.header);
                infoViewHolder.txtInfo.setText(item.info);
                break;
        }

        return convertView;
    }

    /**
     * Common base for the three holders. The type each one returns lets getView check whether a
     * recycled row fits the position.
     */
    public static abstract class ViewHolder{
        public abstract int getViewType();
    }

    public static class InfoViewHolder extends ViewHolder{
        @Bind(R.id.imageInfo) public ImageView imageInfo;
        @Bind(R.id.txtHeader) public TextView txtHeader;
        @Bind(R.id.txtInfo) public TextView txtInfo;

        /**
         * Binds the annotated fields to the inflated row and stores the holder as the view's tag,
         * which getView reads back on reuse.
         */
        public InfoViewHolder(View view){
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        @Override
        public int getViewType() {
            return 2;
        }
    }

    public static class BuyViewHolder extends ViewHolder{
        @Bind(R.id.txtbuyHeader) public TextView txtbuyHeader;
        @Bind(R.id.btn1) public LinearLayout btn1;
        @Bind(R.id.txtBtn1Period) public TextView txtBtn1Period;
        @Bind(R.id.txtBtn1Price) public TextView txtBtn1Price;
        @Bind(R.id.btn2) public LinearLayout btn2;
        @Bind(R.id.txtBtn2Period) public TextView txtBtn2Period;
        @Bind(R.id.txtBtn2Price) public TextView txtBtn2Price;
        @Bind(R.id.progressBtn1) public ProgressBar progressBtn1;
        @Bind(R.id.progressBtn2) public ProgressBar progressBtn2;

        /**
         * Same binding and tagging as the other holders; the tag is what makes this row reusable
         * for position 1.
         */
        public BuyViewHolder(View view){
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        @Bind(R.id.imagePhoto) public ImageView imagePhoto;
        @Bind(R.id.txtName) public TextView txtName;
        @Bind(R.id.txtEmail) public TextView txtEmail;

        /**
         * Binds and tags the header row; getView fills only the name and email fields.
         */
        public HeaderViewHolder(View view){
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        @Override
        public int getViewType() {
            return 0;
        }
    }

    /**
     * Plain data for one info row: an image, a header and body text.
     */
    public static class InfoItem{
        public Bitmap image;
        public String header;
        public String info;
    }

    /**
     * Receives 0 for the first buy button and 1 for the second.
     */
    public interface BtnClickListener{
        void onButtonClick(int itemIndex);
    }
}
