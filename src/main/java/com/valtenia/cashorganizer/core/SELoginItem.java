/*
 * Wraps a native summary of one bank login: provider details, update date text, problem and
 * auto-update flags, account count, state and last error. A caller builds one with the public
 * constructor, then passes it to SEHelper.getLoginItem to fill it for an id. The string getters
 * return non-owning Str views, or null on a zero pointer.
 */
package com.valtenia.cashorganizer.core;

public class SELoginItem {
  protected transient boolean owned;
  private transient long nativePointer;

  protected SELoginItem(long pointer, boolean owned) {
    this.owned = owned;
    this.nativePointer = pointer;
  }

  /**
   * Gives zero for null so SEHelper can pass the pointer without checking.
   */
  protected static long getPointer(SELoginItem o) { return (o == null) ? 0 : o.nativePointer; }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Synchronized; deletes only an owned pointer and zeroes it so later calls are no-ops.
   */
  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SELoginItem(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public int getId() {
    return COEngine_WrapperJNI.SELoginItem_id_get(nativePointer, this);
  }

  /**
   * The Str is built with owned false, so releasing it does not free the native string.
   */
  public Str getProviderName() {
    long ret = COEngine_WrapperJNI.SELoginItem_provider_name_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  public int getProviderId() {
    return COEngine_WrapperJNI.SELoginItem_provider_id_get(nativePointer, this);
  }

  public Str getUpdateDateStr() {
    long ret = COEngine_WrapperJNI.SELoginItem_update_date_str_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  public boolean hasProblem() {
    return COEngine_WrapperJNI.SELoginItem_has_problem_get(nativePointer, this);
  }

  public boolean isUpdateAuto() {
    return COEngine_WrapperJNI.SELoginItem_update_auto_get(nativePointer, this);
  }

  public int getAccountCount() {
    return COEngine_WrapperJNI.SELoginItem_account_count_get(nativePointer, this);
  }

  public Str getProviderPhone() {
    long ret = COEngine_WrapperJNI.SELoginItem_provider_phone_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  public Str getProviderUrl() {
    long ret = COEngine_WrapperJNI.SELoginItem_provider_url_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  /**
   * Maps the native code through SELogin.State.fromCode, which throws IllegalArgumentException for
   * a code matching no constant.
   */
  public SELogin.State getState() {
    return SELogin.State.fromCode(COEngine_WrapperJNI.SELoginItem_state_get(nativePointer, this));
  }

  /**
   * Returns null when native gives a zero pointer, so callers must check before use.
   */
  public Str getLastErrorMsg() {
    long ret = COEngine_WrapperJNI.SELoginItem_last_error_msg_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  /**
   * Allocates a native item and owns it; this is the form passed to SEHelper.getLoginItem.
   */
  public SELoginItem() {
    this(COEngine_WrapperJNI.new_SELoginItem(), true);
  }

}
