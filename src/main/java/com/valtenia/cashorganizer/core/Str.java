/*
 * Java handle on the engine's native string type: built empty or from a Java String, turned back
 * into one with toStdString, and tested with isEmpty. The other wrappers in this package take and
 * return text as Str.
 */
package com.valtenia.cashorganizer.core;

public class Str
{
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  protected Str(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Str obj)
  {
    return obj == null ? 0L : obj.swigCPtr;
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
        COEngine_WrapperJNI.delete_Str(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public Str()
  {
    this(COEngine_WrapperJNI.new_Str__SWIG_0(), true);
  }
  
  /**
   * Passes the Java String to native code once, and the new Str owns the result and frees it on
   * delete.
   */
  public Str(String s) {this(COEngine_WrapperJNI.new_Str__SWIG_4(s), true);}
  
  public String toStdString()
  {
    // Builds a new Java String from the native text on each call.
    return COEngine_WrapperJNI.Str_ToStdStr(this.swigCPtr, this);
  }
  
  public boolean isEmpty()
  {
    return COEngine_WrapperJNI.Str_IsEmpty(this.swigCPtr, this);
  }
}
