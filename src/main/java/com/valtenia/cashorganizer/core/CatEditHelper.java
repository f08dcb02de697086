/*
 * Wraps a native category editor. startEdit takes an id and startNew takes none. The set* methods
 * pass a new description, parent or type and return an int. The get* methods read values back, and
 * save takes an ErrorInfo like the two start methods. Those three and the static delete report
 * through a boolean plus an ErrorInfo passed by handle. The static delete and canDelete work by id
 * without an instance, while getCatList and getCatListItem exchange data through caller-supplied
 * objects. The native editor is freed once, through the no-argument delete.
 */
package com.valtenia.cashorganizer.core;

public class CatEditHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CatEditHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * This no-argument delete frees native memory; the static delete(int, int, ErrorInfo) below
   * shares the name but calls a separate native function.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_CatEditHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CatEditHelper() {
    this(COEngine_WrapperJNI.new_CatEditHelper(), true);
  }

  public boolean startEdit(int id, ErrorInfo error) {
    // The ErrorInfo goes across as the handle from ErrorInfo.handleOf and as the object, which
    // stays reachable during the call.
    return COEngine_WrapperJNI.CatEditHelper_StartEdit(swigCPtr, this, id, ErrorInfo.handleOf(error), error);
  }

  public boolean startNew(ErrorInfo error) {
    return COEngine_WrapperJNI.CatEditHelper_StartNew(swigCPtr, this, ErrorInfo.handleOf(error), error);
  }

  public boolean save(ErrorInfo error) {
    return COEngine_WrapperJNI.CatEditHelper_Save(swigCPtr, this, ErrorInfo.handleOf(error), error);
  }

  public static boolean delete(int id, int parent_id, ErrorInfo error) {
    return COEngine_WrapperJNI.CatEditHelper_Delete(id, parent_id, ErrorInfo.handleOf(error), error);
  }

  /**
   * parent_id_arr is passed as a plain Java int array, with no native vector wrapper.
   */
  public static boolean canDelete(int id, int[] parent_id_arr) {
    return COEngine_WrapperJNI.CatEditHelper_CanDelete(id, parent_id_arr);
  }

  public boolean isParentCorrect(int new_parent_id) {
    return COEngine_WrapperJNI.CatEditHelper_IsParentCorrect(swigCPtr, this, new_parent_id);
  }

  /**
   * The int returned by each setter comes straight from native code and is not interpreted here.
   */
  public int setDesc(Str new_desc) {
    return COEngine_WrapperJNI.CatEditHelper_SetDesc(swigCPtr, this, Str.getCPtr(new_desc), new_desc);
  }

  public int setParent(int new_parent_id) {
    return COEngine_WrapperJNI.CatEditHelper_SetParent(swigCPtr, this, new_parent_id);
  }

  public int setType(Category.Type ct) {
    // Only the enum's native int from getValue crosses JNI; getType maps it back with swigToEnum,
    // which throws IllegalArgumentException for a value that neither INCOME nor EXPENSE carries.
    return COEngine_WrapperJNI.CatEditHelper_SetType(swigCPtr, this, ct.getValue());
  }

  public int getId() {
    return COEngine_WrapperJNI.CatEditHelper_GetId(swigCPtr, this);
  }

  public Str getDesc() {
    return new Str(COEngine_WrapperJNI.CatEditHelper_GetDesc(swigCPtr, this), true);
  }

  public Str getFullDesc() {
    return new Str(COEngine_WrapperJNI.CatEditHelper_GetFullDesc(swigCPtr, this), true);
  }

  public int getParent() {
    return COEngine_WrapperJNI.CatEditHelper_GetParent(swigCPtr, this);
  }

  public Str getParentDesc() {
    return new Str(COEngine_WrapperJNI.CatEditHelper_GetParentDesc(swigCPtr, this), true);
  }

  public Category.Type getType() {
    return Category.Type.swigToEnum(COEngine_WrapperJNI.CatEditHelper_GetType(swigCPtr, this));
  }

  public void getCatList(IntVector binds, int filter, Str FullDescFilter) {
    COEngine_WrapperJNI.CatEditHelper_GetCatList__SWIG_0(swigCPtr, this, IntVector.getPointer(binds), binds, filter, Str.getCPtr(FullDescFilter), FullDescFilter);
  }

  public boolean getCatListItem(CatListItem item, long fields, int filter) {
    // CatListItem.getCPtr maps a null item to handle 0 before the call.
    return COEngine_WrapperJNI.CatEditHelper_GetCatListItem(swigCPtr, this, CatListItem.getCPtr(item), item, fields, filter);
  }

  /**
   * ERROR_* and VIEW_* are longs fetched from native code at class load, not compile-time
   * constants.
   */
  public final static long ERROR_NONE = COEngine_WrapperJNI.CatEditHelper_ERROR_NONE_get();
  public final static long ERROR_UNKNOWN = COEngine_WrapperJNI.CatEditHelper_ERROR_UNKNOWN_get();
  public final static long ERROR_LOAD_DATABASE = COEngine_WrapperJNI.CatEditHelper_ERROR_LOAD_DATABASE_get();
  public final static long ERROR_SAVE_DESC_EMPTY = COEngine_WrapperJNI.CatEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static long ERROR_SAVE_DESC_EXIST = COEngine_WrapperJNI.CatEditHelper_ERROR_SAVE_DESC_EXIST_get();
  public final static long ERROR_SAVE_WRONG_PARENT = COEngine_WrapperJNI.CatEditHelper_ERROR_SAVE_WRONG_PARENT_get();
  public final static long ERROR_SAVE_DATABASE = COEngine_WrapperJNI.CatEditHelper_ERROR_SAVE_DATABASE_get();
  public final static long ERROR_DELETE_DATABASE = COEngine_WrapperJNI.CatEditHelper_ERROR_DELETE_DATABASE_get();
  public final static long ERROR_DELETE_ID_EMPTY = COEngine_WrapperJNI.CatEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static long VIEW_DESC = COEngine_WrapperJNI.CatEditHelper_VIEW_DESC_get();
  public final static long VIEW_PARENT = COEngine_WrapperJNI.CatEditHelper_VIEW_PARENT_get();
  public final static long VIEW_TYPE = COEngine_WrapperJNI.CatEditHelper_VIEW_TYPE_get();
}
