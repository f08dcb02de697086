/*
 * Converts between the app's model objects and the core engine's helper classes, and turns engine
 * integer codes and bit masks into Java enums. Most list loaders follow one pattern. A core helper
 * fills an IntVector with matching ids. Each id is then fetched into a fresh core item, and its
 * fields are copied into a model object, with each Str converted to a Java String through
 * toStdString. The edit helpers do the same through a TranEditHelper or PlanEditHelper instance
 * supplied by the caller. TransactionList keeps one TranListHelper per instance, and each fetch
 * resets that helper's filter state before setting it again. The login section copies
 * authorization data both ways between a stored SeData and an engine SEData, and maps engine
 * return codes to SeStatus.
 */
package com.valtenia.cashorganizer.infrastructure;

import android.util.Log;
import android.util.Pair;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.AccEditHelper;
import com.valtenia.cashorganizer.core.AccGroupItem;
import com.valtenia.cashorganizer.core.AccGroupListHelper;
import com.valtenia.cashorganizer.core.AccListHelper;
import com.valtenia.cashorganizer.core.AccListItem;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.BankAccountItem;
import com.valtenia.cashorganizer.core.BankItem;
import com.valtenia.cashorganizer.core.BudgetCatListItem;
import com.valtenia.cashorganizer.core.BudgetListItem;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.CatEditHelper;
import com.valtenia.cashorganizer.core.CatListHelper;
import com.valtenia.cashorganizer.core.CatListItem;
import com.valtenia.cashorganizer.core.Category;
import com.valtenia.cashorganizer.core.CurrListHelper;
import com.valtenia.cashorganizer.core.CurrListItem;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.OverviewExpenseHelper;
import com.valtenia.cashorganizer.core.OverviewExpenseItem;
import com.valtenia.cashorganizer.core.OverviewGroup;
import com.valtenia.cashorganizer.core.OverviewHelper;
import com.valtenia.cashorganizer.core.PayeeListHelper;
import com.valtenia.cashorganizer.core.PayeeListItem;
import com.valtenia.cashorganizer.core.PlanEditHelper;
import com.valtenia.cashorganizer.core.ProjEditHelper;
import com.valtenia.cashorganizer.core.ProjListHelper;
import com.valtenia.cashorganizer.core.ProjListItem;
import com.valtenia.cashorganizer.core.Project;
import com.valtenia.cashorganizer.core.SEAutorizeField;
import com.valtenia.cashorganizer.core.SEData;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.core.SELoginItem;
import com.valtenia.cashorganizer.core.ScheduledItem;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.StrVector;
import com.valtenia.cashorganizer.core.TagListHelper;
import com.valtenia.cashorganizer.core.TagListItem;
import com.valtenia.cashorganizer.core.TranEditHelper;
import com.valtenia.cashorganizer.core.TranItem;
import com.valtenia.cashorganizer.core.TranListData;
import com.valtenia.cashorganizer.core.TranListHelper;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.AccountType;
import com.valtenia.cashorganizer.models.Amount;
import com.valtenia.cashorganizer.models.Bank;
import com.valtenia.cashorganizer.models.BudgetItem;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.Country;
import com.valtenia.cashorganizer.models.Currency;
import com.valtenia.cashorganizer.models.ExpenseItem;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.LoginItem;
import com.valtenia.cashorganizer.models.Payee;
import com.valtenia.cashorganizer.models.ProjectItem;
import com.valtenia.cashorganizer.models.Provider;
import com.valtenia.cashorganizer.models.SeAutorizeField;
import com.valtenia.cashorganizer.models.SeData;
import com.valtenia.cashorganizer.models.Tag;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Only static members and nested classes, so all shared state lives in the engine classes, apart
 * from the helper held by each TransactionList instance.
 */
public class EngineHelper
{
	/**
	 * Looks the color up through the application context on every call. The normal text color is
	 * returned when active is true, otherwise the hint color.
	 */
	public static int getColor2(boolean active)
	{
		return MyApplication.getAppContext().getResources().getColor(active ? R.color.text_color : R.color.text_hint_color);
	}

	/**
	 * Red text for a negative amount, green text otherwise.
	 */
	public static int getAmountColor(boolean negative)
	{
		return MyApplication.getAppContext().getResources().getColor(negative ? R.color.red_text : R.color.green_text);
	}

	/**
	 * highlight takes precedence over active. When highlight is false, the result is the same as
	 * getColor2(active).
	 */
	public static int getHighlightColor (boolean active, boolean highlight){
		if (highlight){
			return MyApplication.getAppContext().getResources().getColor(R.color.text_signature);
		} else {
			return MyApplication.getAppContext().getResources().getColor(active ? R.color.text_color : R.color.text_hint_color);
		}
	}

	/**
	 * Builds ProjectItem models from the core project list. Each item is fetched separately by id
	 * with every field requested.
	 */
	public static class ProjectListHelper
	{
		/**
		 * The engine fills the vector with ids that match filterText. Converting n ids then costs
		 * n further getItem calls, so a list of 10 projects makes 11 engine calls in all.
		 */
		public static List<ProjectItem> loadProjects(String filterText)
		{
			IntVector vectors = new IntVector();
			ProjListHelper.getList(vectors, new Str(filterText));

			return toProjectItems(vectors);
		}

		/**
		 * Bit masks that tell ProjListHelper.getItem which fields to fill. F_ALL sets all 32 bits
		 * (it is -1 as a signed int), so every field is requested whatever bits exist.
		 */
		public enum FieldType
		{
			F_ALL(0xFFFFFFFF),
			F_DESC(0x01),
			F_PARENT_ID(0x02),
			F_LEVEL(0x04);

			private int value;

			FieldType(int value)
			{
				this.value = value;
			}

			public int getValue()
			{
				return value;
			}
		}

		/**
		 * The core desc becomes the title. Id, parent id, level and the trial-restricted flag are
		 * copied unchanged, so the parent and level links keep the engine's tree shape.
		 */
		public static ProjectItem toProjectItem(ProjListItem item)
		{
			ProjectItem projectItem = new ProjectItem();
			projectItem.setId(item.getId());
			projectItem.setTitle(item.getDesc().toStdString());
			projectItem.setParentId(item.getParentId());
			projectItem.setLevel(item.getLevel());
			projectItem.setTrialRestricted(item.isTrialRestricted());

			return projectItem;
		}

		/**
		 * The result keeps the order of the id vector. An empty vector gives an empty list.
		 */
		public static List<ProjectItem> toProjectItems(IntVector items)
		{
			List<ProjectItem> projectsItems = new ArrayList<ProjectItem>();
			for (int i = 0; i < items.size(); i++)
				projectsItems.add(getProject(items.get(i)));

			return projectsItems;
		}

		/**
		 * Always asks for F_ALL, so the toProjectItem conversion reads fields that were all
		 * filled.
		 */
		public static ProjectItem getProject(int id)
		{
			ProjListItem item = new ProjListItem();
			ProjListHelper.getItem(item, FieldType.F_ALL.getValue(), id);

			return toProjectItem(item);
		}
	}


	/**
	 * Same id-then-item pattern as ProjectListHelper, plus the two enums that translate category
	 * type codes.
	 */
	public static class CategoryListHelper
	{
		/**
		 * A null type is sent as 0, which is the value of WITHOUT_CATEGORY. The filter text is
		 * passed through as a Str.
		 */
		public static List<CategoryItem> loadCategories(CategoryType type, String filterText)
		{
			IntVector vectors = new IntVector();
			CatListHelper.getList(vectors, type == null ? 0 : type.getValue(), new Str(filterText));

			return toCategoryItems(vectors);
		}

		/**
		 * The field masks for CatListHelper.getItem use their own bit layout. F_DESC is 0x02 here
		 * but 0x01 in ProjectListHelper.FieldType, so the two enums are not interchangeable.
		 */
		public enum FieldType
		{
			F_ALL(0xFFFFFFFF),
			F_TYPE(0x01),
			F_DESC(0x02),
			F_PARENT_ID(0x04),
			F_LEVEL(0x08),
			F_TYPE_STR(0x10);

			private int value;

			FieldType(int value)
			{
				this.value = value;
			}

			public int getValue()
			{
				return value;
			}
		}

		/**
		 * The engine type code goes through CategoryListItemType.fromValue, which throws
		 * IllegalArgumentException for a code outside its four values, so an unknown type stops
		 * the whole list conversion. The type string becomes the name and desc becomes the label.
		 */
		public static CategoryItem toCategoryItem(CatListItem item)
		{
			CategoryItem categoryItem = new CategoryItem();
			categoryItem.setId(item.getId());
			categoryItem.setListItemType(CategoryListItemType.fromValue(item.getType()));
			categoryItem.setName(item.getTypeStr().toStdString());
			categoryItem.setLabel(item.getDesc().toStdString());
			categoryItem.setParentId(item.getParentId());
			categoryItem.setLevel(item.getLevel());
			categoryItem.setTrialRestricted(item.getTrialRestricted());

			return categoryItem;
		}

