/*
 * Describes a change to one kind of list entity: what happened, to which entity type, and for
 * which item ids. ofItem builds an event naming one item, while ofReset builds a RESET event with
 * no ids.
 */
package com.valtenia.cashorganizer.infrastructure;

import java.util.ArrayList;

public class ListChangedEvent {
    public enum EntityType {
        BUDGET,
        CATEGORY,
        TAG,
        TRANSACTION,
        PLAN,
        ACCOUNT,
        ACCOUNT_GROUP,
        BANK,
        SETTINGS,
        GOAL,
        USER,
        ADVICE,
        SUBSCRIBE,
        BUDGET_GROUP,
        PROJECT,
        WEB_RATES,
    }

    public enum ActionType {
        ADD,
        REMOVE,
        CHANGE,
        RESET
    }

    public ArrayList<Integer> itemIds = new ArrayList<Integer>();
    public EntityType entityType;
    public ActionType actionType;
    /**
     * itemIds starts empty, so an ofItem event holds exactly that one id.
     */
    public static ListChangedEvent ofItem(ActionType actionType, EntityType entityType, int id) {
        ListChangedEvent ev = new ListChangedEvent();
        ev.entityType = entityType;
        ev.itemIds.add(id);
        ev.actionType = actionType;
        return ev;
    }

    public static ListChangedEvent ofReset(EntityType entityType) {
        ListChangedEvent ev = new ListChangedEvent();
        ev.entityType = entityType;
        ev.actionType = ActionType.RESET;
        return ev;
    }
}
