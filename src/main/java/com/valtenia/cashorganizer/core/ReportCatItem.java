/*
 * Extends CatListItem with amount fields. It keeps its own pointer in swigCPtr2 and gives the base
 * class the upcast value. The TYPE_ constants are int values fetched at class initialization.
 */
package com.valtenia.cashorganizer.core;

public class ReportCatItem extends CatListItem {
  private transient long swigCPtr2;

  protected ReportCatItem(long cPtr, boolean cMemoryOwn) {
    super(COEngine_WrapperJNI.ReportCatItem_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr2 = cPtr;
  }

  protected static long getPtr(ReportCatItem obj) {
    // ReportCat.getItem obtains this subclass pointer from here; null gives 0.
    return (obj == null) ? 0 : obj.swigCPtr2;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Releases and clears the shared ownership before super.delete, which then only zeroes the base
   * value.
   */
  public synchronized void delete() {
    if (swigCPtr2 != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        COEngine_WrapperJNI.delete_ReportCatItem(swigCPtr2);
      }
      swigCPtr2 = 0;
    }
    super.delete();
  }

  static public final int TYPE_WITHOUT_CATEGORY = COEngine_WrapperJNI.ReportCatItem_TYPE_WITHOUT_CATEGORY_get();
  static public final int TYPE_CATEGORY_INCOME = COEngine_WrapperJNI.ReportCatItem_TYPE_CATEGORY_INCOME_get();
  static public final int TYPE_CATEGORY_EXPENSE = COEngine_WrapperJNI.ReportCatItem_TYPE_CATEGORY_EXPENSE_get();

  public Str getAmount() {
    long cPtr = COEngine_WrapperJNI.ReportCatItem_amount_get(swigCPtr2, this);
    // Zero becomes null; the Str does not own the amount text.
    return (cPtr == 0) ? null : new Str(cPtr, false);
  }

  public boolean isAmount_negative() {
    return COEngine_WrapperJNI.ReportCatItem_amount_negative_get(swigCPtr2, this);
  }

  public long getAmount_val() {
    return COEngine_WrapperJNI.ReportCatItem_amount_val_get(swigCPtr2, this);
  }

  public ReportCatItem() {
    this(COEngine_WrapperJNI.new_ReportCatItem(), true);
  }
}
