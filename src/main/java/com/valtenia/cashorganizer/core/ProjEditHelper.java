/*
 * Wraps an editing object for one project record that is reached through the long in swigCPtr.
 * Every instance method forwards to COEngine_WrapperJNI with that value, while deleteProject and
 * canDelete are static and need no instance. startEdit (by id) and startNew each take an
 * ErrorInfo. setDesc and setParent change single fields, the get methods read them back, and save
 * takes an ErrorInfo as well. The ERROR_ and VIEW_ codes are fetched from COEngine_WrapperJNI when
 * the class initializes.
 */
package com.valtenia.cashorganizer.core;

public class ProjEditHelper {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Stores the long and the ownership flag. With cMemoryOwn false, delete only forgets the value
   * and never makes the release call.
   */
  protected ProjEditHelper(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Runs delete when the collector reclaims the wrapper, so an owned object that was never deleted
   * explicitly is still released then.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the release call and swigCPtr is zeroed after it, so a second
   * call, or finalize after an explicit delete, finds 0 and does nothing. Being synchronized keeps
   * two threads from both releasing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ProjEditHelper(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ProjEditHelper() {
    this(COEngine_WrapperJNI.new_ProjEditHelper(), true);
  }

	/**
	 * These codes are read from COEngine_WrapperJNI during class initialization instead of being
	 * written as literals, so they are not constant expressions and cannot serve as case labels;
	 * compare against them with ==.
	 */
	static public final long ERROR_NONE         = COEngine_WrapperJNI.ProjEditHelper_ERROR_NONE_get();
	static public final long ERROR_UNKNOWN	    = COEngine_WrapperJNI.ProjEditHelper_ERROR_UNKNOWN_get();
	static public final long ERROR_LOAD_DATABASE= COEngine_WrapperJNI.ProjEditHelper_ERROR_LOAD_DATABASE_get();
	
	static public final long ERROR_SAVE_DESC_EMPTY	= COEngine_WrapperJNI.ProjEditHelper_ERROR_SAVE_DESC_EMPTY_get();
	static public final long ERROR_SAVE_DESC_EXIST	= COEngine_WrapperJNI.ProjEditHelper_ERROR_SAVE_DESC_EXIST_get();
	static public final long ERROR_SAVE_WRONG_PARENT= COEngine_WrapperJNI.ProjEditHelper_ERROR_SAVE_WRONG_PARENT_get();
	static public final long ERROR_SAVE_DATABASE	= COEngine_WrapperJNI.ProjEditHelper_ERROR_SAVE_DATABASE_get();
	
	static public final long ERROR_DELETE_DATABASE	= COEngine_WrapperJNI.ProjEditHelper_ERROR_DELETE_DATABASE_get();
	static public final long ERROR_DELETE_ID_EMPTY	= COEngine_WrapperJNI.ProjEditHelper_ERROR_DELETE_ID_EMPTY_get();
	
	public boolean startEdit(int id, ErrorInfo ei) {
		// Passes this alongside swigCPtr, which keeps the wrapper referenced until the call
		// returns, so finalize cannot release the object mid-call; the other instance methods
		// follow the same pattern.
		return COEngine_WrapperJNI.ProjEditHelper_StartEdit(swigCPtr, this, id, ErrorInfo.handleOf(ei), ei);
	}
 	public boolean startNew(ErrorInfo ei) {
 		return COEngine_WrapperJNI.ProjEditHelper_StartNew(swigCPtr, this, ErrorInfo.handleOf(ei), ei);
 	}
	public boolean save(ErrorInfo ei) {
		return COEngine_WrapperJNI.ProjEditHelper_Save(swigCPtr, this, ErrorInfo.handleOf(ei), ei);
	}
	
 	/**
 	 * Static, working from the two ids and the ErrorInfo alone, so it needs no edit object and no
 	 * prior startEdit.
 	 */
 	static public boolean deleteProject(int id, int touchedCatId, ErrorInfo ei){
 		return COEngine_WrapperJNI.ProjEditHelper_Delete(id, touchedCatId, ErrorInfo.handleOf(ei), ei);
 	}
  static public boolean canDelete( int id, int idList[] )
  {
    return COEngine_WrapperJNI.ProjEditHelper_CanDelete( id, idList );
  }
	
	public boolean isParentCorrect(int parentId){
		return COEngine_WrapperJNI.ProjEditHelper_IsParentCorrect(swigCPtr, this, parentId);
	}
	
	public int setDesc(Str desc){
		return COEngine_WrapperJNI.ProjEditHelper_SetDesc(swigCPtr, this, Str.getCPtr(desc), desc);
	}
	public int setParent(int parentId){
		return COEngine_WrapperJNI.ProjEditHelper_SetParent(swigCPtr, this, parentId);
	}

	public int 	getId(){
		return COEngine_WrapperJNI.ProjEditHelper_GetId(swigCPtr, this);
	}
	public Str getDesc() { 
		// The returned Str is created as owner, so the caller's Str releases the value on delete
		// or collection; getFullDesc and getParentDesc do the same.
		return new Str(COEngine_WrapperJNI.ProjEditHelper_GetDesc(swigCPtr, this), true); 
	}
	public Str getFullDesc() { 
		return new Str(COEngine_WrapperJNI.ProjEditHelper_GetFullDesc(swigCPtr, this), true); 
	}
	public int 	getParent(){
		return COEngine_WrapperJNI.ProjEditHelper_GetParent(swigCPtr, this);
	}
	public Str getParentDesc() { 
		return new Str(COEngine_WrapperJNI.ProjEditHelper_GetParentDesc(swigCPtr, this), true); 
	}
	
	static public final long VIEW_DESC		= COEngine_WrapperJNI.ProjEditHelper_VIEW_DESC_get();
	static public final long VIEW_PARENT		= COEngine_WrapperJNI.ProjEditHelper_VIEW_PARENT_get();
	
	/**
	 * resIdList goes over through IntVector.getPointer, and both argument objects are passed as
	 * well, so they stay referenced during the call.
	 */
	public void getProjList(IntVector resIdList, Str exceptId) {
		COEngine_WrapperJNI.ProjEditHelper_GetProjList__SWIG_0(swigCPtr, this, IntVector.getPointer(resIdList), resIdList, Str.getCPtr(exceptId), exceptId);
	}
	/**
	 * parentFlags is a long, the same type as the VIEW_ codes above.
	 */
	public boolean getProjListItem(ProjListItem result, long parentFlags, int sortType) {
		return COEngine_WrapperJNI.ProjEditHelper_GetProjListItem(swigCPtr, this, ProjListItem.getCPtr(result), result, parentFlags, sortType);
	}
}