		/**
		 * Works like toCategoryItem but reads a budget category item. The trial flag is not
		 * copied, and selectable is the inverse of isUsedInBudget, so a category already used in a
		 * budget comes back unselectable.
		 */
		public static CategoryItem toBudgetCategoryItem(BudgetCatListItem item)
		{
			CategoryItem categoryItem = new CategoryItem();
			categoryItem.setId(item.getId());
			categoryItem.setListItemType(CategoryListItemType.fromValue(item.getType()));
			categoryItem.setName(item.getTypeStr().toStdString());
			categoryItem.setLabel(item.getDesc().toStdString());
			categoryItem.setParentId(item.getParentId());
			categoryItem.setLevel(item.getLevel());
			categoryItem.setSelectable(!item.isUsedInBudget());

			return categoryItem;
		}

		/**
		 * Makes one getCategory call per id and keeps the vector order.
		 */
		public static List<CategoryItem> toCategoryItems(IntVector items)
		{
			List<CategoryItem> categorytItems = new ArrayList<CategoryItem>();
			for (int i = 0; i < items.size(); i++)
				categorytItems.add(getCategory(items.get(i)));

			return categorytItems;
		}

		/**
		 * Requests every field with F_ALL before converting.
		 */
		public static CategoryItem getCategory(int id)
		{
			CatListItem item = new CatListItem();
			CatListHelper.getItem(item, FieldType.F_ALL.getValue(), id);

			return toCategoryItem(item);
		}

		/**
		 * INCOME and EXPENSE take their codes from Category.Type. TRANSFER is defined as EXPENSE's
		 * code plus one, so it stays one above EXPENSE whatever that engine value is.
		 */
		public enum CategoryType
		{
			WITHOUT_CATEGORY(0),
			INCOME(Category.Type.INCOME.getValue()),
			EXPENSE(Category.Type.EXPENSE.getValue()),
			TRANSFER(EXPENSE.getValue() + 1);

			private int value;

			CategoryType(int value)
			{
				this.value = value;
			}

			public int getValue()
			{
				return value;
			}

			/**
			 * Returns the same number as getValue. fromValue compares against this.
			 */
			public int getCode()
			{
				return value;
			}

			/**
			 * Walks the constants in declaration order and returns the first whose code matches,
			 * or null when none does. Callers must therefore handle a null result.
			 */
			public static CategoryType fromValue(int value)
			{
				for (CategoryType type : CategoryType.values())
				{
					if (type.getCode() == value)
						return type;
				}
				return null;
			}
		}

		/**
		 * Mirrors CategoryType one to one, using the same INCOME and EXPENSE codes and the same
		 * plus-one rule for transfer.
		 */
		public enum CategoryListItemType
		{
			TYPE_WITHOUT_CATEGORY(0),
			TYPE_CATEGORY_INCOME(CategoryType.INCOME.value),
			TYPE_CATEGORY_EXPENSE(CategoryType.EXPENSE.value),
			TYPE_TRANSFER(TYPE_CATEGORY_EXPENSE.value + 1);

			private int value;

			CategoryListItemType(int value)
			{
				this.value = value;
			}

			/**
			 * Unlike CategoryType.fromValue, this throws instead of returning null. The first
			 * matching constant in declaration order wins.
			 */
			static CategoryListItemType fromValue(int value)
			{
				for (CategoryListItemType type : CategoryListItemType.values())
				{
					if (type.value == value)
						return type;
				}
				throw new IllegalArgumentException();
			}
		}
	}

	public static class CurrencyHelper
	{
		/**
		 * Fills a CurrListItem with every field (CurrListHelper.F_ALL) for the id. A Currency is
		 * then built from the description, numeric rate, the two rate strings and the default
		 * flag.
		 */
		public static Currency getCurrency(int id)
		{
			CurrListItem item = new CurrListItem();
			CurrListHelper.getListItem(item, CurrListHelper.F_ALL, id);

			return new Currency(item.getId(), item.getDesc().toStdString(), item.getRate(), item.getRate1().toStdString(), item.getRate2().toStdString(), item.isDefault());
		}

		/**
		 * One getCurrency engine call per id, in vector order.
		 */
		public static List<Currency> toCurrencies(IntVector items)
		{
			List<Currency> currencyItems = new ArrayList<Currency>();

			for (int i = 0; i < items.size(); i++)
			{
				currencyItems.add(getCurrency(items.get(i)));
			}

			return currencyItems;
		}

		/**
		 * The engine picks the active currencies. Only the conversion to models happens here.
		 */
		public static List<Currency> getActiveCurrencies()
		{
			IntVector vectors = new IntVector();
			CurrListHelper.getListActive(vectors);

			return toCurrencies(vectors);
		}

		/**
		 * Passes iso as search text to the short list query. The results are converted exactly as
		 * in getActiveCurrencies.
		 */
		public static List<Currency> searchCurrencies(String iso)
		{
			IntVector vectors = new IntVector();
			CurrListHelper.getListShort(vectors, new Str(iso));

			return toCurrencies(vectors);
		}

		/**
		 * Same as searchCurrencies except that the full list query is used. Any difference in the
		 * matches comes from the engine.
		 */
		public static List<Currency> findCurrencies(String iso)
		{
			IntVector vectors = new IntVector();
			CurrListHelper.getListFull(vectors, new Str(iso));

			return toCurrencies(vectors);
		}

		/**
		 * Reads the default currency id from the engine, then fetches that currency with all
		 * fields.
		 */
		public static Currency getDefaultCurrency()
		{
			return getCurrency(COEngine_Wrapper.getDefaultCurr());
		}

		public static int getDefaultCurrencyId()
		{
			return COEngine_Wrapper.getDefaultCurr();
		}

		/**
		 * Writes the default straight to the engine. Later getDefaultCurrency and
		 * getDefaultCurrencyId calls read the new id from there.
		 */
		public static void setDefaultCurrency(int id)
		{
			COEngine_Wrapper.setDefaultCurr(id);
		}

	}

	public static class TagList
	{
		/**
		 * Uses TagListHelper.getItem without a field mask and hands the whole core item to the Tag
		 * constructor.
		 */
		public static List<Tag> toTags(IntVector items)
		{
			List<Tag> tags = new ArrayList<>();
			for (int i = 0; i < items.size(); i++)
			{
				TagListItem item = new TagListItem();
				TagListHelper.getItem(item, items.get(i));
				tags.add(new Tag(item));
			}

			return tags;
		}

		/**
		 * The amounts flag goes to the engine list query unchanged, and the ids come back in the
		 * engine's order.
		 */
		public static List<Tag> loadTags(String filterText, boolean amounts)
		{
			IntVector vectors = new IntVector();
			TagListHelper.getList(vectors, new Str(filterText), amounts);

			return TagList.toTags(vectors);
		}
	}

	public static class PayeeList
	{
		/**
		 * This enum is private, yet TransactionEdit and PlanEdit use it. Java allows that because
		 * all of them are nested in the same top-level class.
		 */
		private enum FieldFlag
		{
			F_ALL(0xFFFFFFFF),
			F_DESC1(0x01),
			F_DESC2(0x02);

			private int value;

			FieldFlag(int value)
			{
				this.value = value;
			}

		int getValue()
		{
			return this.value;
		}
		}

		/**
		 * Every payee field is requested. desc1, desc2, the formatted amount string and the
		 * negative flag go into the Payee constructor.
		 */
		public static Payee getPayee(int id)
		{
			PayeeListItem item = new PayeeListItem();
			PayeeListHelper.getItem(item, FieldFlag.F_ALL.getValue(), id);

			return new Payee(item.getId(), item.getDesc1().toStdString(), item.getDesc2().toStdString(), item.getAmount().toStdString(), item.isAmountNegative());
		}

		/**
		 * The returned list comes from toPayees. Each id costs one getPayee engine call.
		 */
		public static List<Payee> loadPayees(String filterText)
		{
			List<Payee> payees = new ArrayList<>();

			IntVector vectors = new IntVector();
			PayeeListHelper.getList(vectors, new Str(filterText));

			return toPayees(vectors);
		}

		/**
		 * Keeps the vector order. An empty vector gives an empty list.
		 */
		public static List<Payee> toPayees(IntVector vectors)
		{
			List<Payee> payees = new ArrayList<>();
			for (int i = 0; i < vectors.size(); i++) {
				payees.add(getPayee(vectors.get(i)));
			}
			return payees;
		}
	}

