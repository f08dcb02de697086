package com.valtenia.cashorganizer.core;

import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.HttpRequestJava;
import com.valtenia.cashorganizer.infrastructure.HttpResponseJava;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Salt Edge: the customer this app is at Salt Edge (setting se_customer_id), the bank logins
 * (tables se_login, se_provider) and the logins being updated now. The service's address is the
 * setting se_url; calls go out through PlatformHelper.sendHttpRequest. Results are the SeStatus
 * codes of EngineHelper.SaltEdge.
 */
final class EngineSe {
  static final int SE_ERROR_NONE = 0, SE_ERROR_NETWORK = -1, SE_ERROR_PARSE = -2, SE_ERROR_SALTEDGE = -3;
  static final int STATE_CREATING = 1;

  /** Logins whose update is under way. */
  private static final Set<Integer> syncing = new HashSet<Integer>();

  private EngineSe() {
  }

  static boolean customerExists() {
    return EngineDb.setting("se_customer_id") != null;
  }

  /** Asks Salt Edge for a customer for this app and keeps its id. */
  static int createCustomer() {
    HttpRequestJava request = new HttpRequestJava();
    request.verb = HttpRequestJava.Verb.POST.ordinal();
    request.url = url("customers");
    request.body = "{\"data\":{\"identifier\":\"" + UUID.randomUUID() + "\"}}";
    request.addHeader("Content-Type", "application/json");
    HttpResponseJava response = PlatformHelper.sendHttpRequest(request);
    if (response.status == 0)
      return SE_ERROR_NETWORK;
    if (response.status != 200 && response.status != 201)
      return SE_ERROR_SALTEDGE;
    Matcher m = Pattern.compile("\"id\"\\s*:\\s*\"?([^\",}]+)").matcher(new String(response.data, Charset.forName("UTF-8")));
    if (!m.find())
      return SE_ERROR_PARSE;
    EngineDb.setSetting("se_customer_id", m.group(1));
    return SE_ERROR_NONE;
  }

  private static String url(String path) {
    String base = EngineDb.setting("se_url");
    return base == null ? "" : base + "/" + path;
  }

  static List<Integer> logins() {
    return EngineDb.queryIds("SELECT id FROM se_login ORDER BY id");
  }

  /** The banks, one per login; visible leaves out the ones whose automatic update is off. */
  static List<Integer> banks(boolean visible) {
    return EngineDb.queryIds("SELECT l.id FROM se_login l LEFT JOIN se_provider p ON p.id = l.provider_id"
        + (visible ? " WHERE l.auto_disabled = 0" : "") + " ORDER BY p.name");
  }

  static void bank(EngineHandles.ItemData item, int loginId) {
    Cursor c = EngineDb.db().rawQuery("SELECT coalesce(p.name, ''), coalesce(p.code, ''), coalesce(p.info, ''), l.state, l.auto_disabled FROM se_login l"
        + " LEFT JOIN se_provider p ON p.id = l.provider_id WHERE l.id = ?", new String[] { String.valueOf(loginId) });
    try {
      if (!c.moveToFirst())
        return;
      item.id = loginId;
      item.desc1.append(c.getString(0));
      item.desc2.append(c.getString(1));
      item.info.append(c.getString(2));
      item.type = (int) BankItem.SALTEDGE;
      if (c.getInt(3) == STATE_CREATING)
        item.type |= (int) BankItem.CREATING;
      if (c.getInt(4) != 0)
        item.type |= (int) BankItem.INACTIVE;
      synchronized (EngineSe.class) {
        if (syncing.contains(loginId))
          item.type |= (int) BankItem.SYNC_NOW;
      }
    } finally {
      c.close();
    }
  }

  static synchronized int syncLoginCount() {
    return syncing.size();
  }
}
