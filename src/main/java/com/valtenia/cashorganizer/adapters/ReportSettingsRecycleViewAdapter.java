/*
 * Drives a RecyclerView list of headers, one-per-group check rows, switches and action rows, all
 * built from the settings exposed by ReportSetting. loadFilter first saves the given filter into
 * ReportSetting and then rebuilds the rows from that state, grouped by setting type. Clicks on
 * check and switch rows write their changes straight back into ReportSetting, and buildFilter
 * reads the current ReportSetting state into a new FilterWrapper. Action rows only forward the
 * clicked item to the ActionItemInteractionListener. Each row's type also serves as its view type,
 * which picks the layout in onCreateViewHolder and the branch in onBindViewHolder.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.ReportFilter;
import com.valtenia.cashorganizer.core.ReportSetting;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.FilterWrapper;

import java.util.ArrayList;
import java.util.List;

public class ReportSettingsRecycleViewAdapter
        extends RecyclerView.Adapter<ReportSettingsRecycleViewAdapter.ViewHolder> {


    public static class ReportSettingsRecycleViewItem {
        public String label;
        /**
         * Set by the factories to 0 for a header, 2 for an action, 3 for a check and 4 for a
         * switch; getItemViewType returns it unchanged as the view type.
         */
        public int type;
        public int group; //checked only
        public boolean checked;
        /**
         * For check and switch rows this holds the ReportSetting id; for action rows loadFilter
         * stores an index from 0 for date up to 5 for tag.
         */
        public int settingId;
        public long category; //switch only

        public static ReportSettingsRecycleViewItem createHeader(String label) {
            ReportSettingsRecycleViewItem item = new ReportSettingsRecycleViewItem();
            item.label = label;
            item.type = 0;
            return item;
        }

        public static ReportSettingsRecycleViewItem createAction(String label, int settingId) {
            ReportSettingsRecycleViewItem item = new ReportSettingsRecycleViewItem();
            item.label = label;
            item.type = 2;
            item.settingId = settingId;
            return item;
        }

        /**
         * group is compared in the check click handler, so picking one row unchecks only rows with
         * the same group.
         */
        public static ReportSettingsRecycleViewItem createCheck(String label, int settingId, int group, boolean checked) {
            ReportSettingsRecycleViewItem item = new ReportSettingsRecycleViewItem();
            item.label = label;
            item.type = 3;
            item.settingId = settingId;
            item.group = group;
            item.checked = checked;
            return item;
        }

        /**
         * category tells the click and switch handlers which ReportSetting writer to call;
         * loadFilter passes typeTran or typeMark.
         */
        public static ReportSettingsRecycleViewItem createSwitch(String label, int settingId, boolean checked, long category) {
            ReportSettingsRecycleViewItem item = new ReportSettingsRecycleViewItem();
            item.label = label;
            item.type = 4;
            item.settingId = settingId;
            item.checked = checked;
            item.category = category;
            return item;
        }

        }

    /**
     * Binding happens once in the constructor. Rows whose layout lacks the check, action or switch
     * view keep that field null, which is why onBindViewHolder touches only the field that belongs
     * to the row's type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //Common
        @Bind(2131755458)
        TextView txtLabel;
        //Check box
        @Bind(2131755180)
        ImageView imgCheck;
        //Action button
        @Bind(2131755790)
        ImageView imgAction;
        //Switch
        @Bind(2131755222)
        Switch switchInclude;
        @Bind(R.id.spacer)
        View spacer;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    private List<ReportSettingsRecycleViewItem> items = new ArrayList<>();
    private Context context;
    /**
     * Both are set in onAttachedToRecyclerView and shared by every check or action row bound
     * afterwards.
     */
    private Drawable checkIcon;
    private Drawable actionIcon;

    public interface ActionItemInteractionListener {
        void onItemAction(ReportSettingsRecycleViewItem item);
    }

    /**
     * May be null, in which case action clicks do nothing.
     */
    private ActionItemInteractionListener listener;

    public ReportSettingsRecycleViewAdapter(ActionItemInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the context and icons from the RecyclerView, because the constructor receives only the
     * listener.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView list) {
        super.onAttachedToRecyclerView(list);
        this.context = list.getContext();

        checkIcon = IconStore.getGreenDoneIcon(list.getContext());
        actionIcon = IconStore.getMenuItemIcon(list.getContext());
    }

    /**
     * viewType is the item's type from getItemViewType, so each type gets its own layout, inflated
     * against parent without attaching because RecyclerView adds the view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2130968854, parent, false);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2130968856, parent, false);
                break;
            case 2: //action
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2130968852, parent, false);
                break;
            case 3: //check
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2130968855, parent, false);
                break;
            case 4: //switch
                v = LayoutInflater.from(parent.getContext())
                        .inflate(2130968853, parent, false);
                break;
        }
        return new ViewHolder(v);
    }

        /**
         * Every row gets its label; after that, only the views of the row's type are set up, and a
         * header row needs nothing more.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final ReportSettingsRecycleViewItem current = items.get(position);
            holder.txtLabel.setText(current.label);

            switch (current.type) {
                case 2: //action
                    holder.imgAction.setImageDrawable(actionIcon);
                    // The listener captures this binding's item, so a click reports the item the
                    // view shows now; each rebind replaces the listener.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null)
                                listener.onItemAction(current);
                        }
                    });
                    break;
                case 3: //check
                    holder.imgCheck.setImageDrawable(checkIcon);
                    holder.imgCheck.setVisibility(current.checked ? View.VISIBLE : View.INVISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Scans the whole list and changes only check rows of the clicked
                            // row's group whose state differs from whether they are the clicked
                            // setting. With A checked and B clicked in one group, A turns off, B
                            // turns on and ReportSetting.setDefault is called for B; clicking the
                            // already checked A changes nothing and writes nothing.
                            for (int i = 0; i < items.size(); ++i) {
                                ReportSettingsRecycleViewItem item = items.get(i);
                                if (item.type == 3 && item.group == current.group && item.checked != (item.settingId == current.settingId)) {
                                    item.checked = item.settingId == current.settingId;
                                    if (item.checked)
                                        ReportSetting.setDefault(item.settingId);
                                    //update checks for this group
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    });

                    break;
                case 4: //switch
                    // detach the listener of a previous binding so setChecked does not touch another item
                    holder.switchInclude.setOnCheckedChangeListener(null);
                    holder.switchInclude.setChecked(current.checked);
                    // A click anywhere on the row flips the stored state, writes it to
                    // ReportSetting and rebinds the row so the switch shows the new value; that
                    // rebind detaches the switch listener before setChecked, so the setting is not
                    // written a second time.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            current.checked = !current.checked;

                            // A category other than typeTran or typeMark is kept only in checked
                            // and written nowhere.
                            if (current.category == ReportSetting.typeTran)
                                ReportSetting.setTranInclude(current.settingId, current.checked);
                            else if (current.category == ReportSetting.typeMark)
                                ReportSetting.setTranMark(current.settingId, current.checked);

                            notifyItemChanged(position);
                        }
                    });
                    // Toggling the switch itself writes the new state without notifyItemChanged,
                    // because the switch already shows it.
                    holder.switchInclude.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            current.checked = b;
                            if (current.category == ReportSetting.typeTran)
                                ReportSetting.setTranInclude(current.settingId, current.checked);
                            else if (current.category == ReportSetting.typeMark)
                                ReportSetting.setTranMark(current.settingId, current.checked);
                        }
                    });
                    break;
            }

        }

        /**
         * Reads the settings from ReportSetting, not from items, so the result includes every
         * change made through the rows since loadFilter.
         */
        public FilterWrapper buildFilter() {
            ReportFilter filter = new ReportFilter();
            ReportSetting.readReportFilter(filter);
            return FilterWrapper.fromEngineReportFilter(filter);
        }

        /**
         * Replaces all rows. A type is skipped when excludeCategory is set and it is typeCategory,
         * or when excludeProject is set and it is typeProject. Each kept type yields a header, one
         * row per setting and, for six of the types, a trailing action row.
         */
        public void loadFilter(FilterWrapper filter, boolean excludeCategory, boolean excludeProject) {
            // Saving has to come first: the checked states read below come from ReportSetting, so
            // they match the given filter.
            ReportSetting.saveReportFilter(filter.toEngineReportFilter());

            items.clear();

            IntVector types = new IntVector();
            ReportSetting.getTypeArr(types);

            for (int t = 0; t < types.size(); ++t) {
                String label = ReportSetting.getTypeName(types.get(t)).toStdString();
                if (!excludeCategory || types.get(t) != ReportSetting.typeCategory)
                    if (!excludeProject || types.get(t) != ReportSetting.typeProject) {
                        items.add(ReportSettingsRecycleViewItem.createHeader(label));

                        IntVector settings = new IntVector();
                        ReportSetting.getSettingArr(types.get(t), settings);
                        for (int s = 0; s < settings.size(); ++s) {
                            String sName = ReportSetting.getSettingName(settings.get(s)).toStdString();
                            // typeTran and typeMark settings become switches read from
                            // getTranInclude or getTranMark. Settings of any other type become
                            // check rows grouped by the type value and checked where the setting
                            // is the default.
                            if (types.get(t) == ReportSetting.typeTran) {
                                items.add(ReportSettingsRecycleViewItem.createSwitch(sName, settings.get(s), ReportSetting.getTranInclude(settings.get(s)), ReportSetting.typeTran));

                            } else if (types.get(t) == ReportSetting.typeMark) {
                                items.add(ReportSettingsRecycleViewItem.createSwitch(sName, settings.get(s), ReportSetting.getTranMark(settings.get(s)), ReportSetting.typeMark));
                            } else {
                                items.add(ReportSettingsRecycleViewItem.createCheck(sName, settings.get(s), types.get(t), ReportSetting.isSettingDefault(settings.get(s))));
                            }
                        }

                        // The action's settingId is an index by type: date 0, account 1, category
                        // 2, project 3, payee 4 and tag 5; types outside these six get no action
                        // row.
                        if (types.get(t) == ReportSetting.typeDate) {
                            items.add(ReportSettingsRecycleViewItem.createAction(Localization.getString2(2131297456), 0));
                        } else if (types.get(t) == ReportSetting.typeAccount) {
                            items.add(ReportSettingsRecycleViewItem.createAction(Localization.getString2(2131297451), 1));
                        } else if (types.get(t) == ReportSetting.typeCategory) {
                            items.add(ReportSettingsRecycleViewItem.createAction(Localization.getString2(2131297453), 2));
                        } else if (types.get(t) == ReportSetting.typeProject) {
                            items.add(ReportSettingsRecycleViewItem.createAction(Localization.getString2(2131297460), 3));
                        } else if (types.get(t) == ReportSetting.typePayee) {
                            items.add(ReportSettingsRecycleViewItem.createAction(Localization.getString2(2131297459), 4));
                        } else if (types.get(t) == ReportSetting.typeTag) {
                            items.add(ReportSettingsRecycleViewItem.createAction(Localization.getString2(2131297461), 5));
                        }
                    }
            }

            // A full refresh is needed because the number and types of rows can change completely.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Passes the item's type to onCreateViewHolder as viewType.
         */
        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }
    }
