/*
 * Holds a native user record with email, name, permission and time limit, each read or written
 * through COEngine_WrapperJNI using this wrapper's pointer. Cleanup follows the same owning or
 * non-owning delete rule as the other wrappers here.
 */
package com.valtenia.cashorganizer.core;

public class AccUserObj {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  protected AccUserObj(long cPtr, boolean cMemoryOwn) {
    cMemOwn = cMemoryOwn;
    this.cPtr = cPtr;
  }

  protected static long getCPtr(AccUserObj obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        COEngine_WrapperJNI.delete_AccUserObj(cPtr);
      }
      cPtr = 0;
    }
  }

  public void setEmail(Str value) {
    COEngine_WrapperJNI.AccUserObj_email_set(cPtr, this, Str.getCPtr(value), value);
  }

  /**
   * The returned Str does not own its native memory, so deleting it only clears its own pointer; a
   * zero pointer becomes null.
   */
  public Str getEmail() {
    long cPtr = COEngine_WrapperJNI.AccUserObj_email_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  /**
   * value.getValue() is evaluated first, so a null permission throws NullPointerException before
   * any native call.
   */
  public void setPermission(Account.Permission value) {
    COEngine_WrapperJNI.AccUserObj_permission_set(cPtr, this, value.getValue());
  }

  /**
   * Account.Permission.fromValue throws IllegalArgumentException if native code returns an integer
   * that matches no declared permission.
   */
  public Account.Permission getPermission() {
    return Account.Permission.fromValue(COEngine_WrapperJNI.AccUserObj_permission_get(cPtr, this));
  }

  public void setTimeLimit(int value) {
    COEngine_WrapperJNI.AccUserObj_time_limit_set(cPtr, this, value);
  }

  public int getTimeLimit() {
    return COEngine_WrapperJNI.AccUserObj_time_limit_get(cPtr, this);
  }

  public void setName(Str value) {
    COEngine_WrapperJNI.AccUserObj_name_set(cPtr, this, Str.getCPtr(value), value);
  }

  public Str getName() {
    long cPtr = COEngine_WrapperJNI.AccUserObj_name_get(this.cPtr, this);
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public AccUserObj() {
    this(COEngine_WrapperJNI.new_AccUserObj(), true);
  }

}
