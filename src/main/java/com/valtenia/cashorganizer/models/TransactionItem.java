/*
 * Builds the app's flat transaction model in one of three ways: from the core layer's TranItem,
 * from a ScheduledItem, or from a name and amount for a row entered by hand. Each factory copies
 * the text fields and rebuilds an Amount from the core amount's value, string and negative flag.
 * It then decodes the type bit mask into an EnumSet through the nested enums and turns every tag
 * id into a TagListItem. Only fromScheduledItem sets scheduledTypes and scheduledTranId, and only
 * fromTranItem sets transactionTypes and state, so callers should check isScheduled before reading
 * either group.
 */
package com.valtenia.cashorganizer.models;

import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.ScheduledItem;
import com.valtenia.cashorganizer.core.ScheduledTranId;
import com.valtenia.cashorganizer.core.TagListHelper;
import com.valtenia.cashorganizer.core.TagListItem;
import com.valtenia.cashorganizer.core.TranItem;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TransactionItem {
    private int itemId;
    private String name;
    private String note;
    private Amount amount;
    private String category;
    /**
     * Stays 0 unless fromTranItem copies the cleared value into it.
     */
    private int state = 0;
    private EnumSet<TransactionType> transactionTypes;
    private EnumSet<ScheduledType> scheduledTypes;
    private boolean manual;
    private boolean scheduled;
    private ScheduledTranId scheduledTranId;

    private List<TagListItem> tags = new ArrayList<>();

    /**
     * Private, so instances come only from the three static factories.
     */
    private TransactionItem() { }

    /**
     * Returns null for a null input instead of throwing; any other result is neither manual nor
     * scheduled.
     */
    public static TransactionItem fromTranItem(TranItem item) {
        TransactionItem ti = null;
        if (item != null) {
            ti = new TransactionItem();
            ti.itemId = item.getId();
            ti.name = item.getDesc1().toStdString();
            ti.amount = new Amount(item.getAmount().getVal(), item.getAmount().getStr().toStdString(), item.getAmount().getNegative());
            ti.state = item.getCleared();
            ti.note = item.getDesc2().toStdString();
            ti.transactionTypes = TransactionType.fromMask(item.getType());
            ti.manual = false;
            ti.category = item.getInfo().toStdString();
            ti.scheduled = false;

            IntVector iv = item.getTagArr();
    
            // Each tag id in the vector becomes a fresh TagListItem filled by TagListHelper, kept
            // in vector order.
            for (int i = 0; i < iv.size(); i++) {
                TagListItem tagItem = new TagListItem();
        
                TagListHelper.getItem(tagItem, iv.get(i));
        
                ti.tags.add(tagItem);
            }
        }

        return ti;
    }

    /**
     * There is no null check here, so item must be non-null; the caller supplies itemId because
     * the record's own id goes into scheduledTranId.
     */
    public static TransactionItem fromScheduledItem(int itemId, ScheduledItem item) {
        TransactionItem ti = new TransactionItem();

        ti.itemId = itemId;
        ti.name = item.getDesc1().toStdString();
        ti.amount = new Amount(item.getAmount().getVal(), item.getAmount().getStr().toStdString(), item.getAmount().getNegative());
        ti.note = item.getDesc2().toStdString();
        ti.scheduledTypes = ScheduledType.fromMask(item.getType());
        ti.manual = false;
        ti.category = item.getInfo().toStdString();
        ti.scheduled = true;
        ti.scheduledTranId = item.getId();

        IntVector iv = item.getTags();

        for (int i = 0; i < iv.size(); i++) {
            TagListItem tagItem = new TagListItem();

            TagListHelper.getItem(tagItem, iv.get(i));

            ti.tags.add(tagItem);
        }

        return ti;
    }

    /**
     * Returns the internal list itself, so callers that add or remove entries change this item's
     * tags.
     */
    public List<TagListItem> getTags() {
        return tags;
    }

    /**
     * Manual items get itemId -1 and an empty tag list; note, category and both type sets stay
     * null, and state stays 0.
     */
    public static TransactionItem create(String name, Amount amount) {
        TransactionItem item = new TransactionItem();

        item.itemId = -1;
        item.name = name;
        item.amount = amount;
        item.manual = true;

        return item;
    }

    public String getName() {
        return name;
    }

    public Amount getAmount() {
        return amount;
    }

    public int getState() {
        return state;
    }

    public String getNote() {
        return note;
    }

    public String getCategory() {
        return category;
    }

    public boolean isManual() {
        return manual;
    }

    public int getItemId() {
        return itemId;
    }

    public EnumSet<TransactionType> getTransactionTypes() {
        return transactionTypes;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public EnumSet<ScheduledType> getScheduledTypes() {
        return scheduledTypes;
    }

    public ScheduledTranId getScheduledTranId() {
        return scheduledTranId;
    }

    public enum TransactionType {
        GENERIC(0x1),
        SALTEDGE(0x2),
        TRANSFER(0x4),
        PENDING(0x8),
        PENDING_MANUAL(0x10);

        private int mask;

        TransactionType(int m) {
            mask = m;
        }

        /**
         * True when any bit of this constant is also set in the given mask.
         */
        boolean matches(int mask) {
            return (this.mask & mask) > 0;
        }

        /**
         * Tests every constant against the mask, e.g. 0x5 gives GENERIC and TRANSFER, 0x18 gives
         * PENDING and PENDING_MANUAL, and 0 gives an empty set.
         */
        public static EnumSet<TransactionType> fromMask(int mask) {
            EnumSet<TransactionType> types = EnumSet.noneOf(TransactionType.class);

            for (int i = 0; i < TransactionType.values().length; i++) {
                if (TransactionType.values()[i].matches(mask)) {
                    types.add(TransactionType.values()[i]);
                }
            }

            return types;
        }
    }

    /**
     * Shares the low three bits with TransactionType, but here 0x8 and 0x10 mean OVERDUE and
     * REPEAT_ONCE.
     */
    public enum ScheduledType {
        GENERIC(0x1),
        SALTEDGE(0x2),
        TRANSFER(0x4),
        OVERDUE(0x8),
        REPEAT_ONCE(0x10);

        private int mask;

        ScheduledType(int m) {
            mask = m;
        }

        boolean matches(int mask) {
            return (this.mask & mask) > 0;
        }

        /**
         * Decodes like TransactionType.fromMask; for example 0x9 gives GENERIC and OVERDUE.
         */
        public static EnumSet<ScheduledType> fromMask(int mask) {
            EnumSet<ScheduledType> types = EnumSet.noneOf(ScheduledType.class);

            for (int i = 0; i < ScheduledType.values().length; i++) {
                if (ScheduledType.values()[i].matches(mask)) {
                    types.add(ScheduledType.values()[i]);
                }
            }

            return types;
        }
    }
}
