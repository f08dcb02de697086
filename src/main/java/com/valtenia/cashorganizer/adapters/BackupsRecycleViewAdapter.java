/*
 * Builds the rows of a backup settings list: a heading with three auto-backup choices in one
 * group, a heading with create and restore actions, and a heading followed by one entry per backup
 * file found. Each row's type picks both its layout and its click behaviour when bound.
 * onAttachedToRecyclerView stores the context and check icon that option rows use when bound and
 * clicked. headerIndex remembers where the backup-files heading sits, so addItem and removeItem
 * can place entries just below it and add or drop the heading as entries come and go.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BackupsRecycleViewAdapter extends RecyclerView.Adapter<BackupsRecycleViewAdapter.ViewHolder> {

    /**
     * One row of the list. type is one of the TYPE_ constants, key identifies options, actions and
     * backup files (the file name), and group ties together option rows that exclude each other.
     */
    public static class BackupRecycleViewItem {

        public String key;
        public String label;
        public int type;
        public int group;
        public boolean checked;

        public static BackupRecycleViewItem createLabel(String label) {
            BackupRecycleViewItem item = new BackupRecycleViewItem();
            item.label = label;
            item.type = TYPE_LABEL;

            return item;
        }

        public static BackupRecycleViewItem createEntry(String label, String key) {
            BackupRecycleViewItem item = new BackupRecycleViewItem();
            item.label = label;
            item.type = TYPE_ENTRY;
            item.key = key;

            return item;
        }

        public static BackupRecycleViewItem createAction(String label, String key) {
            BackupRecycleViewItem item = new BackupRecycleViewItem();
            item.label = label;
            item.type = TYPE_ACTION;
            item.key = key;

            return item;
        }

        public static BackupRecycleViewItem createCheckOption(String label, String key, int group, boolean checked) {
            BackupRecycleViewItem item = new BackupRecycleViewItem();
            item.label = label;
            item.type = TYPE_OPTION;
            item.key = key;
            item.group = group;
            item.checked = checked;

            return item;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txtLabel)
        TextView txtLabel;

        @Bind(R.id.imgCheck)
        ImageView imgCheck;

        @Bind(R.id.spacer)
        View spacer;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * These values serve both as row types and as RecyclerView view types.
     */
    public static final int TYPE_LABEL = 0;
    public static final int TYPE_ENTRY = 1;
    public static final int TYPE_ACTION = 2;
    public static final int TYPE_OPTION = 3;

    private Context context;
    private Drawable icon;

    private List<BackupRecycleViewItem> items = new ArrayList<>();

    /**
     * Position of the backup-files heading, where 0 means there is no heading; loadItems puts a
     * different heading at position 0.
     */
    int headerIndex = 0;

    private Action createAction;
    private Action restoreAction;

    public BackupsRecycleViewAdapter(Action createAction, Action restoreAction){
        this.createAction = createAction;
        this.restoreAction = restoreAction;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.context = recyclerView.getContext();
        this.icon = IconStore.getGreenDoneIcon(recyclerView.getContext());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // Entry and action rows share one layout, and option rows use the layout with the check
        // image.
        switch (viewType) {
            case TYPE_LABEL:
                view = LayoutInflater.from(parent.getContext()).inflate(2130968660, parent, false);
                break;
            case TYPE_ENTRY:
                view = LayoutInflater.from(parent.getContext()).inflate(2130968662, parent, false);
                break;
            case TYPE_OPTION:
                view = LayoutInflater.from(parent.getContext()).inflate(2130968661, parent, false);
                break;
            case TYPE_ACTION:
                view = LayoutInflater.from(parent.getContext()).inflate(2130968662, parent, false);
                break;
        }

        return new ViewHolder(view);
    }

    public BackupRecycleViewItem getItem(int index) {
        return items.get(index);
    }

    public void addItem(BackupRecycleViewItem item) {
        // With no heading yet, one is appended at the end of the list and headerIndex points at
        // it.
        if(headerIndex == 0) {

            // create header if necessary
            items.add(BackupRecycleViewItem.createLabel(Localization.getString2(2131296929)));
            headerIndex = items.size() - 1;
            notifyItemInserted(headerIndex);
        }

        // New entries go directly under the heading, so the latest one added appears first, like
        // the newest-first order of loadItems.
        items.add(headerIndex + 1,  item);

        notifyItemInserted(headerIndex + 1);
    }

    public void removeItem(int index) {
        items.remove(index);
        notifyItemRemoved(index);

        // If the heading is now the last row, no entries are left under it, so it is removed too;
        // notifying items.size() after the removal gives the heading's old index. Example: heading
        // at 7 and one entry at 8; removing 8 leaves size 8, the heading at 7 is dropped and
        // position 7 is notified.
        if(items.size() - 1 == headerIndex){

            // remove header if necessary
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
            headerIndex = 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final BackupRecycleViewItem item = items.get(position);
        holder.txtLabel.setText(item.label);

        switch (item.type) {
            case TYPE_ENTRY:
                // Both tap and long press open the row's context menu.
                holder.itemView.setOnLongClickListener(v -> v.showContextMenu());
                holder.itemView.setOnClickListener(v -> v.showContextMenu());
                break;
            case TYPE_ACTION:
                holder.itemView.setOnClickListener(v -> onItemActionClicked(item, v));
                break;
            case TYPE_OPTION:
                // Option rows show the check icon only when checked; INVISIBLE keeps the image's
                // space in the layout.
                holder.imgCheck.setImageDrawable(icon);
                holder.imgCheck.setVisibility(item.checked ? View.VISIBLE : View.INVISIBLE);

                holder.itemView.setOnClickListener(v -> selectOnlyItem(item, v));
                break;
        }
    }

    /**
     * Action rows are told apart by key, case-insensitively, and a null callback makes the tap do
     * nothing.
     */
    private void onItemActionClicked(BackupRecycleViewItem item, View v) {

        if ("CREATE_NEW_BACKUP_ACTION_KEY".equalsIgnoreCase(item.key)) {

            if(createAction != null) {
                createAction.run();
            }
        } else if ("RESTORE_BACKUP_FROM_ACTION_KEY".equalsIgnoreCase(item.key)) {

            if(restoreAction != null) {
                restoreAction.run();
            }
        }
    }

    /**
     * Makes the clicked option the only checked one in its group, touching only rows whose state
     * changes. Example: with NONE checked, tapping DAY turns NONE off, turns DAY on and saves DAY
     * as the auto-backup setting, while WEEK is left alone and not redrawn. Tapping an already
     * checked option changes nothing and saves nothing.
     */
    private void selectOnlyItem(BackupRecycleViewItem item, View v) {

        for (int i = 0; i < items.size(); i++) {

            BackupRecycleViewItem groupItem = items.get(i);
            if(groupItem.type == TYPE_OPTION && groupItem.group == item.group && groupItem.checked != groupItem.key.equalsIgnoreCase(item.key)){

                groupItem.checked = groupItem.key.equalsIgnoreCase(item.key);

                if(groupItem.checked){
                    AppSettingsStore.setAutoBackupState(context, item.key);
                }

                notifyItemChanged(i);
            }
        }
    }

    /**
     * Appends all rows to the current list without clearing it, so it expects an empty list. The
     * saved auto-backup state decides which option starts checked.
     */
    public void loadItems(){

        items.add(BackupRecycleViewItem.createLabel(Localization.getString2(2131296942)));

        String autoBackupState = AppSettingsStore.getAutoBackupState(MyApplication.getAppContext());
        items.add(BackupRecycleViewItem.createCheckOption(Localization.getString2(2131296926),  "AUTO_BACKUP_NONE_KEY", 0, "AUTO_BACKUP_NONE_KEY".equalsIgnoreCase(autoBackupState)));
        items.add(BackupRecycleViewItem.createCheckOption(Localization.getString2(2131296925),  "AUTO_BACKUP_DAY_KEY", 0, "AUTO_BACKUP_DAY_KEY".equalsIgnoreCase(autoBackupState)));
        items.add(BackupRecycleViewItem.createCheckOption(Localization.getString2(2131296927), "AUTO_BACKUP_WEEK_KEY", 0, "AUTO_BACKUP_WEEK_KEY".equalsIgnoreCase(autoBackupState)));

        items.add(BackupRecycleViewItem.createLabel(Localization.getString2(2131296941)));
        items.add(BackupRecycleViewItem.createAction(Localization.getString2(2131296938), "CREATE_NEW_BACKUP_ACTION_KEY"));
        items.add(BackupRecycleViewItem.createAction(Localization.getString2(2131296940),  "RESTORE_BACKUP_FROM_ACTION_KEY"));

        // listFiles returns null when the folder cannot be listed, and then no entries or heading
        // are added.
        File[] files = Enviropment.getBackupDir().listFiles();
        if(files != null) {
            if (files.length > 1) {
                // compareByModified sorts the files newest first.
                Arrays.sort(files, BackupsRecycleViewAdapter::compareByModified);
            }

            boolean headerAdded = false;
            for (int fileIndex = 0; fileIndex < files.length; fileIndex++) {
                File file = files[fileIndex];

                int pos = file.getName().lastIndexOf(".");
                // A name qualifies only when its text from the last dot equals .tsb in any case,
                // e.g. a.TSB; names without a dot are skipped.
                if (pos != -1 && ".tsb".equalsIgnoreCase(file.getName().substring(pos))) {

                    // The heading is added once, just before the first matching file, so a folder
                    // with no backups shows no heading.
                    if (!headerAdded) {
                        items.add(BackupRecycleViewItem.createLabel(Localization.getString2(2131296929)));
                        headerIndex = items.size() - 1;

                        headerAdded = true;
                    }

                    items.add(BackupRecycleViewItem.createEntry(formatBackupName(file.getName()),  file.getName()));
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Puts later-modified files first: if file1 was modified at 100 and file2 at 200, it returns 1
     * and file1 goes after file2.
     */
    private static int compareByModified(File file1, File file2) {

        if(file1.lastModified() < file2.lastModified()){
            return 1;
        }else if(file1.lastModified() > file2.lastModified()){
            return -1;
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public static String formatBackupName(String backupName) {
        // Prefixes the file name with a localized label, giving "label: name".
        return String.format("%s: %s", Localization.getString2(2131296923),  backupName);
    }
}
