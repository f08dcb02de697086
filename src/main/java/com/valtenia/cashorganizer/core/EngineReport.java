/*
 * Keeps the filter a report selects its transactions by, which the report classes built on this
 * one read as filter. A fresh Filter has period type ALL, includeNormal on and every list empty.
 * Its copy gets its own text and lists. resetFilter puts in a fresh filter, and setFilterDate sets
 * a range of the caller's own.
 */
package com.valtenia.cashorganizer.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine side of Report and of the helpers built on it (TranListHelper, GoalListHelper,
 * OverviewExpenseHelper ...): the filter that selects their transactions.
 */
class EngineReport {

  /** The engine side of TranFilter and ReportFilter. A fresh filter takes everything. */
  static final class Filter {
    final StringBuilder text = new StringBuilder();
    final EngineHandles.PeriodData period = new EngineHandles.PeriodData();
    /**
     * Transaction states 0 to 2; empty takes every state, and -1 alone takes none, as
     * Settings.setMark sets it.
     */
    final List<Integer> cleared = new ArrayList<Integer>();
    final List<Integer> acc = new ArrayList<Integer>();
    final List<Integer> cat = new ArrayList<Integer>();
    /**
     * Accounts whose transfers count; rows of other transfers are dropped even when cat is empty.
     */
    final List<Integer> transfer = new ArrayList<Integer>();
    final List<Integer> proj = new ArrayList<Integer>();
    final List<Integer> payee = new ArrayList<Integer>();
    final List<Integer> tag = new ArrayList<Integer>();
    int typeFlag;
    boolean excludeUnbalanced;
    boolean excludeTransfers;
    boolean excludeSplits;
    boolean includeNormal = true;
    boolean includeScheduled;
    int currId;
    long scheduledDateFrom;
    long scheduledDateTo;
    boolean scheduledRemind;
    boolean scheduledOriginal;

    Filter() {
      period.type = Period.Type.ALL.getOrdinal();
    }

    /**
     * New text and lists, so a change to the copy, such as expenses() setting excludeUnbalanced,
     * leaves this filter as it was.
     */
    Filter copy() {
      Filter f = new Filter();
      f.text.append(text);
      f.period.type = period.type;
      f.period.from = period.from;
      f.period.to = period.to;
      f.cleared.addAll(cleared);
      f.acc.addAll(acc);
      f.cat.addAll(cat);
      f.transfer.addAll(transfer);
      f.proj.addAll(proj);
      f.payee.addAll(payee);
      f.tag.addAll(tag);
      f.typeFlag = typeFlag;
      f.excludeUnbalanced = excludeUnbalanced;
      f.excludeTransfers = excludeTransfers;
      f.excludeSplits = excludeSplits;
      f.includeNormal = includeNormal;
      f.includeScheduled = includeScheduled;
      f.currId = currId;
      f.scheduledDateFrom = scheduledDateFrom;
      f.scheduledDateTo = scheduledDateTo;
      f.scheduledRemind = scheduledRemind;
      f.scheduledOriginal = scheduledOriginal;
      return f;
    }
  }

  Filter filter = new Filter();

  void resetFilter() {
    filter = new Filter();
  }

  void setFilterDate(long from, long to) {
    // -1 marks a range of the caller's own; Settings.save shows it as CUSTOM_DATE unless it equals
    // a listed period or is 0 to 0.
    filter.period.type = -1;
    filter.period.from = from;
    filter.period.to = to;
  }
}
