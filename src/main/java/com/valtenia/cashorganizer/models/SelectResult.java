/*
 * Describes the outcome of a selection as a failure, a text value, one id or several ids, labelled
 * with a caller key and an optional tag object. Instances come only from the static factories.
 * Each factory sets success and resultType together and leaves priority at 0. The fields are
 * public, so callers can still change them afterwards.
 */
package com.valtenia.cashorganizer.models;

import java.util.ArrayList;
import java.util.List;

public class SelectResult {
    public String key;
    public SelectResultType resultType;
    public List<Integer> ids = new ArrayList<>();
    public String text;
    public boolean success;
    public boolean flag;
    public Object tag;
    public int priority;

    public enum SelectResultType {
        ONE_ID,
        MULTI_ID,
        STRING
    }

    /**
     * Private, so every instance has to come from a factory.
     */
    private SelectResult()
    {
    }

    /**
     * A failure leaves resultType null, text null and ids empty, so check success before reading
     * resultType.
     */
    public static SelectResult ofFailure(String key, Object tag)
    {
        SelectResult res = new SelectResult();
        res.success = false;
        res.key = key;
        res.tag = tag;
        res.priority = 0;
        return res;
    }
    public static SelectResult ofFailure(String key)
    {
        return ofFailure(key, null);
    }

    public static SelectResult ofString(String key, String text, Object tag)
    {
        SelectResult res = new SelectResult();
        res.success = true;
        res.key = key;
        res.text = text;
        res.resultType = SelectResultType.STRING;
        res.tag = tag;
        res.priority = 0;
        return res;
    }
    public static SelectResult ofString(String key, String text)
    {
        return ofString(key, text, null);
    }

    public static SelectResult ofOneId(String key, int id, Object tag)
    {
        SelectResult res = new SelectResult();
        res.success = true;
        res.key = key;
        // A single id is stored as the only element of ids, so callers read it with ids.get(0).
        res.ids.add(id);
        res.resultType = SelectResultType.ONE_ID;
        res.tag = tag;
        res.priority = 0;
        return res;
    }
    public static SelectResult ofOneId(String key, int id)
    {
        return ofOneId(key, id, null);
    }
    public static SelectResult ofMultiId(String key, List<Integer> idList, Object tag)
    {
        SelectResult res = new SelectResult();
        res.success = true;
        res.key = key;
        // Copies the elements into this result's own list, so later changes to idList do not show
        // here. A null idList throws NullPointerException.
        res.ids.addAll(idList);
        res.resultType = SelectResultType.MULTI_ID;
        res.tag = tag;
        res.priority = 0;
        return res;
    }
    public static SelectResult ofMultiId(String key, List<Integer> idList)
    {
        return ofMultiId(key, idList, null);
    }
    /**
     * The only factory that sets flag; every other factory leaves it false.
     */
    public static SelectResult ofMultiId(String key, List<Integer> idList, boolean flag, Object tag)
    {
        SelectResult res = new SelectResult();
        res.success = true;
        res.key = key;
        res.ids.addAll(idList);
        res.flag = flag;
        res.resultType = SelectResultType.MULTI_ID;
        res.tag = tag;
        res.priority = 0;
        return res;
    }
}
