/*
 * Represents one registration record with a type, end time and token, each read and written
 * through COEngine_WrapperJNI. RegData setters take instances of it, and the public constructor
 * makes an owned object.
 */
package com.valtenia.cashorganizer.core;

public class RegRecord {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RegRecord(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RegRecord obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_RegRecord(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setType(RegType value) {
    // value.getValue() runs first, so a null type throws NullPointerException.
    COEngine_WrapperJNI.RegRecord_type_set(swigCPtr, this, value.getValue());
  }

  public RegType getType() {
    // The int read back goes through RegType.fromValue, which throws IllegalArgumentException if
    // it matches none of the five constants.
    return RegType.fromValue(COEngine_WrapperJNI.RegRecord_type_get(swigCPtr, this));
  }

  public void setDate_end(long value) {
    COEngine_WrapperJNI.RegRecord_date_end_set(swigCPtr, this, value);
  }

  public long getDate_end() {
    return COEngine_WrapperJNI.RegRecord_date_end_get(swigCPtr, this);
  }

  public void setToken(Str value) {
    COEngine_WrapperJNI.RegRecord_token_set(swigCPtr, this, Str.getCPtr(value), value);
  }

  public Str getToken() {
    long cPtr = COEngine_WrapperJNI.RegRecord_token_get(swigCPtr, this);
    // Zero becomes null. Otherwise the Str is created without ownership, so deleting it leaves the
    // token unreleased.
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public RegRecord() {
    this(COEngine_WrapperJNI.new_RegRecord(), true);
  }
}
