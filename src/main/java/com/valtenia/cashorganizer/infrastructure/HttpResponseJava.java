/*
 * Holds an HTTP response's status, raw body bytes and headers, starting at status 0 with no data
 * and no headers; the index accessors read a header's name or value for indices 0 to
 * getHeadersLength() minus one.
 */
package com.valtenia.cashorganizer.infrastructure;

import java.util.ArrayList;

public class HttpResponseJava {
    public static class Header {
        public String name;
        public String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public ArrayList<Header> headers = new ArrayList<Header>();
    public byte[] data = new byte[]{};
    public int status = 0;

    public int getHeadersLength() {
        return headers.size();
    }

    public String getHeaderName(int i) {
        return headers.get(i).name;
    }

    public String getHeaderValue(int i) {
        return headers.get(i).value;
    }
}
