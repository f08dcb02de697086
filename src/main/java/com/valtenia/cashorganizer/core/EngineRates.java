package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.HttpRequestJava;
import com.valtenia.cashorganizer.infrastructure.HttpResponseJava;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.nio.charset.Charset;

/**
 * Exchange rates from the web: once a day, when automatic updates are on (setting
 * auto_update_rates, on unless turned off), the rate source is asked for the rates of the active
 * currencies against the main currency: its address is the setting rate_url (else the one of the
 * raw "rate web" file, type 5, which also gives the query). It answers "ISO TAB rate" lines, the
 * rate being what one unit of the main currency buys; they are kept as web rates (source 1) of
 * the day (setting rates_date).
 */
final class EngineRates {
  static final int SOURCE_WEB = 1;
  static final int RAW_RATE_WEB = 5;

  private EngineRates() {
  }

  static boolean update() {
    long today = EngineLocal.dayStart(PlatformHelper.getLocalTime());
    String rates = EngineDb.setting("rates_date");
    if ("0".equals(EngineDb.setting("auto_update_rates")) || (rates != null && Long.parseLong(rates) >= today))
      return false;
    String[] main = EngineDb.currency(COEngine_WrapperJNI.GetDefaultCurr());
    if (main == null)
      return false;
    StringBuilder symbols = new StringBuilder();
    Cursor c = EngineDb.db().rawQuery("SELECT iso FROM currency WHERE active = 1 AND iso <> ?", new String[] { main[2] });
    try {
      while (c.moveToNext())
        symbols.append(symbols.length() > 0 ? "," : "").append(c.getString(0));
    } finally {
      c.close();
    }
    if (symbols.length() == 0)
      return false;
    String[] source = EngineLocal.table(EngineLocal.id(), RAW_RATE_WEB).get(0);
    String url = EngineDb.setting("rate_url");
    HttpRequestJava request = new HttpRequestJava();
    request.url = (url == null || url.length() == 0 ? source[0] : url) + String.format(source[1], main[2], symbols);
    HttpResponseJava response = PlatformHelper.sendHttpRequest(request);
    if (response.status != 200)
      return false;
    int curr = COEngine_WrapperJNI.GetDefaultCurr();
    boolean any = false;
    for (String line : new String(response.data, Charset.forName("UTF-8")).split("\r?\n")) {
      String[] f = line.split("\t");
      long to = f.length == 2 ? EngineDb.queryLong("SELECT id FROM currency WHERE iso = ?", f[0]) : 0;
      if (to == 0)
        continue;
      ContentValues cv = new ContentValues();
      cv.put("date", today);
      cv.put("curr_from", curr);
      cv.put("curr_to", to);
      cv.put("amount_from", 1.0);
      cv.put("amount_to", Double.parseDouble(f[1]));
      cv.put("source", SOURCE_WEB);
      EngineDb.db().insert("exchange_rate", null, cv);
      any = true;
    }
    if (any)
      EngineDb.setSetting("rates_date", String.valueOf(today));
    return any;
  }
}