	/**
	 * Each instance owns one TranListHelper, and the inherited reset and setFilter act on it
	 * through getReport. Filter state therefore carries between calls on the same instance until
	 * reset.
	 */
	public static class TransactionList extends Report
	{

		@Override
		protected com.valtenia.cashorganizer.core.Report getReport() { return helper; }
		/**
		 * Initialized when the instance is created, so getReport never returns null during the
		 * base-class calls.
		 */
		private TranListHelper helper = new TranListHelper();

		/**
		 * Calls resetFilter on the helper directly. That has the same effect as the base
		 * Report.reset, which reaches the same helper through getReport.
		 */
		@Override
		public void reset()
		{
			helper.resetFilter();
		}

		/**
		 * List parts passed as one mask to fetchList. L_ALL sets every bit, so all parts are
		 * requested.
		 */
		public enum ListType
		{
			L_ALL(0xFFFFFFFF),
			L_TRANSACTION(0x01),
			L_SCHEDULED(0x02),
			L_DATE(0x04),
			L_TOTAL_INCOME_EXPENSE(0x08),
			L_TOTAL_CLEARED(0x10);

			private int value;
			ListType(int value)
			{
				this.value = value;
			}

			public int getValue()
			{
				return value;
			}
		}

		/**
		 * Engine sort codes 1 to 7. getSortValue is a static form of getValue.
		 */
		public enum SortType
		{
			SORT_DATE(1),
			SORT_CATEGORY(2),
			SORT_PROJECT(3),
			SORT_PAYEE(4),
			SORT_ACCOUNT(5),
			SORT_NOTE(6),
			SORT_NUMBER(7);

			private int value;
			SortType(int value)
			{
				this.value = value;
			}

			public static int getSortValue(SortType flag)
			{
				return flag.value;
			}

			public int getValue()
			{
				return value;
			}
		}

		/**
		 * Order matters: reset clears whatever an earlier call left on the shared helper, then the
		 * structured filter is applied, then the text filter. A null filterText skips the text
		 * filter, and a null sortType falls back to SORT_DATE, which is code 1. The engine fills
		 * the returned TranListData.
		 */
		public TranListData loadTransactions(String filterText, FilterWrapper filter, ListType listType, SortType sortType, boolean skipDaySub)
		{
			reset();

			helper.setFilter(filter.toEngineReportFilter());
			if (filterText != null && filterText != "")
				setFilter(filterText);

			TranListData data = new TranListData();

			helper.fetchList(data, listType.getValue(), sortType == null ? SortType.getSortValue(SortType.SORT_DATE) : sortType.getValue(), skipDaySub);

			return data;
		}

		/**
		 * Runs the same reset-filter-fetch sequence as loadTransactions. The data is then rendered
		 * as CSV with the platform line separator and a semicolon between fields.
		 */
		public String exportTransactions(String filterText, FilterWrapper filter, ListType listType, SortType sortType, boolean skipDaySub)
		{
			reset();

			helper.setFilter(filter.toEngineReportFilter());
			if (filterText != null && filterText != "")
				setFilter(filterText);

			TranListData data = new TranListData();
			helper.fetchList(data, listType.getValue(), sortType == null ? SortType.getSortValue(SortType.SORT_DATE) : sortType.getValue(), skipDaySub);

			return helper.exportToCSV(data, System.getProperty("line.separator"), ";").toStdString();
		}

		/**
		 * Field masks for helper.getItem. The values double from 0x01 to 0x4000, one bit per
		 * field, and I_ALL sets all of them.
		 */
		public enum FieldType
		{
			I_ALL(0xFFFFFFFF),
			I_CLEARED(0x01),
			I_DATE(0x02),
			I_DESC1(0x04),
			I_DESC2(0x08),
			I_AMOUNT(0x10),
			I_BALANCE(0x20),
			I_PAYEE(0x40),
			I_CATEGORY(0x80),
			I_PARENT_CATEGORY(0x100),
			I_PROJECT(0x200),
			I_PARENT_PROJECT(0x400),
			I_NOTE(0x800),
			I_NUMBER(0x1000),
			I_SYNCHED(0x2000),
			I_SHARED_NEW(0x4000);

			private int value;
			FieldType(int value)
			{
				this.value = value;
			}

			public int getValue()
			{
				return value;
			}
		}

		/**
		 * Returns null when the engine reports failure. Otherwise only the fields chosen by flags
		 * are filled in the returned TranItem.
		 */
		public TranItem getTransaction(int id, FieldType flags)
		{
			TranItem item = new TranItem();

			return helper.getItem(item, id, flags.getValue()) ? item : null;
		}

		/**
		 * Follows the same null-on-false rule as getTransaction.
		 */
		public ScheduledItem getScheduledItem(int id)
		{
			ScheduledItem item = new ScheduledItem();

			return helper.getScheduledItem(item, id) ? item : null;
		}

		/**
		 * Asks the engine for the amount on balanceDate and copies its numeric value, formatted
		 * string and negative flag into the model Amount.
		 */
		public Amount getAmount(long balanceDate)
		{
			com.valtenia.cashorganizer.core.Amount amount = new com.valtenia.cashorganizer.core.Amount();
			helper.getDateAmount(amount, balanceDate);
			return new Amount(amount.getVal(), amount.getStr().toStdString(), amount.getNegative());
		}

		/**
		 * Returns the engine's success flag unchanged.
		 */
		public boolean deleteScheduled(int tranId) {
			return helper.deleteScheduled(tranId);
		}

		/**
		 * Returns the engine's success flag unchanged, as deleteScheduled does.
		 */
		public boolean deletePlan(int tranId) {
			return helper.deletePlan(tranId);
		}

	}

	/**
	 * Performs the same conversions as the list helpers, but every lookup goes through the
	 * TranEditHelper the caller passes in, so results come from that edit session.
	 */
	public static class TransactionEdit
	{
		/**
		 * Uses PayeeList's F_ALL mask and builds the Payee the same way as PayeeList.getPayee.
		 */
		public static Payee getPayee(TranEditHelper helper, int id)
		{
			PayeeListItem item = new PayeeListItem();
			helper.getPayeeListItem(item, PayeeList.FieldFlag.F_ALL.getValue(), id);

			return new Payee(item.getId(), item.getDesc1().toStdString(), item.getDesc2().toStdString(), item.getAmount().toStdString(), item.isAmountNegative());
		}

		/**
		 * One fillPayeeList call for the ids, then one getPayeeListItem call per id.
		 */
		public static List<Payee> loadPayees(TranEditHelper helper, String filterText)
		{
			List<Payee> payees = new ArrayList<>();

			IntVector vectors = new IntVector();
			helper.fillPayeeList(vectors, new Str(filterText));

			for (int i = 0; i < vectors.size(); i++) {
				payees.add(getPayee(helper, vectors.get(i)));
			}

			return payees;
		}

		/**
		 * The helper fills the TagListItem, and the Tag is built directly from it.
		 */
		public static Tag getTag(TranEditHelper helper, int id)
		{
			TagListItem item = new TagListItem();
			helper.getTagListItem(item, id);

			return new Tag(item);
		}

		/**
		 * Tags are fetched one by one through the same helper and keep the id order.
		 */
		public static List<Tag> loadTags(TranEditHelper helper, String filterText)
		{
			List<Tag> payees = new ArrayList<>();

			IntVector vectors = new IntVector();
			helper.fillTagList(vectors, new Str(filterText));

			for (int i = 0; i < vectors.size(); i++) {
				payees.add(getTag(helper, vectors.get(i)));
			}

			return payees;
		}

		/**
		 * Requests F_ALL from ProjectListHelper.FieldType and reuses its toProjectItem, so edit
		 * and list views convert projects identically.
		 */
		public static ProjectItem getProject(TranEditHelper helper, int id)
		{
			ProjListItem item = new ProjListItem();
			helper.getProjectListItem(item, ProjectListHelper.FieldType.F_ALL.getValue(), id);

			return ProjectListHelper.toProjectItem(item);
		}

		/**
		 * One fillProjectList call, then one getProjectListItem call per id.
		 */
		public static List<ProjectItem> loadProjects(TranEditHelper helper, String filterText)
		{
			List<ProjectItem> projects = new ArrayList<>();

			IntVector vectors = new IntVector();
			helper.fillProjectList(vectors, new Str(filterText));

			for (int i = 0; i < vectors.size(); i++) {
				projects.add(getProject(helper, vectors.get(i)));
			}

			return projects;
		}

