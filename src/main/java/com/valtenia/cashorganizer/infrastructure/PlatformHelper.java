/*
 * Gathers platform services behind static methods: it loads bundled data files chosen by a locale
 * code and a numeric resource type, and it reports the clock, the week start and the local number,
 * currency and date formats. It also performs blocking HTTP requests and forwards callback info
 * objects onto the event bus. loadRawResources resolves locale codes through Local and resource
 * numbers through ResourceType before it picks a file id. getLocalTime keeps one lazily built GMT
 * calendar in static state that every call shares. onNotifyChangedCallback cancels through
 * NotifyHelper and then schedules one notification for each entry that the core reports.
 */
package com.valtenia.cashorganizer.infrastructure;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;

import com.github.orangegangsters.lollipin.lib.R;
import com.valtenia.cashorganizer.activity.NotificationReceiverActivity;
import com.valtenia.cashorganizer.core.NotifyInfoVector;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.NotifyHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlatformHelper {

    /**
     * Packs a random UUID into 16 bytes, most significant half first; ByteBuffer writes longs
     * big-endian by default, so the byte order is fixed.
     */
    public static byte[] getRandomUUID()
    {
        UUID uuid = UUID.randomUUID();
        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        return bb.array();
    }

    /**
     * Resource kinds addressed by the integers 1 to 10 that loadRawResources receives; fromId maps
     * each number explicitly, so reordering the constants does not change which number means which
     * kind.
     */
    private enum ResourceType {
        RESOURCE_STRING,
        RESOURCE_CURRENCY,
        RESOURCE_COUNTRY,
        RESOURCE_PROVIDER,
        RESOURCE_RATE_WEB,
        RESOURCE_CATEGORY,
        RESOURCE_DEFAULT_CAT,
        RESOURCE_PAYEE_RULE,
        RESOURCE_PAYEE_KEYWORD,
        RESOURCE_CATEGORY_KEYWORD;

        /**
         * Any id outside 1 to 10 gives null, and loadRawResources then returns null without
         * opening anything.
         */
        public static ResourceType fromId(int id) {

            ResourceType result = null;

            if (id == 1) {
                result = RESOURCE_STRING;
            } else if (id == 2) {
                result = RESOURCE_CURRENCY;
            } else if (id == 3) {
                result = RESOURCE_COUNTRY;
            } else if (id == 4) {
                result = RESOURCE_PROVIDER;
            } else if (id == 5) {
                result = RESOURCE_RATE_WEB;
            } else if (id == 6) {
                result = RESOURCE_CATEGORY;
            } else if (id == 7) {
                result = RESOURCE_DEFAULT_CAT;
            } else if (id == 8) {
                result = RESOURCE_PAYEE_RULE;
            } else if (id == 9) {
                result = RESOURCE_PAYEE_KEYWORD;
            } else if (id == 10) {
                result = RESOURCE_CATEGORY_KEYWORD;
            }
            return result;
        }
    }

    /**
     * Supported app locales, each paired with a lowercase language_country code; not_defined
     * carries no code and is the fallback of fromCode.
     */
    public enum Local {
        ru("ru_ru"),
        en("en_us"),
        it("it_it"),
        de("de_de"),
        uk("uk_ua"),
        ko("ko_kr"),
        not_defined("");

        private String code;

        Local(String code) {
            this.code = code;
        }

        /**
         * Matching ignores case, so "DE_DE" gives de; an unknown code gives not_defined, and so
         * does null, because equalsIgnoreCase returns false for null.
         */
        public static Local fromCode(String code) {

            for (Local local : values()) {
                if (local.code.equalsIgnoreCase(code)) {
                    return local;
                }
            }

            return not_defined;
        }

        /**
         * The code of the locale whose name is the language (as Locale.getLanguage gives it, "de"
         * gives "de_de"); en's code for a language the app has no locale for.
         */
        public static String codeOfLanguage(String language) {

            // Compares against the constant names case-sensitively, so "DE" does not match de and
            // falls back to en's code.
            for (Local local : values()) {
                if (local.name().equals(language)) {
                    return local.code;
                }
            }

            return en.code;
        }
    }

    /**
     * Reads a whole bundled file for a resource type and locale into a byte array, and returns
     * null for an unknown resource number. An unknown locale code falls to the last branch of each
     * locale chain, which is the same file that en gets. Types without a locale chain use one file
     * for every locale.
     */
    public static byte[] loadRawResources(final String localeCode, final int resourceId) {

        byte buffer[] = null;

        Local local = Local.fromCode(localeCode);
        ResourceType resourceType = ResourceType.fromId(resourceId);

        if (resourceType != null) {

            // -1 means no file was chosen; every current ResourceType case assigns an id, so the
            // read below is skipped only for a constant that has no case.
            int id = -1;

            // raw resource ids of the bundled data files
            switch (resourceType) {
                case RESOURCE_STRING:
                    // In each locale chain ru, it, de, uk and ko have their own file; anything
                    // else, including en and not_defined, takes the final id.
                    id = local == Local.ru ? 2131230749 :
                            local == Local.it ? 2131230747 :
                                    local == Local.de ? 2131230745 :
                                            local == Local.uk ? 2131230750 :
                                                    local == Local.ko ? 2131230748 : 2131230746;
                    break;
                case RESOURCE_CURRENCY:
                    id = local == Local.ru ? 2131230737 :
                            local == Local.it ? 2131230735 :
                                    local == Local.de ? 2131230733 :
                                            local == Local.uk ? 2131230738 :
                                                    local == Local.ko ? 2131230736 : 2131230734;
                    break;
                case RESOURCE_COUNTRY:
                    id = local == Local.ru ? 2131230731 :
                            local == Local.it ? 2131230729 :
                                    local == Local.de ? 2131230727 :
                                            local == Local.uk ? 2131230732 :
                                                    local == Local.ko ? 2131230730 : 2131230728;
                    break;
                case RESOURCE_PROVIDER:
                    // Provider data is one file for all locales, as are the rate,
                    // default-category, payee-rule and both keyword files below.
                    id = 2131230743;
                    break;
                case RESOURCE_CATEGORY:
                    id = local == Local.ru ? 2131230725 :
                            local == Local.it ? 2131230722 :
                                    local == Local.de ? 2131230720 :
                                            local == Local.uk ? 2131230726 :
                                                    local == Local.ko ? 2131230724 : 2131230721;
                    break;
                case RESOURCE_RATE_WEB:
                    id = 2131230744;
                    break;
                case RESOURCE_DEFAULT_CAT:
                    id = 2131230739;
                    break;
                case RESOURCE_PAYEE_RULE:
                    id = 2131230742;
                    break;
                case RESOURCE_PAYEE_KEYWORD:
                    id = 2131230741;
                    break;
                case RESOURCE_CATEGORY_KEYWORD:
                    id = 2131230723;
                    break;
            }

            if (id != -1) {
                InputStream inputStream = MyApplication.getAppContext().getResources().openRawResource(id);
                buffer = new byte[10];

                // On a read failure the error is logged and the buffer as it stands is still
                // returned, so callers can get a partly filled array.
                try {
                    // The buffer is sized from available(), and the loop is needed because one
                    // read may return fewer bytes than asked; it stops when the buffer is full or
                    // at end of stream.
                    buffer = new byte[inputStream.available()];
                    int offset = 0;
                    int count;
                    while (offset < buffer.length && (count = inputStream.read(buffer, offset, buffer.length - offset)) != -1) {
                        offset += count;
                    }
                } catch (IOException e) {
                    Log.e(MyApplication.packageName, e.toString());
                } catch (Resources.NotFoundException e) {
                    Log.e(MyApplication.packageName, String.format("RAW resource with [type:%1$s] [locale:%2$s] not found.", resourceType, local));
                } catch (Exception e) {
                    Log.e(MyApplication.packageName, e.toString());
                } finally {
                    // Closing in finally releases the stream whether or not reading failed.
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return buffer;
    }


    /**
     * Calendar numbers days from SUNDAY = 1, so subtracting one gives 0 for Sunday and 1 for
     * Monday, judged by the default locale.
     */
    public static int getFirstDayOfWeek() {
        return Calendar.getInstance().getFirstDayOfWeek() - 1;
    }

    /**
     * Milliseconds since boot, counting deep sleep; unlike wall-clock time it never jumps when the
     * user changes the clock.
     */
    public static long getTickCount() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Created on the first getLocalTime call, under the initialized flag, and reused by every
     * later call.
     */
    private static Calendar calendar;
    private static boolean initialized = false;

    /**
     * Copies the current local wall-clock fields into a GMT calendar, so the result is local time
     * written as if it were UTC: at 10:00 in a UTC+3 zone it returns the epoch millis of 10:00
     * UTC, the real instant plus three hours.
     */
    public static long getLocalTime() {

        if (!initialized) {
            calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
            initialized = true;
        }

        Calendar cur = Calendar.getInstance();
        calendar.set(cur.get(Calendar.YEAR), cur.get(Calendar.MONTH), cur.get(Calendar.DATE), cur.get(Calendar.HOUR_OF_DAY), cur.get(Calendar.MINUTE), cur.get(Calendar.SECOND));
        // Set separately because the six-field Calendar.set leaves MILLISECOND untouched, which
        // would keep the value from the previous call.
        calendar.set(Calendar.MILLISECOND, cur.get(Calendar.MILLISECOND));

        return calendar.getTimeInMillis();
    }

    /**
     * Application data directory with a trailing slash, so callers can append a file name
     * directly.
     */
    public static String getDatabasePath() {
        return MyApplication.getAppContext().getApplicationInfo().dataDir + "/";
    }

    /**
     * Describes the default locale in a compact notation: separators as single characters,
     * grouping as a size plus "r", and currency as a template where $ is the symbol and 1 the
     * amount. For currency, 1.11 is formatted, the symbol becomes "$" and the plain number text
     * "1.11" becomes "1", so "$1.11" gives "$1". The negative template reuses the positive number
     * text, so "-$1.11" gives "-$1".
     */
    public static FormatDataJava getLocalFormat() {

        final FormatDataJava formatData = new FormatDataJava();

        // Every field set here is overwritten unconditionally from the locale below.
        formatData.num_decimal_separator = ".";
        formatData.num_group_format = "3r";
        formatData.num_group_separators = ",";
        formatData.curr_positive_format = "1$";
        formatData.curr_negative_format = "-1$";
        formatData.date_short_format = "d/m/y";

        Locale locale = Locale.getDefault();

        DecimalFormat numberFormat = (DecimalFormat) DecimalFormat.getInstance(locale);

        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(locale);

        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance(DateFormat.SHORT,locale);

        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
        String currencySymbol = decimalFormatSymbols.getCurrencySymbol();

        formatData.num_decimal_separator =  String.valueOf(decimalFormatSymbols.getDecimalSeparator());

        if (numberFormat.isGroupingUsed()) {
            // A grouping size of 3 gives "3r"; a locale that does not group digits gives "0r".
            formatData.num_group_format = String.valueOf(numberFormat.getGroupingSize()) + "r";
        } else {
            formatData.num_group_format = "0r";
        }

        formatData.num_group_separators =  String.valueOf(decimalFormatSymbols.getGroupingSeparator());

        //positive
        formatData.curr_positive_format = currencyFormat.format(1.11).replace(currencySymbol, "$").replace(numberFormat.format(1.11), "1");

        //negative
        formatData.curr_negative_format = currencyFormat.format(-1.11).replace(currencySymbol, "$").replace(numberFormat.format(1.11), "1");


        // Lower-casing lets M and m be treated alike; each run of a letter is then replaced by the
        // letter and the length of its first run, so "dd.MM.yy" becomes "d2.m2.y2".
        String pattern = sdf.toLocalizedPattern().toLowerCase();

        Matcher matcher;

        matcher = Pattern.compile("m+").matcher(pattern);
        pattern = matcher.find()? pattern.replaceAll("m+", "m" + String.valueOf(matcher.group().length())):pattern;

        matcher = Pattern.compile("d+").matcher(pattern);
        pattern = matcher.find()? pattern.replaceAll("d+", "d" + String.valueOf(matcher.group().length())):pattern;

        matcher = Pattern.compile("y+").matcher(pattern);
        pattern = matcher.find()? pattern.replaceAll("y+", "y" + String.valueOf(matcher.group().length())):pattern;

        formatData.date_short_format = pattern;

        return  formatData;
    }

    /**
     * Performs one blocking request with 30-second connect and read timeouts, and returns the
     * status, each header's first value and the body bytes. Any exception is logged and the result
     * is returned as far as it was filled.
     */
    public static HttpResponseJava sendHttpRequest(final HttpRequestJava httpRequest) {

        final HttpResponseJava result = new HttpResponseJava();

        try {
            URL url = new URL (httpRequest.url);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            HttpRequestJava.Verb verb = HttpRequestJava.Verb.fromValue(httpRequest.verb);

            connection.setRequestMethod(verb.toString());
            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoInput(true);
            // Output is enabled only when there is a body to send.
            connection.setDoOutput((httpRequest.body.length() == 0) ? false : true);

            for (HttpRequestJava.Header header : httpRequest.headers) {
                connection.setRequestProperty(header.name, header.value);
            }

            if (httpRequest.body.length() != 0) {
                // The body is sent as UTF-8 bytes; getOutputStream already connects, so the later
                // connect() has no further effect in that case.
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(httpRequest.body.getBytes("UTF-8"));
            }

            connection.connect();

            int responseCode = connection.getResponseCode();
            result.status =  responseCode;

            Map<String, List<String>> headerFields = connection.getHeaderFields();

            for(Map.Entry<String, List<String>> entry : headerFields.entrySet())
            {
                String name = entry.getKey();
                List<String> value = entry.getValue();
                // HttpURLConnection reports the status line under a null name, which is stored
                // here with an empty name; only the first value of a repeated header is kept.
                HttpResponseJava.Header responseHeader = new HttpResponseJava.Header(name == null ? "" : name, value.get(0));
                result.headers.add(responseHeader);
            }

            // 200 and 201 read the normal body stream; other statuses read the error stream, or
            // the normal stream when there is no error stream.
            switch (responseCode) {
                case 200:
                case 201: {
                    result.data = readStreamBytes(connection.getInputStream());
                    break;
                }
                default: {
                    InputStream errorStream = connection.getErrorStream();
                    result.data = readStreamBytes(errorStream != null ? errorStream : connection.getInputStream());
                }
            }

        } catch (MalformedURLException e) {
            Log.d(MyApplication.packageName, Strings.isEmpty(e.getMessage()) ? "" : e.getMessage());
        } catch (IOException e) {
            Log.d(MyApplication.packageName, Strings.isEmpty(e.getMessage()) ? "" : e.getMessage());
        } catch (Exception e) {
            Log.d(MyApplication.packageName, Strings.isEmpty(e.getMessage()) ? "" : e.getMessage());
        }

        return result;
    }

    /**
     * Drains the stream in 16 KB chunks until end of stream and always closes it; a read error
     * returns an empty array and drops what was already read.
     */
    private static byte[] readStreamBytes(InputStream is) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024 * 16];
        byte[] result;
        int length;
        try {

            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, length);
            }
            baos.flush();

            result = baos.toByteArray();
        } catch (IOException e) {
            Log.d(MyApplication.packageName, e.getMessage());
            result = new byte[0];
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.d(MyApplication.packageName, e.getMessage());
            }
        }
        return result;
    }


    /**
     * Each of the three callback methods only posts its object through EventBusHelper, so all
     * handling happens in the subscribers.
     */
    public static void onSeCallback(SECallbackInfo callbackInfo) {
        EventBusHelper.postEvent(callbackInfo);
    }

    public static void onSyncCallback(SyncCallbackInfo callbackInfo) {
        EventBusHelper.postEvent(callbackInfo);
    }

    public static void onIcaCallback(IcaCallbackInfo callbackInfo)
    {
        EventBusHelper.postEvent(callbackInfo);
    }

    /**
     * Returns at once before the application is initialized. Otherwise it cancels through
     * NotifyHelper and asks the core to fill a vector. It then schedules one notification per
     * entry, carrying the app name and the entry's message, at the entry's time.
     */
    public static void onNotifyChangedCallback()
    {
        if (!MyApplication.isInitialized())
        {
            return;
        }

        NotifyHelper.cancelNotification();

        NotifyInfoVector vector = new NotifyInfoVector();
        com.valtenia.cashorganizer.core.NotifyHelper.getNotify(vector);

        for (int i = 0; i < vector.size() ; i++)
        {
            Intent notifyIntent = new Intent(MyApplication.getAppContext(), NotificationReceiverActivity.class);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // The request code is the current time in milliseconds truncated to int.
            PendingIntent notifyPendingIntent = PendingIntent.getActivity(MyApplication.getAppContext(), (int)System.currentTimeMillis(), notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification  = NotifyHelper.buildNotification(MyApplication.getAppContext(), notifyPendingIntent, MyApplication.getAppContext().getResources().getString(R.string.app_name), vector.get(i).getMsg().toStdString());

            Date date = new Date();
            // The entry's time is read as epoch milliseconds.
            date.setTime(vector.get(i).getTime());

            NotifyHelper.scheduleNotification(MyApplication.getAppContext(), notification , date);
        }
    }
}
