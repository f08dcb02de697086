package com.valtenia.cashorganizer.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import com.valtenia.cashorganizer.infrastructure.HttpRequestJava;
import com.valtenia.cashorganizer.infrastructure.HttpResponseJava;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sync with the user's account on the sync server: the user signed in (setting sync_login, with
 * sync_pwd, sync_first_name, sync_last_name), the pull interval the server gave (setting
 * sync_refresh_time, in seconds) and whether a sync runs. The server's address is the setting
 * sync_url (empty: no server). Each call POSTs form fields to sync_url + an operation
 * (user/create, user/connect, user/code, user/restore, user/password, user/data, data/get,
 * data/put) and reads form fields back; the status tells the error (401 credentials, 400 wrong
 * e-mail, 409 user exists or a stale version, 403 wrong code, 410 expired code).
 * The synced data is a text dump of the data tables (all but setting, reg_record and the bank logins se_*) that the
 * server keeps as one numbered version per user: a sync uploads the local dump when only it
 * changed since the last sync (setting sync_hash) or pulls the server's when its version is newer
 * than the one last synced (setting sync_version). When both changed, the rows changed here since
 * the last sync (against the data as last synced, kept in BASE_FILE beside the database) go over the
 * server's data and the result is uploaded. The first sync after connecting takes the server's data
 * or the local data, as the user chose (sync_mode).
 * Shared accounts, before the data: each sync takes into the user's shared accounts the changes
 * their users sent (share/changes, as far as each one's permission allows), hands in the user's
 * answers to the offers made to him (share/answer; an approved account is added to the local data
 * as a copy, with its users and their permissions), brings each copy up to date (share/list; its
 * changes here go to the owner by share/change; a copy whose share ended goes), offers the server
 * the accounts the user shares (share/offer: per user the permission, the time limit, the password
 * and a dump of the account, its users and its transactions of the chosen categories, projects and
 * payees, with the categories, payees, projects and currencies they name, matched by name on the
 * other side) and asks the user about the offers still waiting (SYNC_ERROR_ASK_USER with them in
 * SyncData); those the user defers are not asked of him again until the app starts anew.
 */
final class EngineSync {
  private static final Charset UTF8 = Charset.forName("UTF-8");
  private static final String[] USER_KEYS = { "sync_login", "sync_pwd", "sync_first_name", "sync_last_name",
      "sync_version", "sync_hash", "sync_last", "sync_mode", "sync_refresh_time" };
  private static final String BASE_FILE = "cashorg.sync";
  /** Per column naming another table's row: that table ("" for its own table); group_id and item_id in refTable. */
  private static final String[] REFS = { "id", "", "parent_id", "", "acc_id", "account", "transfer_acc", "account", "payee_id", "payee",
      "cat_id", "category", "proj_id", "project", "tag_id", "tag", "tran_id", "tran", "plan_id", "plan", "budget_id", "budget",
      "goal_id", "goal", "curr_id", "currency", "alt_curr_id", "currency", "curr_from", "currency", "curr_to", "currency",
      "rate_to_curr", "currency" };
  /** The tables a shared account's transactions name, with the columns naming them. */
  private static final String[][] SHARE_REFS = { { "category", "cat_id" }, { "payee", "payee_id" }, { "project", "proj_id" },
      { "currency", "curr_id", "alt_curr_id" } };
  private static volatile boolean syncing;
  private static final Set<String> later = new HashSet<String>();

  /** The engine side of SyncUserData. */
  static final class UserData {
    final StringBuilder firstName = new StringBuilder();
    final StringBuilder lastName = new StringBuilder();
  }

  /** The engine side of SyncData: shared accounts waiting for the user, and resync_storage. */
  static final class Data {
    List<Object> accInfo = new ArrayList<Object>();
    boolean resyncStorage;
  }

  /** The engine side of ShareAccUserInfo: a shared account offered to the user, and the user's answer. */
  static final class ShareInfo {
    final StringBuilder ownerEmail = new StringBuilder();
    final StringBuilder ownerName = new StringBuilder();
    final StringBuilder desc = new StringBuilder();
    final StringBuilder permission = new StringBuilder();
    final StringBuilder message = new StringBuilder();
    final StringBuilder shareGuid = new StringBuilder();
    final StringBuilder body = new StringBuilder();
    final StringBuilder passwordHash = new StringBuilder();
    boolean newAcc, outDontConnect, outProcessLater;

    boolean needPassword() {
      return passwordHash.length() > 0;
    }

    boolean checkPassword(String password) {
      return EngineAccounts.hash(password).equals(passwordHash.toString());
    }
  }

  private EngineSync() {
  }

  static boolean isUserConnected() {
    return EngineDb.setting("sync_login") != null;
  }

  /** The signed-in user's login (e-mail), "" with none. */
  static String userLogin() {
    String login = EngineDb.setting("sync_login");
    return login == null ? "" : login;
  }

  static boolean isSync() {
    return syncing;
  }

  /** Seconds between pulls, 0 when the server gave none. */
  static int refreshTime() {
    String time = EngineDb.setting("sync_refresh_time");
    return time == null || time.isEmpty() ? 0 : Integer.parseInt(time);
  }

  static int userCreate(String email, String pswd, String name) {
    Map<String, String> r = new HashMap<String, String>();
    int error = call("user/create", r, "email", email, "password", pswd, "name", name);
    if (error != COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
      return error;
    signIn(email, pswd, r, "local");
    return error;
  }

  /** Signs in; the first sync then takes the server's data (serverData) or the local data. */
  static int userConnect(String email, String pswd, boolean serverData) {
    Map<String, String> r = new HashMap<String, String>();
    int error = call("user/connect", r, "email", email, "password", pswd);
    if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
      signIn(email, pswd, r, serverData ? "server" : "local");
    return error;
  }

  private static void signIn(String email, String pswd, Map<String, String> r, String mode) {
    EngineDb.setSetting("sync_login", email);
    EngineDb.setSetting("sync_pwd", pswd);
    EngineDb.setSetting("sync_first_name", value(r, "first_name"));
    EngineDb.setSetting("sync_last_name", value(r, "last_name"));
    EngineDb.setSetting("sync_refresh_time", value(r, "refresh"));
    EngineDb.setSetting("sync_version", "0");
    EngineDb.setSetting("sync_hash", "");
    EngineDb.setSetting("sync_mode", mode);
  }

  static int userDisconnect() {
    for (String key : USER_KEYS)
      EngineDb.db().delete("setting", "key = ?", new String[] { key });
    return COEngine_WrapperJNI.SYNC_ERROR_NONE_get();
  }

  /** Takes the password changed elsewhere, once the server accepts it. */
  static int setLocalPassword(String pswd) {
    int error = call("user/connect", new HashMap<String, String>(), "email", userLogin(), "password", pswd);
    if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
      EngineDb.setSetting("sync_pwd", pswd);
    return error;
  }

  static int changePassword(String oldPswd, String newPswd) {
    int error = call("user/password", new HashMap<String, String>(), "email", userLogin(), "password", oldPswd,
        "new_password", newPswd);
    if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
      EngineDb.setSetting("sync_pwd", newPswd);
    return error;
  }

  static int askCodeForRestorePassword(String email) {
    return call("user/code", new HashMap<String, String>(), "email", email);
  }

  static int restorePassword(String email, String code, String pswd) {
    return call("user/restore", new HashMap<String, String>(), "email", email, "code", code, "password", pswd);
  }

  static int changeUserData(UserData data) {
    String first = data.firstName.toString();
    String last = data.lastName.toString();
    int error = call("user/data", new HashMap<String, String>(), "email", userLogin(), "password",
        EngineDb.setting("sync_pwd"), "first_name", first, "last_name", last);
    if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get()) {
      EngineDb.setSetting("sync_first_name", first);
      EngineDb.setSetting("sync_last_name", last);
    }
    return error;
  }

  static int getUserData(UserData data) {
    setText(data.firstName, value("sync_first_name"));
    setText(data.lastName, value("sync_last_name"));
    return isUserConnected() ? COEngine_WrapperJNI.SYNC_ERROR_NONE_get() : COEngine_WrapperJNI.SYNC_ERROR_NOT_AUTORIZED_get();
  }

  static String lastSyncTimeStr() {
    String last = EngineDb.setting("sync_last");
    return last == null ? "" : EngineLocal.formatTimeAgo(Long.parseLong(last));
  }

  static String syncStateStr() {
    return syncing ? EngineLocal.str("CO_SYNCHRONIZATION") : lastSyncTimeStr();
  }

  static String errorToMsg(int error) {
    return EngineLocal.str("SYNC_ERROR_" + error);
  }

  /** SYNC_TO_SERVER: the local data changed since the last sync; SYNC_FROM_SERVER: the server holds a newer version. */
  static boolean checkNeedSync(int direction) {
    if (!isUserConnected())
      return false;
    if (direction == COEngine_WrapperJNI.SYNC_TO_SERVER_get())
      return EngineDb.setting("sync_mode") != null || !hash(dump()).equals(value("sync_hash"));
    Map<String, String> r = new HashMap<String, String>();
    return login(r) == COEngine_WrapperJNI.SYNC_ERROR_NONE_get()
        && Long.parseLong(value(r, "version")) > Long.parseLong(value("sync_version"));
  }

  static int sync(Data data) {
    if (!isUserConnected())
      return COEngine_WrapperJNI.SYNC_ERROR_NOT_AUTORIZED_get();
    syncing = true;
    try {
      Map<String, String> r = new HashMap<String, String>();
      int error = login(r);
      if (error != COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
        return error;
      EngineDb.setSetting("sync_refresh_time", value(r, "refresh"));
      String version = value(r, "version");
      String mode = EngineDb.setting("sync_mode");
      String base = base();
      // the first sync that takes the server's data leaves the shares to the next one
      if (!"server".equals(mode))
        error = shares(data, base);
      if (error != COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
        return error;
      String local = dump();
      boolean serverNewer = Long.parseLong(version) > Long.parseLong(value("sync_version"));
      boolean localChanged = !hash(local).equals(value("sync_hash"));
      if ("local".equals(mode) || version.equals("0") || (!serverNewer && localChanged)) {
        error = call("data/put", r, "email", userLogin(), "password", EngineDb.setting("sync_pwd"), "version", version,
            "data", local);
      } else if (serverNewer) {
        error = call("data/get", r, "email", userLogin(), "password", EngineDb.setting("sync_pwd"));
        if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get() && mode == null && localChanged && base != null) {
          String merged = merge(value(r, "data"), base, local);
          error = call("data/put", r, "email", userLogin(), "password", EngineDb.setting("sync_pwd"), "version", value(r, "version"),
              "data", merged);
          if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
            local = load(merged);
        } else if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
          local = load(value(r, "data"));
      }
      if (error != COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
        return error;
      EngineDb.db().delete("setting", "key = ?", new String[] { "sync_mode" });
      EngineDb.setSetting("sync_hash", hash(local));
      writeBase(local);
      EngineDb.setSetting("sync_version", value(r, "version"));
      EngineDb.setSetting("sync_last", String.valueOf(PlatformHelper.getLocalTime()));
      return data.accInfo.isEmpty() ? error : COEngine_WrapperJNI.SYNC_ERROR_ASK_USER_get();
    } finally {
      syncing = false;
    }
  }

  /**
   * The shares, before the data: takes the changes the users of this user's shared accounts sent,
   * hands in the user's answers (an approved account comes into the local data, a deferred one
   * waits), brings each shared account's copy up to date (its changes here since the last sync go
   * to the owner first; a copy whose share ended goes), offers the accounts this user shares and
   * puts the offers still waiting for the user in data.
   */
  private static int shares(Data data, String base) {
    int error = takeChanges();
    Set<String> added = new HashSet<String>();
    if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
      error = answerShares(data, added);
    Map<String, String> r = new HashMap<String, String>();
    if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
      error = call("share/list", r, "email", userLogin(), "password", EngineDb.setting("sync_pwd"));
    if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
      error = updateCopies(r, base, added);
    if (error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
      error = offerShares();
    for (int i = 0; error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get() && r.containsKey("guid" + i); i++) {
      if (later.contains(userLogin() + "\t" + r.get("guid" + i)) || "1".equals(r.get("accepted" + i)))
        continue;
      ShareInfo info = new ShareInfo();
      setText(info.shareGuid, r.get("guid" + i));
      setText(info.ownerEmail, value(r, "owner_email" + i));
      setText(info.ownerName, value(r, "owner_name" + i));
      setText(info.desc, value(r, "desc" + i));
      setText(info.permission, value(r, "permission" + i));
      setText(info.passwordHash, value(r, "password_hash" + i));
      setText(info.body, value(r, "body" + i));
      setText(info.message, EngineLocal.formatStr(EngineLocal.str("%1$s shares the account \"%2$s\" with you."),
          info.ownerName.length() == 0 ? info.ownerEmail.toString() : info.ownerName + " (" + info.ownerEmail + ")", info.desc.toString()));
      info.newAcc = true;
      data.accInfo.add(info);
    }
    return error;
  }

  /** The accounts shared with other users that this user owns (mine) or that another user shares with him. */
  private static List<Integer> sharedAccounts(boolean mine) {
    return EngineDb.queryIds("SELECT a.id FROM account a WHERE EXISTS (SELECT 1 FROM account_share_user u WHERE u.acc_id = a.id AND u.permission = ?"
        + " AND u.email " + (mine ? "=" : "<>") + " ? COLLATE NOCASE)", String.valueOf(Account.Permission.owner.getValue()), userLogin());
  }

  /** Takes into this user's shared accounts the changes their users sent, as far as each one's permission allows. */
  private static int takeChanges() {
    Map<String, String> r = new HashMap<String, String>();
    int error = call("share/changes", r, "email", userLogin(), "password", EngineDb.setting("sync_pwd"));
    List<Integer> mine = sharedAccounts(true);
    for (int i = 0; error == COEngine_WrapperJNI.SYNC_ERROR_NONE_get() && r.containsKey("guid" + i); i++) {
      int accId = (int) EngineDb.queryLong("SELECT id FROM account WHERE guid = ?", r.get("guid" + i));
      if (!mine.contains(accId))
        continue;
      int permission = (int) EngineDb.queryLong("SELECT coalesce(max(permission), 0) FROM account_share_user WHERE acc_id = ? AND email = ? COLLATE NOCASE",
          String.valueOf(accId), value(r, "from" + i));
      importTrans(parse(r.get("body" + i)), accId, EngineAccounts.canAdd(permission), EngineAccounts.canEdit(permission), new HashSet<String>());
    }
    return error;
  }

  /** Offers the server each account this user shares, to each of its users; ends here the shares whose time limit ran out. */
  private static int offerShares() {
    List<String> fields = new ArrayList<String>(Arrays.asList("email", userLogin(), "password", EngineDb.setting("sync_pwd"),
        "owner_name", (value("sync_first_name") + " " + value("sync_last_name")).trim()));
    Map<Integer, String> bodies = new HashMap<Integer, String>();
    int n = 0;
    for (int accId : sharedAccounts(true)) {
      String id = String.valueOf(accId);
      Cursor c = EngineDb.db().rawQuery("SELECT u.email, u.permission, u.time_limit, a.guid, a.descr, a.share_password_hash FROM account_share_user u"
          + " JOIN account a ON a.id = u.acc_id WHERE a.id = ? AND u.permission <> ?", new String[] { id, String.valueOf(Account.Permission.owner.getValue()) });
      try {
        while (c.moveToNext()) {
          if (!bodies.containsKey(accId))
            bodies.put(accId, shareBody(id, offerWhere(), id, id, String.valueOf(EngineAccounts.SHARE_CAT), id, String.valueOf(EngineAccounts.SHARE_CAT),
                id, String.valueOf(EngineAccounts.SHARE_PROJ), id, String.valueOf(EngineAccounts.SHARE_PROJ), id, String.valueOf(EngineAccounts.SHARE_PAYEE),
                id, String.valueOf(EngineAccounts.SHARE_PAYEE)));
          fields.addAll(Arrays.asList("to" + n, c.getString(0), "permission" + n, c.getString(1), "time_limit" + n, c.getString(2),
              "guid" + n, c.getString(3), "desc" + n, c.getString(4), "password_hash" + n, c.isNull(5) ? "" : c.getString(5), "body" + n, bodies.get(accId)));
          n++;
        }
      } finally {
        c.close();
      }
    }
    Map<String, String> r = new HashMap<String, String>();
    int error = call("share/offer", r, fields.toArray(new String[fields.size()]));
    for (int i = 0; r.containsKey("ended" + i); i++) {
      String[] ended = r.get("ended" + i).split("\t", 2);
      String accId = String.valueOf(EngineDb.queryLong("SELECT id FROM account WHERE guid = ?", ended[0]));
      EngineDb.db().delete("account_share_user", "acc_id = ? AND email = ? COLLATE NOCASE", new String[] { accId, ended[1] });
      // with nobody left but the owner the account is no longer shared
      if (EngineDb.queryLong("SELECT count(*) FROM account_share_user WHERE acc_id = ? AND permission <> ?", accId,
          String.valueOf(Account.Permission.owner.getValue())) == 0)
        EngineDb.db().delete("account_share_user", "acc_id = ?", new String[] { accId });
    }
    return error;
  }

  /** The transactions an account's share holds: those of its chosen categories, projects and payees, for each kind that has chosen ones. */
  private static String offerWhere() {
    StringBuilder where = new StringBuilder("WHERE acc_id = ?");
    for (String[] kind : new String[][] { { "cat_id", "share_cat_only" }, { "proj_id", "share_proj_only" }, { "payee_id", "share_payee_only" } })
      where.append(" AND (NOT EXISTS (SELECT 1 FROM account a JOIN account_share_item i ON i.acc_id = a.id WHERE a.id = ? AND a.").append(kind[1])
          .append(" = 1 AND i.kind = ?) OR ").append(kind[0]).append(" IN (SELECT item_id FROM account_share_item WHERE acc_id = ? AND kind = ?))");
    return where.toString();
  }

  /**
   * A share's dump: the account, its users, the transactions that where (with its arguments) picks
   * and the categories, payees, projects and currencies they name.
   */
  private static String shareBody(String accId, String where, String... args) {
    StringBuilder body = new StringBuilder();
    dumpTable(body, "account", "WHERE id = ?", accId);
    dumpTable(body, "account_share_user", "WHERE acc_id = ?", accId);
    StringBuilder trans = new StringBuilder();
    dumpTable(trans, "tran", where, args);
    body.append(trans);
    Table t = parse(trans.toString()).get("tran");
    for (String[] ref : SHARE_REFS) {
      Set<String> ids = new HashSet<String>();
      if (ref[0].equals("currency"))
        ids.add(String.valueOf(EngineAccounts.currId(Integer.parseInt(accId))));
      for (String line : t.rows.values())
        for (int k = 1; k < ref.length; k++) {
          String f = line.split("\t", -1)[Arrays.asList(t.names).indexOf(ref[k])];
          if (f.startsWith("i") && Long.parseLong(f.substring(1)) > 0)
            ids.add(f.substring(1));
        }
      StringBuilder in = new StringBuilder();
      for (int i = 0; i < ids.size(); i++)
        in.append(i > 0 ? ", ?" : "?");
      dumpTable(body, ref[0], "WHERE id IN (" + in + ")", ids.toArray(new String[ids.size()]));
    }
    return body.toString();
  }

  /** Hands in the user's answers; an approved account comes into the local data, a deferred one waits. */
  private static int answerShares(Data data, Set<String> added) {
    for (Object obj : data.accInfo) {
      ShareInfo info = (ShareInfo) obj;
      if (info.outProcessLater) {
        later.add(userLogin() + "\t" + info.shareGuid);
        continue;
      }
      Map<String, String> r = new HashMap<String, String>();
      int error = call("share/answer", r, "email", userLogin(), "password", EngineDb.setting("sync_pwd"),
          "guid", info.shareGuid.toString(), "accept", info.outDontConnect ? "0" : "1");
      if (error != COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
        return error;
      // the server hands the account over only for an offer still waiting: an answer given twice adds nothing
      if (r.containsKey("body")) {
        addShared(parse(r.get("body")));
        added.add(info.shareGuid.toString());
      }
    }
    data.accInfo.clear();
    return COEngine_WrapperJNI.SYNC_ERROR_NONE_get();
  }

  /** Adds the account of a share's dump, with its users and transactions, as a copy in the user's data. */
  private static void addShared(Map<String, Table> body) {
    Table acc = body.get("account");
    ContentValues cv = row(acc.names, acc.rows.values().iterator().next());
    cv.remove("id");
    cv.put("curr_id", refIds(body).get("currency").get("i" + cv.getAsLong("curr_id")));
    cv.put("sort_index", EngineDb.queryLong("SELECT coalesce(max(sort_index), -1) + 1 FROM account"));
    cv.put("se_login_id", 0);
    cv.putNull("se_acc_id");
    for (String only : new String[] { "share_cat_only", "share_proj_only", "share_payee_only" })
      cv.put(only, 0);
    int accId = (int) EngineDb.db().insert("account", null, cv);
    updateCopy(body, accId, null, new HashSet<String>());
  }

  /**
   * Brings the copies of the accounts shared with the user up to date with the shares the server
   * lists (r): a copy's transactions changed here since the last sync (base) go to the owner, and
   * they and those the owner has not taken yet (the share's pending ones) stay as they are; the
   * share's other transactions come in, and those it no longer holds go. A copy whose share is no
   * longer listed goes. The copies added in this sync (added) are up to date.
   */
  private static int updateCopies(Map<String, String> r, String base, Set<String> added) {
    Map<String, Integer> listed = new HashMap<String, Integer>();
    for (int i = 0; r.containsKey("guid" + i); i++)
      if ("1".equals(r.get("accepted" + i)))
        listed.put(r.get("guid" + i), i);
    Table was = base == null ? null : parse(base).get("tran");
    for (int accId : sharedAccounts(false)) {
      String id = String.valueOf(accId);
      String guid = EngineDb.queryText("SELECT guid FROM account WHERE id = ?", id);
      if (added.contains(guid))
        continue;
      if (!listed.containsKey(guid)) {
        EngineAccounts.delete(accId, 0);
        continue;
      }
      StringBuilder sb = new StringBuilder();
      dumpTable(sb, "tran", "WHERE acc_id = ?", id);
      Table now = parse(sb.toString()).get("tran");
      Map<String, String> before = guids(was == null ? now : was, id), after = guids(now, id);
      Set<String> changed = new HashSet<String>();
      List<String> args = new ArrayList<String>(Arrays.asList(id));
      StringBuilder in = new StringBuilder();
      StringBuilder deleted = new StringBuilder("#deleted\nguid\n");
      for (Map.Entry<String, String> row : after.entrySet())
        if (!row.getValue().equals(before.get(row.getKey()))) {
          changed.add(row.getKey());
          args.add(row.getValue().split("\t", -1)[now.id].substring(1));
          in.append(in.length() > 0 ? ", ?" : "?");
        }
      for (String g : before.keySet())
        if (!after.containsKey(g)) {
          changed.add(g);
          deleted.append('t').append(g).append('\n');
        }
      if (!changed.isEmpty()) {
        int error = call("share/change", new HashMap<String, String>(), "email", userLogin(), "password", EngineDb.setting("sync_pwd"),
            "guid", guid, "body", shareBody(id, "WHERE acc_id = ? AND id IN (" + in + ")", args.toArray(new String[args.size()])) + deleted);
        if (error != COEngine_WrapperJNI.SYNC_ERROR_NONE_get())
          return error;
      }
      changed.addAll(Arrays.asList(value(r, "pending" + listed.get(guid)).split("\n")));
      updateCopy(parse(r.get("body" + listed.get(guid))), accId, before.keySet(), changed);
    }
    return COEngine_WrapperJNI.SYNC_ERROR_NONE_get();
  }

  /** The rows of a dump's tran table in account accId, by guid. */
  private static Map<String, String> guids(Table tran, String accId) {
    List<String> names = Arrays.asList(tran.names);
    Map<String, String> rows = new HashMap<String, String>();
    for (String line : tran.rows.values()) {
      String[] f = line.split("\t", -1);
      if (f[names.indexOf("acc_id")].equals("i" + accId))
        rows.put(unescape(f[names.indexOf("guid")].substring(1)), line);
    }
    return rows;
  }

  /**
   * Takes a share's dump into the copy accId: the account's name and users, then its transactions
   * but those in changed; the transactions in before that the share no longer holds go.
   */
  private static void updateCopy(Map<String, Table> body, int accId, Set<String> before, Set<String> changed) {
    String id = String.valueOf(accId);
    Table acc = body.get("account");
    ContentValues cv = new ContentValues();
    cv.put("descr", row(acc.names, acc.rows.values().iterator().next()).getAsString("descr"));
    EngineDb.db().update("account", cv, "id = ?", new String[] { id });
    EngineDb.db().delete("account_share_user", "acc_id = ?", new String[] { id });
    Table users = body.get("account_share_user");
    for (String line : users.rows.values()) {
      cv = row(users.names, line);
      cv.put("acc_id", accId);
      EngineDb.db().insert("account_share_user", null, cv);
    }
    Set<String> held = importTrans(body, accId, true, true, changed);
    if (before != null)
      for (String g : before)
        if (!held.contains(g) && !changed.contains(g))
          deleteTran(EngineDb.queryLong("SELECT id FROM tran WHERE acc_id = ? AND guid = ?", id, g));
  }

  private static void deleteTran(long id) {
    for (String table : new String[] { "tran_split", "tran_tag" })
      EngineDb.db().delete(table, "tran_id = ?", new String[] { String.valueOf(id) });
    EngineDb.db().delete("tran", "id = ?", new String[] { String.valueOf(id) });
  }

  /**
   * Writes a share dump's transactions into account accId, matched by guid: new ones when add,
   * known ones when edit, but those in skip; with edit, the dump's deleted ones go. Gives the
   * guids the dump holds.
   */
  private static Set<String> importTrans(Map<String, Table> body, int accId, boolean add, boolean edit, Set<String> skip) {
    Set<String> guids = new HashSet<String>();
    Table t = body.get("tran");
    Map<String, Map<String, Long>> ids = refIds(body);
    String acc = String.valueOf(accId);
    for (String line : t.rows.values()) {
      ContentValues cv = row(t.names, line);
      String[] f = line.split("\t", -1);
      for (String[] ref : SHARE_REFS)
        for (int k = 1; k < ref.length; k++) {
          String v = f[Arrays.asList(t.names).indexOf(ref[k])];
          if (ids.get(ref[0]).containsKey(v))
            cv.put(ref[k], ids.get(ref[0]).get(v));
        }
      String guid = cv.getAsString("guid");
      guids.add(guid);
      long id = EngineDb.queryLong("SELECT id FROM tran WHERE acc_id = ? AND guid = ?", acc, guid);
      // the other side's transfers, plans and bank links are its own
      for (String column : new String[] { "id", "transfer_acc", "transfer_guid", "plan_id", "se_id" })
        cv.remove(column);
      cv.put("acc_id", accId);
      if (skip.contains(guid))
        continue;
      if (id == 0 && add)
        EngineDb.db().insert("tran", null, cv);
      else if (id != 0 && edit)
        EngineDb.db().update("tran", cv, "id = ?", new String[] { String.valueOf(id) });
    }
    if (edit && body.containsKey("deleted"))
      for (String line : body.get("deleted").rows.values())
        deleteTran(EngineDb.queryLong("SELECT id FROM tran WHERE acc_id = ? AND guid = ?", acc, unescape(line.substring(1))));
    return guids;
  }

  /**
   * The ids here of the categories, payees, projects and currencies of a share's dump, by the
   * dump's ids: matched by code or name, added when missing.
   */
  private static Map<String, Map<String, Long>> refIds(Map<String, Table> body) {
    Map<String, Map<String, Long>> ids = new HashMap<String, Map<String, Long>>();
    for (String[] ref : SHARE_REFS) {
      Map<String, Long> map = new HashMap<String, Long>();
      ids.put(ref[0], map);
      Table t = body.get(ref[0]);
      for (Map.Entry<String, String> row : t == null ? new HashMap<String, String>().entrySet() : t.rows.entrySet()) {
        ContentValues cv = row(t.names, row.getValue());
        String key = ref[0].equals("currency") ? "iso" : cv.containsKey("default_code") && cv.getAsString("default_code") != null
            && cv.getAsString("default_code").length() > 0 ? "default_code" : "descr";
        long id = EngineDb.queryLong("SELECT id FROM \"" + ref[0] + "\" WHERE " + key + " = ? COLLATE NOCASE", cv.getAsString(key));
        if (id == 0) {
          cv.remove("id");
          for (String column : new String[] { "parent_id", "cat_id" })
            if (cv.containsKey(column))
              cv.put(column, 0);
          id = EngineDb.db().insert("\"" + ref[0] + "\"", null, cv);
        }
        map.put(row.getKey(), id);
      }
    }
    return ids;
  }

  private static int login(Map<String, String> r) {
    return call("user/connect", r, "email", userLogin(), "password", EngineDb.setting("sync_pwd"));
  }

  static void setText(StringBuilder sb, String text) {
    sb.setLength(0);
    sb.append(text);
  }

  private static String value(String key) {
    String value = EngineDb.setting(key);
    return value == null ? "" : value;
  }

  private static String value(Map<String, String> r, String key) {
    String value = r.get(key);
    return value == null ? "" : value;
  }

  /** POSTs the fields (name, value, ...) to the operation; fills the answer's fields; a SYNC_ERROR_* code. */
  private static int call(String op, Map<String, String> answer, String... fields) {
    String url = EngineDb.setting("sync_url");
    if (url == null || url.length() == 0)
      return COEngine_WrapperJNI.SYNC_ERROR_NETWORK_get();
    try {
      StringBuilder body = new StringBuilder();
      for (int i = 0; i + 1 < fields.length; i += 2)
        body.append(i > 0 ? "&" : "").append(fields[i]).append('=')
            .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8"));
      HttpRequestJava request = new HttpRequestJava();
      request.verb = HttpRequestJava.Verb.POST.ordinal();
      request.url = url + op;
      request.body = body.toString();
      request.addHeader("Content-Type", "application/x-www-form-urlencoded");
      HttpResponseJava response = PlatformHelper.sendHttpRequest(request);
      switch (response.status) {
        case 200:
          for (String pair : new String(response.data, UTF8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
              answer.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
          }
          return COEngine_WrapperJNI.SYNC_ERROR_NONE_get();
        case 400:
          return COEngine_WrapperJNI.SYNC_ERROR_WRONG_EMAIL_get();
        case 401:
          return COEngine_WrapperJNI.SYNC_ERROR_CREDENTIALS_get();
        case 403:
          return COEngine_WrapperJNI.SYNC_ERROR_CODE_WRONG_get();
        case 409:
          return op.equals("user/create") ? COEngine_WrapperJNI.SYNC_ERROR_USER_EXISTS_get() : COEngine_WrapperJNI.SYNC_ERROR_SERVER_get();
        case 410:
          return COEngine_WrapperJNI.SYNC_ERROR_CODE_EXPIRED_get();
        default:
          return response.status <= 0 ? COEngine_WrapperJNI.SYNC_ERROR_NETWORK_get() : COEngine_WrapperJNI.SYNC_ERROR_SERVER_get();
      }
    } catch (java.io.UnsupportedEncodingException e) {
      return COEngine_WrapperJNI.SYNC_ERROR_UNKNOWN_get();
    }
  }

  private static List<String> tables() {
    List<String> tables = new ArrayList<String>();
    Cursor c = EngineDb.db().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite%' "
        + "AND name NOT IN ('setting', 'reg_record', 'se_login', 'se_provider', 'android_metadata') ORDER BY name", null);
    try {
      while (c.moveToNext())
        tables.add(c.getString(0));
    } finally {
      c.close();
    }
    return tables;
  }

  /**
   * The data tables as text: per table a "#name" line, a line of its columns, then a line per row;
   * fields are TAB-separated: \N for null, i/r followed by a number, t followed by text with
   * backslash, TAB and line ends escaped, b followed by Base64.
   */
  static String dump() {
    StringBuilder sb = new StringBuilder();
    for (String table : tables())
      dumpTable(sb, table, "");
    return sb.toString();
  }

  /** Appends the table's rows that the condition (with its arguments) picks. */
  private static void dumpTable(StringBuilder sb, String table, String where, String... args) {
    Cursor c = EngineDb.db().rawQuery("SELECT * FROM \"" + table + "\" " + where + " ORDER BY rowid", args);
    try {
      sb.append('#').append(table).append('\n').append(join(c.getColumnNames())).append('\n');
      while (c.moveToNext()) {
        for (int i = 0; i < c.getColumnCount(); i++) {
          sb.append(i > 0 ? "\t" : "");
          switch (c.getType(i)) {
            case Cursor.FIELD_TYPE_NULL:
              sb.append("\\N");
              break;
            case Cursor.FIELD_TYPE_INTEGER:
              sb.append('i').append(c.getLong(i));
              break;
            case Cursor.FIELD_TYPE_FLOAT:
              sb.append('r').append(c.getDouble(i));
              break;
            case Cursor.FIELD_TYPE_BLOB:
              sb.append('b').append(Base64.encodeToString(c.getBlob(i), Base64.NO_WRAP));
              break;
            default:
              sb.append('t').append(c.getString(i).replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n").replace("\r", "\\r"));
          }
        }
        sb.append('\n');
      }
    } finally {
      c.close();
    }
  }

  /** Puts a dump in place of the data of the tables it holds; the data's dump after it. */
  static String load(String dump) {
    List<String> tables = tables();
    EngineDb.db().beginTransaction();
    try {
      String table = null;
      String[] columns = null;
      for (String line : dump.split("\n")) {
        if (line.startsWith("#")) {
          table = tables.contains(line.substring(1)) ? line.substring(1) : null;
          columns = null;
          if (table != null)
            EngineDb.db().delete("\"" + table + "\"", null, null);
        } else if (table != null && columns == null) {
          columns = line.split("\t", -1);
        } else if (table != null) {
          EngineDb.db().insert("\"" + table + "\"", null, row(columns, line));
        }
      }
      dump = dump();
      EngineDb.db().setTransactionSuccessful();
    } finally {
      EngineDb.db().endTransaction();
    }
    return dump;
  }

  /** The data as last synced, null when what BASE_FILE holds is not that (setting sync_hash). */
  private static String base() {
    String base = EngineDb.log(EngineDb.folder() + BASE_FILE);
    return hash(base).equals(value("sync_hash")) ? base : null;
  }

  private static void writeBase(String dump) {
    try {
      java.io.FileOutputStream out = new java.io.FileOutputStream(EngineDb.folder() + BASE_FILE);
      try {
        out.write(dump.getBytes(UTF8));
      } finally {
        out.close();
      }
    } catch (java.io.IOException e) {
      EngineDb.trace("sync", "base not written: " + e.getMessage() + "\r\n");
    }
  }

  /** A dump's table: its columns and its row lines by key, the row's id (the whole line in a table without one). */
  private static final class Table {
    final String columns;
    final String[] names;
    final int id;
    final Map<String, String> rows = new LinkedHashMap<String, String>();

    Table(String columns) {
      this.columns = columns;
      names = columns.split("\t", -1);
      id = Arrays.asList(names).indexOf("id");
    }

    String key(String line) {
      return id < 0 ? line : line.split("\t", -1)[id];
    }

    long maxId() {
      long max = 0;
      for (String key : id < 0 ? new ArrayList<String>() : rows.keySet())
        max = Math.max(max, key.startsWith("i") ? Long.parseLong(key.substring(1)) : 0);
      return max;
    }
  }

  private static Map<String, Table> parse(String dump) {
    Map<String, Table> tables = new LinkedHashMap<String, Table>();
    String name = null;
    for (String line : dump.split("\n")) {
      if (line.startsWith("#"))
        name = line.substring(1);
      else if (name != null && !tables.containsKey(name))
        tables.put(name, new Table(line));
      else if (name != null)
        tables.get(name).rows.put(tables.get(name).key(line), line);
    }
    return tables;
  }

  /**
   * The server's data with this device's changes since the last sync (base to local) applied over
   * it: rows matched by their ids (by the whole row in a table without one). A row added here whose
   * guid the server's data holds is that row and takes its id; one whose id the server's data gives
   * to another row takes the next free id; the rows changed here that refer to either follow.
   */
  static String merge(String server, String base, String local) {
    Map<String, Table> s = parse(server), b = parse(base), l = parse(local);
    Map<String, Map<String, String>> moved = new HashMap<String, Map<String, String>>();
    for (Map.Entry<String, Table> t : l.entrySet()) {
      Table st = s.get(t.getKey()), bt = b.get(t.getKey());
      Map<String, String> ids = new HashMap<String, String>();
      moved.put(t.getKey(), ids);
      if (st == null || t.getValue().id < 0)
        continue;
      long next = Math.max(st.maxId(), t.getValue().maxId()) + 1;
      int g = Arrays.asList(st.names).indexOf("guid");
      Map<String, String> byGuid = new HashMap<String, String>();
      for (String line : g < 0 ? new ArrayList<String>() : st.rows.values()) {
        String guid = line.split("\t", -1)[g];
        if (guid.length() > 1 && guid.startsWith("t"))
          byGuid.put(guid, st.key(line));
      }
      for (Map.Entry<String, String> row : t.getValue().rows.entrySet()) {
        if (bt != null && bt.rows.containsKey(row.getKey()))
          continue;
        String same = g < 0 ? null : byGuid.get(row.getValue().split("\t", -1)[g]);
        if (same != null && !same.equals(row.getKey()))
          ids.put(row.getKey(), same);
        else if (same == null && st.rows.containsKey(row.getKey()) && !st.rows.get(row.getKey()).equals(row.getValue()))
          ids.put(row.getKey(), "i" + next++);
      }
    }
    for (Map.Entry<String, Table> t : l.entrySet()) {
      Table lt = t.getValue(), bt = b.get(t.getKey()), st = s.containsKey(t.getKey()) ? s.get(t.getKey()) : new Table(lt.columns);
      s.put(t.getKey(), st);
      if (bt != null)
        for (String key : bt.rows.keySet())
          if (!lt.rows.containsKey(key))
            st.rows.remove(key);
      for (String line : lt.rows.values())
        if (bt == null || !line.equals(bt.rows.get(lt.key(line)))) {
          String[] f = line.split("\t", -1);
          for (int i = 0; i < f.length && i < lt.names.length; i++) {
            Map<String, String> ids = moved.get(refTable(t.getKey(), lt.names[i], lt.names, f));
            if (ids != null && ids.containsKey(f[i]))
              f[i] = ids.get(f[i]);
          }
          line = TextUtils.join("\t", f);
          st.rows.put(st.key(line), line);
        }
    }
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, Table> t : s.entrySet()) {
      sb.append('#').append(t.getKey()).append('\n').append(t.getValue().columns).append('\n');
      for (String line : t.getValue().rows.values())
        sb.append(line).append('\n');
    }
    return sb.toString();
  }

  /** The table whose row a column of a row of table names, null for none. */
  private static String refTable(String table, String column, String[] names, String[] f) {
    if (column.equals("group_id"))
      return table.equals("acc_group_account") ? "acc_group" : "budget_group";
    if (column.equals("item_id")) {
      int i = Arrays.asList(names).indexOf("kind");
      int kind = i < 0 || !f[i].startsWith("i") ? -1 : Integer.parseInt(f[i].substring(1));
      if (table.equals("account_share_item"))
        return kind == EngineAccounts.SHARE_CAT ? "category" : kind == EngineAccounts.SHARE_PROJ ? "project" : "payee";
      return kind == EngineBudgets.ITEM_CAT ? "category" : "account";
    }
    for (int i = 0; i < REFS.length; i += 2)
      if (REFS[i].equals(column))
        return REFS[i + 1].isEmpty() ? table : REFS[i + 1];
    return null;
  }

  /** The values of a dump's row line. */
  private static ContentValues row(String[] columns, String line) {
    String[] f = line.split("\t", -1);
    ContentValues cv = new ContentValues();
    for (int i = 0; i < columns.length && i < f.length; i++) {
      char type = f[i].isEmpty() ? 't' : f[i].charAt(0);
      String v = f[i].isEmpty() ? "" : f[i].substring(1);
      if (f[i].equals("\\N"))
        cv.putNull(columns[i]);
      else if (type == 'i')
        cv.put(columns[i], Long.parseLong(v));
      else if (type == 'r')
        cv.put(columns[i], Double.parseDouble(v));
      else if (type == 'b')
        cv.put(columns[i], Base64.decode(v, Base64.NO_WRAP));
      else
        cv.put(columns[i], unescape(v));
    }
    return cv;
  }

  private static String unescape(String text) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      char ch = text.charAt(i);
      if (ch == '\\' && i + 1 < text.length()) {
        ch = text.charAt(++i);
        sb.append(ch == 't' ? '\t' : ch == 'n' ? '\n' : ch == 'r' ? '\r' : ch);
      } else
        sb.append(ch);
    }
    return sb.toString();
  }

  private static String join(String[] names) {
    StringBuilder sb = new StringBuilder();
    for (String name : names)
      sb.append(sb.length() > 0 ? "\t" : "").append(name);
    return sb.toString();
  }

  private static String hash(String text) {
    try {
      StringBuilder sb = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(UTF8)))
        sb.append(String.format("%02x", b));
      return sb.toString();
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