		/**
		 * toAccountItem makes two more static AccListHelper calls, keyed by the account id, for
		 * the currency ISO code and id.
		 */
		public static AccountItem getAccount(TranEditHelper helper, int id)
		{
			AccListItem item = new AccListItem();
			helper.getAccountListItem(item, id);

			return AccountList.toAccountItem(item);
		}

		/**
		 * Engine edit error codes from TranEditHelper. ERROR_ILLEGAL_VALUE is the result of
		 * fromCode for any code not listed.
		 */
		public enum Errors
		{
			ERROR_NONE(TranEditHelper.ERROR_NONE),
			ERROR_UNKNOWN(TranEditHelper.ERROR_UNKNOWN),
			ERROR_LOAD_DATABASE(TranEditHelper.ERROR_LOAD_DATABASE),
			ERROR_LOAD_SHARE_PERMISSION(TranEditHelper.ERROR_LOAD_SHARE_PERMISSION),
			ERROR_NEW_ACC_EMPTY(TranEditHelper.ERROR_NEW_ACC_EMPTY),
			ERROR_SAVE_ACC_EMPTY(TranEditHelper.ERROR_SAVE_ACC_EMPTY),
			ERROR_SAVE_DATE_EMPTY(TranEditHelper.ERROR_SAVE_DATE_EMPTY),
			ERROR_SAVE_DATABASE(TranEditHelper.ERROR_SAVE_DATABASE),
			ERROR_DELETE_SALTEDGE(TranEditHelper.ERROR_DELETE_SALTEDGE),
			ERROR_DELETE_DATABASE(TranEditHelper.ERROR_DELETE_DATABASE),
			ERROR_DELETE_ID_EMPTY(TranEditHelper.ERROR_DELETE_ID_EMPTY),
			ERROR_DELETE_SHARE_PERMISSION(TranEditHelper.ERROR_DELETE_SHARE_PERMISSION),
			ERROR_SAVE_CATEGORY_RESTRICTED(TranEditHelper.ERROR_SAVE_CATEGORY_RESTRICTED),
			ERROR_SAVE_PROJECT_RESTRICTED(TranEditHelper.ERROR_SAVE_PROJECT_RESTRICTED),
			ERROR_SAVE_SHAREACC_RESTRICTED(TranEditHelper.ERROR_SAVE_SHAREACC_RESTRICTED),

			ERROR_ILLEGAL_VALUE(-1000); //not existing value, enumeration fault

			private int code;

			/**
			 * Takes a long so the engine constants can be passed directly. The cast keeps only the
			 * low 32 bits.
			 */
			Errors(long code)
			{
				this.code = (int) code;
			}

			/**
			 * Linear search in declaration order. The first constant with an equal code wins, and
			 * unknown codes give ERROR_ILLEGAL_VALUE rather than null.
			 */
			public static Errors fromCode(int code)
			{
				for (Errors reason : Errors.values())
				{
					if (reason.code == code)
						return reason;
				}
				return ERROR_ILLEGAL_VALUE;
			}
		}


	}


	/**
	 * Plan-edit counterpart of TransactionEdit, with the same conversions through a
	 * caller-supplied PlanEditHelper, whose method names differ.
	 */
	public static class PlanEdit {

		/**
		 * One getPayeeList call for the ids, then one getPayee call per id, in vector order.
		 */
		public static List<Payee> loadPayees(PlanEditHelper helper, String filterText)
		{
			List<Payee> payees = new ArrayList<>();

			IntVector vectors = new IntVector();
			helper.getPayeeList(vectors, new Str(filterText));

			for (int i = 0; i < vectors.size(); i++) {
				payees.add(getPayee(helper, vectors.get(i)));
			}

			return payees;
		}

		/**
		 * Uses PayeeList's F_ALL mask and the same Payee construction as the other payee
		 * converters.
		 */
		public static Payee getPayee(PlanEditHelper helper, int id)
		{
			PayeeListItem item = new PayeeListItem();
			helper.getPayeeListItem(item, PayeeList.FieldFlag.F_ALL.getValue(), id);

			return new Payee(item.getId(), item.getDesc1().toStdString(), item.getDesc2().toStdString(), item.getAmount().toStdString(), item.isAmountNegative());
		}

		/**
		 * Reuses ProjectListHelper.toProjectItem after the helper fills every field.
		 */
		public static ProjectItem getProject(PlanEditHelper helper, int id)
		{
			ProjListItem item = new ProjListItem();
			helper.getProjListItem(item, ProjectListHelper.FieldType.F_ALL.getValue(), id);

			return ProjectListHelper.toProjectItem(item);
		}

		/**
		 * The project ids come from the plan helper, and each is fetched by getProject.
		 */
		public static List<ProjectItem> loadProjects(PlanEditHelper helper, String filterText)
		{
			List<ProjectItem> projects = new ArrayList<>();

			IntVector vectors = new IntVector();
			helper.getProjList(vectors, new Str(filterText));

			for (int i = 0; i < vectors.size(); i++) {
				projects.add(getProject(helper, vectors.get(i)));
			}

			return projects;
		}

		/**
		 * The helper fills the TagListItem, and the Tag is built from it.
		 */
		public static Tag getTag(PlanEditHelper helper, int id)
		{
			TagListItem item = new TagListItem();
			helper.getTagListItem(item, id);

			return new Tag(item);
		}

		/**
		 * One getTagList call, then one getTagListItem call per id.
		 */
		public static List<Tag> loadTags(PlanEditHelper helper, String filterText)
		{
			List<Tag> tags = new ArrayList<>();

			IntVector vectors = new IntVector();
			helper.getTagList(vectors, new Str(filterText));

			for (int i = 0; i < vectors.size(); i++) {
				tags.add(getTag(helper, vectors.get(i)));
			}

			return tags;
		}

		/**
		 * The helper fills the account item, and AccountList.toAccountItem adds currency data from
		 * two static calls.
		 */
		public static AccountItem getAccount(PlanEditHelper helper, int id) {
			AccListItem item = new AccListItem();
			helper.getAccListItem(item, id);
			return AccountList.toAccountItem(item);
		}

		/**
		 * Same layout and lookup rules as TransactionEdit.Errors, but the codes come from
		 * PlanEditHelper's constants.
		 */
		public enum Errors
		{
			ERROR_NONE(PlanEditHelper.errorNone),
			ERROR_UNKNOWN(PlanEditHelper.errorUnknown),
			ERROR_LOAD_DATABASE(PlanEditHelper.errorLoadDatabase),
			ERROR_LOAD_SHARE_PERMISSION(PlanEditHelper.errorLoadSharePermission),
			ERROR_NEW_ACC_EMPTY(PlanEditHelper.errorNewAccEmpty),
			ERROR_SAVE_ACC_EMPTY(PlanEditHelper.errorSaveAccEmpty),
			ERROR_SAVE_DATE_EMPTY(PlanEditHelper.errorSaveDateEmpty),
			ERROR_SAVE_DATABASE(PlanEditHelper.errorSaveDatabase),
			ERROR_DELETE_SALTEDGE(PlanEditHelper.errorDeleteSaltedge),
			ERROR_DELETE_DATABASE(PlanEditHelper.errorDeleteDatabase),
			ERROR_DELETE_ID_EMPTY(PlanEditHelper.errorDeleteIdEmpty),
			ERROR_DELETE_SHARE_PERMISSION(PlanEditHelper.errorDeleteSharePermission),
			ERROR_SAVE_CATEGORY_RESTRICTED(PlanEditHelper.errorSaveCategoryRestricted),
			ERROR_SAVE_PROJECT_RESTRICTED(PlanEditHelper.errorSaveProjectRestricted),
			ERROR_SAVE_SHAREACC_RESTRICTED(PlanEditHelper.errorSaveShareAccRestricted),

			ERROR_ILLEGAL_VALUE(-1000); //not existing value, enumeration fault

			private int code;

			Errors(long code)
			{
				this.code = (int) code;
			}

			/**
			 * First match in declaration order. Unknown codes map to ERROR_ILLEGAL_VALUE.
			 */
			public static Errors fromCode(int code)
			{
				for (Errors reason : Errors.values())
				{
					if (reason.code == code)
						return reason;
				}
				return ERROR_ILLEGAL_VALUE;
			}
		}

	}

	public static class ProjectEdit
	{
		/**
		 * A one-element array serves as the out parameter for the reason. The reason is mapped
		 * even when deletion is allowed, and fromCode gives null for any code other than the three
		 * reasons, so the second element of the Pair can be null.
		 */
		public static Pair<Boolean, Reasons> checkProjectDelete(int id)
		{
			int[] reasons = new int[1];

			boolean res = ProjEditHelper.canDelete(id, reasons);
			return new Pair<>(res, Reasons.fromCode(reasons[0]));
		}

