package com.valtenia.cashorganizer.core;

import com.valtenia.cashorganizer.infrastructure.FormatDataJava;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The engine's locale: its strings data (raw resource type 1, "key TAB text" lines), the data
 * tables of the other raw types, and the number and date formatting built on the patterns of
 * PlatformHelper.getLocalFormat(). Dates are local wall-clock milliseconds encoded as UTC.
 */
final class EngineLocal {
  static final String[] IDS = { "en_us", "de_de", "it_it", "ru_ru", "uk_ua", "ko_kr" };
  static final int RAW_STRING = 1, RAW_CURRENCY = 2, RAW_CATEGORY = 6, RAW_DEFAULT_CAT = 7;
  static final long DAY = 86400000L;

  private static String id = IDS[0];
  private static Map<String, String> strings;
  private static Map<String, String> english;
  private static FormatDataJava format;

  private EngineLocal() {
  }

  /** Makes id the engine's locale; an id the engine has no data for falls back to English. */
  static synchronized boolean set(String localId) {
    boolean known = false;
    for (String s : IDS)
      known |= s.equalsIgnoreCase(localId);
    id = known ? localId.toLowerCase() : IDS[0];
    strings = null;
    format = PlatformHelper.getLocalFormat();
    return known;
  }

  static synchronized String id() {
    return id;
  }

  /** Rows of a raw data file of a locale, split at tabs; '#' starts a comment line. */
  static List<String[]> table(String localId, int type) {
    List<String[]> rows = new ArrayList<String[]>();
    byte[] data = PlatformHelper.loadRawResources(localId, type);
    if (data == null)
      return rows;
    for (String line : new String(data, Charset.forName("UTF-8")).split("\r?\n"))
      if (line.length() > 0 && !line.startsWith("#"))
        rows.add(line.split("\t", -1));
    return rows;
  }

  static Map<String, String> strings(String localId) {
    Map<String, String> map = new HashMap<String, String>();
    for (String[] row : table(localId, RAW_STRING))
      if (row.length > 1)
        map.put(row[0].replace("\\n", "\n"), row[1].replace("\\n", "\n"));
    return map;
  }

  /** The text for a string key (the app's English text or an engine id) in the current locale. */
  static synchronized String str(String key) {
    if (strings == null)
      strings = strings(id);
    if (english == null)
      english = id.equals(IDS[0]) ? strings : strings(IDS[0]);
    String text = strings.get(key);
    if (text == null)
      text = english.get(key);
    return text == null ? key : text;
  }

  static String desc(String localId) {
    String text = strings(localId).get("LOCAL_DESC");
    return text == null ? localId : text;
  }

