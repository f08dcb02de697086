/*
 * Connects the app's bank logins to the Salt Edge web service and copies each login's accounts and
 * transactions into the local database. A new or reconnected login starts with askCredentials,
 * which fills a Data with the provider's required fields and returns SE_NEED_AUTORIZATION. The
 * caller fills each credential value and then calls authorize, or calls authorizeCancel. authorize
 * stores the se_login row and runs fetch; update refreshes an existing login and also ends in
 * fetch. Every service call goes through call, which returns either a parsed JSONObject or an
 * Integer status. The set of logins being fetched is shared across threads and guarded by the
 * class lock.
 */
package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;

import com.valtenia.cashorganizer.infrastructure.HttpRequestJava;
import com.valtenia.cashorganizer.infrastructure.HttpResponseJava;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Salt Edge: the customer this app is at Salt Edge (setting se_customer_id), the bank logins
 * (tables se_login, se_provider) and the logins being updated now. The service's address is the
 * setting se_url; calls go out through PlatformHelper.sendHttpRequest and answer JSON {"data": ...}:
 * GET providers[/code], POST customers, POST logins, PUT logins/id/refresh|reconnect, DELETE logins/id,
 * GET accounts?login_id=, GET transactions?account_id=. A login's accounts and transactions are kept in
 * account (se_login_id, se_acc_id) and tran (se_id). Bank sync needs a premium or bank record
 * (EngineReg.isBankEnabled). Results are the SeStatus codes of EngineHelper.SaltEdge.
 */
final class EngineSe {
  /**
   * Zero is success. SE_NEED_AUTORIZATION means the caller must collect the fields now in
   * Data.autorize, and the negative values are failures.
   */
  static final int SE_ERROR_NONE = 0, SE_NEED_AUTORIZATION = 1, SE_ERROR_NETWORK = -1, SE_ERROR_PARSE = -2, SE_ERROR_SALTEDGE = -3,
      SE_ERROR_NO_CUSTOMER = -4, SE_ERROR_AUTORIZATION = -8, SE_ERROR_LOGIN_NOTFOUND = -12, SE_ERROR_ALREADY_UPDATING = -14,
      SE_ERROR_TRIAL = -16;
  /**
   * Values of se_login.state. authorize writes CREATING or CREATED_WITH_ERR, update writes
   * UPDATED_WITH_ERR, fetch writes COMPLETE, and loginItem counts the two WITH_ERR states as a
   * problem.
   */
  static final int STATE_COMPLETE = 0, STATE_CREATING = 1, STATE_UPDATING = 2, STATE_CREATED_WITH_ERR = 3, STATE_UPDATED_WITH_ERR = 4;
  /**
   * Values of Field.type. askCredentials switches a field to FIELD_SELECT when the provider sends
   * an options array.
   */
  static final int FIELD_TEXT = 1, FIELD_SELECT = 2;
  /**
   * Resource id passed to EngineLocal.table; the rows are read with the country code at index 0
   * and the name at index 1.
   */
  static final int RAW_COUNTRY = 3;

  /** The engine side of SE_Credential: a credential's name and value. */
  static final class Credential {
    /**
     * Key of the entry in the credentials object that authorize sends; askCredentials fills it
     * from the provider's field name.
     */
    final StringBuilder name = new StringBuilder();
    /**
     * Filled by the caller between askCredentials and authorize; sent as the value for name.
     */
    final StringBuilder val = new StringBuilder();
  }

  /** The engine side of SEAutorizeField: one field the bank asks for. */
  static final class Field {
    int type = FIELD_TEXT;
    boolean password;
    /**
     * askCredentials sets eng to english_name, or to the field name when that is missing, and sets
     * local to localized_name, or to eng.
     */
    String eng = "", local = "", def = "";
    /**
     * Both lists get the same option strings in the same order, so one index picks the same option
     * in either list.
     */
    final List<String> selectEng = new ArrayList<String>();
    final List<String> selectLocal = new ArrayList<String>();
    final Credential credential = new Credential();
  }

