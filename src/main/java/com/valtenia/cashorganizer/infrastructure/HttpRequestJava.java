/*
 * Plain description of an HTTP request: a verb code, URL, body and header list, with public fields
 * for direct access.
 */
package com.valtenia.cashorganizer.infrastructure;

import java.util.ArrayList;

public class HttpRequestJava {
    public enum Verb {
        GET,
        POST,
        PUT,
        DELETE;

        /**
         * Maps codes 0 to 3 to GET, POST, PUT and DELETE; any other code returns null. The verb
         * field holds such a code, 0 meaning GET.
         */
        public static Verb fromValue(int structVerb) {
            switch (structVerb) {
                case 0:
                    return GET;
                case 1:
                    return POST;
                case 2:
                    return PUT;
                case 3:
                    return DELETE;
                default:
                    return null;
            }
        }
    }

    public int verb = 0;
    public String url = "";
    public String body = "";

    /**
     * Inner non-static class, so each Header needs an enclosing request, as addHeader supplies.
     */
    public class Header {
        public String name;
        public String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public ArrayList<Header> headers = new ArrayList<Header>();

    public void addHeader(String name, String value) {
        this.headers.add(new Header(name, value));
    }
}
