/*
 * Shows a cash-flow report that groups amounts by category, payee, tag or project, each backed by
 * its own engine report object. Every change of period, filter or report type is written into all
 * four reports, and then refreshAfterSync asks only the active report for its item ids. From those
 * ids it builds the list rows and the total, and toggles the total, no-data and hint views.
 * onCreate takes the filter from an intent extra, the saved state or the current month, while
 * onStart triggers the first fill. Row clicks, the total row and the toolbar action hand a filter
 * to the navigator to open transactions, a sub-report or report settings, and the settings result
 * comes back through onActivityResult.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.adapters.ReportListAdapter;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Period;
import com.valtenia.cashorganizer.core.ReportCat;
import com.valtenia.cashorganizer.core.ReportCatItem;
import com.valtenia.cashorganizer.core.ReportFilter;
import com.valtenia.cashorganizer.core.ReportPayee;
import com.valtenia.cashorganizer.core.ReportPayeeItem;
import com.valtenia.cashorganizer.core.ReportProj;
import com.valtenia.cashorganizer.core.ReportProjItem;
import com.valtenia.cashorganizer.core.ReportTag;
import com.valtenia.cashorganizer.core.ReportTagItem;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.dialogs.SelectDateRangeDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.MyGestureListener;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.ProjectItem;

import java.util.ArrayList;

/**
 * Implements DateRangeSelectInteractionListener so that the dialog opened by onPeriodClick can
 * report back through onDateRangeSelected, which checks the type argument against
 * dateRangeDialogType.
 */
public class ReportCashflowActivity extends SyncRefreshableMyPinActivity implements SelectDateRangeDialogFragment.DateRangeSelectInteractionListener{

    //region Fields
    @Inject
    IRequest request;
    /**
     * navigator, like request above, stays null until the inject call in onCreate; every screen
     * change made here goes through it.
     */
    @Inject
    INavigator navigator;

