/*
 * Static helpers that fetch currency id lists from the native engine into a caller-supplied
 * IntVector. indexOfCurrency combines the full list with a CurrEditHelper to look up a currency by
 * its ISO code. Instances hold a native handle that dispose releases.
 */
package com.valtenia.cashorganizer.core;

public class CurrListHelper {
  protected transient boolean memOwned;
  private transient long nativeHandle;

  @Override
  protected void finalize() {
    dispose();
  }

  public synchronized void dispose() {
    if (nativeHandle != 0) {
      if (memOwned) {
        memOwned = false;
        COEngine_WrapperJNI.delete_CurrListHelper(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  static public void getListActive(IntVector items) {
    COEngine_WrapperJNI.CurrListHelper_GetListActive__SWIG_1(IntVector.getPointer(items), items);
  }

  static public void getListShort(IntVector items, Str str) {
    COEngine_WrapperJNI.CurrListHelper_GetListShort__SWIG_0(IntVector.getPointer(items), items, Str.getCPtr(str), str);
  }

  static public void getListFull(IntVector items, Str str) {
    COEngine_WrapperJNI.CurrListHelper_GetListFull__SWIG_0(IntVector.getPointer(items), items, Str.getCPtr(str), str);
  }

  /**
   * A null item reaches the native call as handle 0, through CurrListItem.handleOf.
   */
  static public boolean getListItem(CurrListItem item, long id, int curr_id) {
    return COEngine_WrapperJNI.CurrListHelper_GetListItem(CurrListItem.handleOf(item), item, id, curr_id);
  }

  public static final long F_ALL = COEngine_WrapperJNI.CurrListHelper_F_ALL_get();
  public static final long F_DESC = COEngine_WrapperJNI.CurrListHelper_F_DESC_get();
  public static final long F_DEFAULT = COEngine_WrapperJNI.CurrListHelper_F_DEFAULT_get();
  public static final long F_RATE = COEngine_WrapperJNI.CurrListHelper_F_RATE_get();

  /**
   * Id of the currency whose ISO code is iso (case ignored), or -1 when there is none.
   */
  static public int indexOfCurrency(String iso) {
    // The iso text also goes to getListFull as its Str argument, but each id's ISO code is still
    // compared below before it counts as a match.
    IntVector items = new IntVector();
    Str query = new Str(iso);
    CurrEditHelper helper = null;
    try {
      getListFull(items, query);
      // One helper is reused for every id. It is created only after getListFull, so the finally
      // block must handle a null helper if that call throws.
      helper = new CurrEditHelper();
      for (int i = 0; i < items.size(); i++) {
        // Ids whose edit cannot start are skipped. The first match in list order wins: for "usd"
        // and ids 3 and 7 with codes EUR and USD, the result is 7.
        if (helper.startEdit(items.get(i), null)) {
          Str code = helper.getIso();
          try {
            if (code.toStdString().equalsIgnoreCase(iso))
              return items.get(i);
          } finally {
            code.delete();
          }
        }
      }
      return -1;
    } finally {
      // Also runs on the early return, so the helper, query and vector are freed on every path.
      if (helper != null)
        helper.dispose();
      query.delete();
      items.delete();
    }
  }
}
