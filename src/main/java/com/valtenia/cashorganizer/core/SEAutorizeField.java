/*
 * Wraps one native authorization field, which is either free text or a choice from a list, as
 * reported by GetType. A caller reads the field's details through the Get* methods, then answers
 * with SetTextAnswer or SetSelectAnswer. GetCredential hands back a separately owned credential
 * object. The nested type maps native integer codes to two fixed constants.
 */
package com.valtenia.cashorganizer.core;

public class SEAutorizeField {
  protected transient boolean owned;
  private transient long nativePointer;

  protected SEAutorizeField(long pointer, boolean owned) {
    this.owned = owned;
    this.nativePointer = pointer;
  }

  @Override
  protected void finalize() {
    release();
  }

  public synchronized void release() {
    if (nativePointer != 0) {
      if (owned) {
        owned = false;
        COEngine_WrapperJNI.delete_SEAutorizeField(nativePointer);
      }
      nativePointer = 0;
    }
  }

  /**
   * The native code is resolved through fromCode, which throws IllegalArgumentException if it
   * matches neither constant.
   */
  public SEAutorizeField.SEAutorizeFieldType GetType() {
    return SEAutorizeField.SEAutorizeFieldType.fromCode(COEngine_WrapperJNI.SEAutorizeField_GetType(nativePointer, this));
  }

  /**
   * Returns nothing, so results can only come back through the passed objects; a boolean array is
   * used because the callee cannot change a Java boolean argument in place.
   */
  public void GetTextData(Str name, Str language, Str value, boolean[] password) {
    COEngine_WrapperJNI.SEAutorizeField_GetTextData(nativePointer, this, Str.getCPtr(name), name, Str.getCPtr(language), language, Str.getCPtr(value), value, password);
  }

  /**
   * Like GetTextData, this has no return value and works only through the Str and StrVector
   * objects passed in.
   */
  public void GetSelectData(Str key, Str name, StrVector value, StrVector id) {
    COEngine_WrapperJNI.SEAutorizeField_GetSelectData(nativePointer, this, Str.getCPtr(key), key, Str.getCPtr(name), name, StrVector.getCPtr(value), value, StrVector.getCPtr(id), id);
  }

  public void SetTextAnswer(String answer) {
    COEngine_WrapperJNI.SEAutorizeField_SetTextAnswer(nativePointer, this, answer);
  }

  public void SetSelectAnswer(int index) {
    COEngine_WrapperJNI.SEAutorizeField_SetSelectAnswer(nativePointer, this, index);
  }

  /**
   * Unlike the field getters elsewhere, the result is built with owned true, so the caller's
   * wrapper deletes the native credential when released or finalized.
   */
  public SE_Credential GetCredential() {
    return new SE_Credential(COEngine_WrapperJNI.SEAutorizeField_GetCredential(nativePointer, this), true);
  }

  /**
   * Enum-like class whose codes come from the native library at class load, not from Java
   * literals.
   */
  public final static class SEAutorizeFieldType {
    public final static SEAutorizeField.SEAutorizeFieldType TEXT = new SEAutorizeField.SEAutorizeFieldType("TEXT", COEngine_WrapperJNI.SEAutorizeField_TEXT_get());
    public final static SEAutorizeField.SEAutorizeFieldType SELECT = new SEAutorizeField.SEAutorizeFieldType("SELECT", COEngine_WrapperJNI.SEAutorizeField_SELECT_get());

    public final int getCode() { return code; }
    @Override
    public String toString() { return name; }

    /**
     * Fast path: if the code is a valid index whose entry has that code, that entry is returned
     * directly, e.g. code 1 stored at index 1. Otherwise it scans every entry; for a code such as
     * 7 that matches none, it throws IllegalArgumentException.
     */
    public static SEAutorizeField.SEAutorizeFieldType fromCode(int code) {
      if ((code >= values.length) || (code < 0) || (values[code].code != code)) {
        for (int i = 0; i < values.length; i++) {
          if (values[i].code == code) {
            return values[i];
          }
        }
        throw new IllegalArgumentException("No enum " + SEAutorizeField.SEAutorizeFieldType.class + " with value " + code);
      }
      return values[code];
    }

    private SEAutorizeFieldType(String name, int code) {
      this.name = name;
      this.code = code;
      // Records the value after this code in nextCode.
      nextCode = code+1;
    }

    private final String name ;
    private final int code ;
    /**
     * Declared after TEXT and SELECT so both are already built when the array is filled; moving it
     * above them would store nulls. Its order must match the codes for fromCode's direct lookup.
     */
    private static SEAutorizeField.SEAutorizeFieldType[] values = { TEXT, SELECT };
    private static int nextCode = 0;
  }
}
