package com.valtenia.cashorganizer.core;

/**
 * Native JNI accessors for the advice, amount, bank, budget, calculator, category and
 * currency types.
 */
public class COEngine_WrapperJNI {

  /**
   * Every call here needs the native library already loaded. Nothing in this class loads it, and a
   * call made before loading throws UnsatisfiedLinkError. Instance calls take the native address
   * followed by the Java object that holds it. Passing the object keeps it reachable, so its
   * native memory cannot be released while the call runs.
   */
  public final static native long AdviceInfoVector_get(long jarg1, AdviceInfoVector jarg1_, int jarg2);
  /**
   * size returns a long while get takes an int index, so valid indexes run from 0 to size minus
   * one, and a size beyond the int range cannot be fully walked with get.
   */
  public final static native long AdviceInfoVector_size(long jarg1, AdviceInfoVector jarg1_);

  /**
   * Getters that return long hand back a native address, and the caller has to wrap it in the
   * matching Java type before use.
   */
  public final static native long AdviceInfo_title_get(long jarg1, AdviceInfo jarg1_);
  /**
   * Str setters take both the address and the Str object, for the same reachability reason as the
   * other instance calls.
   */
  public final static native void AdviceInfo_title_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long AdviceInfo_msg_short_get(long jarg1, AdviceInfo jarg1_);
  public final static native void AdviceInfo_msg_short_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long AdviceInfo_msg_long_get(long jarg1, AdviceInfo jarg1_);
  public final static native void AdviceInfo_msg_long_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_);
  public final static native long AdviceInfo_btn_get(long jarg1, AdviceInfo jarg1_);
  public final static native void AdviceInfo_btn_set(long jarg1, AdviceInfo jarg1_, long jarg2, Str jarg2_);
  public final static native int AdviceInfo_type_get(long jarg1, AdviceInfo jarg1_);
  public final static native void AdviceInfo_type_set(long jarg1, AdviceInfo jarg1_, int jarg2);
  public final static native long AdviceInfo_param1_get(long jarg1, AdviceInfo jarg1_);
  public final static native void AdviceInfo_param1_set(long jarg1, AdviceInfo jarg1_, long jarg2);

  public final static native boolean Amount_negative_get(long jarg1, Amount jarg1_);
  /**
   * Only the sign crosses as a Java value; val and str arrive as native addresses.
   */
  public final static native long Amount_val_get(long jarg1, Amount jarg1_);
  public final static native long Amount_str_get(long jarg1, Amount jarg1_);

  public final static native long AutorizeFieldVector_get(long jarg1, AutorizeFieldVector jarg1_, int jarg2);
  public final static native long AutorizeFieldVector_size(long jarg1, AutorizeFieldVector jarg1_);

  /**
   * Constant getters take no arguments and read the value from the native library at call time, so
   * the Java side holds no literal that could drift from the native definition.
   */
  public final static native long BankAccountItem_GENERIC_get();
  public final static native long BankAccountItem_SALTEDGE_get();
  public final static native int BankAccountItem_id_get(long jarg1, BankAccountItem jarg1_);
  public final static native int BankAccountItem_type_get(long jarg1, BankAccountItem jarg1_);
  public final static native long BankAccountItem_desc1_get(long jarg1, BankAccountItem jarg1_);
  public final static native long BankAccountItem_desc2_get(long jarg1, BankAccountItem jarg1_);
  public final static native long BankAccountItem_balance_get(long jarg1, BankAccountItem jarg1_);

  public final static native long BankItem_CREATING_get();
  public final static native long BankItem_INACTIVE_get();
  public final static native long BankItem_SALTEDGE_get();
  public final static native long BankItem_GENERIC_get();
  public final static native long BankItem_SYNC_NOW_get();
  public final static native int BankItem_id_get(long jarg1, BankItem jarg1_);
  public final static native int BankItem_type_get(long jarg1, BankItem jarg1_);
  public final static native long BankItem_desc1_get(long jarg1, BankItem jarg1_);
  public final static native long BankItem_desc2_get(long jarg1, BankItem jarg1_);
  public final static native long BankItem_info_get(long jarg1, BankItem jarg1_);

  /**
   * Converts a BudgetCatListItem address to the address of its base class. With C++ inheritance
   * the two addresses may differ, so the raw pointer must not be reused as the base without this
   * call.
   */
  public final static native long BudgetCatListItem_SWIGUpcast(long jarg1);
  public final static native boolean BudgetCatListItem_used_in_budget_get(long jarg1, BudgetCatListItem jarg1_);
  public final static native long BudgetCatListItem_full_desc_get(long jarg1, BudgetCatListItem jarg1_);

  /**
   * Delete is static on the native side. It works from the id alone and needs no helper instance.
   */
  public final static native boolean BudgetEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public final static native long BudgetEditHelper_ERROR_NONE_get();
  public final static native long BudgetEditHelper_ERROR_UNKNOWN_get();
  public final static native long BudgetEditHelper_ERROR_DATABASE_get();
  public final static native long BudgetEditHelper_ERROR_CATEGORY_get();
  public final static native long BudgetEditHelper_ERROR_AMOUNT_get();
  public final static native long BudgetEditHelper_ERROR_GROUP_get();
  public final static native int BudgetEditHelper_GetId(long jarg1, BudgetEditHelper jarg1_);
  public final static native long BudgetEditHelper_VIEW_AMOUNT_get();
  public final static native long BudgetEditHelper_VIEW_CAT_get();
  public final static native long BudgetEditHelper_VIEW_TYPE_get();
  public final static native long BudgetEditHelper_VIEW_GROUP_get();
  /**
   * The __SWIG_0 and __SWIG_1 suffixes separate overloads of one native method; here one takes an
   * extra int and the other does not.
   */
  public final static native long BudgetEditHelper_GetAmount__SWIG_0(long jarg1, BudgetEditHelper jarg1_, int jarg2);
  public final static native long BudgetEditHelper_GetAmount__SWIG_1(long jarg1, BudgetEditHelper jarg1_);
  public final static native int BudgetEditHelper_SetAmount__SWIG_0(long jarg1, BudgetEditHelper jarg1_, long jarg2, int jarg3);
  public final static native int BudgetEditHelper_SetAmount__SWIG_1(long jarg1, BudgetEditHelper jarg1_, long jarg2);
  public final static native int BudgetEditHelper_GetType(long jarg1, BudgetEditHelper jarg1_);
  public final static native int BudgetEditHelper_SetType(long jarg1, BudgetEditHelper jarg1_, int jarg2);
  public final static native int BudgetEditHelper_GetCatId(long jarg1, BudgetEditHelper jarg1_);
  public final static native int BudgetEditHelper_SetCatId(long jarg1, BudgetEditHelper jarg1_, int jarg2);
  public final static native void BudgetEditHelper_GetCategoryList__SWIG_0(long jarg1, BudgetEditHelper jarg1_, int jarg2, long jarg3, IntVector jarg3_, long jarg4, Str jarg4_);
  public final static native void BudgetEditHelper_GetCategoryItem(long jarg1, BudgetEditHelper jarg1_, long jarg2, BudgetCatListItem jarg2_, int jarg3);
  public final static native int BudgetEditHelper_GetGroupId(long jarg1, BudgetEditHelper jarg1_);
  /**
   * StartNew, StartEdit and Save return success as a boolean and take an ErrorInfo as an address
   * plus its object.
   */
  public final static native boolean BudgetEditHelper_StartNew(long jarg1, BudgetEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native boolean BudgetEditHelper_StartEdit(long jarg1, BudgetEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  /**
   * The two arrays carry values across the call element by element, because a Java primitive
   * cannot be passed by reference. The caller reads them from the first element after the call.
   */
  public final static native boolean BudgetEditHelper_Save(long jarg1, BudgetEditHelper jarg1_, long jarg2, ErrorInfo jarg2_, long[] jarg3, int[] jarg4);

  public final static native boolean BudgetGroupEditHelper_Delete(int jarg1, long jarg2, ErrorInfo jarg2_);
  public final static native long BudgetGroupEditHelper_ERROR_NONE_get();
  public final static native long BudgetGroupEditHelper_ERROR_DATABASE_get();
  public final static native long BudgetGroupEditHelper_ERROR_DESC_EMPTY_get();
  public final static native long BudgetGroupEditHelper_ERROR_UNKNOWN_get();
  public final static native long BudgetGroupEditHelper_GetAccArr(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native void BudgetGroupEditHelper_SetAccArr(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native long BudgetGroupEditHelper_GetAccInfoStr(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native long BudgetGroupEditHelper_GetCatArr(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native void BudgetGroupEditHelper_SetCatArr(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native long BudgetGroupEditHelper_GetDesc(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native void BudgetGroupEditHelper_SetDesc(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int BudgetGroupEditHelper_GetId(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native int BudgetGroupEditHelper_GetType(long jarg1, BudgetGroupEditHelper jarg1_);
  public final static native void BudgetGroupEditHelper_SetType(long jarg1, BudgetGroupEditHelper jarg1_, int jarg2);
  public final static native boolean BudgetGroupEditHelper_StartNew(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native boolean BudgetGroupEditHelper_StartEdit(long jarg1, BudgetGroupEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native boolean BudgetGroupEditHelper_Save(long jarg1, BudgetGroupEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);

  public final static native int BudgetGroup_EXPENSE_get();
  public final static native int BudgetGroup_INCOME_get();
  public final static native long BudgetGroup_F_ID_get();
  public final static native long BudgetGroup_F_GUID_get();
  public final static native long BudgetGroup_F_DESC_get();
  public final static native long BudgetGroup_F_TYPE_get();
  public final static native long BudgetGroup_F_ACCOUNT_ARR_get();
  public final static native long BudgetGroup_F_ALL_get();

  public final static native long BudgetListHelper_F_PARENT_get();
  public final static native long BudgetListHelper_F_CHILD_get();
  public final static native long BudgetListHelper_F_TYPE_get();
  public final static native long BudgetListHelper_F_LEVEL_get();
  public final static native long BudgetListHelper_F_DESC1_get();
  public final static native long BudgetListHelper_F_DESC2_get();
  public final static native long BudgetListHelper_F_AMOUNT_get();
  public final static native long BudgetListHelper_F_ALL_get();
  public final static native long BudgetListHelper_PROGRESS_COLOR_RED_get();
  public final static native long BudgetListHelper_PROGRESS_COLOR_YELLOW_get();
  public final static native long BudgetListHelper_PROGRESS_COLOR_GREEN_get();
  public final static native void BudgetListHelper_SetFilterDate(long jarg1, BudgetListHelper jarg1_, long jarg2, long jarg3);
  /**
   * The dates come back through the two arrays because the method returns void.
   */
  public final static native void BudgetListHelper_GetFilterDate(long jarg1, BudgetListHelper jarg1_, long[] jarg2, long[] jarg3);
  public final static native void BudgetListHelper_SetFilterIncludeScheduled(long jarg1, BudgetListHelper jarg1_, boolean jarg2);
  public final static native boolean BudgetListHelper_GetFilterIncludeScheduled(long jarg1, BudgetListHelper jarg1_);
  /**
   * The caller supplies the BudgetListItem to be written, as an address plus its object.
   */
  public final static native boolean BudgetListHelper_GetListItem(long jarg1, BudgetListHelper jarg1_, long jarg2, BudgetListItem jarg2_, long jarg3, int jarg4);
  public final static native void BudgetListHelper_GetList__SWIG_1(long jarg1, BudgetListHelper jarg1_, long jarg2, IntVector jarg2_);
  public final static native boolean BudgetListHelper_PrepareTranHelper(long jarg1, BudgetListHelper jarg1_, int jarg2, long jarg3, TranListHelper jarg3_);

  public final static native int BudgetListItem_id_get(long jarg1, BudgetListItem jarg1_);
  public final static native int BudgetListItem_parent_id_get(long jarg1, BudgetListItem jarg1_);
  public final static native boolean BudgetListItem_child_get(long jarg1, BudgetListItem jarg1_);
  public final static native int BudgetListItem_type_get(long jarg1, BudgetListItem jarg1_);
  public final static native int BudgetListItem_level_get(long jarg1, BudgetListItem jarg1_);
  public final static native long BudgetListItem_desc1_get(long jarg1, BudgetListItem jarg1_);
  public final static native long BudgetListItem_desc2_get(long jarg1, BudgetListItem jarg1_);
  public final static native long BudgetListItem_limit_amount_get(long jarg1, BudgetListItem jarg1_);
  public final static native long BudgetListItem_actual_amount_get(long jarg1, BudgetListItem jarg1_);
  public final static native long BudgetListItem_left_amount_get(long jarg1, BudgetListItem jarg1_);
  public final static native int BudgetListItem_progress_percent_get(long jarg1, BudgetListItem jarg1_);
  public final static native long BudgetListItem_progress_percent_str_get(long jarg1, BudgetListItem jarg1_);
  public final static native int BudgetListItem_progress_color_get(long jarg1, BudgetListItem jarg1_);

  public final static native int Budget_LIMIT_DAY_get();
  public final static native int Budget_LIMIT_WEEK_get();
  public final static native int Budget_LIMIT_TWO_WEEKS_get();
  public final static native int Budget_LIMIT_MONTH_get();
  public final static native int Budget_LIMIT_TWO_MONTHS_get();
  public final static native int Budget_LIMIT_EACH_MONTH_get();
  public final static native int Budget_LIMIT_QUARTER_get();
  public final static native int Budget_LIMIT_YEAR_get();
  public final static native int Budget_CAT_ID_UNASSIGNED_get();
  public final static native int Budget_CAT_ID_ALL_OTHER_get();
  public final static native long Budget_F_ID_get();
  public final static native long Budget_F_GUID_get();
  public final static native long Budget_F_CAT_ID_get();
  public final static native long Budget_F_TYPE_get();
  public final static native long Budget_F_AMOUNT_get();
  public final static native long Budget_F_GROUP_ID_get();
  public final static native long Budget_F_ALL_get();
  public final static native long Budget_SORT_DATE_get();

  public final static native long CalcHelper_GetAmount(long jarg1, CalcHelper jarg1_);
  /**
   * The Init overloads differ in how the starting value arrives: as a native address in one and as
   * a Java double in the other. The boolean goes with either.
   */
  public final static native void CalcHelper_Init__SWIG_0(long jarg1, CalcHelper jarg1_, long jarg2, boolean jarg3);
  public final static native void CalcHelper_Init__SWIG_2(long jarg1, CalcHelper jarg1_, double jarg2, boolean jarg3);
  public final static native boolean CalcHelper_IsNegative(long jarg1, CalcHelper jarg1_);
  /**
   * KeyPress takes a char, and the KEY_* values below are the same char type read from the native
   * side, so they can be passed straight in.
   */
  public final static native void CalcHelper_KeyPress(long jarg1, CalcHelper jarg1_, char jarg2);
  public final static native long CalcHelper_GetText(long jarg1, CalcHelper jarg1_);
  public final static native long CalcHelper_GetCurrBtnText(long jarg1, CalcHelper jarg1_, int jarg2);
  public final static native double CalcHelper_GetDouble(long jarg1, CalcHelper jarg1_);
  public final static native char CalcHelper_KEY_NONE_get();
  public final static native char CalcHelper_KEY_0_get();
  public final static native char CalcHelper_KEY_1_get();
  public final static native char CalcHelper_KEY_2_get();
  public final static native char CalcHelper_KEY_3_get();
  public final static native char CalcHelper_KEY_4_get();
  public final static native char CalcHelper_KEY_5_get();
  public final static native char CalcHelper_KEY_6_get();
  public final static native char CalcHelper_KEY_7_get();
  public final static native char CalcHelper_KEY_8_get();
  public final static native char CalcHelper_KEY_9_get();
  public final static native char CalcHelper_KEY_SUB_get();
  public final static native char CalcHelper_KEY_ADD_get();
  public final static native char CalcHelper_KEY_DIV_get();
  public final static native char CalcHelper_KEY_MUL_get();
  public final static native char CalcHelper_KEY_EQUAL_get();
  public final static native char CalcHelper_KEY_BACK_get();
  public final static native char CalcHelper_KEY_DOT_get();
  public final static native char CalcHelper_KEY_SIGN_get();
  public final static native char CalcHelper_KEY_PERCENT_get();
  public final static native char CalcHelper_KEY_CLEAR_get();

  public final static native boolean CatEditHelper_GetCatListItem(long jarg1, CatEditHelper jarg1_, long jarg2, CatListItem jarg2_, long jarg3, int jarg4);
  public final static native void CatEditHelper_GetCatList__SWIG_0(long jarg1, CatEditHelper jarg1_, long jarg2, IntVector jarg2_, int jarg3, long jarg4, Str jarg4_);
  /**
   * The int array returns a value beside the boolean result, because a Java int cannot be passed
   * by reference. It is read from the first element.
   */
  public final static native boolean CatEditHelper_CanDelete(int jarg1, int[] jarg2);
  public final static native boolean CatEditHelper_Delete(int jarg1, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native int CatEditHelper_GetId(long jarg1, CatEditHelper jarg1_);
  public final static native int CatEditHelper_GetParent(long jarg1, CatEditHelper jarg1_);
  public final static native long CatEditHelper_GetParentDesc(long jarg1, CatEditHelper jarg1_);
  public final static native long CatEditHelper_GetDesc(long jarg1, CatEditHelper jarg1_);
  public final static native long CatEditHelper_GetFullDesc(long jarg1, CatEditHelper jarg1_);
  public final static native int CatEditHelper_GetType(long jarg1, CatEditHelper jarg1_);
  public final static native int CatEditHelper_SetDesc(long jarg1, CatEditHelper jarg1_, long jarg2, Str jarg2_);
  public final static native int CatEditHelper_SetType(long jarg1, CatEditHelper jarg1_, int jarg2);
  public final static native int CatEditHelper_SetParent(long jarg1, CatEditHelper jarg1_, int jarg2);
  public final static native boolean CatEditHelper_IsParentCorrect(long jarg1, CatEditHelper jarg1_, int jarg2);
  public final static native boolean CatEditHelper_Save(long jarg1, CatEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);
  public final static native long CatEditHelper_ERROR_NONE_get();
  public final static native long CatEditHelper_ERROR_UNKNOWN_get();
  public final static native long CatEditHelper_ERROR_LOAD_DATABASE_get();
  public final static native long CatEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static native long CatEditHelper_ERROR_SAVE_DESC_EXIST_get();
  public final static native long CatEditHelper_ERROR_SAVE_DATABASE_get();
  public final static native long CatEditHelper_ERROR_SAVE_WRONG_PARENT_get();
  public final static native long CatEditHelper_ERROR_DELETE_DATABASE_get();
  public final static native long CatEditHelper_ERROR_DELETE_ID_EMPTY_get();
  public final static native long CatEditHelper_VIEW_DESC_get();
  public final static native long CatEditHelper_VIEW_TYPE_get();
  public final static native long CatEditHelper_VIEW_PARENT_get();
  public final static native boolean CatEditHelper_StartEdit(long jarg1, CatEditHelper jarg1_, int jarg2, long jarg3, ErrorInfo jarg3_);
  public final static native boolean CatEditHelper_StartNew(long jarg1, CatEditHelper jarg1_, long jarg2, ErrorInfo jarg2_);

  public final static native long CatListHelper_SORT_TYPE_get();
  public final static native long CatListHelper_F_ALL_get();
  public final static native long CatListHelper_F_DESC_get();
  public final static native long CatListHelper_F_LEVEL_get();
  public final static native long CatListHelper_F_TYPE_get();
  public final static native long CatListHelper_F_TYPE_STR_get();
  public final static native long CatListHelper_F_PARENT_ID_get();
  /**
   * CatListHelper calls take no helper instance; the item and the IntVector are the only native
   * objects passed.
   */
  public final static native boolean CatListHelper_GetItem(long jarg1, CatListItem jarg1_, long jarg2, int jarg3);
  public final static native void CatListHelper_GetList__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, long jarg3, Str jarg3_);
  public final static native int CatListItem_TYPE_CATEGORY_INCOME_get();
  public final static native int CatListItem_TYPE_CATEGORY_EXPENSE_get();
  public final static native int CatListItem_TYPE_TRANSFER_get();
  public final static native int CatListItem_TYPE_WITHOUT_CATEGORY_get();
  public final static native int CatListItem_id_get(long jarg1, CatListItem jarg1_);
  public final static native void CatListItem_id_set(long jarg1, CatListItem jarg1_, int jarg2);
  public final static native boolean CatListItem_trial_restricted_get(long jarg1, CatListItem jarg1_);
  public final static native int CatListItem_level_get(long jarg1, CatListItem jarg1_);
  public final static native void CatListItem_level_set(long jarg1, CatListItem jarg1_, int jarg2);
  public final static native int CatListItem_parent_id_get(long jarg1, CatListItem jarg1_);
  public final static native void CatListItem_parent_id_set(long jarg1, CatListItem jarg1_, int jarg2);
  public final static native long CatListItem_desc_get(long jarg1, CatListItem jarg1_);
  public final static native void CatListItem_desc_set(long jarg1, CatListItem jarg1_, long jarg2, Str jarg2_);
  public final static native int CatListItem_type_get(long jarg1, CatListItem jarg1_);
  public final static native long CatListItem_type_str_get(long jarg1, CatListItem jarg1_);

  public final static native int Category_EXPENSE_get();
  public final static native int Category_INCOME_get();
  public final static native long Category_SORT_LEVEL_get();
  public final static native long Category_SORT_TYPE_get();
  public final static native long Category_SORT_FULL_DESC_get();
  /**
   * The separator is a single char read from the native side. Code that splits or joins a full
   * description must use this value rather than a literal.
   */
  public final static native char Category_FULL_DESC_SEPARATOR_get();
  public final static native long Category_F_ID_get();
  public final static native long Category_F_GUID_get();
  public final static native long Category_F_TYPE_get();
  public final static native long Category_F_LEVEL_get();
  public final static native long Category_F_PARENT_ID_get();
  public final static native long Category_F_DESC_get();
  public final static native long Category_F_FULL_DESC_get();
  public final static native long Category_F_KEY_GOOGLE_get();
  public final static native long Category_F_KEY_ALIAS_get();
  public final static native long Category_F_KEY_SALTEDGE_get();
  public final static native long Category_F_DEFAULT_CODE_get();
  public final static native long Category_F_ALL_get();
  public final static native long Category_REASON_DONT_EXIST_get();
  public final static native long Category_REASON_HAS_CHILDS_get();
  public final static native long Category_REASON_SHARE_PERMISSION_get();
  public final static native long Category_REASON_DEFAULT_CAT_get();

  /**
   * The argument crosses as a Java String, unlike the other text arguments here, which pass as Str
   * addresses.
   */
  public final static native boolean CompressDBToFile(String jarg1);

  public final static native long CurrEditHelper_ERROR_NONE_get();
  public final static native long CurrEditHelper_ERROR_UNKNOWN_get();
  public final static native long CurrEditHelper_ERROR_LOAD_DATABASE_get();
  public final static native long CurrEditHelper_ERROR_SAVE_DESC_EMPTY_get();
  public final static native int CurrEditHelper_GetId(long jarg1, CurrEditHelper jarg1_);
  public final static native long CurrEditHelper_GetDesc(long jarg1, CurrEditHelper jarg1_);
}