		public enum Reasons
		{
			REASON_DONT_EXIST(Project.REASON_DONT_EXIST),
			REASON_HAS_CHILDS(Project.REASON_HAS_CHILDS),
			REASON_SHARE_PERMISSION(Project.REASON_SHARE_PERMISSION);

			private int code;

			Reasons(long code)
			{
				this.code = (int) code;
			}

			/**
			 * Returns null, not a fallback constant, for an unrecognised code.
			 */
			public static Reasons fromCode(int code)
			{
				for (Reasons reason : Reasons.values())
				{
					if (reason.code == code)
						return reason;
				}
				return null;
			}
		}
	}

	public static class CategoryEdit
	{
		/**
		 * Same out-parameter pattern as checkProjectDelete. The second Pair element is null
		 * whenever the written code matches none of the four reasons.
		 */
		public static Pair<Boolean, Reasons> checkCategoryDelete(int id)
		{
			int[] reasons = new int[1];

			boolean res = CatEditHelper.canDelete(id, reasons);
			return new Pair<>(res, Reasons.fromCode(reasons[0]));
		}

		public enum Reasons
		{
			REASON_DONT_EXIST(Category.REASON_DONT_EXIST),
			REASON_DEFAULT_CAT(Category.REASON_DEFAULT_CAT),
			REASON_HAS_CHILDS(Category.REASON_HAS_CHILDS),
			REASON_SHARE_PERMISSION(Category.REASON_SHARE_PERMISSION);

			private int code;

			Reasons(long code)
			{
				this.code = (int) code;
			}

			/**
			 * Returns the first reason with a matching code, or null.
			 */
			public static Reasons fromCode(int code)
			{
				for (Reasons reason : Reasons.values())
				{
					if (reason.code == code)
						return reason;
				}
				return null;
			}
		}
	}

	public static class AccountEdit
	{
		/**
		 * Field visibility flags from AccEditHelper, narrowed from long to int in the constructor.
		 */
		public enum Fields
		{
			VIEW_DESC(AccEditHelper.viewDesc),
			VIEW_TYPE(AccEditHelper.viewType),
			VIEW_CURR(AccEditHelper.viewCurr),
			VIEW_NOTE(AccEditHelper.viewNote),
			VIEW_CREDITLIMIT(AccEditHelper.viewCreditLimit),
			VIEW_CLOSED(AccEditHelper.viewClosed),
			VIEW_SELOGIN(AccEditHelper.viewSeLogin),
			VIEW_UNBALANCE(AccEditHelper.viewUnbalance),
			VIEW_BALANCE_BEGIN(AccEditHelper.viewBalanceBegin),
			VIEW_GRACE_INFO(AccEditHelper.viewGraceInfo),
			VIEW_SHARE_USERS(AccEditHelper.viewShareUsers);

			private int flag;


			Fields(long flag)
			{
				this.flag = (int) flag;
			}

			/**
			 * True when this flag shares at least one set bit with value, tested as a positive
			 * result of the bitwise AND.
			 */
			public boolean hasFlag(int value)
			{
				return ((this.flag & value) > 0);
			}

			/**
			 * ORs every flag in the set into one mask and tests it against value. With flags 0x01
			 * and 0x04 the mask is 0x05, so a value of 0x04 gives 0x05 & 0x04 = 4 and returns
			 * true. An empty set gives mask 0 and always returns false.
			 */
			public static boolean anyFlag(EnumSet<Fields> flags, int value)
			{
				int flagsValue = 0;

				for (Fields flag : flags)
				{
					flagsValue |= flag.flag;
				}

				return (value & flagsValue) > 0;
			}
		}

		/**
		 * The engine supplies the type codes in display order. Each code becomes an Account.Type
		 * and gets its text from the same helper's typeToStr.
		 */
		public static List<AccountType> loadAccountTypes(AccEditHelper helper)
		{
			List<AccountType> types = new ArrayList<>();

			IntVector vectors = new IntVector();
			helper.getTypeArr(vectors);

			for (int i = 0; i < vectors.size(); i++) {
				Account.Type type = Account.Type.fromValue(vectors.get(i));
				String desc = helper.typeToStr(type).toStdString();

				types.add(new AccountType(type, desc));
			}

			return types;
		}
	}

	/**
	 * Base for wrappers around a core report. A subclass supplies the report object, and reset and
	 * setFilter always act on whatever getReport returns.
	 */
	public static abstract class Report
	{
		public void reset()
		{
			getReport().resetFilter();
		}

		/**
		 * The text is wrapped in a Str and stored on the core report. It only takes effect on the
		 * subclass's next fetch.
		 */
		public void setFilter(String filterText)
		{
			getReport().setFilterText(new Str(filterText));
		}

		protected abstract com.valtenia.cashorganizer.core.Report getReport();
	}

	public static class SaltEdge
	{
		/**
		 * Status codes for the login and provider engine calls: 0 means success, 1 means
		 * authorization is needed, and the negative values are errors.
		 */
		public enum SeStatus
		{
			SE_ERROR_NONE(0),
			SE_NEED_AUTORIZATION(1),
			SE_ERROR_NETWORK(-1),
			SE_ERROR_PARSE(-2),
			SE_ERROR_SALTEDGE(-3),
			SE_ERROR_NO_CUSTOMER(-4),
			SE_ERROR_DATABASE(-5),
			SE_ERROR_LOGIN_DUPLICATE(-6),
			SE_ERROR_RECONNECT_DONTMATCH(-7),
			SE_ERROR_AUTORIZATION(-8),
			SE_ERROR_PROVIDER_DISABLED(-9),
			SE_ERROR_OAUTH_ID_EMPTY(-10),
			SE_ERROR_TIME_EXCEED(-11),
			SE_ERROR_LOGIN_NOTFOUND(-12),
			SE_ERROR_USER_CANCELED(-13),
			SE_ERROR_ALREADY_UPDATING(-14),
			SE_ERROR_NOTIFICATION_PARAM(-15),
			SE_ERROR_TRIAL(-16),

			SE_ERROR_INTERNAL(-20);

			private int code;

			SeStatus(int code)
			{
				this.code = code;
			}

			/**
			 * Codes not listed here map to SE_ERROR_INTERNAL, so callers always receive a non-null
			 * status.
			 */
			public static SeStatus fromCode(int code)
			{
				for (SeStatus value : SeStatus.values())
				{
					if (value.code == code)
					{
						return value;
					}
				}
				return SE_ERROR_INTERNAL;
			}

			public String getMessage() {
				return SeStatus.describe(this);
			}

			/**
			 * Success gives an empty string. SE_NEED_AUTORIZATION, SE_ERROR_NOTIFICATION_PARAM and
			 * SE_ERROR_TRIAL have no case, so they fall through to the formatted text that carries
			 * the constant's name. A null argument throws in the switch.
			 */
			public static String describe(SeStatus seStatus)
			{
				switch (seStatus)
				{
					case SE_ERROR_NONE: return "";
					case SE_ERROR_ALREADY_UPDATING: return Localization.getString2(R.string.RES_SE_ERROR_ALREADY_UPDATING);
					case SE_ERROR_NETWORK: return Localization.getString2(R.string.RES_SE_ERROR_NETWORK);
					case SE_ERROR_PARSE: return Localization.getString2(R.string.RES_SE_ERROR_PARSE);
					case SE_ERROR_SALTEDGE: return Localization.getString2(R.string.RES_SE_ERROR_SALTEDGE);
					case SE_ERROR_NO_CUSTOMER: return Localization.getString2(R.string.RES_SE_ERROR_NO_CUSTOMER);
					case SE_ERROR_DATABASE: return Localization.getString2(R.string.RES_SE_ERROR_DATABASE);
					case SE_ERROR_LOGIN_DUPLICATE: return Localization.getString2(R.string.RES_SE_ERROR_LOGIN_DUPLICATE);
					case SE_ERROR_RECONNECT_DONTMATCH: return Localization.getString2(R.string.RES_SE_ERROR_RECONNECT_DONTMATCH);
					case SE_ERROR_AUTORIZATION: return Localization.getString2(R.string.RES_SE_ERROR_AUTORIZATION);
					case SE_ERROR_PROVIDER_DISABLED: return Localization.getString2(R.string.RES_SE_ERROR_PROVIDER_DISABLED);
					case SE_ERROR_OAUTH_ID_EMPTY: return Localization.getString2(R.string.RES_SE_ERROR_OAUTH_ID_EMPTY);
					case SE_ERROR_TIME_EXCEED: return Localization.getString2(R.string.RES_SE_ERROR_TIME_EXCEED);
					case SE_ERROR_LOGIN_NOTFOUND: return Localization.getString2(R.string.RES_SE_ERROR_LOGIN_NOTFOUND);
					case SE_ERROR_USER_CANCELED: return Localization.getString2(R.string.RES_SE_ERROR_USER_CANCELED);
					case SE_ERROR_INTERNAL: return Localization.getString2(R.string.RES_SE_ERROR_INTERNAL);
				}
				return String.format("Error: %s - descripion not defined", seStatus.name());
			}
		}

