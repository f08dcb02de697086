/*
 * Edits one tag through a native helper object. All instance methods act on the same native
 * address, so calls on one TagEditHelper share its editing state, while deleteTag is static and
 * needs no instance. The start, setter and save calls return int codes. The ERROR_ and VIEW_
 * constants are read from native code when the class loads.
 */
package com.valtenia.cashorganizer.core;

public class TagEditHelper {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected TagEditHelper(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        COEngine_WrapperJNI.delete_TagEditHelper(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public TagEditHelper()
  {
    this(COEngine_WrapperJNI.new_TagEditHelper(), true);
  }
  
  /**
   * The int result comes straight from native code; its meaning can only be matched against the
   * constants below at run time.
   */
  public int startEdit(int tag_id)
  {
    return COEngine_WrapperJNI.TagEditHelper_StartEdit(this.swigCPtr, this, tag_id);
  }
  
  public int startNew() {
    return COEngine_WrapperJNI.TagEditHelper_StartNew(this.swigCPtr, this);
  }
  
  public int save() {
    return COEngine_WrapperJNI.TagEditHelper_Save(this.swigCPtr, this);
  }
  
  public static int deleteTag(int tag_id) {
    // Static, so it uses no helper state; only the id crosses to native code.
    return COEngine_WrapperJNI.TagEditHelper_Delete(tag_id);
  }
  
  public int setDesc(Str value) {
    return COEngine_WrapperJNI.TagEditHelper_SetDesc(this.swigCPtr, this, Str.getCPtr(value), value);
  }
  
  public int setColor(int rgb) {
    // rgb is passed as one int unchanged; any channel packing is left to the caller and to native
    // code.
    return COEngine_WrapperJNI.TagEditHelper_SetColor(this.swigCPtr, this, rgb);
  }
  
  public int getId() {
    return COEngine_WrapperJNI.TagEditHelper_GetId(this.swigCPtr, this);
  }
  
  public Str getDesc() {
    // Unlike the field views elsewhere in this package, this Str owns its native string and frees
    // it on delete.
    return new Str(COEngine_WrapperJNI.TagEditHelper_GetDesc(this.swigCPtr, this), true);
  }
  
  public int getColor() {
    return COEngine_WrapperJNI.TagEditHelper_GetColor(this.swigCPtr, this);
  }
  
  /**
   * These values exist only in native code and are fetched once when the class initializes, so no
   * Java literal here fixes them.
   */
  public static final long ERROR_NONE = COEngine_WrapperJNI.TagEditHelper_ERROR_NONE_get();
  public static final long ERROR_UNKNOWN = COEngine_WrapperJNI.TagEditHelper_ERROR_UNKNOWN_get();
  public static final long ERROR_LOAD_DATABASE = COEngine_WrapperJNI.TagEditHelper_ERROR_LOAD_DATABASE_get();
  public static final long ERROR_SAVE_DESC_EMPTY = COEngine_WrapperJNI.TagEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public static final long ERROR_SAVE_DESC_EXIST = COEngine_WrapperJNI.TagEditHelper_ERROR_SAVE_DESC_EXIST_get();
  public static final long ERROR_SAVE_DATABASE = COEngine_WrapperJNI.TagEditHelper_ERROR_SAVE_DATABASE_get();
  public static final long ERROR_DELETE_DATABASE = COEngine_WrapperJNI.TagEditHelper_ERROR_DELETE_DATABASE_get();
  public static final long ERROR_DELETE_ID_EMPTY = COEngine_WrapperJNI.TagEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public static final long VIEW_DESC = COEngine_WrapperJNI.TagEditHelper_VIEW_DESC_get();
  public static final long VIEW_COLOR = COEngine_WrapperJNI.TagEditHelper_VIEW_COLOR_get();
}