    @Bind(R.id.txtNoData)
    TextView _txtNoData;
    @Bind(R.id.listView)
    FulllengthListView _listView;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.fab)
    FloatingActionButton _fab;
    @Bind(R.id.txtPeriod)
    TextView _txtPeriod;
    @Bind(R.id.imgPrev)
    ImageView _imgPrev;
    @Bind(R.id.imgNext)
    ImageView _imgNext;
    @Bind(R.id.txtAllTransactionsLabel)
    TextView _txtAllTransactionsLabel;
    @Bind(R.id.txtTotalLabel)
    TextView _txtTotalLabel;
    @Bind(R.id.txtTotal)
    TextView _txtTotal;
    @Bind(R.id.scrollView)
    ScrollView _scrollView;

    @Bind(R.id.typeSelector)
    SelectorControl _typeSelector;

    @Bind(R.id.imgEditable)
    ImageView _imgEditable;

    @Bind(R.id.totalHolder)
    View _totalHolder;

    @Bind(R.id.txtHint)
    TextView _txtHint;

    /**
     * Holds one of the reportType* constants. It selects which of the four reports
     * refreshAfterSync reads and which one the total row and the settings action use, and it is
     * saved under REPORT_TYPE_KEY.
     */
    private int reportType;

    /**
     * Parent category id when the screen is a category sub-report. A value of 0 means the
     * top-level list, both in refreshAfterSync and when setupToolbar picks the title.
     */
    private int subreportCategoryId;
    /**
     * Parent project id, used the same way as subreportCategoryId: 0 means the top-level project
     * list and the generic title.
     */
    private int subreportProjectId;
    /**
     * Compared with subreportIndexCategory and subreportIndexProject. It defaults to -1 when the
     * intent lacks SUBREPORT_INDEX_KEY, which matches neither.
     */
    private int subreportIndex;

    private ReportListAdapter adapter;
    /**
     * Created in setupGestureDetector; onTouchEvent forwards each touch to it so that horizontal
     * swipes move the period.
     */
    private GestureDetectorCompat gestureDetector;

    /**
     * All four reports receive the same filter and date calls at every place those are changed.
     * This is why reading the range or filter from categoryReport alone, as onSaveInstanceState
     * and onPeriodClick do, reflects every report.
     */
    private ReportCat categoryReport;
    private ReportProj projectReport;
    private ReportPayee payeeReport;
    private ReportTag tagReport;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130968640);
        // Binding must follow setContentView, because the binder finds the views inside the
        // content just set, and the setup calls below read these fields.
        ButterKnife.bind(this);

        // Injection runs before any setup, so request and navigator exist before the listeners
        // that use them are installed.
        MyApplication.getComponent().inject(this);

        categoryReport = new ReportCat();
        projectReport = new ReportProj();
        payeeReport = new ReportPayee();
        tagReport = new ReportTag();

        adapter = new ReportListAdapter(this);

        // Every report starts from a reset filter before the branches below narrow it to a passed
        // filter, a saved one or the current month.
        categoryReport.resetFilter();
        projectReport.resetFilter();
        payeeReport.resetFilter();
        tagReport.resetFilter();

        // A fresh start reads its state from the intent; a restart reads it from the bundle
        // written by onSaveInstanceState.
        if (savedInstanceState == null) {
            // A filter passed under FILTER_KEY replaces the default month range.
            // toEngineReportFilter is called once per report, so each report gets its own
            // converted filter.
            if(getIntent().hasExtra("FILTER_KEY")) {
                FilterWrapper filter = getIntent().getParcelableExtra("FILTER_KEY");
                categoryReport.setFilter(filter.toEngineReportFilter());
                projectReport.setFilter(filter.toEngineReportFilter());
                payeeReport.setFilter(filter.toEngineReportFilter());
                tagReport.setFilter(filter.toEngineReportFilter());
            }
            else{
                categoryReport.setFilterDate(Period.Type.CURR_MONTH);
                projectReport.setFilterDate(Period.Type.CURR_MONTH);
                payeeReport.setFilterDate(Period.Type.CURR_MONTH);
                tagReport.setFilterDate(Period.Type.CURR_MONTH);
            }

            // Missing extras fall back to 0 for both ids, meaning no parent, and to -1 for the
            // index, which matches no sub-report kind.
            subreportCategoryId = getIntent().getIntExtra("SUBREPORT_CATEGORY_ID_KEY", 0);
            subreportProjectId = getIntent().getIntExtra("SUBREPORT_PROJECT_ID_KEY", 0);
            subreportIndex = getIntent().getIntExtra("SUBREPORT_INDEX_KEY", -1);

            // Only a project sub-report starts on the project type; any other index, including -1,
            // starts on categories. For example, SUBREPORT_INDEX_KEY 2 gives reportType 4, while 1
            // or a missing extra gives 1.
            if (subreportIndex == subreportIndexProject) {
                reportType = reportTypeProject;
            }
            else{
                reportType = reportTypeCategory;
            }
            AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                    "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Category");

        } else {
            // These keys are always written by onSaveInstanceState, so they are read without
            // defaults here.
            subreportCategoryId = savedInstanceState.getInt("SUBREPORT_CATEGORY_ID_KEY");
            subreportProjectId = savedInstanceState.getInt("SUBREPORT_PROJECT_ID_KEY");
            subreportIndex = savedInstanceState.getInt("SUBREPORT_INDEX_KEY");

            // Only one filter was saved, and it was taken from categoryReport; here it is spread
            // again to all four reports.
            FilterWrapper filter = savedInstanceState.getParcelable("FILTER_KEY");
            categoryReport.setFilter(filter.toEngineReportFilter());
            projectReport.setFilter(filter.toEngineReportFilter());
            payeeReport.setFilter(filter.toEngineReportFilter());
            tagReport.setFilter(filter.toEngineReportFilter());

            reportType = savedInstanceState.getInt("REPORT_TYPE_KEY");

            // Logs an analytics event for the restored type; a value outside the four constants
            // logs nothing.
            switch (reportType){
                case reportTypeCategory:
                    AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                            "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Category");
                    break;
                case reportTypePayee:
                    AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                            "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Payee");
                    break;
                case reportTypeTag:
                    AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                            "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Tag");
                    break;
                case reportTypeProject:
                    AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                            "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Project");
                    break;
            }
        }

        // Each setup call needs the bound views, and setupTypeSelector receives the type chosen
        // above. No data is loaded here, because onStart calls refreshAfterSync after onCreate
        // returns.
        setupToolbar();
        setupFab();
        setupListView();
        setupLabels();
        setupTypeSelector(this.reportType);

        setupGestureDetector();

        AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                "\u042d\u043a\u0440\u0430\u043d \u043e\u0442\u043a\u0440\u044b\u0442");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The filter comes from categoryReport only, because the same filter is written into all
        // four reports; onCreate copies it back to each report on restore.
        outState.putParcelable("FILTER_KEY", FilterWrapper.fromEngineReportFilter(categoryReport.getReportFilter()));

        // These four values are the ones onCreate's restore branch reads back under the same keys.
        outState.putInt("REPORT_TYPE_KEY", reportType);

        outState.putInt("SUBREPORT_CATEGORY_ID_KEY", subreportCategoryId);
        outState.putInt("SUBREPORT_PROJECT_ID_KEY", subreportProjectId);
        outState.putInt("SUBREPORT_INDEX_KEY", subreportIndex);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, the first one after onCreate and each return to this screen, so the
        // list is rebuilt from the engine each time.
        refreshAfterSync();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result of the openReportSettings request, identified by
        // filterRequestCode, replaces the filter, and it does so for all four reports.
        if(requestCode == filterRequestCode && resultCode == RESULT_OK){
            // data is the result Intent from report settings, and it carries the edited filter
            // under FILTER_KEY, the key name that onToolbarItemSelected passed to
            // openReportSettings.
            FilterWrapper filter = data.getParcelableExtra("FILTER_KEY");
            categoryReport.setFilter(filter.toEngineReportFilter());
            projectReport.setFilter(filter.toEngineReportFilter());
            tagReport.setFilter(filter.toEngineReportFilter());
            payeeReport.setFilter(filter.toEngineReportFilter());
            refreshAfterSync();
        }
    }

    private void setupListView() {
        _listView.setDividerHeight(0);
        _listView.setAdapter(adapter);
        // Rows carry the report type they were built for, so the click handler uses item.getReportType()
        // rather than the current reportType.
        _listView.setOnItemClickListener((parent, view, position, id) -> onReportItemClick(parent, view, position, id));

    }

    /**
     * Opens transactions for one row. item.getReportType() is the report type used when the row was built,
     * and item.getItemId() is the engine item id from the report's list. An id outside 1 to 4
     * throws.
     */
    final void onReportItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is looked up by position in the adapter, which holds the items built by the
        // latest refreshAfterSync.
        ReportListAdapter.ReportItem item = adapter.getItem(position);

        ReportFilter engineFilter;
        switch (item.getReportType()) {
            case reportTypeCategory: {
                // items with a sub-report are opened through it
                ReportFilter subReportFilter = new ReportFilter();
                // When getSubreportFilter returns true, it has filled subReportFilter, and a
                // cash-flow sub-report opens for the clicked id with subreportIndexCategory. The
                // method returns at once, so no transactions screen opens.
                if (categoryReport.getSubreportFilter(item.getItemId(), subReportFilter)) {
                	navigator.openCashflowSubreport(this, item.getItemId(), subreportCategoryId, subreportIndexCategory, FilterWrapper.fromEngineReportFilter(subReportFilter));
                    return;
                }
                // A row without a sub-report gets a transactions filter for that single item.
                engineFilter = categoryReport.getTranReportFilterAt(item.getItemId());
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u0412\u0445\u043e\u0434 \u0432 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 \u043f\u043e category");
                break;
            }
            // Payee and tag rows have no sub-report step, so every click on them opens
            // transactions.
            case reportTypePayee:
                engineFilter = payeeReport.getTranReportFilter(item.getItemId());
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u0412\u0445\u043e\u0434 \u0432 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 \u043f\u043e payee");
                break;
            case reportTypeTag:
                engineFilter = tagReport.getTranReportFilter(item.getItemId());
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u0412\u0445\u043e\u0434 \u0432 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 \u043f\u043e tag");
                break;
            case reportTypeProject: {
                // items with a sub-report are opened through it
                ReportFilter subReportFilter = new ReportFilter();
                // Same sub-report check as for categories, passing subreportIndexProject, which a
                // new screen's onCreate maps to the project report type.
                if (projectReport.getSubreportFilter(item.getItemId(), subReportFilter)) {
                	navigator.openCashflowSubreport(this, subreportProjectId, item.getItemId(), subreportIndexProject, FilterWrapper.fromEngineReportFilter(subReportFilter));
                    return;
                }
                engineFilter = projectReport.getTranReportFilter(item.getItemId());
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u0412\u0445\u043e\u0434 \u0432 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 \u043f\u043e project");
                break;
            }
            default: throw new IllegalArgumentException("Wrong report type!");
        }

        // Every branch that does not return ends here: the engine filter is wrapped and the
        // transaction list opens with it.
        FilterWrapper filter = FilterWrapper.fromEngineReportFilter(engineFilter);
        navigator.openTransactions(this, filter, true);
    }
    private void setupLabels() {
        _txtTotalLabel.setText(Localization.getString2(2131297771));
        _txtAllTransactionsLabel.setText(Localization.getString2(2131296477));
        _txtNoData.setText(Localization.getString2(2131297186));

        // The two arrows, the total row and the period text are the header's tap targets; the
        // arrows and the swipes both end in shiftPeriod.
        _imgPrev.setOnClickListener(view -> onPrevMonthClick(view));
        _imgNext.setOnClickListener(view -> onNextMonthClick(view));
        _totalHolder.setOnClickListener(view -> onTotalClick(view));
        _txtPeriod.setOnClickListener(view -> onPeriodClick(view));

        _imgEditable.setImageDrawable(IconStore.getEditIcon(this));
    }
    /**
     * Logs an analytics event, then moves every report one step back through shiftPeriod(false).
     */
    final void onPrevMonthClick(View view) {
        AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                "\u0418\u0437\u043c\u0435\u043d\u0438\u043b \u0434\u0430\u0442\u0443 \u043d\u0430 \u043f\u0440\u043e\u0448\u0435\u0434\u0448\u0438\u0439 \u043c\u0435\u0441\u044f\u0446");
        shiftPeriod(false);
    }
    /**
     * Logs an analytics event, then moves every report one step forward through shiftPeriod(true).
     */
    final void onNextMonthClick(View view) {
        AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                "\u0418\u0437\u043c\u0435\u043d\u0438\u043b \u0434\u0430\u0442\u0443 \u043d\u0430 \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u043c\u0435\u0441\u044f\u0446");
        shiftPeriod(true);
    }

    /**
     * Opens transactions for the whole active report rather than one row. It uses the no-argument
     * getTranReportFilter and chooses the report by the current reportType, not by a row's type.
     * It is reached only through _totalHolder, which refreshAfterSync shows only when the report
     * has items.
     */
    final void onTotalClick(View view) {

        ReportFilter engineFilter;
        switch (reportType) {
            case reportTypeCategory:
                engineFilter = categoryReport.getTranReportFilter();
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u0412\u0445\u043e\u0434 \u0432 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 \u043f\u043e \u0432\u0441\u0435\u043c category");
                break;
            case reportTypePayee:
                engineFilter = payeeReport.getTranReportFilter();
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u0412\u0445\u043e\u0434 \u0432 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 \u043f\u043e \u0432\u0441\u0435\u043c payee");
                break;
            case reportTypeTag:
                engineFilter = tagReport.getTranReportFilter();
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u0412\u0445\u043e\u0434 \u0432 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 \u043f\u043e \u0432\u0441\u0435\u043c tag");
                break;
            case reportTypeProject:
                engineFilter = projectReport.getTranReportFilter();
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u0412\u0445\u043e\u0434 \u0432 \u0442\u0440\u0430\u043d\u0437\u0430\u043a\u0446\u0438\u0438 \u043f\u043e \u0432\u0441\u0435\u043c proj");
                break;
            default: throw new IllegalArgumentException("Wrong report type!");
        }

        FilterWrapper filter = FilterWrapper.fromEngineReportFilter(engineFilter);
        navigator.openTransactions(this, filter, true);
    }
    final void onPeriodClick(View view) {

        // getFilterDateReal writes through one-element arrays used as out parameters. categoryReport is
        // read because all four reports share the same range.
        long[] dateBegin = new long[1];
        long[] dateEnd = new long[1];
        categoryReport.getFilterDateReal(dateBegin, dateEnd);
        // The dialog opens on the current range, and its answer comes back through
        // onDateRangeSelected tagged with dateRangeDialogType.
        request.showDateRangeDialog(this, dateRangeDialogType, dateBegin[0], dateEnd[0]);
    }

    private void setupToolbar() {
        // A layout without a toolbar skips the title, the menu and the back handling entirely.
        if (_toolbar != null) {
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            // The title is the parent's name only when the index and a nonzero id agree. For
            // example, index 1 with category id 7 shows category 7's label, while index 2 with
            // project id 0 falls through to the generic title.
            if ((subreportIndex == subreportIndexCategory) && (subreportCategoryId != 0)) {
                CategoryItem category = EngineHelper.CategoryListHelper.getCategory(subreportCategoryId);

                // Show name of selected parent category in the toolbar.
                _toolbar.setTitle(category.getLabel());
            } else if ((subreportIndex == subreportIndexProject) && (subreportProjectId != 0)) {
                ProjectItem project = EngineHelper.ProjectListHelper.getProject(subreportProjectId);

                // Show name of selected parent project in the toolbar.
                _toolbar.setTitle(project.getTitle());
            } else {
                _toolbar.setTitle(Localization.getString2(2131296719));
            }

            // The action_results entry in the inflated menu gets its title and icon set here in
            // code.
            _toolbar.inflateMenu(2131820558);
            MenuItem resultsItem = _toolbar.getMenu().findItem(R.id.action_results);
            resultsItem.setTitle(Localization.getString2(2131297583));
            resultsItem.setIcon(IconStore.getResultsIcon(this));
            _toolbar.setOnMenuItemClickListener(menuItem -> onToolbarItemSelected(menuItem));

            _toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        }
    }
    /**
     * Returns true for any item, so every menu click counts as handled, but only action_results
     * does anything.
     */
    private boolean onToolbarItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_results:{
                ReportFilter engineFilter;
                switch (reportType) {
                    case reportTypeCategory:
                        engineFilter = categoryReport.getReportFilter();
                        break;
                    case reportTypePayee:
                        engineFilter = payeeReport.getReportFilter();
                        break;
                    case reportTypeTag:
                        engineFilter = tagReport.getReportFilter();
                        break;
                    case reportTypeProject:
                        engineFilter = projectReport.getReportFilter();
                        break;
                    default: throw new IllegalArgumentException("Wrong report type!");
                }

                // Opens report settings with the active report's full filter and two flags that
                // say whether this is a category or a project sub-report. The result returns to
                // onActivityResult under filterRequestCode, with the edited filter stored under
                // the FILTER_KEY name passed last.
                navigator.openReportSettings(
                        this,
                        filterRequestCode,
                        FilterWrapper.fromEngineReportFilter(engineFilter),
                        subreportCategoryId != 0,
                        subreportProjectId != 0,
                        "FILTER_KEY"
                );
                break;
            }
        }

        return true;
    }
    /**
     * The toolbar back arrow closes the screen.
     */
    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * Moves every report's date filter, not only the active one, so switching the type afterwards
     * shows the same period; then rebuilds the active report.
     */
    private void shiftPeriod(boolean forward) {
        categoryReport.moveFilterDate(forward);
        projectReport.moveFilterDate(forward);
        payeeReport.moveFilterDate(forward);
        tagReport.moveFilterDate(forward);
        refreshAfterSync();
    }
    private void setupGestureDetector() {
        // A left swipe steps forward and a right swipe steps back, matching the next and previous
        // arrows.
        gestureDetector = new GestureDetectorCompat(this, new MyGestureListener() {

            @Override
            public void onSwipeLeft() {
                shiftPeriod(true);
            }

            @Override
            public void onSwipeRight() {
                shiftPeriod(false);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector only observes the event, and the return value still comes from the
        // superclass, so recognizing a swipe does not change whether the event counts as handled.
        this.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    private void setupFab() {
        _fab.setVisibility(View.VISIBLE);
        _fab.setOnClickListener(v -> onCreateMenuClick(v));
    }
    private void onCreateMenuClick(View view) {
        // Once the create menu's action completes, onMenuActionDone rebuilds the report.
        CreateNewMenuHelper.showCreateMenu(this, createMenuType, () -> onMenuActionDone());
    }
    final void onMenuActionDone() {
        refreshAfterSync();
    }
    private void setupTypeSelector(int initialType) {
        // Each pair maps a reportType constant to its label, and the same constants come back as
        // the type argument of changeReportType.
        ArrayList<Pair<Integer, String>> types = new ArrayList<>();
        types.add(new Pair<>(reportTypeCategory, Localization.getString2(2131296743)));
        types.add(new Pair<>(reportTypePayee, Localization.getString2(2131297164)));
        types.add(new Pair<>(reportTypeTag, Localization.getString2(2131297740)));
        types.add(new Pair<>(reportTypeProject, Localization.getString2(2131297734)));

        _typeSelector.setItems(types);
        _typeSelector.setOnItemSelectListener(type -> changeReportType(type));
        // This is called after the listener is installed. If setSelected notifies the listener,
        // changeReportType returns early, because the type already equals reportType, so no extra
        // refresh or log runs.
        _typeSelector.setSelected(initialType);
    }
    private void changeReportType(int type) {
        // Selecting the current type again does nothing, which avoids a repeated log and refresh.
        if (reportType == type) {
            return;
        }
        // Filters are already the same across the reports, so only the stored type changes before
        // the rebuild below.
        reportType = type;

        switch (reportType){
            case reportTypeCategory:
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Category");
                break;
            case reportTypePayee:
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Payee");
                break;
            case reportTypeTag:
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Tag");
                break;
            case reportTypeProject:
                AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                        "\u041f\u0440\u043e\u0441\u043c\u043e\u0442\u0440 \u043f\u043e Proj");
                break;
        }

        refreshAfterSync();
    }

    @Override
    protected void refreshAfterSync() {
        // Output holders for the engine calls: reportTotal receives the formatted total,
        // isTotalNegative its sign flag, and reportItems the ids of the rows to show.
        Str reportTotal = new Str();
        boolean[] isTotalNegative = new boolean[1];
        IntVector reportItems = new IntVector();

        ArrayList<ReportListAdapter.ReportItem> items = new ArrayList<>();
        // Each case reads only the active report, and the period text is refreshed from that same
        // report.
        switch (reportType) {
            case reportTypeCategory: {
                _txtPeriod.setText(categoryReport.getFilterDateStr().toStdString());

                // An id of 0 means the top-level list; otherwise only the sub-report list of the
                // parent set in onCreate is read, so subreportCategoryId 7 lists the sub-report of
                // category 7.
                if (subreportCategoryId == 0) {
                    categoryReport.getList(reportItems, 0, true, true);
                } else {
                    categoryReport.getSubreportList(subreportCategoryId, reportItems, true);
                }

                // The total is computed over exactly the ids just listed, so it matches the rows
                // shown.
                categoryReport.getTotalAmount(reportItems, reportTotal, isTotalNegative);

                for (int i = 0; i < reportItems.size(); i++) {
                    ReportCatItem reportCatItem = new ReportCatItem();

                    // The flags ask the engine to fill only the amount and description. Each
                    // ReportItem keeps its type and engine id, so onReportItemClick can resolve
                    // the row later even after the type changes.
                    categoryReport.getItem(reportCatItem, ReportCat.F_AMOUNT | ReportCat.F_DESC, reportItems.get(i));
                    items.add(new ReportListAdapter.ReportItem(reportTypeCategory, reportItems.get(i), reportCatItem.getDesc().toStdString(), reportCatItem.getAmount().toStdString(), reportCatItem.isAmount_negative()));
                }
                break;
            }
            case reportTypePayee: {
                _txtPeriod.setText(payeeReport.getFilterDateStr().toStdString());

                // Payee and tag have no sub-report mode, so they always list the full report.
                payeeReport.getList(reportItems, true, true);
                payeeReport.getTotalAmount(reportItems, reportTotal, isTotalNegative);

                for (int i = 0; i < reportItems.size(); i++) {
                    ReportPayeeItem reportCatItem = new ReportPayeeItem();

                    payeeReport.getItem(reportCatItem, ReportPayee.flagAmount | ReportPayee.flagDesc1, reportItems.get(i));
                    items.add(new ReportListAdapter.ReportItem(reportTypePayee, reportItems.get(i), reportCatItem.getDesc1().toStdString(), reportCatItem.getAmount().toStdString(), reportCatItem.isAmountNegative()));
                }
                break;
            }
            case reportTypeTag: {
                _txtPeriod.setText(tagReport.getFilterDateStr().toStdString());

                tagReport.getList(reportItems, true, true);
                tagReport.getTotalAmount(reportItems, reportTotal, isTotalNegative);

                for (int i = 0; i < reportItems.size(); i++) {
                    ReportTagItem reportCatItem = new ReportTagItem();

                    // Tag items are fetched without field flags, unlike the other three types.
                    tagReport.getItem(reportCatItem, reportItems.get(i));
                    items.add(new ReportListAdapter.ReportItem(reportTypeTag, reportItems.get(i), reportCatItem.getDesc().toStdString(), reportCatItem.getAmount().toStdString(), reportCatItem.isAmountNegative()));
                }
                break;
            }
            case reportTypeProject: {
                _txtPeriod.setText(projectReport.getFilterDateStr().toStdString());
                // Same choice as for categories: 0 lists all projects, and any other id lists that
                // project's sub-report.
                if (subreportProjectId == 0) {
                    projectReport.getList(reportItems, 0, true, true);
                } else {
                    projectReport.getSubreportList(subreportProjectId, reportItems, true);
                }
                projectReport.getTotalAmount(reportItems, reportTotal, isTotalNegative);

                for (int i = 0; i < reportItems.size(); i++) {
                    ReportProjItem reportCatItem = new ReportProjItem();

                    projectReport.getItem(reportCatItem, ReportProj.flagAmount | ReportProj.flagDesc, reportItems.get(i));
                    items.add(new ReportListAdapter.ReportItem(reportTypeProject, reportItems.get(i), reportCatItem.getDesc().toStdString(), reportCatItem.getAmount().toStdString(), reportCatItem.isAmountNegative()));
                }
                break;
            }
            default: throw new IllegalArgumentException("Wrong report type!");
        }
        adapter.setItems(items);
        _listView.setAdapter(adapter);

        // An empty list hides the total row and shows the no-data text; _txtTotal then keeps its
        // earlier text while hidden.
        if (reportItems.size() != 0) {
            _txtTotal.setText(reportTotal.toStdString());
            _totalHolder.setVisibility(View.VISIBLE);
            _txtNoData.setVisibility(View.INVISIBLE);
        } else {
            _totalHolder.setVisibility(View.INVISIBLE);
            _txtNoData.setVisibility(View.VISIBLE);
        }

        // The tag report always shows one message and appends a second one after a blank line when
        // tagReport asks for it. The other types show only that second message, and only when
        // categoryReport asks for it, whichever of them is active.
        String noDataText = "";
        if (reportType == reportTypeTag) {
            noDataText = Localization.getString2(2131296769);
            if (tagReport.shouldShowHint()) {
                noDataText += Enviropment.getLineSeparator() + Enviropment.getLineSeparator() + Localization.getString2(2131296768);
            }
        }else if(categoryReport.shouldShowHint()){
            noDataText = Localization.getString2(2131296768);
        }

        _txtHint.setText(noDataText);

        // Resets the scroll position to the top after each rebuild.
        _scrollView.scrollTo(0, 0);

        // An empty hint is removed from the layout with GONE instead of leaving blank space.
        _txtHint.setVisibility(Strings.isNotEmpty(noDataText) ? View.VISIBLE : View.GONE);
    }
    @Override
    public void onDateRangeSelected(long dateBegin, long dateEnd, int type) {
        // Answers from dialogs of other types are ignored. A matching answer sets the exact range
        // on all four reports, logs an analytics event and rebuilds the report.
        if (type == dateRangeDialogType) {
            categoryReport.setFilterDate(dateBegin, dateEnd);
            projectReport.setFilterDate(dateBegin, dateEnd);
            payeeReport.setFilterDate(dateBegin, dateEnd);
            tagReport.setFilterDate(dateBegin, dateEnd);

            AnalyticsHelper.logEvent("\u0414\u0435\u043d\u0435\u0436\u043d\u044b\u0439 \u043f\u043e\u0442\u043e\u043a",
                    "\u0418\u0437\u043c\u0435\u043d\u0438\u043b \u0434\u0430\u0442\u0443 \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445");
            refreshAfterSync();
        }
    }

    /**
     * reportType* values must match the selector keys and the ReportItem ids. subreportIndex*
     * values must match SUBREPORT_INDEX_KEY extras. filterRequestCode links openReportSettings to
     * onActivityResult.
     */
    private final int createMenuType = 1;
    /**
     * These are final fields with constant initializers, so Java treats them as constant
     * expressions, and that lets the switches above use them as case labels.
     */
    private final int subreportIndexCategory = 1;
    private final int subreportIndexProject = 2;
    private final int dateRangeDialogType = 1;
    private final int filterRequestCode = 2;
    /**
     * Category, value 1, is the fallback type in onCreate, and sub-report index 2 maps to project,
     * value 4, there.
     */
    private final int reportTypeCategory = 1;
    private final int reportTypePayee = 2;
    private final int reportTypeTag = 3;
    private final int reportTypeProject = 4;
}