		/**
		 * Passes the provider id and engine data to the engine and maps its int result through
		 * fromCode.
		 */
		public static SeStatus addLogin(int providerId, SEData engineData)
		{
			return SeStatus.fromCode(SEHelper.addLogin(providerId, engineData));
		}
		/**
		 * Runs the engine's authorize step on engineData. Fields filled earlier by putToEngine
		 * travel with it.
		 */
		public static SeStatus createLogin(SEData engineData)
		{
			return SeStatus.fromCode(SEHelper.authorize(engineData));
		}
		public static void cancelAuthorize(SEData engineData)
		{
			SEHelper.authorizeCancel(engineData);
		}
		/**
		 * Copies stored answers into the engine's authorization fields, matching credential names
		 * without regard to case. TEXT fields get the stored text and SELECT fields the stored
		 * index. A stored field with another type, or with no matching engine field, logs and
		 * returns at once, leaving earlier answers set and skipping the return URL and
		 * store-credentials steps.
		 */
		public static void putToEngine(SeData dbData, SEData engineData)
		{
			for (SeAutorizeField storedField : dbData.get_autorizeFieldList())
			{
				boolean found = false;
				// Scans the engine fields in order and stops at the first name match, so a
				// repeated name receives the answer only in its first occurrence.
				for (int k = 0; k < engineData.getAutorize().getFields().size(); k++)
				{
					SEAutorizeField engineField = engineData.getAutorize().getFields().get(k);
					if (!storedField.get_credName().equalsIgnoreCase(engineField.GetCredential().getName().toStdString()))
						continue;

					if (storedField.get_type() == SeAutorizeField.SeAutorizeFieldType.TEXT)
					{
						engineField.SetTextAnswer(storedField.get_credVal());
						found = true;
						break;
					}
					else if (storedField.get_type() == SeAutorizeField.SeAutorizeFieldType.SELECT)
					{
						engineField.SetSelectAnswer(storedField.get_credIndex());
						found = true;
						break;
					}
					else
					{
						Log.d(MyApplication.packageName, "PutSeDataToEngine() Wrong field type. Expected TEXT or SELECT!");
						return;
					}
				}

				if (!found)
				{
					Log.d(MyApplication.packageName, "PutSeDataToEngine() Credential field not found!");
					return;
				}
			}
			// Reached only when every stored field found a match. The store-credentials choice is
			// copied only when the engine says the user must be asked.
			engineData.getAutorize().setOauthReturnUrl(new Str(dbData.get_oauthReturnUrl()));
			if (engineData.getAutorize().isAskUserStoreCredentials())
				engineData.getAutorize().setStoreCredentials(dbData.is_saveCredential());
		}

		/**
		 * Copies the scalar authorization data first, then rebuilds the field list from scratch.
		 * An engine field of an unknown type ends the method with the list holding only the fields
		 * converted so far.
		 */
		public static void convertFromEngine(SEData seData, SeData convertData)
		{
			convertData.set_html(seData.getAutorize().getHtml().toStdString());
			convertData.set_needOauth(seData.getAutorize().isNeedOauth());
			convertData.set_needUserInput(seData.getAutorize().isNeedUserInput());
			convertData.set_oauthReturnUrl(seData.getAutorize().getOauthReturnUrl().toStdString());
			convertData.set_oauthUrl(seData.getAutorize().getOauthUrl().toStdString());
			convertData.set_key(seData.getCallbackParam2());
			convertData.set_loginId(seData.getInternal().getLoginId());
			convertData.set_askSaveCredential(seData.getAutorize().isAskUserStoreCredentials());
			convertData.set_saveCredential(seData.getAutorize().isStoreCredentials());

			// Clearing first keeps repeated conversions from piling up stale fields.
			convertData.get_autorizeFieldList().clear();
			for (int k = 0; k < seData.getAutorize().getFields().size(); k++)
			{
				SEAutorizeField engineField = seData.getAutorize().getFields().get(k);
				SeAutorizeField field = new SeAutorizeField();
				// Core getters return data through out parameters: fresh Str objects and a
				// one-element boolean array for the password flag.
				if (engineField.GetType() == com.valtenia.cashorganizer.core.SEAutorizeField.SEAutorizeFieldType.TEXT)
				{
					Str tEng = new Str();
					Str tLoc = new Str();
					Str def = new Str();
					boolean[] isPsw = new boolean[1];
					engineField.GetTextData(tEng, tLoc, def, isPsw);
					field.set_textDefaultValue(def.toStdString());
					field.set_textEng(tEng.toStdString());
					field.set_textLocal(tLoc.toStdString());
					field.set_textIsPassword(isPsw[0]);
				}
				else if (engineField.GetType() == SEAutorizeField.SEAutorizeFieldType.SELECT)
				{
					Str tEng = new Str();
					Str tLoc = new Str();
					StrVector vEng = new StrVector();
					StrVector vLoc = new StrVector();
					engineField.GetSelectData(tEng, tLoc, vEng, vLoc);

					for (int j = 0; j < vEng.size(); j++)
					{
						field.get_selectArrEng().add(vEng.get(j).toStdString());
					}
					for (int j = 0; j < vLoc.size(); j++)
					{
						field.get_selectArrLocal().add(vLoc.get(j).toStdString());
					}
				}
				else
				{
					Log.d(MyApplication.packageName, "ConvertSEDataFromEngine() Wrong field type. Expected TEXT or SELECT!");
					return;
				}

				// Name, value and type are set for both kinds of field. The type is translated
				// through its numeric code.
				field.set_credName(engineField.GetCredential().getName().toStdString());
				field.set_credVal(engineField.GetCredential().getValue().toStdString());
				field.set_type(SeAutorizeField.SeAutorizeFieldType.fromCode(engineField.GetType().getCode()));

				convertData.get_autorizeFieldList().add(field);
			}
		}
		/**
		 * Runs the engine's automatic update for the login and maps the result to a SeStatus.
		 */
		public static SeStatus autoUpdateLogin(int loginId, SEData engineData)
		{
			return SeStatus.fromCode(SEHelper.updateAuto(loginId, engineData, true));
		}
		/**
		 * Runs a manual update for a login id. The status is mapped the same way.
		 */
		public static SeStatus updateLogin(int loginId, SEData engineData)
		{
			return SeStatus.fromCode(SEHelper.updateManual(loginId, engineData));
		}
		/**
		 * Runs a manual update keyed by an account id rather than a login id.
		 */
		public static SeStatus updateAccountLogin(int accountId, SEData engineData)
		{
			return SeStatus.fromCode(SEHelper.updateManualAccount(accountId, engineData));
		}
		/**
		 * Reconnects an existing login. Engine codes outside the enum come back as
		 * SE_ERROR_INTERNAL.
		 */
		public static SeStatus reconnectLogin(int loginId, SEData engineData)
		{
			return SeStatus.fromCode(SEHelper.reconnectLogin(loginId, engineData));
		}

		public static class LoginHelper
		{
			/**
			 * The engine fills the core login item, and LoginItem.fromEngine converts it.
			 */
			public static LoginItem getLogin(int id)
			{
				SELoginItem loginItem = new SELoginItem();
				SEHelper.getLoginItem(id, loginItem);

				return LoginItem.fromEngine(loginItem);
			}

			/**
			 * Returns the mapped engine status, not a boolean.
			 */
			public static SeStatus deleteLogin(int id)
			{
				return SeStatus.fromCode(SEHelper.deleteLogin(id));
			}
		}

		public static class Customer
		{
			/**
			 * Returns the engine's answer directly.
			 */
			public static boolean hasCustomer()
			{
				return SEHelper.customerExists();
			}

			/**
			 * Asks the engine to create the customer id and maps its code.
			 */
			public static SeStatus createCustomer()
			{
				return SeStatus.fromCode(SEHelper.createSeCustomerId());
			}
		}