  /** Puts args in place of %1$s, %2$s (or of plain %s, in order). */
  static String formatStr(String text, String... args) {
    StringBuffer sb = new StringBuffer();
    Matcher m = Pattern.compile("%(?:(\\d)\\$)?s").matcher(text);
    int next = 0;
    while (m.find()) {
      int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
      m.appendReplacement(sb, Matcher.quoteReplacement(i < args.length && args[i] != null ? args[i] : ""));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static synchronized FormatDataJava format() {
    if (format == null)
      format = PlatformHelper.getLocalFormat();
    return format;
  }

  /**
   * digits (plain, '.' as point) in the locale's number format: the integer part grouped as
   * num_group_format says ("3r" groups of three, "0r" none), then the decimal separator.
   */
  static String number(String digits) {
    FormatDataJava f = format();
    int point = digits.indexOf('.');
    String whole = point < 0 ? digits : digits.substring(0, point);
    Matcher m = Pattern.compile("^(\\d+)").matcher(f.num_group_format);
    int group = m.find() ? Integer.parseInt(m.group(1)) : 0;
    StringBuilder sb = new StringBuilder(whole);
    for (int i = whole.length() - group; group > 0 && i > 0; i -= group)
      sb.insert(i, f.num_group_separators);
    if (point >= 0)
      sb.append(f.num_decimal_separator).append(digits.substring(point + 1));
    return sb.toString();
  }

  /**
   * An amount in hundredths as text of currency currId: decimals as the currency shows them, the
   * symbol placed by the locale's currency pattern, the minus kept only withSign, and brackets
   * instead of the minus if asked.
   */
  static String formatCurrency(long value, int currId, boolean withSign, boolean withSymbol, boolean minusInBrackets) {
    String[] curr = EngineDb.currency(currId);
    boolean decimals = curr == null || !"0".equals(curr[1]);
    long abs = Math.abs(value);
    String num = decimals ? number(abs / 100 + "." + String.format("%02d", abs % 100)) : number(String.valueOf((abs + 50) / 100));
    boolean minus = withSign && value < 0;
    String text;
    if (withSymbol) {
      String pattern = minus && !minusInBrackets ? format().curr_negative_format : format().curr_positive_format;
      text = pattern.replace("1", num).replace("$", curr == null ? "" : curr[0]).trim();
    } else {
      text = minus && !minusInBrackets ? "-" + num : num;
    }
    return minus && minusInBrackets ? "(" + text + ")" : text;
  }

  static Calendar calendar(long date) {
    Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    c.setTimeInMillis(date);
    return c;
  }

  /** The date by the locale's short pattern, e.g. "m1/d1/y2" or "d2.m2.y2". */
  static String formatDateShort(long date) {
    Calendar c = calendar(date);
    StringBuffer sb = new StringBuffer();
    Matcher m = Pattern.compile("([dmy])(\\d+)").matcher(format().date_short_format);
    while (m.find()) {
      char kind = m.group(1).charAt(0);
      int len = Integer.parseInt(m.group(2));
      int v = kind == 'd' ? c.get(Calendar.DAY_OF_MONTH) : kind == 'm' ? c.get(Calendar.MONTH) + 1 : c.get(Calendar.YEAR);
      String s = String.valueOf(kind == 'y' && len == 2 ? v % 100 : v);
      while (s.length() < Math.min(len, 4))
        s = "0" + s;
      m.appendReplacement(sb, s);
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * The date by one of the strings data's long patterns ({d}, {M}, {yyyy}, and the month name as
   * {MMMM}, {MMMM_GEN} after a day, {MMMM_PREP} after a preposition). usePrepositions picks the
   * key's "_PREP" form where the strings data has one.
   */
  static String formatDate(long date, String key, boolean usePrepositions) {
    String pattern = usePrepositions && !str(key + "_PREP").equals(key + "_PREP") ? str(key + "_PREP") : str(key);
    Calendar c = calendar(date);
    int month = c.get(Calendar.MONTH) + 1;
    return pattern.replace("{d}", String.valueOf(c.get(Calendar.DAY_OF_MONTH)))
        .replace("{MMMM_GEN}", str("MONTH_GEN_" + month)).replace("{MMMM_PREP}", str("MONTH_PREP_" + month))
        .replace("{MMMM}", str("MONTH_" + month)).replace("{M}", String.valueOf(month))
        .replace("{yyyy}", String.valueOf(c.get(Calendar.YEAR)));
  }

  static String formatTimeAgo(long date) {
    long minutes = (PlatformHelper.getLocalTime() - date) / 60000;
    if (minutes < 1)
      return str("TIME_JUST_NOW");
    if (minutes < 60)
      return formatStr(str("TIME_MINUTES_AGO"), String.valueOf(minutes));
    if (minutes < 24 * 60)
      return formatStr(str("TIME_HOURS_AGO"), String.valueOf(minutes / 60));
    if (minutes < 30 * 24 * 60)
      return formatStr(str("TIME_DAYS_AGO"), String.valueOf(minutes / (24 * 60)));
    return formatDateShort(date);
  }

  static long dayStart(long date) {
    return date - Math.floorMod(date, DAY);
  }

  static long monthStart(long date) {
    Calendar c = calendar(dayStart(date));
    c.set(Calendar.DAY_OF_MONTH, 1);
    return c.getTimeInMillis();
  }

  static long monthEnd(long date) {
    Calendar c = calendar(monthStart(date));
    c.add(Calendar.MONTH, 1);
    return c.getTimeInMillis() - 1;
  }

  static long calcDate(long date, int years, int months, int days) {
    Calendar c = calendar(date);
    c.add(Calendar.YEAR, years);
    c.add(Calendar.MONTH, months);
    c.add(Calendar.DATE, days);
    return c.getTimeInMillis();
  }

  /**
   * First and last millisecond of a Period.Type, counted from today; ALL gives 0, 0 (no bound).
   * After TODAY the types come in threes (current, previous, next) of day, week, month and year.
   */
  static long[] range(int type) {
    long today = dayStart(PlatformHelper.getLocalTime());
    if (type == Period.Type.ALL.getOrdinal())
      return new long[] { 0, 0 };
    if (type == Period.Type.LAST_30_DAYS.getOrdinal())
      return new long[] { today - 29 * DAY, today + DAY - 1 };
    int i = type - Period.Type.TODAY.getOrdinal();
    int shift = new int[] { 0, -1, 1 }[i % 3];
    Calendar c = calendar(today);
    if (i / 3 == 0) {
      c.add(Calendar.DATE, shift);
      return new long[] { c.getTimeInMillis(), c.getTimeInMillis() + DAY - 1 };
    }
    if (i / 3 == 1) {
      int back = (c.get(Calendar.DAY_OF_WEEK) - 1 - PlatformHelper.getFirstDayOfWeek() + 7) % 7;
      long from = today - back * DAY + shift * 7 * DAY;
      return new long[] { from, from + 7 * DAY - 1 };
    }
    int field = i / 3 == 2 ? Calendar.MONTH : Calendar.YEAR;
    c.set(i / 3 == 2 ? Calendar.DAY_OF_MONTH : Calendar.DAY_OF_YEAR, 1);
    c.add(field, shift);
    long from = c.getTimeInMillis();
    c.add(field, 1);
    return new long[] { from, c.getTimeInMillis() - 1 };
  }

  /** A date range as text: a whole month or year by name, else its short dates. */
  static String periodToStr(long from, long to) {
    if (from == 0 && to == 0)
      return str("PERIOD_ALL");
    if (from == monthStart(from) && to == monthEnd(from))
      return formatDate(from, "DATE_MONTH_YEAR", false);
    Calendar c = calendar(from);
    if (c.get(Calendar.DAY_OF_YEAR) == 1 && to == calcDate(from, 1, 0, 0) - 1)
      return String.valueOf(c.get(Calendar.YEAR));
    if (dayStart(from) == dayStart(to))
      return formatDateShort(from);
    return formatDateShort(from) + " - " + formatDateShort(to);
  }
}
