/*
 * Wraps a native authorization record that the engine reads and writes during a login's
 * authorization step. The object holds only a pointer; each getter and setter forwards that
 * pointer to the JNI layer along with this wrapper. The string and field-list getters return views
 * built with owned set to false, so releasing a view never frees memory. Only instances made by
 * the public constructor own their native record. release() frees that record once and then zeroes
 * the pointer.
 */
package com.valtenia.cashorganizer.core;

public class SEAutorizeData {
  /**
   * When true, release() deletes the native record; it is cleared before the delete so a second
   * release cannot free it twice.
   */
  protected transient boolean owned;
  /**
   * Zero means released or never attached; release() treats zero as nothing to do.
   */
  private transient long nativePointer;

  protected SEAutorizeData(long pointer, boolean owned) {
    this.owned = owned;
    this.nativePointer = pointer;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Synchronized so that a direct call racing the finalizer cannot both reach the delete.
   */
  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SEAutorizeData(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public boolean isNeedOauth() {
    return COEngine_WrapperJNI.SEAutorizeData_need_oauth_get(nativePointer, this);
  }

  public boolean isNeedUserInput() {
    return COEngine_WrapperJNI.SEAutorizeData_need_user_input_get(nativePointer, this);
  }

  /**
   * The wrapper is made with owned false, so releasing it leaves the native list alone; a zero
   * pointer from native gives null, not an empty vector.
   */
  public AutorizeFieldVector getFields() {
    long ret = COEngine_WrapperJNI.SEAutorizeData_field_arr_get(nativePointer, this);
    return (ret == 0 ? null : new AutorizeFieldVector(ret, false));
  }

  public Str getHtml() {
    long ret = COEngine_WrapperJNI.SEAutorizeData_html_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  public Str getOauthUrl() {
    long ret = COEngine_WrapperJNI.SEAutorizeData_oauth_url_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  /**
   * Passes both the raw pointer and the Str itself, which keeps the Str reachable until the native
   * call returns.
   */
  public void setOauthReturnUrl(Str value) {
    COEngine_WrapperJNI.SEAutorizeData_oauth_return_url_set(nativePointer, this, Str.getCPtr(value), value);
  }

  public Str getOauthReturnUrl() {
    long ret = COEngine_WrapperJNI.SEAutorizeData_oauth_return_url_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  public boolean isAskUserStoreCredentials() {
    return COEngine_WrapperJNI.SEAutorizeData_ask_user_store_credent_get(nativePointer, this);
  }

  public void setStoreCredentials(boolean value) {
    COEngine_WrapperJNI.SEAutorizeData_store_credent_value_set(nativePointer, this, value);
  }

  public boolean isStoreCredentials() {
    return COEngine_WrapperJNI.SEAutorizeData_store_credent_value_get(nativePointer, this);
  }

  /**
   * Allocates a new native record and takes ownership of it, so this instance frees it on release
   * or finalization.
   */
  public SEAutorizeData() {
    this(COEngine_WrapperJNI.new_SEAutorizeData(), true);
  }

}