		/**
		 * A null or empty filter is sent as an empty Str. Each returned country code then needs
		 * one more engine call to get its name.
		 */
		public static List<Country> loadCountries(String filterText)
		{
			List<Country> countryList = new ArrayList<>();

			StrVector countries = new StrVector();
			SEHelper.getCountryCodeList(countries, (filterText != null && !filterText.isEmpty()) ? new Str(filterText) : new Str());
			for (int i = 0; i < countries.size(); i++) {
				String res = countries.get(i).toStdString();

				Str nameStr = SEHelper.getCountryName(res);
				countryList.add(new Country(res, nameStr.toStdString()));
			}

			return countryList;
		}

		/**
		 * Builds the Provider from three separate engine lookups for code, name and info.
		 */
		public static Provider getProvider(int id)
		{
			String code = SEHelper.providerIdToCode(id).toStdString();
			String name = SEHelper.providerIdToName(id).toStdString();
			String info = SEHelper.providerIdToInfo(id).toStdString();

			return new Provider(id, code, name, info);
		}

		/**
		 * Each provider id in the result costs three more engine lookups, so 20 providers mean 61
		 * engine calls.
		 */
		public static List<Provider> loadProviders(String country, String filterText)
		{
			List<Provider> providerList = new ArrayList<>();

			IntVector providers = new IntVector();
			// A null or empty filterText, like a null or empty country, is sent as an empty Str.
			Str filter = (filterText != null && !filterText.isEmpty()) ? new Str(filterText) : new Str();
			SEHelper.getSeProviderList(providers, (country != null && !country.isEmpty()) ? new Str(country) : new Str(), filter);

			for (int i = 0; i < providers.size(); i++) {
				int providerId = providers.get(i);
				String code = SEHelper.providerIdToCode(providerId).toStdString();
				String name = SEHelper.providerIdToName(providerId).toStdString();
				String info = SEHelper.providerIdToInfo(providerId).toStdString();

				providerList.add(new Provider(providerId, code, name, info));
			}

			return providerList;
		}

		/**
		 * Same conversion as loadProviders, but the ids come from the engine's mobile provider
		 * list.
		 */
		public static List<Provider> loadMobileProviders(String country, String filterText)
		{
			List<Provider> providerList = new ArrayList<>();

			IntVector providers = new IntVector();
			Str filter = (filterText != null && !filterText.isEmpty()) ? new Str(filterText) : new Str();
			SEHelper.getMobProviderList(providers, (country != null && !country.isEmpty()) ? new Str(country) : new Str(), filter);

			for (int i = 0; i < providers.size(); i++) {
				int providerId = providers.get(i);
				String code = SEHelper.providerIdToCode(providerId).toStdString();
				String name = SEHelper.providerIdToName(providerId).toStdString();
				String info = SEHelper.providerIdToInfo(providerId).toStdString();

				providerList.add(new Provider(providerId, code, name, info));
			}

			return providerList;
		}
	}

	public static class AccountGroup
	{
		/**
		 * Always asks for the balance with exceptOurCurrency set to false.
		 */
		public static Amount getBalance(int groupId)
		{
			return getBalanceWithFlag(groupId, false);
		}

		/**
		 * The engine fills a core Amount, whose value, formatted text and negative flag are copied
		 * into the model Amount.
		 */
		public static Amount getBalanceWithFlag(int groupId, boolean exceptOurCurrency)
		{
			com.valtenia.cashorganizer.core.Amount balanceAmount = new com.valtenia.cashorganizer.core.Amount();
			AccGroupListHelper.getGroupBalance(balanceAmount, groupId, exceptOurCurrency);
			return new Amount(balanceAmount.getVal(), balanceAmount.getStr().toStdString(), balanceAmount.getNegative());
		}

		/**
		 * Makes two engine calls, one for the group item and one for its balance.
		 */
		public static com.valtenia.cashorganizer.models.AccountGroup getAccountGroup(int id) {
			AccGroupItem item = new AccGroupItem();
			AccGroupListHelper.getItem(item, id);
			return toAccountGroup(item, getBalance(id));
		}

		/**
		 * A null or empty sort set defaults to the SORT_DESC and SORT_MANUAL flags together.
		 * Otherwise only the flags in the set are OR'd in. Each group's balance is fetched through
		 * getBalance, so exceptOurCurrency is false whatever import2ourCurrency is.
		 */
		public static List<com.valtenia.cashorganizer.models.AccountGroup> loadAccountGroups(String filterText, EnumSet<AccountList.SortType> sort, boolean import2ourCurrency)
		{
			long flags = 0;

			if (sort == null || sort.size() == 0)
				flags = AccountList.SortType.getSortFlag(AccountList.SortType.SORT_DESC) |
								AccountList.SortType.getSortFlag(AccountList.SortType.SORT_MANUAL);

			if (sort != null)
			{
				for (AccountList.SortType type : sort)
					flags |= AccountList.SortType.getSortFlag(type);
			}

			List<com.valtenia.cashorganizer.models.AccountGroup> groups = new ArrayList<>();

			IntVector vectors = new IntVector();
			AccGroupListHelper.getList(vectors, new Str(filterText), import2ourCurrency, flags);

			for (int i = 0; i < vectors.size(); i++)
			{
				AccGroupItem item = new AccGroupItem();
				AccGroupListHelper.getItem(item, vectors.get(i));
				groups.add(toAccountGroup(item, getBalance(vectors.get(i))));
			}

			return groups;
		}

		/**
		 * The engine icon code passes through AccountGroupIcon.fromValue, which falls back to
		 * ICON_BANK. The final argument to create is always true here.
		 */
		public static com.valtenia.cashorganizer.models.AccountGroup toAccountGroup(AccGroupItem item, Amount amount)
		{
			return com.valtenia.cashorganizer.models.AccountGroup.create(item.getId(), item.getDesc().toStdString(), Overview.AccountGroupIcon.fromValue(item.getIcon()), amount.get_value(), amount.get_valueStr(), amount.is_isNegative(), true);
		}

		/**
		 * Uses the same sort-flag defaulting as loadAccountGroups. Each account then goes through
		 * AccountList.getAccount, which costs three engine calls per account.
		 */
		public static List<AccountItem> loadAccounts(int groupId, String filterText, EnumSet<AccountList.SortType> sort, boolean ourCurrencyOnly)
		{
			List<AccountItem> accounts = new ArrayList<>();

			long flags = 0;

			if (sort == null || sort.size() == 0)
				flags = AccountList.SortType.getSortFlag(AccountList.SortType.SORT_DESC) |
								AccountList.SortType.getSortFlag(AccountList.SortType.SORT_MANUAL);

			if (sort != null)
			{
				for (AccountList.SortType type : sort)
					flags |= AccountList.SortType.getSortFlag(type);
			}

			IntVector vectors = new IntVector();
			AccGroupListHelper.getGroupAccounts(vectors, groupId, new Str(filterText), flags, ourCurrencyOnly);

			for (int i = 0; i < vectors.size(); i++)
			{
				accounts.add(AccountList.getAccount(vectors.get(i)));
			}

			return accounts;
		}

		/**
		 * Groups are loaded with import2ourCurrency set to true and accounts with ourCurrencyOnly
		 * set to false. The same filterText narrows both levels. Each group's getAccountId value
		 * is passed as the group id for its accounts.
		 */
		public static List<Pair<com.valtenia.cashorganizer.models.AccountGroup, List<AccountItem>>> loadGroupsWithAccounts(String filterText)
		{
			List<Pair<com.valtenia.cashorganizer.models.AccountGroup, List<AccountItem>>> groups = new ArrayList<>();

			List<com.valtenia.cashorganizer.models.AccountGroup> groupList = loadAccountGroups(filterText, null, true);

			for (com.valtenia.cashorganizer.models.AccountGroup group : groupList)
			{
				List<AccountItem> accounts = loadAccounts(group.getAccountId(), filterText, null, false);
				groups.add(new Pair<>(group, accounts));
			}

			return groups;
		}
	}

	public static class AccountList
	{
		public enum SortType
		{
			SORT_MANUAL,
			SORT_DESC;

			/**
			 * Maps each constant to its AccListHelper bit. A null argument throws in the switch.
			 */
			public static long getSortFlag(SortType sortType)
			{
				long flag = 0;

				switch (sortType)
				{
					case SORT_MANUAL:
						flag = AccListHelper.sortManual;
						break;
					case SORT_DESC:
						flag = AccListHelper.sortDesc;
						break;
					default:
						flag = AccListHelper.sortManual;
						break;
				}

				return flag;
			}
		}

		/**
		 * The engine fills the item for the id. It is only used through getAccount.
		 */
		private static AccListItem getAccListItem(int id)
		{
			AccListItem item = new AccListItem();
			AccListHelper.getItem(item, id);

			return item;
		}