  /** The engine side of SEAutorizeData: what the bank asks the user for. */
  static final class Autorize {
    /**
     * needUserInput is set true by askCredentials and false again by authorize and
     * authorizeCancel.
     */
    boolean needOauth, needUserInput, askStore, store;
    final List<Field> fields = new ArrayList<Field>();
    final StringBuilder html = new StringBuilder();
    final StringBuilder oauthUrl = new StringBuilder();
    final StringBuilder oauthReturnUrl = new StringBuilder();
  }

  /** The engine side of SEData (and of its SEInternalData): one request about a login. */
  static final class Data {
    final Autorize autorize = new Autorize();
    int callbackParam2;
    /**
     * Zero asks authorize to create a new login; after success it holds the id from the service's
     * answer.
     */
    int loginId;
    int providerId;
  }

  /** The engine side of SELoginItem. */
  static final class LoginItem {
    int id, providerId, state, accountCount;
    boolean updateAuto, problem;
    final StringBuilder providerName = new StringBuilder();
    final StringBuilder providerPhone = new StringBuilder();
    final StringBuilder providerUrl = new StringBuilder();
    final StringBuilder lastError = new StringBuilder();
    final StringBuilder updateDate = new StringBuilder();
  }

  /** Logins whose update is under way. */
  private static final Set<Integer> syncing = new HashSet<Integer>();

  private EngineSe() {
  }

  static boolean customerExists() {
    // Set by createCustomer; authorize sends this value as customer_id.
    return EngineDb.setting("se_customer_id") != null;
  }

  /** Asks Salt Edge for a customer for this app and keeps its id. */
  static int createCustomer() {
    HttpRequestJava request = new HttpRequestJava();
    request.verb = HttpRequestJava.Verb.POST.ordinal();
    request.url = url("customers");
    // A fresh random UUID goes out as the identifier, so every call asks for a new customer.
    request.body = "{\"data\":{\"identifier\":\"" + UUID.randomUUID() + "\"}}";
    request.addHeader("Content-Type", "application/json");
    HttpResponseJava response = PlatformHelper.sendHttpRequest(request);
    // Status 0 is taken as no response at all, meaning a network failure.
    if (response.status == 0)
      return SE_ERROR_NETWORK;
    if (response.status != 200 && response.status != 201)
      return SE_ERROR_SALTEDGE;
    // Finds the first "id" key in the raw text with a regex instead of a JSON parse, quoted or
    // not; for example, {"data":{"id":"42"}} stores 42.
    Matcher m = Pattern.compile("\"id\"\\s*:\\s*\"?([^\",}]+)").matcher(new String(response.data, Charset.forName("UTF-8")));
    if (!m.find())
      return SE_ERROR_PARSE;
    EngineDb.setSetting("se_customer_id", m.group(1));
    return SE_ERROR_NONE;
  }

  private static String url(String path) {
    String base = EngineDb.setting("se_url");
    // Without the se_url setting the whole URL is empty, not just the path.
    return base == null ? "" : base + "/" + path;
  }

  static List<Integer> logins() {
    return EngineDb.queryIds("SELECT id FROM se_login ORDER BY id");
  }

  /** The banks, one per login; visible leaves out the ones whose automatic update is off. */
  static List<Integer> banks(boolean visible) {
    // The LEFT JOIN keeps logins without a provider row; these sort under a null name.
    return EngineDb.queryIds("SELECT l.id FROM se_login l LEFT JOIN se_provider p ON p.id = l.provider_id"
        + (visible ? " WHERE l.auto_disabled = 0" : "") + " ORDER BY p.name");
  }

