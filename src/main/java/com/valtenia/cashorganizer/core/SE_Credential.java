/*
 * Wraps a native name-value credential, usually received owned from SEAutorizeField.GetCredential.
 * Its getters return non-owning Str views, or null on a zero pointer.
 */
package com.valtenia.cashorganizer.core;

public class SE_Credential {
  protected transient boolean owned;
  private transient long nativePointer;

  protected SE_Credential(long pointer, boolean owned) {
    this.owned = owned;
    this.nativePointer = pointer;
  }

  @Override
  protected void finalize() {
    release();
  }

  /**
   * Deletes the native credential only when owned, then zeroes the pointer.
   */
  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SE_Credential(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * Non-owning view; releasing it leaves the credential intact.
   */
  public Str getName() {
    long ret = COEngine_WrapperJNI.SE_Credential_name_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  public Str getValue() {
    long ret = COEngine_WrapperJNI.SE_Credential_val_get(nativePointer, this);
    return (ret == 0 ? null : new Str(ret, false));
  }

  public SE_Credential() {
    this(COEngine_WrapperJNI.new_SE_Credential__SWIG_0(), true);
  }

}