		/**
		 * Besides the item's own fields, the currency ISO code and currency id come from two
		 * static AccListHelper calls keyed by the account id.
		 */
		public static AccountItem toAccountItem(AccListItem item)
		{
			AccountItem account = new AccountItem(item.getId(), item.getDesc1().toStdString(),
							item.getBalance().getVal(), item.getBalance().getStr().toStdString(), item.getBalance().getNegative(),
							item.getDesc2().toStdString(), item.getInfo().toStdString(), item.getType());
			account.setCurrencyIso(AccListHelper.getCurrIso(item.getId()).toStdString());
			account.setCurrencyId(AccListHelper.getCurrId(item.getId()));

			return account;
		}

		/**
		 * One getItem call plus the two currency lookups in toAccountItem.
		 */
		public static AccountItem getAccount(int id)
		{
			return toAccountItem(getAccListItem(id));
		}
	}

	public static class BankHelper
	{
		/**
		 * The mobile flag goes to the engine. For each bank, desc1 becomes the name, desc2 the
		 * code and info the logo URL, and the type bits are decoded by BankType.fromFlags.
		 */
		public static List<Bank> loadBanks(boolean mobile)
		{
			List<Bank> banks = new ArrayList<Bank>();

			IntVector vectors = new IntVector();
			AccListHelper.getBankList(vectors, mobile);
			for (int i = 0; i < vectors.size(); i++)
			{
				BankItem item = new BankItem();
				AccListHelper.getBankItem(item, vectors.get(i));

				Bank bank = new Bank();
				bank.setBankId(item.getId());
				bank.setName(item.getDesc1().toStdString());
				bank.setCode(item.getDesc2().toStdString());
				bank.setLogoUrl(item.getInfo().toStdString());
				bank.setTypes(Bank.BankType.fromFlags(item.getType()));

				banks.add(bank);
			}

			return banks;
		}

		/**
		 * desc2 becomes the account number, and the raw type value is stored unchanged as the
		 * account's flags.
		 */
		public static List<Bank.BankAccount> loadBankAccounts(int bankId)
		{
			List<Bank.BankAccount> bankAccounts = new ArrayList<>();

			IntVector vectors = new IntVector();
			AccListHelper.getBankAccounts(vectors, bankId);
			for (int i = 0; i < vectors.size(); i++)
			{
				BankAccountItem item = new BankAccountItem();
				AccListHelper.getBankAccountItem(item, vectors.get(i));

				Bank.BankAccount account = new Bank.BankAccount();
				account.setAccountId(item.getId());
				account.setName(item.getDesc1().toStdString());
				account.setNumber(item.getDesc2().toStdString());
				account.setBalance(new Amount(item.getBalance().getVal(), item.getBalance().getStr().toStdString(), item.getBalance().getNegative()));
				account.setFlags(item.getType());

				bankAccounts.add(account);
			}

			return bankAccounts;
		}
		
	}

	public static class Overview
	{
		/**
		 * Icon codes from AccGroupListHelper. fromValue returns ICON_BANK for any code not listed.
		 */
		public enum AccountGroupIcon
		{
			ICON_BANK(AccGroupListHelper.iconBank),
			ICON_CREDIT_CARD(AccGroupListHelper.iconCreditCard),
			ICON_CASH(AccGroupListHelper.iconCash),
			ICON_USER1(AccGroupListHelper.iconUser1),
			ICON_USER2(AccGroupListHelper.iconUser2),
			ICON_USER3(AccGroupListHelper.iconUser3),
			ICON_USER4(AccGroupListHelper.iconUser4),
			ICON_USER5(AccGroupListHelper.iconUser5),
			ICON_USER6(AccGroupListHelper.iconUser6);

			private long value;

			AccountGroupIcon(long value)
			{
				this.value = value;
			}

			static AccountGroupIcon fromValue(long value)
			{
				for (AccountGroupIcon type : AccountGroupIcon.values())
				{
					if (type.value == value)
						return type;
				}
				return ICON_BANK;
			}
		}

		/**
		 * Each OverviewGroup already carries its balance, so no separate getBalance call is made.
		 */
		public static List<com.valtenia.cashorganizer.models.AccountGroup> loadAccountGroups()
		{
			List<com.valtenia.cashorganizer.models.AccountGroup> groups = new ArrayList<>();

			IntVector itemIds = new IntVector();
			OverviewHelper.getGroupList(itemIds);
			for (int i = 0; i < itemIds.size(); i++)
			{
				OverviewGroup item = new OverviewGroup();
				OverviewHelper.getGroupItem(item, itemIds.get(i));

				groups.add(com.valtenia.cashorganizer.models.AccountGroup.create(item.getId(), item.getDesc().toStdString(),
								AccountGroupIcon.fromValue(item.getIcon()), item.getBalance().getVal(), item.getBalance().getStr().toStdString(), item.getBalance().getNegative(), true));
			}

			return groups;
		}

		/**
		 * The engine computes the total balance, and only the value, formatted text and negative
		 * flag are copied.
		 */
		public static Amount getTotal()
		{
			com.valtenia.cashorganizer.core.Amount amount = new com.valtenia.cashorganizer.core.Amount();
			OverviewHelper.getTotalBalance(amount);
			return new Amount(amount.getVal(), amount.getStr().toStdString(), amount.getNegative());
		}

		/**
		 * Copies one overview budget item field by field. The overrun count comes from a separate
		 * engine call and is not part of the item.
		 */
		public static BudgetItem getBudget()
		{
			BudgetListItem budgetItem = new BudgetListItem();
			OverviewHelper.getBudgetItem(budgetItem);

			BudgetItem budget = new BudgetItem();

			budget.setBudgetAmount(Amount.fromEngine(budgetItem.getLimitAmount()));
			budget.setSpentAmount(Amount.fromEngine(budgetItem.getActualAmount()));
			budget.setRemainingAmount(Amount.fromEngine(budgetItem.getLeftAmount()));
			budget.setName(budgetItem.getDesc1().toStdString());
			budget.setNote(budgetItem.getDesc2().toStdString());
			budget.setId(budgetItem.getId());
			budget.setChild(budgetItem.getChild());
			budget.setLevel(budgetItem.getLevel());
			budget.setParentId(budgetItem.getParentId());
			budget.setProgressColor(budgetItem.getProgressColor());
			budget.setProgressPercentStr(budgetItem.getProgressPercentStr().toStdString());
			budget.setPercentUsed(budgetItem.getProgressPercent());
			budget.setType(budgetItem.getType());
			budget.setOverrunCount(OverviewHelper.getBudgetOverrunCount());

			return budget;
		}

		/**
		 * The caller's helper resolves each id. Id and level are set after construction because
		 * the constructor does not take them.
		 */
		public static ArrayList<ExpenseItem> toExpenseItems(OverviewExpenseHelper overviewExpenseHelper, IntVector overviewExpenseVector)
		{
			ArrayList<ExpenseItem> expenseItems = new ArrayList<>();

			for (int j = 0; j < overviewExpenseVector.size(); j++) {
				OverviewExpenseItem overviewExpenseItem = new OverviewExpenseItem();
				overviewExpenseHelper.getItem(overviewExpenseItem, overviewExpenseVector.get(j));
				ExpenseItem expenseItem = new ExpenseItem(overviewExpenseItem.getAmount().toStdString(), overviewExpenseItem.getAmountVal(), overviewExpenseItem.isAmountNegative(), 0, overviewExpenseItem.getDesc().toStdString());
				expenseItem.set_id(overviewExpenseItem.getId());
				expenseItem.set_level(overviewExpenseItem.getLevel());

				expenseItems.add(expenseItem);
			}
			return expenseItems;
		}

		/**
		 * Returns the engine's header text as a Java String.
		 */
		public static String getBudgetHeader()
		{
			return OverviewHelper.getBudgetHeader().toStdString();
		}

		/**
		 * Returns the engine's expense header text as a Java String.
		 */
		public static String getExpenseOverviewName()
		{
			return OverviewExpenseHelper.getHeader().toStdString();
		}
	}

	public static class Converter
	{
		/**
		 * Keeps list order. A null element throws when it is unboxed to int.
		 */
		public static IntVector toIntVector(List<Integer> intList)
		{
			IntVector vector = new IntVector();
			for (Integer i : intList)
				vector.add(i);
			return vector;
		}

		/**
		 * Copies in index order. Each int is boxed, so an empty vector gives an empty list.
		 */
		public static List<Integer> toIntegerList(IntVector intVector)
		{
			List<Integer> integerList = new ArrayList<>();
			for (int i = 0; i < intVector.size(); i++)
			{
				integerList.add(intVector.get(i));
			}

			return integerList;
		}
	}
}