  static void bank(EngineHandles.ItemData item, int loginId) {
    // coalesce turns missing provider columns into "", so the appends below never get null.
    Cursor c = EngineDb.db().rawQuery("SELECT coalesce(p.name, ''), coalesce(p.code, ''), coalesce(p.info, ''), l.state, l.auto_disabled FROM se_login l"
        + " LEFT JOIN se_provider p ON p.id = l.provider_id WHERE l.id = ?", new String[] { String.valueOf(loginId) });
    try {
      // An unknown id leaves the item untouched. The desc fields are appended to, not cleared, so
      // the item is expected to be fresh.
      if (!c.moveToFirst())
        return;
      item.id = loginId;
      item.desc1.append(c.getString(0));
      item.desc2.append(c.getString(1));
      item.info.append(c.getString(2));
      // type is a bit set: the SALTEDGE base, plus CREATING, INACTIVE and SYNC_NOW when they
      // apply.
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

  /** Asks Salt Edge for the provider catalogue and keeps it (table se_provider, by code). */
  static int updateProviders() {
    JSONArray list;
    try {
      // call returns an Integer status on failure, or the parsed JSON answer.
      Object r = call(HttpRequestJava.Verb.GET, "providers", null);
      if (r instanceof Integer)
        return (Integer) r;
      list = ((JSONObject) r).getJSONArray("data");
      for (int i = 0; i < list.length(); i++) {
        JSONObject p = list.getJSONObject(i);
        ContentValues cv = new ContentValues();
        cv.put("name", p.getString("name"));
        cv.put("info", p.optString("home_url"));
        cv.put("country", p.getString("country_code"));
        cv.put("mobile", p.optBoolean("mobile") ? 1 : 0);
        // Upsert keyed on code. The row is updated first, and a new row with code added is
        // inserted only when no row changed. Providers missing from the answer stay in the table.
        if (EngineDb.db().update("se_provider", cv, "code = ?", new String[] { p.getString("code") }) == 0) {
          cv.put("code", p.getString("code"));
          EngineDb.db().insert("se_provider", null, cv);
        }
      }
    } catch (JSONException e) {
      // Providers stored before the bad entry stay stored.
      return SE_ERROR_PARSE;
    }
    return SE_ERROR_NONE;
  }

  /** The countries of the country file (raw resource 3) whose name holds filter. */
  static void countries(List<StringBuilder> values, String filter) {
    values.clear();
    // Case-insensitive substring match on the name column; an empty filter keeps every row that
    // has a name.
    for (String[] row : EngineLocal.table(EngineLocal.id(), RAW_COUNTRY))
      if (row.length > 1 && row[1].toLowerCase().contains(filter.toLowerCase()))
        values.add(new StringBuilder(row[0]));
  }

  static String countryName(String code) {
    for (String[] row : EngineLocal.table(EngineLocal.id(), RAW_COUNTRY))
      if (row.length > 1 && row[0].equalsIgnoreCase(code))
        return row[1];
    // An unknown code is returned as is, so the caller still has text to show.
    return code;
  }

  /** Providers of the country (all for ""), whose name holds filter; mobile: only the mobile ones. */
  static void providers(List<Integer> values, String country, String filter, boolean mobile) {
    values.clear();
    // country is bound twice so that "" turns off the country test; filter is wrapped in % for a
    // LIKE substring match.
    values.addAll(EngineDb.queryIds("SELECT id FROM se_provider WHERE (? = '' OR country = ?) AND name LIKE ?"
        + (mobile ? " AND mobile = 1" : "") + " ORDER BY name", country, country, "%" + filter + "%"));
  }

  /** code, name or info of a provider. */
  static String provider(int id, String column) {
    // column is pasted into the SQL, so callers must pass a real column name such as code, name or
    // info.
    String s = EngineDb.queryText("SELECT " + column + " FROM se_provider WHERE id = ?", String.valueOf(id));
    return s == null ? "" : s;
  }

  static void loginItem(LoginItem item, int loginId) {
    // The subquery counts the local accounts linked to the login, giving accountCount.
    Cursor c = EngineDb.db().rawQuery("SELECT l.provider_id, l.state, coalesce(l.last_error, ''), coalesce(l.update_date, 0), l.auto_fetch,"
        + " coalesce(p.name, ''), coalesce(p.info, ''), (SELECT count(*) FROM account WHERE se_login_id = l.id)"
        + " FROM se_login l LEFT JOIN se_provider p ON p.id = l.provider_id WHERE l.id = ?", new String[] { String.valueOf(loginId) });
    try {
      if (!c.moveToFirst())
        return;
      item.id = loginId;
      item.providerId = c.getInt(0);
      item.state = c.getInt(1);
      item.problem = item.state == STATE_CREATED_WITH_ERR || item.state == STATE_UPDATED_WITH_ERR;
      // The builders are reset before appending, so one LoginItem can be reused across calls.
      item.lastError.setLength(0);
      item.lastError.append(c.getString(2));
      item.updateDate.setLength(0);
      // An update_date of 0 means never updated and leaves updateDate empty.
      if (c.getLong(3) != 0)
        item.updateDate.append(EngineLocal.formatDateShort(c.getLong(3)));
      item.updateAuto = c.getInt(4) != 0;
      item.providerName.setLength(0);
      item.providerName.append(c.getString(5));
      item.providerUrl.setLength(0);
      item.providerUrl.append(c.getString(6));
      item.accountCount = c.getInt(7);
    } finally {
      c.close();
    }
  }

  /** The accounts of a login. */
  static List<Integer> bankAccounts(int loginId) {
    return EngineDb.queryIds("SELECT id FROM account WHERE se_login_id = ? ORDER BY sort_index", String.valueOf(loginId));
  }

  static void bankAccount(EngineHandles.ItemData item, int accId) {
    item.id = accId;
    item.type = (int) BankAccountItem.SALTEDGE;
    item.desc1.append(EngineDb.queryText("SELECT descr FROM account WHERE id = ?", String.valueOf(accId)));
    // desc2 is the Salt Edge account id, or "" for an account not linked to a login.
    item.desc2.append(EngineDb.queryText("SELECT coalesce(se_acc_id, '') FROM account WHERE id = ?", String.valueOf(accId)));
    item.amount.set(EngineAccounts.balance(accId), EngineAccounts.currId(accId));
  }

  /** Asks the provider's credential fields for a new login (loginId 0) or for reconnecting one. */
  static int askCredentials(int providerId, int loginId, Data data) {
    // The customer check comes before the trial check, so a fresh install without a customer gets
    // SE_ERROR_NO_CUSTOMER first.
    if (!customerExists())
      return SE_ERROR_NO_CUSTOMER;
    if (!EngineReg.isBankEnabled())
      return SE_ERROR_TRIAL;
    try {
      Object r = call(HttpRequestJava.Verb.GET, "providers/" + provider(providerId, "code"), null);
      if (r instanceof Integer)
        return (Integer) r;
      // The provider's required fields are read from data.required_fields.
      JSONArray list = ((JSONObject) r).getJSONObject("data").getJSONArray("required_fields");
      data.providerId = providerId;
      data.loginId = loginId;
      // The list is cleared first so that asking twice does not duplicate fields.
      data.autorize.fields.clear();
      for (int i = 0; i < list.length(); i++) {
        JSONObject f = list.getJSONObject(i);
        Field field = new Field();
        field.credential.name.append(f.getString("name"));
        field.eng = f.optString("english_name", f.getString("name"));
        field.local = f.optString("localized_name", field.eng);
        // Only a nature of exactly "password" marks the field for masking.
        field.password = "password".equals(f.optString("nature"));
        JSONArray options = f.optJSONArray("options");
        if (options != null) {
          field.type = FIELD_SELECT;
          for (int k = 0; k < options.length(); k++) {
            field.selectEng.add(options.getString(k));
            field.selectLocal.add(options.getString(k));
          }
        }
        data.autorize.fields.add(field);
      }
      data.autorize.needUserInput = true;
    } catch (JSONException e) {
      return SE_ERROR_PARSE;
    }
    // Success here is not SE_ERROR_NONE. The caller must fill each credential val and call
    // authorize, or call authorizeCancel.
    return SE_NEED_AUTORIZATION;
  }

  /** Sends the answered credentials: creates the login (or reconnects data.loginId) and fetches its data. */
  static int authorize(Data data) {
    JSONObject body = new JSONObject();
    try {
      JSONObject credentials = new JSONObject();
      for (Field f : data.autorize.fields)
        credentials.put(f.credential.name.toString(), f.credential.val.toString());
      // Builds {"data":{"customer_id":…, "provider_code":…, "credentials":{name: val, …}}}.
      body.put("data", new JSONObject().put("customer_id", EngineDb.setting("se_customer_id"))
          .put("provider_code", provider(data.providerId, "code")).put("credentials", credentials));
      // loginId 0 sends POST logins; any other value sends PUT logins/<loginId>/reconnect.
      Object r = call(data.loginId == 0 ? HttpRequestJava.Verb.POST : HttpRequestJava.Verb.PUT,
          data.loginId == 0 ? "logins" : "logins/" + data.loginId + "/reconnect", body.toString());
      if (r instanceof Integer)
        return (Integer) r;
      JSONObject answer = ((JSONObject) r).getJSONObject("data");
      // The service's login id becomes both data.loginId and the se_login row id, so local and
      // remote ids match.
      data.loginId = answer.getInt("id");
      data.autorize.fields.clear();
      data.autorize.needUserInput = false;
      ContentValues cv = new ContentValues();
      cv.put("provider_id", data.providerId);
      String error = answer.optString("error_message");
      // optString gives "" when error_message is absent. That case means CREATING; otherwise the
      // row becomes CREATED_WITH_ERR and keeps the message.
      cv.put("state", error.isEmpty() ? STATE_CREATING : STATE_CREATED_WITH_ERR);
      cv.put("last_error", error);
      // A reconnect updates the existing row. Only when no row matches is a new one inserted, with
      // automatic fetching on and not disabled.
      if (EngineDb.db().update("se_login", cv, "id = ?", new String[] { String.valueOf(data.loginId) }) == 0) {
        cv.put("id", data.loginId);
        cv.put("auto_fetch", 1);
        cv.put("auto_disabled", 0);
        EngineDb.db().insert("se_login", null, cv);
      }
      // The login row is kept in its error state and fetch is not run.
      if (!error.isEmpty())
        return SE_ERROR_AUTORIZATION;
    } catch (JSONException e) {
      return SE_ERROR_PARSE;
    }
    // fetch sets the state to COMPLETE on success; until then bank() reports the login as
    // CREATING.
    return fetch(data.loginId);
  }

  /** Drops what a cancelled request asked for. */
  static void authorizeCancel(Data data) {
    data.autorize.fields.clear();
    data.autorize.needUserInput = false;
  }

  /** Refreshes a login at Salt Edge and takes its accounts and new transactions. */
  static int update(int loginId, Data data) {
    // The existence check comes before the trial check, so an unknown id gives
    // SE_ERROR_LOGIN_NOTFOUND first.
    if (EngineDb.queryLong("SELECT count(*) FROM se_login WHERE id = ?", String.valueOf(loginId)) == 0)
      return SE_ERROR_LOGIN_NOTFOUND;
    if (!EngineReg.isBankEnabled())
      return SE_ERROR_TRIAL;
    data.loginId = loginId;
    try {
      // An empty body rather than null makes call send a Content-Type header with the PUT.
      Object r = call(HttpRequestJava.Verb.PUT, "logins/" + loginId + "/refresh", "");
      if (r instanceof Integer)
        return (Integer) r;
      String error = ((JSONObject) r).getJSONObject("data").optString("error_message");
      if (!error.isEmpty()) {
        // The error is recorded on the row; on success the fetch below writes COMPLETE and clears
        // last_error.
        EngineDb.db().execSQL("UPDATE se_login SET state = ?, last_error = ? WHERE id = ?", new Object[] { STATE_UPDATED_WITH_ERR, error, loginId });
        return SE_ERROR_AUTORIZATION;
      }
    } catch (JSONException e) {
      return SE_ERROR_PARSE;
    }
    return fetch(loginId);
  }

  /** Takes the login's accounts and their transactions from Salt Edge into account and tran. */
  private static int fetch(int loginId) {
    synchronized (EngineSe.class) {
      // add returns false when the id is already present, so a second fetch of the same login at
      // the same time is refused with SE_ERROR_ALREADY_UPDATING.
      if (!syncing.add(loginId))
        return SE_ERROR_ALREADY_UPDATING;
    }
    try {
      Object r = call(HttpRequestJava.Verb.GET, "accounts?login_id=" + loginId, null);
      // Returning from inside the try still runs the finally block, which frees the login for
      // later fetches.
      if (r instanceof Integer)
        return (Integer) r;
      JSONArray accounts = ((JSONObject) r).getJSONArray("data");
      SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      // made_on values are parsed as midnight UTC of that day, so the stored date does not depend
      // on the device zone.
      day.setTimeZone(TimeZone.getTimeZone("UTC"));
      for (int i = 0; i < accounts.length(); i++) {
        JSONObject a = accounts.getJSONObject(i);
        String seAccId = a.getString("id");
        // A result of 0 is taken to mean no local account is linked to this Salt Edge account yet.
        int accId = (int) EngineDb.queryLong("SELECT id FROM account WHERE se_login_id = ? AND se_acc_id = ?", String.valueOf(loginId), seAccId);
        int currId = (int) EngineDb.queryLong("SELECT id FROM currency WHERE iso = ?", a.getString("currency_code"));
        r = call(HttpRequestJava.Verb.GET, "transactions?account_id=" + seAccId, null);
        if (r instanceof Integer)
          return (Integer) r;
        JSONArray trans = ((JSONObject) r).getJSONArray("data");
        // Sum in cents of every returned transaction, each rounded on its own; for example, 12.34
        // adds 1234.
        long sum = 0;
        for (int k = 0; k < trans.length(); k++)
          sum += Math.round(trans.getJSONObject(k).getDouble("amount") * 100);
        if (accId == 0) {
          ContentValues cv = new ContentValues();
          cv.put("guid", UUID.randomUUID().toString());
          cv.put("descr", a.getString("name"));
          cv.put("type", COEngine_WrapperJNI.Account_actBank_get());
          cv.put("curr_id", currId);
          cv.put("closed", 0);
          cv.put("unbalance", 0);
          // One past the highest sort_index, or 0 when the table is empty, so the new account
          // sorts last.
          cv.put("sort_index", EngineDb.queryLong("SELECT coalesce(max(sort_index), -1) + 1 FROM account"));
          // Opening balance is the bank balance minus the fetched transactions. For example,
          // balance 100.00 with transactions -20.00 and 5.00 gives sum -1500 and a start of 11500;
          // adding the transactions brings it back to 10000. This is set only when the account is
          // created.
          cv.put("balance_begin", Math.round(a.getDouble("balance") * 100) - sum);
          cv.put("date_created", PlatformHelper.getLocalTime());
          cv.put("se_login_id", loginId);
          cv.put("se_acc_id", seAccId);
          // insertOrThrow throws an unchecked SQLException that is not caught here. It leaves this
          // method, though the finally block still runs.
          accId = (int) EngineDb.db().insertOrThrow("account", null, cv);
        }
        for (int k = 0; k < trans.length(); k++) {
          JSONObject t = trans.getJSONObject(k);
          // Transactions are matched on se_id within the account, so refetching the same period
          // adds no duplicates.
          if (EngineDb.queryLong("SELECT count(*) FROM tran WHERE acc_id = ? AND se_id = ?", String.valueOf(accId), t.getString("id")) != 0)
            continue;
          ContentValues cv = new ContentValues();
          cv.put("guid", UUID.randomUUID().toString());
          cv.put("acc_id", accId);
          cv.put("date", day.parse(t.getString("made_on")).getTime());
          cv.put("amount", Math.round(t.getDouble("amount") * 100));
          cv.put("curr_id", currId);
          cv.put("cleared", 0);
          cv.put("note", t.optString("description"));
          cv.put("type", 0);
          cv.put("se_id", t.getString("id"));
          cv.put("date_changed", System.currentTimeMillis());
          EngineDb.db().insertOrThrow("tran", null, cv);
        }
      }
      // Written only after every account is processed: COMPLETE, an empty error, and the local
      // time of the update, which updateDate converts.
      EngineDb.db().execSQL("UPDATE se_login SET state = ?, last_error = '', update_date = ? WHERE id = ?",
          new Object[] { STATE_COMPLETE, PlatformHelper.getLocalTime(), loginId });
      EngineNotify.changed();
    } catch (JSONException e) {
      return SE_ERROR_PARSE;
    } catch (java.text.ParseException e) {
      return SE_ERROR_PARSE;
    } finally {
      synchronized (EngineSe.class) {
        syncing.remove(loginId);
      }
    }
    return SE_ERROR_NONE;
  }

  /** Deletes the login at Salt Edge and here; its accounts stay as local ones. */
  static int deleteLogin(int loginId) {
    // A 404, which call maps to SE_ERROR_LOGIN_NOTFOUND, counts as already deleted remotely. Any
    // other failure stops here and leaves the local data as it was.
    Object r = call(HttpRequestJava.Verb.DELETE, "logins/" + loginId, null);
    if (r instanceof Integer && (Integer) r != SE_ERROR_LOGIN_NOTFOUND)
      return (Integer) r;
    // Accounts are unlinked before the login row goes, and their transactions stay, so they become
    // ordinary local accounts.
    EngineDb.db().execSQL("UPDATE account SET se_login_id = 0, se_acc_id = NULL WHERE se_login_id = ?", new Object[] { loginId });
    EngineDb.db().delete("se_login", "id = ?", new String[] { String.valueOf(loginId) });
    EngineNotify.changed();
    return SE_ERROR_NONE;
  }

  /** Unlinks an account from its bank login: it stays a local copy that no update touches. */
  static int setAccountClosed(int accId, boolean closed) {
    // closed=false changes nothing, but listeners are still notified.
    if (closed)
      EngineDb.db().execSQL("UPDATE account SET se_login_id = 0, se_acc_id = NULL WHERE id = ?", new Object[] { accId });
    EngineNotify.changed();
    return SE_ERROR_NONE;
  }

  /** A flag of a login (auto_fetch or auto_disabled). */
  static boolean loginFlag(int loginId, String column) {
    // column is pasted into the SQL, and a null flag reads as false.
    return EngineDb.queryLong("SELECT coalesce(" + column + ", 0) FROM se_login WHERE id = ?", String.valueOf(loginId)) != 0;
  }

  /** The login's last update in UTC milliseconds (the stored date is local wall-clock time), 0 for none. */
  static long updateDate(int loginId) {
    long date = EngineDb.queryLong("SELECT coalesce(update_date, 0) FROM se_login WHERE id = ?", String.valueOf(loginId));
    // The stored value is local wall-clock time in milliseconds; subtracting the zone offset at
    // that instant gives UTC. For example, a zone at +2h subtracts 7200000.
    return date == 0 ? 0 : date - TimeZone.getDefault().getOffset(date);
  }

  /** The name of the bank (provider) of an account's login, "" for an account with none. */
  static String providerName(int accId) {
    // The inner joins need both a linked login and its provider row.
    return EngineDb.queryText("SELECT p.name FROM account a JOIN se_login l ON l.id = a.se_login_id"
        + " JOIN se_provider p ON p.id = l.provider_id WHERE a.id = ?", String.valueOf(accId));
  }

  static int accountLogin(int accId) {
    // Accounts unlinked by deleteLogin or setAccountClosed have se_login_id 0 and so read as no
    // login.
    return (int) EngineDb.queryLong("SELECT coalesce(se_login_id, 0) FROM account WHERE id = ?", String.valueOf(accId));
  }

  static synchronized boolean syncNow(int loginId) {
    return syncing.contains(loginId);
  }

  /** Sends a request; gives the JSON answer or an SeStatus code. */
  private static Object call(HttpRequestJava.Verb verb, String path, String body) {
    HttpRequestJava request = new HttpRequestJava();
    request.verb = verb.ordinal();
    request.url = url(path);
    // GET and DELETE pass a null body, which sends neither a body nor a Content-Type header.
    if (body != null) {
      request.body = body;
      request.addHeader("Content-Type", "application/json");
    }
    HttpResponseJava response = PlatformHelper.sendHttpRequest(request);
    if (response.status == 0)
      return SE_ERROR_NETWORK;
    // Every 404 maps to SE_ERROR_LOGIN_NOTFOUND, including on providers, accounts and transactions
    // paths.
    if (response.status == 404)
      return SE_ERROR_LOGIN_NOTFOUND;
    if (response.status != 200 && response.status != 201)
      return SE_ERROR_SALTEDGE;
    try {
      // The whole answer is returned; callers read its "data" member themselves.
      return new JSONObject(new String(response.data, Charset.forName("UTF-8")));
    } catch (JSONException e) {
      return SE_ERROR_PARSE;
    }
  }
}
